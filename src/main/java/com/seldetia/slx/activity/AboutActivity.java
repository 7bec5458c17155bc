/*
 * Shows an about screen whose version label reads "V" plus the app's version name, with a back
 * button that finishes the activity; the overridden hooks give the base class the layout, title
 * bar view and dark status bar choice.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.txvVersion)
    TextView tvVersion;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public void init() {
        // Prefixing with "V" turns a version name such as 1.2.0 into V1.2.0.
        tvVersion.setText("V" + AppUtils.getAppVersionName());
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }
}
