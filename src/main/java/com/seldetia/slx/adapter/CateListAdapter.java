/*
 * Draws a category list where the row at index has green text and a visible underline, and every
 * other row has dark grey text. setIndex moves the highlight.
 */
package com.seldetia.slx.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.CateListData;

public class CateListAdapter extends BaseQuickAdapter<CateListData.DataBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until setIndex is called.
     */
    private int index;

    public CateListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setIndex(int index) {
        this.index = index;
        // Every row is redrawn because both the old and the new highlighted rows change, and
        // convert works out the highlight from each row's position.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CateListData.DataBean item) {
        helper.setText(R.id.tv_name, item.name)
                .setTextColor(R.id.tv_name, Color.parseColor(helper.getLayoutPosition() == index ? "#27BB92": "#333333"))
                .setVisible(R.id.view_line, helper.getLayoutPosition() == index);
    }
}
