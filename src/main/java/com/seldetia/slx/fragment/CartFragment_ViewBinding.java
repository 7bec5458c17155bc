/*
 * Connects CartFragment's three view fields to views found in source, and sends taps on the bottom
 * bar's delete, pay and select-all views to its onClick. unbind undoes both. Each lookup is
 * required: a missing view or one of the wrong type throws, naming the field or method in the
 * quoted text. Clicks pass through DebouncingOnClickListener, which drops a click that comes too
 * soon after another, so a fast double tap on pay or delete reaches onClick once.
 */
package com.seldetia.slx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * The clicked views are kept only so unbind can take their listeners off again.
   */
  private View tvDeleteView;
  private View tvPayView;
  private View layoutAllView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.imgAll = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'imgAll'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // This finds the bottom bar's tv_delete in the fragment's own layout, not the row view that
    // shares the id.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_all, "method 'onClick'");
    layoutAllView = view;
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
    CartFragment target = this.target;
    // unbind works once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGoods = null;
    target.imgAll = null;
    target.tvPrice = null;

    // Removing the listeners stops late taps from calling into a fragment whose fields are now
    // null.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    layoutAllView.setOnClickListener(null);
    layoutAllView = null;
  }
}
