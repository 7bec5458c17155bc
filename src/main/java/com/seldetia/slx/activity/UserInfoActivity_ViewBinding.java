/*
 * Connects UserInfoActivity's three display views and five tappable views to the layout. It looks
 * up each id, stores the views on the activity or in its own fields, and sends every tap through
 * one debouncing listener to target.onClick. unbind undoes all of this and may run only once.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later.
   */
  private View imgBackView;

  private View layoutNickView;

  private View layoutLinkView;

  private View layoutAddressView;

  private View layoutHeadView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The window's decor view is the root for every lookup, so the activity's layout must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error if the id is missing or the view has the wrong
    // type. The quoted text names the field in that error.
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap on a row
    // opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nick, "method 'onClick'");
    layoutNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_link, "method 'onClick'");
    layoutLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_head, "method 'onClick'");
    layoutHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call finds target already null and throws, so unbinding twice counts as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLink = null;
    target.tvNick = null;
    target.imgHead = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, after which the
    // bound views no longer reference it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    layoutNickView.setOnClickListener(null);
    layoutNickView = null;
    layoutLinkView.setOnClickListener(null);
    layoutLinkView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutHeadView.setOnClickListener(null);
    layoutHeadView = null;
  }
}
