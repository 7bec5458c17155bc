/*
 * Fills each after-sale service row with the entry's title.
 */
package com.seldetia.slx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.AfterSaleServiceData;

public class AfterSaleServiceAdapter extends BaseQuickAdapter<AfterSaleServiceData.Data.ListsData, BaseViewHolder> {

    public AfterSaleServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleServiceData.Data.ListsData item) {
        // The title is the only field shown; the row's other content comes from its layout.
        helper.setText(R.id.tv_title, item.title);
    }
}
