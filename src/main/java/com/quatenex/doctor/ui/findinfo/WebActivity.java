/*
 * Shows a news page in a WebView for the id passed in the "findId" extra, and lets the page call
 * into the app through a JavaScript bridge named "androidphone". The page reports its title, which
 * goes through mHandler to the main thread to set the title bar and add a share button. It also
 * sends share details that showShare later reads. A comment request from the page opens
 * CommentActivity for a result and remembers the page's callback name, so onActivityResult can
 * hand the returned text back to the page as a JavaScript call. Back presses step through web
 * history before closing the activity.
 */
package com.quatenex.doctor.ui.findinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.zy.framework.TitleBarActivity;

import com.quatenex.doctor.R;
import cn.zy.framework.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends TitleBarActivity {
    private WebView webView;
    private String cachePath;
    /**
     * Name of the page's JavaScript function from the last newsComment call; onActivityResult
     * calls it, so it stays null until the page asks for a comment.
     */
    private String commentCallback;
    /**
     * Read from the intent in initData, 0 when the extra is missing; it keys both the loaded page
     * and the shared link.
     */
    private int findId;
    public static final int COMMENT_SUCCESS=0;
    /**
     * These four share fields are filled only by sendData; showShare uses whatever they hold when
     * the button is tapped, null if the page never sent them.
     */
    private String imgurl;
    private String title;
    private String desc;
    private String shareUrl;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mywebview);
        ShareSDK.initSDK(this,"YOUR_SHARESDK_APPKEY");//初始化sharesdk
        initWebView();
        initData();
    }
    @Override
    protected void initTitle() {
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }

    /**
     * Bridge methods do not run on the main thread, so title changes are posted here; each
     * message's obj is the title, and every message installs the share button again.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setTitle((String) msg.obj);
            setRightButton(getResources().getDrawable(R.mipmap.share),  new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShare();
                }
            });
        }
    };

    /**
     * The image and link are built from fixed site prefixes, and the link is keyed by findId;
     * shareUrl only becomes the title link.
     */
    final void showShare() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // titleUrl跳转链接
        oks.setTitleUrl(shareUrl);
        // text是分享文本
        oks.setText(desc);
        oks.setImageUrl("https://portal.example/" + imgurl);
        // url是分享链接
        oks.setUrl("https://portal.example/app/newsview?id=" + findId);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("https://portal.example/");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * The bridge is added here, before initData loads the page, because an added object only shows
     * up in pages loaded after it.
     */
    private void initWebView() {
        // Resizing for the soft keyboard keeps page inputs visible, and the keyboard starts
        // hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        WebSettings setting = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);//这个属性设置为true才能使用web 页面LocalStorage。
        cachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        //缓存模式：根据cache-control决定是否从网络上取数据
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Page scripts reach the InJavaScriptLocalObj methods as window.androidphone.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "androidphone");
        // A back press the web view goes back on is consumed here. Otherwise it returns false, so
        // the key still reaches onKeyDown after this listener runs.
        webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                    webView.goBack();//后退
                    return true;
                }
            }
            return false;
        });
    }

    private void initData() {
        findId = getIntent().getIntExtra("findId", 0);
        webView.loadUrl("https://portal.example/app/newsview?id=" + findId);
    }

    /**
     * 供网页JavaScript调用的本地接口
     */
    public class InJavaScriptLocalObj {
        /**
         * 设置标题
         */
        @JavascriptInterface
        public void setTitle(String jsonStr, String callbackName) {
            // Each bridge method parses jsonStr and, on malformed JSON, only prints the stack
            // trace. Here optString yields an empty title when "title" is absent.
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                String title = jsonObject.optString("title");
                Message msg = Message.obtain();
                msg.obj = title;
                mHandler.sendMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void toast(String jsonStr, String callbackName) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                Log.toast(jsonObject.optString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void newsComment(String jsonStr, String callbackName) {
            try {
                // The callback name is stored before parsing, so it is kept even when jsonStr
                // fails to parse and no comment screen opens.
                commentCallback = callbackName;
                JSONObject jsonObject = new JSONObject(jsonStr);
                int id = jsonObject.optInt("id");
                startActivityForResult(new Intent(WebActivity.this, CommentActivity.class)
                        .putExtra("id", id), COMMENT_SUCCESS);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void sendData(String jsonStr, String callbackName) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // The JSON must hold a "detail" object; optJSONObject returns null without one,
                // and the next line would then throw outside this JSONException catch.
                JSONObject detail = jsonObject.optJSONObject("detail");
                imgurl = detail.optString("thumb_url");
                title = detail.optString("title");
                desc = detail.optString("description");
                // Removes "&token=" and its value up to the next '&' or the end. For example,
                // "...?id=3&token=ab&x=1" becomes "...?id=3&x=1".
                shareUrl = jsonObject.optString("url").replaceAll("&token=[^&]*", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 捕捉回退按钮，使WebView返回上一页面，而不是直接结束Activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // result starts true, so a back press is consumed whether it goes back in history or
        // finishes the activity.
        boolean result = true;
        // Both the down press of the back key and its repeats are handled and consumed. Only the
        // up event and other keys fall through to super.
        if (event.getKeyCode()==KeyEvent.KEYCODE_BACK&&event.getAction()!=KeyEvent.ACTION_UP){
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //表示按返回键
                if (webView.canGoBack()){
                    webView.goBack();//后退
                }else {
                    // With no web history left, the activity closes itself rather than leaving
                    // this to super.
                    finish();
                }
            }

        }else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When data is null, nothing is sent back to the page.
        if (data != null) {
            switch (resultCode) {
                case COMMENT_SUCCESS:
                    // The "data" extra is quoted as a JSON string literal, so quotes inside it
                    // cannot end the argument; a missing extra becomes the text "null" through
                    // String.valueOf, e.g. callback onDone gives javascript:onDone("null").
                    webView.loadUrl("javascript:" + commentCallback + "("
                            + JSONObject.quote(String.valueOf(data.getStringExtra("data"))) + ")");
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
