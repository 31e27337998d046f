/*
 * Edits one free-text field, either the doctor's specialty (tag 6) or the personal introduction
 * (any other tag), and returns it to the caller. Two intent extras steer it: tag picks which text
 * is shown and which result is sent, and my_info equal to "my_info" makes the save button first
 * send the text to the server. In that case the returned User is written to user.dat before the
 * result is set; otherwise the text is returned at once. Result code 6 carries goodAtData and code
 * 7 carries selfIntro.
 */
package com.quatenex.doctor.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;
import cn.zy.framework.util.Serialize;

import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.User;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 擅长 / 个人简介
 */
public class NoMandatoryActivity extends TitleBarActivity {


    @BindView(R.id.et_goodat_text)
    EditText mEtGoodatText;
    /**
     * Read once in onCreate; a missing extra gives 0, which falls into the introduction branch.
     */
    private int tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_at);
        ButterKnife.bind(this);
        tag = getIntent().getIntExtra("tag", 0);
        if (tag == 6){
            setTitle("擅长");
            String good_at = getIntent().getStringExtra("good_at");
            // A null or empty extra shows an empty field.
            mEtGoodatText.setText(TextUtils.isEmpty(good_at)?"":good_at);
        }else{
            setTitle("个人简介");
            String introduction = getIntent().getStringExtra("introduction");
            mEtGoodatText.setText(TextUtils.isEmpty(introduction)?"":introduction);
        }
    }

    @Override
    protected void initTitle() {
        // Only the back button is set here; the title is chosen in onCreate from tag.
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }

    @OnClick(R.id.bt_goodat_save)
    public void onClick() {
        // Read on each click rather than stored; a missing extra counts as not coming from the
        // details screen.
        String my_info = getIntent().getStringExtra("my_info");
        // Declared final so the subscriber callbacks can put the same text into the result intent.
        final String data = mEtGoodatText.getText().toString();

        if (my_info != null && my_info.equals("my_info")){
            //从我的详细资料进来
            if (tag == 6){
                Map<String, String> params = new HashMap<>();
                params.put("token", Utils.getToken());
                params.put("specialty",data);
                // The signature covers token and specialty, the same two values passed to the
                // call.
                final String sign = SignUtil.getInstance().getSign(params);
                //请求擅长
                Api.getUrl().specialty(sign,Utils.getToken(),data)
                        .compose(RxSchedulers.io_main())
                        .compose(RxHelper.<User>handleResult())
                        .subscribe(new RxSubscriber<User>() {
                            @Override
                            protected void _onNext(User user) {
                                Serialize<User> serialize = new Serialize<User>();
                                // Overwrites the stored user.dat copy with the User the server
                                // returned, then hands the text back and closes.
                                serialize.serialize(user,NoMandatoryActivity.this,"user.dat");
                                setResult(6, new Intent().putExtra("goodAtData", data));
                                finish();
                            }

                            // On failure nothing is shown and the screen stays open, so the user
                            // can tap save again.
                            @Override
                            protected void _onError(String message) {

                            }
                        });
            }else {
                Map<String, String> params = new HashMap<>();
                params.put("token", Utils.getToken());
                params.put("introduction",data);
                final String sign = SignUtil.getInstance().getSign(params);
                //请求个人简介
                Api.getUrl().depict(sign,Utils.getToken(),data)
                        .compose(RxSchedulers.io_main())
                        .compose(RxHelper.<User>handleResult())
                        .subscribe(new RxSubscriber<User>() {
                            @Override
                            protected void _onNext(User user) {
                                Serialize<User> serialize = new Serialize<User>();
                                serialize.serialize(user,NoMandatoryActivity.this,"user.dat");
                                // Same as the specialty path, but with result code 7 and the
                                // selfIntro extra.
                                setResult(7, new Intent().putExtra("selfIntro", data));
                                finish();
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
            }
        }else {
            //不是从我的详细资料进来
            if(tag == 6){
                // Without my_info the text is only handed back; nothing is sent or saved from this
                // screen.
                setResult(6, new Intent().putExtra("goodAtData", data));
                finish();
            }else{
                setResult(7, new Intent().putExtra("selfIntro", data));
                finish();
            }
        }
    }
}
