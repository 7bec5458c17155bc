/*
 * Shows shops grouped by shop category within one home category. init fetches the category list.
 * On success a CatePagerAdapter is built from that list and the "id" extra and set on the pager,
 * and the tab layout is tied to the pager. A failed request shows only a toast and leaves the
 * pager without an adapter.
 */
package com.seldetia.slx.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.seldetia.slx.R;
import com.seldetia.slx.adapter.CatePagerAdapter;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.ShopCateData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;

/**
 * 分类店铺: the shops of the home category in the "id" extra, one tab per shop category.
 */
public class ShopCateActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_cate;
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
        getCateList();
    }

    private void getCateList() {
        // cateList takes no argument, so the id extra is used only when the pages are built.
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().cateList(), new RequestCallBack<ShopCateData>() {
            @Override
            public void responseSuccess(ShopCateData data) {
                // Every page gets the home category as indexId and its own shop category as cateId.
                CatePagerAdapter adapter = new CatePagerAdapter(getSupportFragmentManager(), data.data, getIntent().getStringExtra("id"));
                viewPager.setAdapter(adapter);
                // Passing false means the tabs are filled once from the adapter's titles and are
                // not rebuilt when the adapter's data changes later.
                tabLayout.setupWithViewPager(viewPager, false);
            }

            @Override
            public void responseError(ErrorInfo errorInfo) {
                AppToast.getInstance().show(errorInfo.getMsg());
            }
        });
    }

    /**
     * Only the back arrow is routed here, and it closes the screen.
     */
    @OnClick(R.id.img_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
        }
    }
}
