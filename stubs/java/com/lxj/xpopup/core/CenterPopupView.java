// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup), a popup library that no registry here serves: a
// popup whose content is the subclass's layout, inflated into this view before onCreate() on the first show().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    @Override
    protected Dialog createDialog() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        onCreate();
        return super.createDialog();
    }
}
