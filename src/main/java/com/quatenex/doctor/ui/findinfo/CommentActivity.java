package com.quatenex.doctor.ui.findinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;

import com.google.gson.Gson;
import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.CommentData;
import cn.zy.framework.util.Log;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.HashMap;

/**
 * 信息资讯详细信息评论
 */
public class CommentActivity extends TitleBarActivity {
    private int id;
    private EditText edt_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Defaults to -1 when the caller passes no "id" extra, and that value is sent unchanged.
        id = getIntent().getIntExtra("id", -1);
        initView();
    }

    @Override
    protected void initTitle() {
        setTitle("评论");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }

    private void initView() {
        edt_desc = (EditText) findViewById(R.id.desc);
        edt_desc.setHint("（请将字数保持在140个字内）");
        findViewById(R.id.save).setOnClickListener(view -> {
            // Trimming makes text of only spaces count as empty, and the 140-character limit is
            // checked on the trimmed text.
            String desc = edt_desc.getText().toString().trim();
            if (TextUtils.isEmpty(desc)) {
                Log.toast("评论不能为空");
            } else {
                comment(desc);
            }
        });
    }

    private void comment(String desc) {
        // length() counts UTF-16 chars. For example, 141 chars shows the toast and sends nothing,
        // while exactly 140 is posted.
        if(desc.length() > 140){
            Log.toast("字数不能超过140");
            return;
        }
        // The signed map must mirror the addDiscuss arguments (token, id, content, type "1"), or
        // the sign will not match.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("id", id + "");
        map.put("content", desc);
        map.put("type", "1");
        String sign = SignUtil.getInstance().getSign(map);
        Api.getUrl().addDiscuss(
                sign,
                Utils.getToken(),
                id,
                desc,
                "1")
                .compose(RxSchedulers.io_main())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<CommentData>() {
                    @Override
                    protected void _onNext(CommentData commentData) {
                        // Utils.hindSoft is called with the edit box before the result is set and
                        // the screen closes.
                        Utils.hindSoft(CommentActivity.this,edt_desc);
                        Intent intent = new Intent();
                        // The server's CommentData is stored as a Gson JSON string, so the
                        // receiver has to parse "data" back into a CommentData.
                        intent.putExtra("data", new Gson().toJson(commentData));
                        // COMMENT_SUCCESS is 0, the value of RESULT_CANCELED, so the caller must
                        // detect success from the "data" extra, not from RESULT_OK.
                        setResult(WebActivity.COMMENT_SUCCESS, intent);
                        finish();
                    }

                    // On error the screen stays open with the typed text kept, and the message is
                    // shown.
                    @Override
                    protected void _onError(String message) {
                        Log.toast(message);
                    }
                });
    }
}
