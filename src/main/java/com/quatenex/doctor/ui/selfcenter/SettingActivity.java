/*
 * Settings screen with three actions: change password opens another activity, "about us" opens a
 * web page, and logout asks for confirmation first. Confirming logout clears the saved user data
 * and token, starts the login screen in a new task, signs out of the chat helper, chat client and
 * account, then calls the activity manager's exit.
 */
package com.quatenex.doctor.ui.selfcenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.activity.WebViewActivity;
import cn.zy.framework.util.ActivityManager;
import cn.zy.framework.util.SPUtils;
import cn.zy.framework.util.Serialize;

import com.cylarix.frameworks.accounts.AccountUtils;
import com.easemob.chatuidemo.HXApplication;
import com.hyphenate.chatuidemo.HxHelper;
import com.quatenex.doctor.R;
import com.quatenex.doctor.ui.LoginActivity;

public class SettingActivity extends TitleBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Binding has to follow setContentView, because the @OnClick ids are looked up in the
		// layout that was just set.
		ButterKnife.bind(this);
	}

	@Override
	protected void initTitle() {
		setTitle("设置");
		setBackButton(getResources().getDrawable(R.mipmap.left_arrow));//返回键的样式设置
	}

	@OnClick({ R.id.seting_alter_pass, R.id.seting_about_us, R.id.seting_logout })
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.seting_alter_pass:
				startActivity(new Intent(this, AlterPassActivity.class));
				break;
			case R.id.seting_about_us:
				WebViewActivity.start(this,"关于我们","https://app.example/news/aboutshow?id=1");
				break;
			case R.id.seting_logout:
				// A new dialog view and AlertDialog are built on every logout tap, so no dialog
				// state is kept between taps.
				View isExitView = View.inflate(this, R.layout.dialog_isexit_layout, null);
				final AlertDialog isExit = new AlertDialog.Builder(this).create();
				isExit.setView(isExitView);
				TextView no = (TextView) isExitView.findViewById(R.id.tv_isexit_no);
				TextView yes = (TextView) isExitView.findViewById(R.id.tv_isexit_yes);
				no.setOnClickListener(v -> isExit.dismiss());
				yes.setOnClickListener(v -> {
					// Writing null to "user.dat" replaces the stored user object, so nothing from
					// the previous session is left in that file.
					new Serialize<>().serialize(null, this, "user.dat");
					SPUtils.setSharedStringData(this,"token",null);
					Intent intent = new Intent(this, LoginActivity.class);
					// The login screen is started in a new task and before the exit call below, so
					// it is launched while this activity still exists.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					isExit.dismiss();
					HxHelper.getInstance().logout(false, null);
					// The program's sign-in ends too: its account and its chat client.
					AccountUtils.removeAccount(this, AccountUtils.getAccount(this));
					HXApplication.getInstance().logout(null);
					ActivityManager.getInstance().exit();
				});
				isExit.show();
				break;
		}
	}
}
