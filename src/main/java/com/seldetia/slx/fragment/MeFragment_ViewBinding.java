/*
 * Connects MeFragment to its layout. Two views are stored into the fragment's fields, and twelve
 * entry views each get a listener that forwards the click to the fragment's single onClick. Each
 * entry view is also kept in a field of this binding, so that unbind can later remove exactly
 * those listeners. DebouncingOnClickListener blocks further debounced clicks until a reset it
 * posts to the main thread has run, so a quick double tap does not dispatch twice. unbind undoes
 * all of this and may run only once.
 */
package com.seldetia.slx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

/**
 * Binds MeFragment's avatar and name and sends every entry to its onClick.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding has already been released.
   */
  private MeFragment target;

  /**
   * This field and the eleven below exist only so unbind can find each entry view again and detach
   * its listener.
   */
  private View tvOrderAllView;

  private View tvOrderPayView;

  private View tvOrderSendView;

  private View tvOrderReceiveView;

  private View tvOrderEvaluateView;

  private View tvUserinfoView;

  private View tvAddressView;

  private View tvAfterSaleView;

  private View tvLinkView;

  private View tvAboutView;

  private View tvJoinShopView;

  private View tvLogoutView;

  /**
   * target is final because each anonymous listener captures it directly. The listeners therefore
   * keep their own reference to the fragment until unbind removes them from the views.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every lookup, and each result is copied into its own
    // field before the next lookup overwrites it.
    View view;
    // The lookup checks the view's type, and the text "field 'imgHead'" names the field in the
    // exception if the view is missing.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This lookup has no type check, because only setOnClickListener is needed on the view; the
    // text names the method in any error.
    view = Utils.findRequiredView(source, R.id.tv_order_all, "method 'onClick'");
    tvOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the twelve listeners passes the clicked view on, so MeFragment.onClick can
        // switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "method 'onClick'");
    tvOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_send, "method 'onClick'");
    tvOrderSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_receive, "method 'onClick'");
    tvOrderReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_evaluate, "method 'onClick'");
    tvOrderEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userinfo, "method 'onClick'");
    tvUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_sale, "method 'onClick'");
    tvAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'onClick'");
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_shop, "method 'onClick'");
    tvJoinShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Logout is debounced like the other entries, so a fast second tap is dropped instead of
    // writing the logged-out state and starting LoginActivity twice.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Throws on a second call rather than reaching the view fields, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view hierarchy be garbage collected once the
    // fragment's view is destroyed.
    target.imgHead = null;
    target.tvName = null;

    // Each listener is removed before its field is cleared, because the listener holds the
    // fragment and the view could otherwise keep it reachable.
    tvOrderAllView.setOnClickListener(null);
    tvOrderAllView = null;
    tvOrderPayView.setOnClickListener(null);
    tvOrderPayView = null;
    tvOrderSendView.setOnClickListener(null);
    tvOrderSendView = null;
    tvOrderReceiveView.setOnClickListener(null);
    tvOrderReceiveView = null;
    tvOrderEvaluateView.setOnClickListener(null);
    tvOrderEvaluateView = null;
    tvUserinfoView.setOnClickListener(null);
    tvUserinfoView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvAfterSaleView.setOnClickListener(null);
    tvAfterSaleView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvJoinShopView.setOnClickListener(null);
    tvJoinShopView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
