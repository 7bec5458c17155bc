// Stand-in for XPopup's BasePopupView (com.lxj.xpopup), a popup library that no registry here serves: a popup
// shown as a real Android dialog, by default one whose content is this view.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected Dialog createDialog() {
        Dialog contentDialog = new Dialog(getContext());
        contentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentDialog.setContentView(this);
        return contentDialog;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
