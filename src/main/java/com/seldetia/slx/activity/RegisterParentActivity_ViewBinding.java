/*
 * Binds RegisterParentActivity's views and clicks. The constructor finds each required view under
 * the root, assigns it to the activity's field, and forwards clicks on the code label, back button
 * and next button to the activity's onClick. unbind clears those fields and listeners and may run
 * only once per binding.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

public class RegisterParentActivity_ViewBinding implements Unbinder {
  private RegisterParentActivity target;

  private View tvCodeClickView;

  private View imgBackClickView;

  private View tvNextClickView;

  /**
   * Roots every lookup at the window's decor view.
   */
  public RegisterParentActivity_ViewBinding(RegisterParentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterParentActivity_ViewBinding(final RegisterParentActivity target, View source) {
    this.target = target;

    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    View view;
    // tvCode is both a bound field and a click target, so a single lookup feeds both. A missing id
    // raises an error naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps are collapsed before
    // reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.checkPwd = Utils.findRequiredViewAsType(source, R.id.check_pwd, "field 'checkPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterParentActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.tvCode = null;
    target.editName = null;
    target.editPwd = null;
    target.editCode = null;
    target.checkPwd = null;

    // Removing the listeners drops the views' references back to the activity.
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
