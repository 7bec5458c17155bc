/*
 * Fills each product line inside an order card with the name, two-decimal subtotal, unit price
 * with a "¥" sign, quantity and cover image.
 */
package com.seldetia.slx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.OrderListData;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OrderListChildAdapter extends BaseQuickAdapter<OrderListData.Data.ListsData.SubOrderData, BaseViewHolder> {
    public OrderListChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListData.Data.ListsData.SubOrderData item) {
        // Both amounts are rounded half up to two places. The subtotal is shown without a currency
        // sign and the unit price with one, so 2.5 shows as "¥2.50" and a quantity of 4 shows as
        // "x4". The subtotal comes from sub_all_price and is not computed here.
        helper.setText(R.id.tv_title, item.product_name)
                .setText(R.id.tv_count, new BigDecimal(item.sub_all_price).setScale(2, RoundingMode.HALF_UP).toString())
                .setText(R.id.tv_price, "¥"+new BigDecimal(item.unit_price).setScale(2, RoundingMode.HALF_UP).toString())
                .setText(R.id.tv_number, "x"+item.num);
        ImageView imageView = helper.getView(R.id.img_goods);
        // getContext is the adapter's context, which ties this image load to the screen hosting
        // the list.
        Glide.with(getContext())
                .load(item.cover)
                .into(imageView);
    }
}
