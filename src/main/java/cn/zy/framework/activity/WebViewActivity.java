/*
 * start() passes the title and url as extras. onCreate sets a WebView as the content, which makes
 * TitleBarActivity call initTitle(); there the title is read and a back arrow is drawn.
 */
package cn.zy.framework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zy.framework.TitleBarActivity;

/** Shows a web page under a title bar; built in code. */
public class WebViewActivity extends TitleBarActivity {
    private WebView webView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class)
                .putExtra("title", title).putExtra("url", url);
        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initTitle() {
        setTitle(getIntent().getStringExtra("title"));
        // The arrow is drawn in a 24x24 space. PathShape scales that space to the drawable's
        // bounds, so the stroke width scales with it.
        Path arrow = new Path();
        arrow.moveTo(15, 4);
        arrow.lineTo(7, 12);
        arrow.lineTo(15, 20);
        ShapeDrawable back = new ShapeDrawable(new PathShape(arrow, 24, 24));
        back.getPaint().setColor(Color.WHITE);
        back.getPaint().setStyle(Paint.Style.STROKE);
        back.getPaint().setStrokeWidth(2);
        back.getPaint().setAntiAlias(true);
        setBackButton(back);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the screen only when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
