/*
 * Comment-input dialog pinned to the bottom of the screen, as wide as the display, holding one
 * EditText and one confirm view. builder() creates the Dialog and looks up the views, so it must
 * run before setInputType, getMsg, setMsg, setHintMsg, setCancelable, setConfirmOnclickListener,
 * show or dismiss, which all use those fields. show() displays the dialog and then raises the soft
 * keyboard after a delay.
 */
package com.quatenex.doctor.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenex.doctor.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 对话框
 */
public class CommentDialog {

	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private TextView addContent;
	private EditText et_text;

	/**
	 * Read once in the constructor, and used by builder() to size the dialog background to the
	 * screen width.
	 */
	private Display display;

	public CommentDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	@SuppressWarnings("deprecation")
	public CommentDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.pw_addcomment, null);
		// 获取布局中的控件
		lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		addContent = (TextView) view.findViewById(R.id.addContent);
		et_text = (EditText) view.findViewById(R.id.et_content);
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		// Bottom gravity keeps the dialog at the bottom of the screen.
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.setContentView(view);
		et_text.requestFocus();
		// 调整dialog背景大小
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT));

		return this;
	}

	public void showKeyboard() {
		// If this runs before builder(), et_text is null and the call does nothing.
		if (et_text != null) {
			et_text.setFocusable(true);
			et_text.setFocusableInTouchMode(true);
			et_text.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) et_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(et_text, 0);
		}
	}

	/**
	 * 设置输入类型
	 */
	public CommentDialog setInputType(int type) {
		// The class bits stay TEXT and the caller's flags are ORed in. For example, passing
		// TYPE_TEXT_FLAG_MULTI_LINE gives multi-line text input.
		et_text.setInputType(InputType.TYPE_CLASS_TEXT | type);
		return this;
	}

	/**
	 * 获取输入的内容
	 */
	public String getMsg() {
		// The text is trimmed, so input made only of spaces comes back as "".
		return et_text.getText().toString().trim();
	}

	public void setHintMsg(String s) {
		et_text.setHint(s);
	}

	public void setMsg(String s) {
		et_text.setText(s);
	}

	public CommentDialog setCancelable(boolean isCancel) {
		dialog.setCancelable(isCancel);
		return this;
	}

	/**
	 * The listener only receives the click. Closing the dialog is left to the caller through
	 * dismiss().
	 */
	public void setConfirmOnclickListener(View.OnClickListener listener) {
		addContent.setOnClickListener(listener);
	}

	public void show() {
		dialog.show();
		// The keyboard is requested 200 ms after show(), once the dialog window is up, on the UI
		// thread. A new Timer is created on every call and cancelled once it has run.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				et_text.post(() -> showKeyboard());
				timer.cancel();
			}
		}, 200);
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
