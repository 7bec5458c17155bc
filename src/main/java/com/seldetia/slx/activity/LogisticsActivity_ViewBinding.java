/*
 * Connects LogisticsActivity to its layout. The constructor looks up each required view under
 * source, stores it in the activity's fields, and wires img_back and img_copy to the activity's
 * onClick. unbind reverses both steps, and it may run only once. When no source is given, the
 * lookup starts at the window's decor view, so the activity's content must already be set before
 * construction.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  /**
   * Keeps the img_back view so unbind can remove its listener; imgCopyView does the same for
   * img_copy.
   */
  private View imgBackView;

  private View imgCopyView;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.recyclerViewLogistics = Utils.findRequiredViewAsType(source, R.id.recyclerView_logistics, "field 'recyclerViewLogistics'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_copy, "method 'onClick'");
    imgCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLogistics = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.imgLogo = null;
    target.tvName = null;
    target.tvNumber = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCopyView.setOnClickListener(null);
    imgCopyView = null;
  }
}
