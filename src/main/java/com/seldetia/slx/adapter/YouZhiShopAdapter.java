/*
 * Binds each shop from the youzhi list with its name, score text and cover image. Once the cell is
 * laid out, it sets the image height to half its measured width.
 */
package com.seldetia.slx.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.YouZhiShopData;

public class YouZhiShopAdapter extends BaseQuickAdapter<YouZhiShopData.DataBean, BaseViewHolder> {

    public YouZhiShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouZhiShopData.DataBean item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_start, item.store_score + ".0");

        ImageView image = helper.getView(R.id.image);
        Glide.with(getContext()).load(item.cover).into(image);

        // Posted so the measured width is known. A 360-pixel-wide image becomes 180 pixels high.
        image.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.width = image.getWidth();
                layoutParams.height = layoutParams.width / 2;
                image.setLayoutParams(layoutParams);
            }
        });
    }
}
