/*
 * Creates a JavaScript-enabled WebView, loads the url argument once the view exists, and destroys
 * the WebView along with the view. A host that checks OnBackPressedListener, such as
 * SingleFragmentActivity, gets page-history steps until none are left.
 */
package com.cylarix.frameworks.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page at the argument "url" (title: the argument "arg_fragment_title"); links open
 * in the same view and back goes back in its history first.
 */
public class WebViewFragment extends BaseFragment implements OnBackPressedListener {
    public static final String ARG_URL = "url";

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, clicked links load in this view rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        // The field is cleared after destroy, so onBackPressed finds null and returns false.
        webView.destroy();
        webView = null;
        super.onDestroyView();
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
