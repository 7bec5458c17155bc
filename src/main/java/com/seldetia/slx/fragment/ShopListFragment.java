/*
 * Shows the shop home screen: a banner carousel above a list of shops loaded twenty per page, with
 * pull-to-refresh and load-more. Each refresh resets the page counter to 1. A page-1 response both
 * replaces the list and rebuilds the banner from that same response, while later pages only append
 * shops. No category filter is sent. Tapping a shop opens ShopDetailActivity with its id.
 */
package com.seldetia.slx.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.seldetia.slx.R;
import com.seldetia.slx.activity.ShopDetailActivity;
import com.seldetia.slx.adapter.ShopListAdapter;
import com.seldetia.slx.base.BaseFragment;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.ShopListData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ShopListFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnItemClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView_shop)
    RecyclerView recyclerViewShop;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout refreshLayout;
    private ShopListAdapter listAdapter;
    private int page = 1;

    public static ShopListFragment newInstance() {
        Bundle args = new Bundle();
        ShopListFragment fragment = new ShopListFragment();
        // The arguments Bundle stays empty, and nothing in this class reads from it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_list;
    }

    @Override
    public boolean isDarkBar() {
        return false;
    }

    @Override
    public View titleBar() {
        // Looks up tool_bar inside the fragment's root view, so this works only once that view has
        // been created.
        return getView().findViewById(R.id.tool_bar);
    }

    @Override
    public void init() {
        listAdapter = new ShopListAdapter(R.layout.item_shop_list);
        recyclerViewShop.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void getShopList() {
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        HttpRequest.getInstance().request(ShopListFragment.this, ApiService.getInstance().getService().storeList(map), new RequestCallBack<ShopListData>() {
            @Override
            public void responseSuccess(ShopListData data) {
                refreshLayout.finishLoadMore().finishRefresh();
                // Only page-1 responses rebuild the banner; load-more responses leave it
                // unchanged.
                if (page == 1) {
                    listAdapter.getData().clear();
                    setBanner(data.data.banner);
                }
                listAdapter.addData(data.data.lists);
                // Redraws every row after the optional clear and the append.
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void responseError(ErrorInfo errorInfo) {
                // A failed load more is asked for again by the next one.
                refreshLayout.finishLoadMore().finishRefresh();
                // For example, a failed request for page 4 brings page back to 3, so the next
                // load-more asks for page 4 again.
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

    /**
     * Each call installs a new adapter over the given list, registers the banner with the
     * activity's lifecycle, and sets a new circle indicator. Glide draws every image with corners
     * rounded to a 30-pixel radius.
     */
    private void setBanner(List<ShopListData.Data.Banner> banner_urls) {
        banner.setAdapter(new BannerImageAdapter<ShopListData.Data.Banner>(banner_urls) {
            @Override
            public void onBindView(BannerImageHolder holder, ShopListData.Data.Banner data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.img_url)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(getActivity())
                .setIndicator(new CircleIndicator(getActivity()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The id is turned into a String by concatenating it with "", and is passed under the key
        // "id".
        bundle.putString("id", "" + listAdapter.getData().get(position).id);
        ActivityUtils.startActivity(bundle, ShopDetailActivity.class);
    }
}
