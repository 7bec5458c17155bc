/*
 * Fills each address row with the recipient's name and phone, the full address, and a default tag.
 */
package com.seldetia.slx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.AddressListData;

public class AddressListAdapter extends BaseQuickAdapter<AddressListData.Data.AddressData, BaseViewHolder> {

    public AddressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListData.Data.AddressData item) {
        helper.setText(R.id.tv_name, item.user_name)
                .setText(R.id.tv_phone, item.user_phone)
                .setText(R.id.tv_address, item.user_area+item.user_adress)
                .setVisible(R.id.tv_default, item.is_mo==1);
    }
}
