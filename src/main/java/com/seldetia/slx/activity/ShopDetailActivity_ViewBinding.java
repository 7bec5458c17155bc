/*
 * Connects ShopDetailActivity's header views, refresh layout and goods list to its fields, and
 * routes img_back to its onClick through a debouncing listener. A field whose lookup has not run
 * would still be null when the activity first touches it. unbind nulls all ten fields and the
 * listener, and it throws if it is called a second time.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetia.slx.R;

/**
 * Wires ShopDetailActivity's header views, its goods list and the back arrow.
 */
public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks these bindings as released.
   */
  private ShopDetailActivity target;

  private View imgBackView;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rateEvaluate = Utils.findRequiredViewAsType(source, R.id.rate_evaluate, "field 'rateEvaluate'", RatingBar.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    // The refresh layout is looked up as SmartRefreshLayout, so a view of another type with this
    // id throws here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // Debouncing keeps a quick double tap on back from calling finishActivity twice within one
    // frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on a view
    // reference that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.imgCover = null;
    target.tvName = null;
    target.rateEvaluate = null;
    target.tvStart = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvTag = null;
    // After these fields are nulled, any late refresh callback that touches them would hit null
    // views.
    target.refreshLayout = null;
    target.recyclerViewGoods = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
