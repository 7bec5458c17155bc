/*
 * Finds the WebView of AfterSaleServiceDetailActivity in a source view through ButterKnife and
 * stores it in the activity's webView field. unbind clears that field and rejects a second call.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

public class AfterSaleServiceDetailActivity_ViewBinding implements Unbinder {
  private AfterSaleServiceDetailActivity target;

  @UiThread
  public AfterSaleServiceDetailActivity_ViewBinding(AfterSaleServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleServiceDetailActivity_ViewBinding(AfterSaleServiceDetailActivity target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field is cleared, so a repeated unbind hits the check above and
    // throws instead of passing silently.
    this.target = null;

    target.webView = null;
  }
}
