/*
 * Fills each row of a product's detail table with one key and value pair.
 */
package com.seldetia.slx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.GoodsDetailData;

public class GoodsDetailInfoAdapter extends BaseQuickAdapter<GoodsDetailData.DataBean.InfoBaseBean, BaseViewHolder> {
    public GoodsDetailInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailData.DataBean.InfoBaseBean item) {
        // Both values are shown as they are, with no formatting or empty-value handling.
        helper.setText(R.id.tv_key, item.title)
                .setText(R.id.tv_value, item.value);
    }
}
