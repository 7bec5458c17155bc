/*
 * Contact screen: tapping the call button opens the phone dialer prefilled with whatever number
 * the number text view shows, and the back button closes the screen.
 */
package com.seldetia.slx.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;

public class LinkActivity extends BaseActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @OnClick({R.id.img_back, R.id.service_call_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.service_call_phone:
                // ACTION_DIAL only fills in the dialer and the user still has to place the call,
                // so no call permission is needed. The number is read at tap time, not cached.
                Intent intent = new Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:" + tvNumber.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_link;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean isDarkBar() {
        return true;
    }
}
