/*
 * Opens a WebView on the "url" extra. onCreate enables JavaScript and DOM storage, keeps link
 * navigation inside the view, and uses the page's title when the "title" extra is empty. Back
 * steps through the view's history before closing the screen, and onDestroy destroys the view.
 * webView and titleBar are protected so that subclasses can use them after super.onCreate.
 */
package com.norretra.work91_guangzhou.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.barlibrary.ImmersionBar;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.widget.TitleBar;

/**
 * Shows the web page of the "url" extra under the "title" extra (or, without one, the page's own
 * title). Links open in the same view, and back goes back through its pages first.
 */
public class WebViewActivity extends BaseActivity {

    protected WebView webView;
    protected TitleBar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ImmersionBar.setTitleBar(activity, findViewById(R.id.rl_title_bar));
        final String title = getIntent().getStringExtra("title");
        titleBar = new TitleBar(activity).setTitle(title).back();
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, the platform hands links to another app; setting a plain one
        // keeps them in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is final and captured here, so every new page's title updates the bar, but
                // only when no title extra was given.
                if (TextUtils.isEmpty(title)) titleBar.setTitle(pageTitle);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity finishes its own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
