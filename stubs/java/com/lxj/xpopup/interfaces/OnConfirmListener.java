// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup), a popup library that no registry here serves:
// called when a confirm popup's confirm button is pressed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
