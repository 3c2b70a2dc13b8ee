package com.norretra.work91_guangzhou.ui.webview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.norretra.share.bean.ShareBean;
import com.norretra.work91_guangzhou.share.window.ShareCustomDialog;
import com.norretra.work91_guangzhou.ui.WebViewActivity;

/**
 * A web page as in WebViewActivity. A job's page (one given an "id") can also be shared: its
 * company ("content"), top wage ("money" per "unit"), link and logo ("imageUrl").
 */
public class HiPanWebViewActivity extends WebViewActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent.getStringExtra("id") == null) return;
        titleBar.showRight("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = intent.getStringExtra("title"), url = intent.getStringExtra("url");
                String text = intent.getStringExtra("content") + " 最高" + intent.getStringExtra("money") + intent.getStringExtra("unit");
                new ShareCustomDialog(activity, new ShareBean(title, text, url, intent.getStringExtra("imageUrl"), url, title + " " + text + " " + url)).show();
            }
        });
    }
}
