/*
 * Assigns ClassifyFragment's category list, refresh layout and goods list from views in source.
 * Each lookup is required to find a view of the right type, or it throws. unbind sets the three
 * fields back to null. No click handlers are bound here; item clicks and refresh events are wired
 * in the fragment's init.
 */
package com.seldetia.slx.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetia.slx.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    target.recyclerViewCate = Utils.findRequiredViewAsType(source, R.id.recyclerView_cate, "field 'recyclerViewCate'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // unbind works once: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCate = null;
    target.refreshLayout = null;
    target.recyclerViewGoods = null;
  }
}
