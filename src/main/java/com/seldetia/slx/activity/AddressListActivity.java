/*
 * Shows the user's addresses in pages of 20 with pull-to-refresh and load-more, reloading from
 * page 1 each time the screen resumes, so edits made in AddressEditActivity appear on return. The
 * page field is shared by the refresh, load-more and response callbacks: page 1 replaces the list
 * and later pages append to it. Tapping an item returns its fields as a result when the "select"
 * extra is true, and otherwise opens the editor in edit mode. The add row opens the editor in add
 * mode.
 */
package com.seldetia.slx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.seldetia.slx.R;
import com.seldetia.slx.adapter.AddressListAdapter;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.AddressListData;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;

/**
 * 地址列表
 * 可以地址编辑，也可以作为地址选择
 */
public class AddressListActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnItemClickListener {

    @BindView(R.id.recyclerView_address)
    RecyclerView recyclerViewAddress;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout refreshLayout;

    private AddressListAdapter listAdapter;
    /**
     * One-based number of the last requested page; refresh resets it to 1.
     */
    private int page = 1;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listAdapter = new AddressListAdapter(R.layout.item_address_list);
        recyclerViewAddress.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, so the list reloads from page 1 on first show and after
        // coming back from the editor.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.img_back, R.id.layout_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.layout_add:
                Bundle bundle = new Bundle();
                bundle.putBoolean("edit", false);
                ActivityUtils.startActivity(bundle, AddressEditActivity.class);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request and lowered again if the request fails.
        page++;
        getAddressList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getAddressList();
    }

    private void getAddressList() {
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().getAddressList(page, 20), new RequestCallBack<AddressListData>() {
            @Override
            public void responseSuccess(AddressListData addressListData) {
                // Both indicators are ended, whichever one started the request.
                refreshLayout.finishLoadMore().finishRefresh();
                // Only page 1 clears the list, so a refresh replaces it, while page 3 appends
                // after the 40 items of two full earlier pages.
                if (page == 1) {
                    listAdapter.getData().clear();
                }
                listAdapter.addData(addressListData.data.lists);
            }

            @Override
            public void responseError(ErrorInfo info) {
                refreshLayout.finishLoadMore().finishRefresh();
                // Undoes the increment from onLoadMore: a failed load of page 3 sets page back to
                // 2, so the next load-more asks for 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                AppToast.getInstance().show(info.getMsg());
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AddressListData.Data.AddressData data = listAdapter.getData().get(position);
        // The flag is read on each tap; in select mode the result intent carries id, user_area,
        // user_name, user_phone and user_adress under those keys.
        boolean select = getIntent().getBooleanExtra("select", false);
        if (select) {
            Intent intent = new Intent();
            intent.putExtra("id", data.id);
            intent.putExtra("user_area", data.user_area);
            intent.putExtra("user_name", data.user_name);
            intent.putExtra("user_phone", data.user_phone);
            intent.putExtra("user_adress", data.user_adress);
            setResult(RESULT_OK, intent);
            ActivityUtils.finishActivity(this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("edit", true);
            // Passed as Serializable, which is how AddressEditActivity reads it back from the
            // "data" extra.
            bundle.putSerializable("data", data);
            ActivityUtils.startActivity(bundle, AddressEditActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }
}
