/*
 * Fills each home category cell with a circle-cropped icon and a name. After layout, it resizes
 * the icon so its height equals its width.
 */
package com.seldetia.slx.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.HomeData;

public class HomeCateAdapter extends BaseQuickAdapter<HomeData.DataBean.CategoryBean, BaseViewHolder> {

    public HomeCateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.DataBean.CategoryBean item) {
        ImageView imgView = helper.getView(R.id.image);
        Glide.with(getContext())
                .load(item.img_url)
                .circleCrop()
                .into(imgView);

        helper.setText(R.id.tv_name, item.name);

        // make the image square once its width is known
        imgView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = imgView.getLayoutParams();
                lp.width = imgView.getWidth();
                // Height is copied from width, so an icon laid out 160 px wide becomes 160 by 160
                // and the circle crop is not stretched.
                lp.height = lp.width;
                imgView.setLayoutParams(lp);
            }
        });
    }
}
