/*
 * Shows a two-column grid of shops filtered by a category id and an index category id, loaded
 * twenty per page with pull-to-refresh and load-more. newInstance stores both ids as arguments,
 * and getShopList reads them again for every request. A shared page counter decides whether a
 * response replaces the grid or is appended to it. Tapping a shop opens ShopDetailActivity with
 * that shop's id.
 */
package com.seldetia.slx.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.seldetia.slx.R;
import com.seldetia.slx.activity.ShopDetailActivity;
import com.seldetia.slx.adapter.ShopListCateAdapter;
import com.seldetia.slx.base.BaseFragment;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.ShopListData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;
import com.seldetia.slx.view.EmptyView;

import java.util.concurrent.ConcurrentHashMap;

public class ShopCateFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnItemClickListener {
    @BindView(R.id.recyclerView_shop)
    RecyclerView recyclerViewShop;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout refreshLayout;
    private ShopListCateAdapter listAdapter;
    private int page = 1;

    public static ShopCateFragment newInstance(String cateId, String indexCateId) {
        Bundle args = new Bundle();
        args.putString("cateId", cateId);
        // Stored under "indexId" but sent as index_cate_id. getShopList must read the same
        // argument keys that are written here.
        args.putString("indexId", indexCateId);
        ShopCateFragment fragment = new ShopCateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_cate;
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }

    @Override
    public View titleBar() {
        return null;
    }

    @Override
    public void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The refresh starts the request. Its response uses listAdapter, which is created further
        // down in this same method.
        refreshLayout.autoRefresh();
        listAdapter = new ShopListCateAdapter(R.layout.item_shop_list_cate);
        View emptyView = new EmptyView(getActivity()).getEmptyView();
        listAdapter.setEmptyView(emptyView);
        recyclerViewShop.setAdapter(listAdapter);
        // The guard stops a repeated init on the same RecyclerView from adding a second
        // decoration, which would double the gaps. The decoration sets 2 columns, 15 dp converted
        // to pixels, and false for spacing at the outer edges.
        if (recyclerViewShop.getItemDecorationCount() == 0)
            recyclerViewShop.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(15), false));
        listAdapter.setOnItemClickListener(this);
    }

    private void getShopList() {
        String cate_id = getArguments().getString("cateId", "");
        String index_cate_id = getArguments().getString("indexId", "");
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        map.put("cate_id", cate_id);
        map.put("index_cate_id", index_cate_id);
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().storeList(map), new RequestCallBack<ShopListData>() {
            @Override
            public void responseSuccess(ShopListData data) {
                refreshLayout.finishLoadMore().finishRefresh();
                if (page == 1)
                    listAdapter.getData().clear();
                listAdapter.addData(data.data.lists);
                // Redraws the whole grid after the page-1 clear and the append.
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void responseError(ErrorInfo errorInfo) {
                // A failed load more is asked for again by the next one.
                refreshLayout.finishLoadMore().finishRefresh();
                // For example, a failed request for page 2 puts page back to 1, so the next
                // load-more asks for page 2 again.
                if (page > 1) {
                    page--;
                }
                AppToast.getInstance().show(errorInfo.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page = page + 1;
        getShopList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getShopList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Concatenating with "" turns the id into the String that ShopDetailActivity receives
        // under "id", whatever the field's type.
        bundle.putString("id", "" + listAdapter.getData().get(position).id);
        ActivityUtils.startActivity(bundle, ShopDetailActivity.class);
    }
}
