/*
 * Fills each order card with its creation time, item count, two-decimal total and the action panel
 * for its status. The card lists its sub-orders through a nested OrderListChildAdapter.
 */
package com.seldetia.slx.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.OrderListData;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OrderListAdapter extends BaseQuickAdapter<OrderListData.Data.ListsData, BaseViewHolder> {
    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListData.Data.ListsData item) {
        BigDecimal price = new BigDecimal(item.all_price).setScale(2, RoundingMode.HALF_UP);
        // create_time is multiplied by 1000 to turn it into milliseconds. The long literal keeps
        // the product out of int arithmetic, which would overflow for any seconds value above
        // about 2.1 million.
        String time = "创建时间：" + TimeUtils.millis2String(item.create_time * 1000L);
        helper.setText(R.id.tv_time, time)
                .setText(R.id.tv_count, item.all_num)
                .setText(R.id.tv_money, price.toString())
                .setGone(R.id.layout_wait_pay, item.status != 1)
                .setGone(R.id.layout_wait_evaluate, item.status != 4)
                .setGone(R.id.layout_wait_reciver, item.status != 3)
                .setGone(R.id.layout_wait_send, item.status != 2);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView_child);
        // A fresh child adapter is attached on every bind, so a recycled card never shows the
        // previous order's sub-orders.
        OrderListChildAdapter adapter = new OrderListChildAdapter(R.layout.item_order_list_child);
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(item.sub_order);
    }
}
