/*
 * Fills each product row in a category with the title, a two-decimal price, an optional "/unit"
 * suffix and the cover image.
 */
package com.seldetia.slx.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.GoodsListData;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ClassifyGoodsAdapter extends BaseQuickAdapter<GoodsListData.Data.GoodsData, BaseViewHolder> {

    public ClassifyGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListData.Data.GoodsData item) {
        // The price is rounded half up to two places: 3.456 shows as "3.46", and 5 shows as
        // "5.00".
        BigDecimal price = new BigDecimal(item.price).setScale(2, RoundingMode.HALF_UP);

        helper.setText(R.id.tv_name, item.title)
                .setText(R.id.tv_price, price.toString())
                .setText(R.id.tv_unit, "/"+item.units)
                .setGone(R.id.tv_unit, TextUtils.isEmpty(item.units));

        ImageView imageView = helper.getView(R.id.img_goods);
        // getContext is the adapter's context, so the image load is tied to the screen hosting the
        // list.
        Glide.with(getContext())
                .load(item.cover)
                .into(imageView);
    }
}
