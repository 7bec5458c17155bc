/*
 * Binds AddressListActivity's refresh layout and recycler view by id and sends back and add-row
 * clicks to its onClick. unbind clears the two fields, detaches both listeners and throws if the
 * bindings were already cleared.
 */
package com.seldetia.slx.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetia.slx.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View imgBackView;

  private View layoutAddView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an error naming the field or method when its id is missing.
   */
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_address, "field 'recyclerViewAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'onClick'");
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // Nulling target after this check lets a repeated unbind be caught instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerViewAddress = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
  }
}
