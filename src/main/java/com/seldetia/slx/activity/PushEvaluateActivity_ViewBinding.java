/*
 * Connects PushEvaluateActivity to its layout. The constructor stores the five required views
 * found under source in the activity's fields and sends taps on img_back and tv_commit to its
 * onClick. unbind undoes this, and it may run only once. The default constructor searches the
 * window's decor view, so the content view must already be set.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

public class PushEvaluateActivity_ViewBinding implements Unbinder {
  private PushEvaluateActivity target;

  /**
   * Holds the img_back view so unbind can detach its listener; tvCommitView does the same for
   * tv_commit.
   */
  private View imgBackView;

  private View tvCommitView;

  public PushEvaluateActivity_ViewBinding(PushEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushEvaluateActivity_ViewBinding(final PushEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    // Throws with the quoted field name if rate_evaluate is missing or is not a RatingBar.
    target.ratingBarEvaluate = Utils.findRequiredViewAsType(source, R.id.rate_evaluate, "field 'ratingBarEvaluate'", RatingBar.class);
    target.editEvaluate = Utils.findRequiredViewAsType(source, R.id.edit_evaluate, "field 'editEvaluate'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.recyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'recyclerViewPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap on tv_commit reaches commit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind call hits the check above and throws.
    this.target = null;

    target.imgGoods = null;
    target.ratingBarEvaluate = null;
    target.editEvaluate = null;
    target.tvStatus = null;
    target.recyclerViewPic = null;

    // Detaching the listeners releases their references to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
