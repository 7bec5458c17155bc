/*
 * Binds each shop row with its name, score text, address, star rating and cover image. The integer
 * score drives both the text and the rating bar.
 */
package com.seldetia.slx.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.ShopListData;

public class ShopListAdapter extends BaseQuickAdapter<ShopListData.Data.ShopData, BaseViewHolder> {


    public ShopListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListData.Data.ShopData item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_start, item.store_score + ".0")
                .setText(R.id.tv_address, item.address);

        RatingBar ratingBar = helper.getView(R.id.rate_evaluate);
        // The int score widens to the float that setRating takes, so a score of 4 asks for four
        // stars.
        ratingBar.setRating(item.store_score);

        ImageView view = helper.getView(R.id.image);
        Glide.with(getContext()).load(item.cover).into(view);
    }
}
