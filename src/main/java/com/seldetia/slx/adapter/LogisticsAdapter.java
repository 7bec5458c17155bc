/*
 * Fills each tracking step with its date, time and description. The connector above the first step
 * and the connector below the last step are hidden, so the timeline has open ends.
 */
package com.seldetia.slx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.LogisticsData;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsData.Data.ListsData, BaseViewHolder> {

    public LogisticsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsData.Data.ListsData item) {
        // Adding each value to "" makes it a String before it is passed to the text setter.
        helper.setText(R.id.tv_date, ""+item.date)
                .setText(R.id.tv_time, ""+item.hour)
                .setText(R.id.tv_desc, ""+item.context)
                .setVisible(R.id.view_line_top, helper.getLayoutPosition() != 0)
                .setVisible(R.id.view_line_bottom, helper.getLayoutPosition()+1 != getData().size());
    }
}
