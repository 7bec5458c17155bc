/*
 * Presents the order list as five swipeable tabs backed by OrderPagerAdapter, and opens on the tab
 * whose position arrives in the "index" intent extra.
 */
package com.seldetia.slx.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.seldetia.slx.R;
import com.seldetia.slx.adapter.OrderPagerAdapter;
import com.seldetia.slx.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 订单页面
 */
public class OrderActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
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

        List<String> titles = Arrays.asList("全部", "待付款", "待发货", "待收货", "待评价");      //标题
        // Parallel to titles: position i pairs a tab title with the parameter string for that
        // page. For example, position 2 gives "待发货" with "2", so both lists must keep the same
        // length and order.
        List<String> titleTabs = Arrays.asList("0", "1", "2", "3", "4");   //参数
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), titles, titleTabs);
        viewPager.setAdapter(adapter);
        // Passing false stops the tabs from being rebuilt automatically when the adapter's data
        // changes.
        tabLayout.setupWithViewPager(viewPager, false);
        //设置当前的页签
        int index = getIntent().getIntExtra("index", 0);
        // Defaults to the first tab; ViewPager clamps a position outside 0 to 4 to the nearest
        // valid page.
        viewPager.setCurrentItem(index);


    }

    @OnClick(R.id.img_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;

        }

    }


}
