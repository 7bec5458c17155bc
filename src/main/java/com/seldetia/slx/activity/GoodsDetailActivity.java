/*
 * Shows one product, picked by the "id" string extra, and lets the user add it to the cart or buy
 * it at once. init installs the attribute-row adapter and then fetches the detail. The success
 * callback fills the title, price, tag and remark texts, hands info_base to that adapter, builds
 * the picture banner and loads the HTML description into the web view. Add to cart and buy now
 * each send the same id extra to the server, and a successful buy now opens ConfirmOrderActivity
 * with the returned order id. Each of the three requests shows only the server's message as a
 * toast when it fails.
 */
package com.seldetia.slx.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.seldetia.slx.R;
import com.seldetia.slx.adapter.GoodsDetailInfoAdapter;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.BaseResult;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.GenerateOrderData;
import com.seldetia.slx.bean.GoodsDetailData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Goods detail for the "id" extra: pictures, title, price, tags, remarks, attribute rows and the
 * HTML description, with add to cart and buy now.
 */
public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_biaoqian)
    TextView tvBiaoqian;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.recyclerView_info)
    RecyclerView recyclerViewInfo;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Created in init before the detail request is sent, so it exists by the time responseSuccess
     * calls setNewInstance on it.
     */
    private GoodsDetailInfoAdapter infoAdapter;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void init() {
        infoAdapter = new GoodsDetailInfoAdapter(R.layout.item_goods_detail_info);
        recyclerViewInfo.setAdapter(infoAdapter);
        // Must come after the adapter is set, because the response handler writes the attribute
        // rows straight into infoAdapter.
        getGoodsDetail();
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }

    /**
     * One handler serves all three ids; the switch has no default, so any other view routed here
     * does nothing.
     */
    @OnClick({R.id.tv_add_cart, R.id.tv_buy, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_cart:
                addCart();
                break;
            case R.id.tv_buy:
                buyNow();
                break;
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    private void getGoodsDetail() {
        // The id is read from the intent again for each request, so the detail, add to cart and
        // buy now requests all carry the same value.
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().proInfo(getIntent().getStringExtra("id")), new RequestCallBack<GoodsDetailData>() {
            @Override
            public void responseSuccess(GoodsDetailData data) {
                // Rounds half up to two places, so "12.5" shows as "¥12.50".
                BigDecimal price = new BigDecimal(data.data.price).setScale(2, RoundingMode.HALF_UP);
                tvTitle.setText(data.data.title);
                tvPrice.setText("¥" + price.toString());
                tvBiaoqian.setText(data.data.biaoqian);
                tvRemarks.setText(data.data.remarks);
                // setNewInstance replaces the adapter's rows with info_base instead of appending,
                // so loading the detail again would not duplicate rows.
                infoAdapter.setNewInstance(data.data.info_base);
                setBanner(data.data.img_all);
                // img_info is the description as HTML, pictures included as img tags.
                webView.loadDataWithBaseURL(null, data.data.img_info, "text/html", "UTF-8", null);
            }

            @Override
            public void responseError(ErrorInfo error) {
                AppToast.getInstance().show(error.getMsg());
            }
        });
    }

    /**
     * Each URL becomes one banner page that Glide loads into the holder's image view. The banner
     * follows this activity's lifecycle through the observer, and a circle indicator marks the
     * current page.
     */
    private void setBanner(List<String> imgUrls) {
        banner.setAdapter(new BannerImageAdapter<String>(imgUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
    }

    private void addCart() {
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().addCart(getIntent().getStringExtra("id")), new RequestCallBack<BaseResult>() {
            @Override
            public void responseSuccess(BaseResult data) {
                // Success only shows the server's message; the screen itself does not change after
                // adding to the cart.
                AppToast.getInstance().show(data.getMsg());
            }

            @Override
            public void responseError(ErrorInfo error) {
                AppToast.getInstance().show(error.getMsg());
            }
        });
    }

    private void buyNow() {
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().buyNowOrder(getIntent().getStringExtra("id")), new RequestCallBack<GenerateOrderData>() {
            @Override
            public void responseSuccess(GenerateOrderData data) {
                Bundle bundle = new Bundle();
                // The order id travels under the key "orderId", so the confirm screen gets the
                // order the server has just made rather than the goods id.
                bundle.putString("orderId", data.data.order_id);
                ActivityUtils.startActivity(bundle, ConfirmOrderActivity.class);
            }

            @Override
            public void responseError(ErrorInfo error) {
                AppToast.getInstance().show(error.getMsg());
            }
        });
    }
}
