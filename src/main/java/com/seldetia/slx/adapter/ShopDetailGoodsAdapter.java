/*
 * Fills each product row of a shop's goods list with its cover image, name, remark and price. The
 * price string is parsed as a decimal and rounded half up to two places, so "12.345" becomes
 * "¥12.35" and "8" becomes "¥8.00". A price that is not a decimal number makes the BigDecimal
 * constructor throw NumberFormatException.
 */
package com.seldetia.slx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.GoodsListData;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ShopDetailGoodsAdapter extends BaseQuickAdapter<GoodsListData.Data.GoodsData, BaseViewHolder> {

    public ShopDetailGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListData.Data.GoodsData item) {
        ImageView view = helper.getView(R.id.img_goods);
        BigDecimal bigDecimal = new BigDecimal(item.price).setScale(2, RoundingMode.HALF_UP);
        Glide.with(getContext()).load(item.cover).into(view);

        helper.setText(R.id.tv_name, item.title)
                .setText(R.id.tv_remark, item.remark)
                .setText(R.id.tv_price, "¥" + bigDecimal.toString());
    }
}
