// Stand-in for XPopup (com.lxj.xpopup), a popup library that no registry here serves: the Builder's confirm,
// list and custom popups, shown as real Android dialogs.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return new BasePopupView(context) {
                @Override
                protected Dialog createDialog() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                            .setTitle(title)
                            .setMessage(content)
                            .setPositiveButton(confirmBtnText, (dialog, which) -> {
                                if (confirmListener != null) {
                                    confirmListener.onConfirm();
                                }
                            });
                    if (!isHideCancel) {
                        builder.setNegativeButton(cancelBtnText, (dialog, which) -> {
                            if (cancelListener != null) {
                                cancelListener.onCancel();
                            }
                        });
                    }
                    return builder.create();
                }
            };
        }

        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return new BasePopupView(context) {
                @Override
                protected Dialog createDialog() {
                    return new AlertDialog.Builder(getContext())
                            .setTitle(title)
                            .setItems(data, (dialog, which) -> selectListener.onSelect(which, data[which]))
                            .create();
                }
            };
        }

        /**
         * In this stub, asCustom returns the given view untouched, while XPopup's asCustom first
         * passes the builder's popup settings to that view.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
