/*
 * Binds the contact screen's number text view and sends taps on the back and call buttons to the
 * activity's onClick. It keeps both clicked views so unbind can remove their listeners.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

public class LinkActivity_ViewBinding implements Unbinder {
  private LinkActivity target;

  private View backView;

  private View callPhoneView;

  public LinkActivity_ViewBinding(LinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LinkActivity_ViewBinding(final LinkActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup fail with an error that quotes the field or method name
    // given here.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_call_phone, "method 'onClick'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;

    backView.setOnClickListener(null);
    backView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
