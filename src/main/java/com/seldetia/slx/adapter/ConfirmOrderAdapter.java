/*
 * Fills each product row of an order being confirmed with the cover image, product name, unit
 * price and quantity.
 */
package com.seldetia.slx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.ConfirmOrderData;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderData.Data.SubOrderData, BaseViewHolder> {
    public ConfirmOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderData.Data.SubOrderData item) {
        ImageView imageView = helper.getView(R.id.img_goods);
        Glide.with(getContext())
                .load(item.cover)
                .into(imageView);

        // The unit price is rounded half up to two places before the symbol is added: 12 shows as
        // "¥12.00", and 0.125 as "¥0.13".
        BigDecimal unitPrice = new BigDecimal(item.unit_price).setScale(2, RoundingMode.HALF_UP);
        String price = "¥" + unitPrice.toString();
        // The quantity is shown with an "x" prefix, so 3 shows as "x3".
        String num = "x" + item.num;
        helper.setText(R.id.tv_title, item.product_name)
                .setText(R.id.tv_money, price)
                .setText(R.id.tv_number, num);
    }

}
