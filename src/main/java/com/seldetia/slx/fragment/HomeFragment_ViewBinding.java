/*
 * Finds HomeFragment's banner and its three RecyclerViews in the given root view and stores them
 * in the fragment's fields, and unbind clears those fields again. findRequiredViewAsType fails
 * when an id is missing or the view has the wrong type, so the layout must hold all four views.
 */
package com.seldetia.slx.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetia.slx.R;
import com.youth.banner.Banner;

/**
 * Binds HomeFragment's banner and its three lists.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker of whether this binding is still live.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerViewCate = Utils.findRequiredViewAsType(source, R.id.recyclerView_cate, "field 'recyclerViewCate'", RecyclerView.class);
    target.recyclerViewShop = Utils.findRequiredViewAsType(source, R.id.recyclerView_shop, "field 'recyclerViewShop'", RecyclerView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerViewCate = null;
    target.recyclerViewShop = null;
    target.recyclerViewGoods = null;
  }
}
