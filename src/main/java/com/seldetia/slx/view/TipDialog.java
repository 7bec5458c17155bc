/*
 * A centered XPopup that takes its title, picture resource and tip text at construction and copies
 * them into dialog_tip's views in onCreate. Tapping tv_confirm dismisses the popup, and it is the
 * only way out that this class itself wires up.
 */
package com.seldetia.slx.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.seldetia.slx.R;

/**
 * Example popup: a title, a sample picture, a tip and a button that closes it.
 */
public class TipDialog extends CenterPopupView {

    private String title;
    private int imageRes;
    private String tip;

    public TipDialog(@NonNull Context context, String title, int imageRes, String tip) {
        super(context);
        this.title = title;
        this.imageRes = imageRes;
        this.tip = tip;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView imgTip = findViewById(R.id.img_tip);
        TextView tvTip = findViewById(R.id.tv_tip);
        tvTitle.setText(title);
        imgTip.setImageResource(imageRes);
        tvTip.setText(tip);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
