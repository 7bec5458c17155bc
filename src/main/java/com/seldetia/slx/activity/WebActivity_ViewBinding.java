/*
 * Binds WebActivity's WebView field and its back button to the layout. Back-button taps go through
 * a debouncing listener to target.onClick, and unbind reverses both bindings.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * The back view is kept so unbind can clear its listener.
   */
  private View imgBackView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // Throws if web_view is missing or is not a WebView. The quoted text names the field in that
    // error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // Rapid repeated taps are collapsed into one, so the activity's finish call isn't triggered
    // again by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
