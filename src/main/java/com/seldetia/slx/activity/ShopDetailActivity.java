/*
 * Shows one shop, picked by the "id" extra, with its goods below. init wires the goods adapter and
 * the refresh listener, requests the shop header through storeInfo and then starts an automatic
 * refresh, which loads page one through onRefresh. page holds the paging state: onRefresh resets
 * it to 1, onLoadMore raises it before the request, and a failed load more lowers it again.
 * Tapping a goods row opens GoodsDetailActivity with that row's id.
 */
package com.seldetia.slx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.seldetia.slx.R;
import com.seldetia.slx.adapter.ShopDetailGoodsAdapter;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.GoodsListData;
import com.seldetia.slx.bean.ShopDetailData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Shop detail for the "id" extra: a header from store_info above the shop's goods, paged twenty
 * at a time.
 */
public class ShopDetailActivity extends BaseActivity implements OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rate_evaluate)
    RatingBar rateEvaluate;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;

    private ShopDetailGoodsAdapter goodsAdapter;
    /**
     * The page number sent with the next goods request, starting at 1; only onRefresh, onLoadMore
     * and the error callback change it.
     */
    private int page = 1;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void init() {
        goodsAdapter = new ShopDetailGoodsAdapter(R.layout.item_shop_detail_goods);
        recyclerViewGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        getShopDetail();
        // autoRefresh plays the refresh animation and calls onRefresh, so the first page loads the
        // same way as a pull to refresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    private void getShopDetail() {
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().storeInfo(getIntent().getStringExtra("id")), new RequestCallBack<ShopDetailData>() {
            @Override
            public void responseSuccess(ShopDetailData data) {
                Glide.with(ShopDetailActivity.this).load(data.data.bg_img).into(imgBg);
                Glide.with(ShopDetailActivity.this).load(data.data.cover).into(imgCover);
                tvName.setText(data.data.name);
                rateEvaluate.setRating(data.data.store_score);
                // The ".0" is appended to the score as it stands, so a score of 4 is shown as
                // "4.0".
                tvStart.setText(data.data.store_score + ".0");
                tvAddress.setText(data.data.address);
                tvTime.setText("营业时间：" + data.data.business_time);
                // The tags are joined with two spaces between them, so ["a", "b"] is shown as "a
                // b".
                tvTag.setText(TextUtils.join("  ", data.data.store_tag));
            }

            @Override
            public void responseError(ErrorInfo error) {
                AppToast.getInstance().show(error.getMsg());
            }
        });
    }

    private void getGoodsList() {
        // ConcurrentHashMap refuses null values, so a missing id extra makes the put below throw
        // before any request is sent.
        ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("page", page);
        // limit fixes the page size at 20 goods per request.
        params.put("limit", 20);
        // Filters pro_list down to this shop's goods.
        params.put("store_id", getIntent().getStringExtra("id"));
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().proList(params), new RequestCallBack<GoodsListData>() {
            @Override
            public void responseSuccess(GoodsListData data) {
                // Both finish calls run on every response, because this one method serves both
                // pull to refresh and load more.
                refreshLayout.finishLoadMore().finishRefresh();
                // Page one replaces the list and later pages append to it. For example, a refresh
                // that returns 20 items followed by a load more that returns 20 leaves 40 rows.
                if (page == 1) {
                    goodsAdapter.getData().clear();
                }
                goodsAdapter.addData(data.data.lists);
            }

            @Override
            public void responseError(ErrorInfo error) {
                refreshLayout.finishLoadMore().finishRefresh();
                // A failed load more is asked for again by the next one.
                if (page > 1) {
                    page--;
                }
                AppToast.getInstance().show(error.getMsg());
            }
        });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Bundle bundle = new Bundle();
        // The id is converted to a string because GoodsDetailActivity reads it with
        // getStringExtra.
        bundle.putString("id", String.valueOf(goodsAdapter.getData().get(position).id));
        ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so that getGoodsList asks for the next page. After page 2 is
        // shown, a load more asks for page 3, and if that fails, page drops back to 2.
        page++;
        getGoodsList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to 1 makes the response clear the list before it adds the new items.
        page = 1;
        getGoodsList();
    }
}
