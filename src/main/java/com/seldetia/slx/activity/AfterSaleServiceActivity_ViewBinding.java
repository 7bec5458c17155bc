/*
 * Binds AfterSaleServiceActivity's views through ButterKnife. It finds the question RecyclerView
 * and the back image inside a source view and routes back-image clicks to the activity's onClick
 * through a debouncing listener. unbind undoes this once; a second call throws.
 */
package com.seldetia.slx.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

public class AfterSaleServiceActivity_ViewBinding implements Unbinder {
  private AfterSaleServiceActivity target;

  private View imgBackView;

  @UiThread
  public AfterSaleServiceActivity_ViewBinding(AfterSaleServiceActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleServiceActivity_ViewBinding(final AfterSaleServiceActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewQuestion = Utils.findRequiredViewAsType(source, R.id.recyclerView_question, "field 'recyclerViewQuestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // The back image is kept in a field so unbind can detach the listener it set.
    imgBackView = view;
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
    AfterSaleServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewQuestion = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
