/*
 * Fills each cart row with the cover image, the title, the price split into whole and cent parts,
 * the quantity, and a checkbox icon drawn from the item's selected flag.
 */
package com.seldetia.slx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.CartListData;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CartListAdapter
extends BaseQuickAdapter<CartListData.DataBean.ListsBean, BaseViewHolder> {

    public CartListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListData.DataBean.ListsBean item) {
        ImageView imageView = helper.getView(R.id.img_goods);
        Glide.with(getContext())
                .load(item.cover)
                .into(imageView);

        // Rounding to scale 2 always gives a plain string with one dot, so the split yields two
        // parts: a price of 9.5 becomes "9.50", then "9" and "50".
        String price = new BigDecimal(item.price).setScale(2, RoundingMode.HALF_UP).toString();
        String[] strings = price.split("\\.");
        helper.setText(R.id.tv_name, item.title)
                .setText(R.id.tv_money_1, strings[0])
                .setText(R.id.tv_money_2, strings[1])
                .setText(R.id.tv_number, "" + item.num)
                .setImageResource(R.id.check_goods, item.selected ? R.mipmap.icon_check_red : R.mipmap.icon_check_default);
    }
}
