package com.seldetia.slx.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldetia.slx.R;

/**
 * Builds the view a list shows while it has no items: a picture and a line of text.
 */
public class EmptyView {

    private Context context;

    public EmptyView(Context context) {
        this.context = context;
    }

    public View getEmptyView() {
        return getEmptyView(R.mipmap.icon_empty_cart, "暂无数据");
    }

    public View getEmptyView(int imageRes, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        ImageView imgEmpty = view.findViewById(R.id.img_empty);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        imgEmpty.setImageResource(imageRes);
        tvEmpty.setText(text);
        return view;
    }
}
