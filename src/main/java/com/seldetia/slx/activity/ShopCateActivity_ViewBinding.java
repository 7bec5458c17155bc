/*
 * Fills ShopCateActivity's tab layout and pager fields and routes img_back clicks to its onClick
 * through a debouncing listener. unbind nulls both fields, clears that listener and throws if it
 * is called a second time.
 */
package com.seldetia.slx.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seldetia.slx.R;

/**
 * Binds ShopCateActivity's tabs and pager and routes img_back to its onClick.
 */
public class ShopCateActivity_ViewBinding implements Unbinder {
  private ShopCateActivity target;

  private View imgBackView;

  public ShopCateActivity_ViewBinding(ShopCateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCateActivity_ViewBinding(final ShopCateActivity target, View source) {
    this.target = target;

    View view;
    // The request callback in the activity uses both of these fields, so they have to be bound
    // before that callback runs.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the views' reference to the activity held by the anonymous
    // class.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
