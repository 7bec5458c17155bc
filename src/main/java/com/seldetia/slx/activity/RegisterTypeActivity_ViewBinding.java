/*
 * Routes the back arrow and the shop, common and parent layouts of a RegisterTypeActivity to its
 * onClick through debouncing listeners. No view is written into the activity, so unbind only drops
 * the target and clears the four listeners it saved, and it throws if it is called again.
 */
package com.seldetia.slx.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

/**
 * Binds the back arrow and the three kinds of registration of RegisterTypeActivity to onClick.
 */
public class RegisterTypeActivity_ViewBinding implements Unbinder {
  /**
   * With no activity fields to null, unbind clears this directly and keeps no local copy of it.
   */
  private RegisterTypeActivity target;

  private View imgBackView;

  private View layoutShopView;

  private View layoutCommonView;

  private View layoutParentView;

  public RegisterTypeActivity_ViewBinding(RegisterTypeActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterTypeActivity_ViewBinding(final RegisterTypeActivity target, View source) {
    this.target = target;

    View view;
    // The four lookups run in this order, and the first missing id throws, leaving the later views
    // unwired.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shop, "method 'onClick'");
    layoutShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_common, "method 'onClick'");
    layoutCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_parent, "method 'onClick'");
    layoutParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target shows that unbind has already run, so a repeated call fails here before it
    // touches the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    layoutShopView.setOnClickListener(null);
    layoutShopView = null;
    layoutCommonView.setOnClickListener(null);
    layoutCommonView = null;
    layoutParentView.setOnClickListener(null);
    layoutParentView = null;
  }
}
