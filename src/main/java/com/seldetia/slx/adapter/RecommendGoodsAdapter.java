/*
 * Binds each recommended product to a grid cell. It shows the price to two decimals, the title and
 * the cover image, and then makes the image square once its layout parameters are in place.
 */
package com.seldetia.slx.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.HomeData;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RecommendGoodsAdapter extends BaseQuickAdapter<HomeData.DataBean.TuijianBean, BaseViewHolder> {


    public RecommendGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.DataBean.TuijianBean item) {
        // The price is a whole number, so the scale only adds decimals, for example 30 becomes
        // "¥30.00".
        helper.setText(R.id.tv_price, "¥" + new BigDecimal(item.price).setScale(2, RoundingMode.HALF_UP).toString())
                .setText(R.id.tv_title, item.title);

        ImageView imgGoods = helper.getView(R.id.img_goods);
        Glide.with(getContext()).load(item.cover).into(imgGoods);
        // Posting defers the resize until the cell has been attached and laid out. The width in
        // the layout params is then copied into the height, so the image is as tall as its
        // declared width.
        imgGoods.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = imgGoods.getLayoutParams();
                layoutParams.height = layoutParams.width;
                imgGoods.setLayoutParams(layoutParams);
            }
        });


    }
}
