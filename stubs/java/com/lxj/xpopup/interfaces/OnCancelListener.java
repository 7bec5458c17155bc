// Stand-in for XPopup's OnCancelListener (com.lxj.xpopup), a popup library that no registry here serves:
// called when a confirm popup's cancel button is pressed.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
