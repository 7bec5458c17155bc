/*
 * Connects the join screen's layout to its fields and click handler. It looks up the three image
 * views and seven tap targets, routes every tap to the activity's onClick, and keeps each clicked
 * view so unbind can detach its listener later. A lookup fails with an error naming the field or
 * method if the view is absent from the layout.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

public class JoinShopTwoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this to detect a second call.
   */
  private JoinShopTwoActivity target;

  private View imgBusinessView;

  private View layoutCard1View;

  private View layoutCard2View;

  private View commitView;

  private View tipsBusinessView;

  private View tipsCardView;

  private View backView;

  public JoinShopTwoActivity_ViewBinding(JoinShopTwoActivity target) {
    // Uses the activity window's decor view as the root to search, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public JoinShopTwoActivity_ViewBinding(final JoinShopTwoActivity target, View source) {
    this.target = target;

    View view;
    // The licence image is both a bound field and a tap target, so one lookup serves both, and its
    // error text names both uses.
    view = Utils.findRequiredView(source, R.id.img_business, "field 'imgBusiness' and method 'onClick'");
    target.imgBusiness = Utils.castView(view, R.id.img_business, "field 'imgBusiness'", ImageView.class);
    imgBusinessView = view;
    // Debouncing listeners filter rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card images are bound without click listeners; their enclosing layouts receive the taps.
    target.imgCard1 = Utils.findRequiredViewAsType(source, R.id.img_card1, "field 'imgCard1'", ImageView.class);
    target.imgCard2 = Utils.findRequiredViewAsType(source, R.id.img_card2, "field 'imgCard2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_card1, "method 'onClick'");
    layoutCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_card2, "method 'onClick'");
    layoutCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips_business, "method 'onClick'");
    tipsBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips_card, "method 'onClick'");
    tipsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinShopTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBusiness = null;
    target.imgCard1 = null;
    target.imgCard2 = null;

    imgBusinessView.setOnClickListener(null);
    imgBusinessView = null;
    layoutCard1View.setOnClickListener(null);
    layoutCard1View = null;
    layoutCard2View.setOnClickListener(null);
    layoutCard2View = null;
    commitView.setOnClickListener(null);
    commitView = null;
    tipsBusinessView.setOnClickListener(null);
    tipsBusinessView = null;
    tipsCardView.setOnClickListener(null);
    tipsCardView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
