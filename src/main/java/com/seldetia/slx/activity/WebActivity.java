/*
 * Loads a page into a WebView from the URL the caller passes in the intent extra "path". The back
 * button closes the screen.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        // The caller must put the full URL under the key "path". init only reads that key and
        // loads it as it is.
        String path = getIntent().getStringExtra("path");
        webView.loadUrl(path);
    }



    @Override
    public boolean isDarkBar() {
        return true;
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        // The switch has a single case, because img_back is the only view whose clicks are bound
        // to this method.
        switch (view.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
        }
    }
}
