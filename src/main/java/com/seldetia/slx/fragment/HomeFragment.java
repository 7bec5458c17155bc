/*
 * Fills the home tab from two requests that start in init and run independently: the index request
 * supplies the banner pages, the category list and the recommended goods, and the second request
 * supplies the featured shop list. All three adapters are created and attached before either
 * request goes out, so a response always finds its adapter ready. The fragment itself is the item
 * click listener of all three lists and turns a tapped row into an "id" string extra for the
 * matching screen. A failed request only shows a toast, and the lists keep whatever rows they
 * already had.
 */
package com.seldetia.slx.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.seldetia.slx.R;
import com.seldetia.slx.activity.GoodsDetailActivity;
import com.seldetia.slx.activity.ShopCateActivity;
import com.seldetia.slx.activity.ShopDetailActivity;
import com.seldetia.slx.adapter.HomeCateAdapter;
import com.seldetia.slx.adapter.RecommendGoodsAdapter;
import com.seldetia.slx.adapter.YouZhiShopAdapter;
import com.seldetia.slx.base.BaseFragment;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.HomeData;
import com.seldetia.slx.bean.YouZhiShopData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * 首页: banner, categories and recommended goods from ap_index, featured shops from youzhi.
 */
public class HomeFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView_cate)
    RecyclerView recyclerViewCate;
    @BindView(R.id.recyclerView_shop)
    RecyclerView recyclerViewShop;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;

    /**
     * Created in init and then read both by the response callbacks and by onItemClick, which looks
     * rows up through these fields rather than through the adapter it is handed.
     */
    private HomeCateAdapter cateAdapter;
    private YouZhiShopAdapter shopAdapter;
    private RecommendGoodsAdapter goodsAdapter;

    /**
     * The arguments bundle stays empty, because nothing in this fragment reads arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }

    /**
     * getView() is null until the fragment's view has been created, so this may only be called
     * after that point.
     */
    @Override
    public View titleBar() {
        return getView().findViewById(R.id.tool_bar);
    }

    /**
     * Each adapter is attached and given this fragment as its listener before the requests start.
     * The two requests do not wait for each other, so either list may fill first, or only one of
     * them may fill.
     */
    @Override
    public void init() {
        cateAdapter = new HomeCateAdapter(R.layout.item_home_cate);
        recyclerViewCate.setAdapter(cateAdapter);
        cateAdapter.setOnItemClickListener(this);
        shopAdapter = new YouZhiShopAdapter(R.layout.item_youzhi_shop);
        recyclerViewShop.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(this);
        goodsAdapter = new RecommendGoodsAdapter(R.layout.item_recommend_goods);
        recyclerViewGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(this);
        getHomeData();
        getYouZhiShop();
    }

    private void getHomeData() {
        // On success the nested data.data object supplies all three parts. setNewInstance replaces
        // each adapter's rows rather than appending to them, so a repeated call shows only the
        // newest data.
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().appIndex(), new RequestCallBack<HomeData>() {
            @Override
            public void responseSuccess(HomeData data) {
                setBanner(data.data.banner);
                cateAdapter.setNewInstance(data.data.category);
                goodsAdapter.setNewInstance(data.data.tuijian);
            }

            @Override
            public void responseError(ErrorInfo errorInfo) {
                // Both requests report a failure the same way: the ErrorInfo message, which is
                // either the server's msg or a local text, is shown as a short toast.
                AppToast.getInstance().show(errorInfo.getMsg());
            }
        });
    }

    private void getYouZhiShop() {
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().youzhiShop(), new RequestCallBack<YouZhiShopData>() {
            @Override
            public void responseSuccess(YouZhiShopData data) {
                // The whole payload is the shop list, so a single call replaces every row of the
                // shop adapter.
                shopAdapter.setNewInstance(data.data);
            }

            @Override
            public void responseError(ErrorInfo errorInfo) {
                AppToast.getInstance().show(errorInfo.getMsg());
            }
        });
    }

    /**
     * Each call installs a new image adapter. Every page loads its img_url through Glide with
     * corners rounded at a radius of 30 pixels. addBannerLifecycleObserver ties the banner's
     * paging to the host activity's lifecycle.
     */
    private void setBanner(List<HomeData.DataBean.BannerBean> banner_urls) {
        banner.setAdapter(new BannerImageAdapter<HomeData.DataBean.BannerBean>(banner_urls) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeData.DataBean.BannerBean data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.img_url)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(getActivity())
                .setIndicator(new CircleIndicator(getActivity()));
    }

    /**
     * position indexes the data of the adapter that was tapped, so that row must still be present.
     * For example, a tap on the third category row reads cateAdapter.getData().get(2).id and opens
     * ShopCateActivity with that id as a string. An adapter of any other type opens nothing.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The three lists share this listener; the adapter type tells which screen to open.
        Bundle bundle = new Bundle();
        if (adapter instanceof HomeCateAdapter) {
            bundle.putString("id", String.valueOf(cateAdapter.getData().get(position).id));
            ActivityUtils.startActivity(bundle, ShopCateActivity.class);
        } else if (adapter instanceof YouZhiShopAdapter) {
            bundle.putString("id", String.valueOf(shopAdapter.getData().get(position).id));
            ActivityUtils.startActivity(bundle, ShopDetailActivity.class);
        } else if (adapter instanceof RecommendGoodsAdapter) {
            bundle.putString("id", String.valueOf(goodsAdapter.getData().get(position).id));
            ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
        }
    }
}
