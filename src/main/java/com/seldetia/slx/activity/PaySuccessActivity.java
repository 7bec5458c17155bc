/*
 * Confirms a payment by showing the amount passed in the "price" extra, and offers to go either to
 * the main screen or to the order list.
 */
package com.seldetia.slx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;

/**
 * 支付成功页面
 */
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_price)
    TextView tvPrice;



    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public void init() {
        String price = getIntent().getStringExtra("price");
        // A null or empty price leaves the text blank; otherwise "12.50" is shown as "¥12.50".
        tvPrice.setText(TextUtils.isEmpty(price) ? "" : "¥" + price);

    }

    @OnClick({R.id.img_back, R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Neither button finishes this activity itself; starting MainActivity closes the
                // other activities through its init.
                ActivityUtils.startActivity(MainActivity.class);
                break;
            case R.id.tv_back:
                //跳转到订单页
                Bundle bundle = new Bundle();
                // 0 selects the first tab of OrderActivity, the one listing all orders.
                bundle.putInt("index", 0);
                ActivityUtils.startActivity(bundle, OrderActivity.class);
                break;

        }

    }


}
