/*
 * Wires ChangePhonekActivity's phone and code inputs, code button, back button and commit button
 * through ButterKnife. The code button is stored in the tvCode field and also gets a click
 * listener, while back and commit are only click targets. All three listeners forward to onClick.
 * unbind nulls the activity fields, detaches each listener, and throws if run twice.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

public class ChangePhonekActivity_ViewBinding implements Unbinder {
  private ChangePhonekActivity target;

  private View tvCodeView;

  private View imgBackView;

  private View tvCommitView;

  @UiThread
  public ChangePhonekActivity_ViewBinding(ChangePhonekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhonekActivity_ViewBinding(final ChangePhonekActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // A single lookup serves both the field binding and the click binding. castView checks the
    // view is a TextView, so a different widget type at tv_code fails here with an exception
    // naming the field.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code input is bound between the click bindings; order does not matter, since each lookup
    // is independent.
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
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
    ChangePhonekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.editPhone = null;
    target.tvCode = null;
    target.editCode = null;

    // Listeners are removed from the views kept at bind time, so no second lookup is needed and
    // the captured activity is released.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
