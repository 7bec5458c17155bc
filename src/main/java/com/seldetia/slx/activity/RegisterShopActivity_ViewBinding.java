/*
 * Binds RegisterShopActivity's phone, name, password, code and checkbox fields, and routes clicks
 * on the code label, next button and back icon to its onClick. All lookups run against the given
 * root in the constructor. unbind releases fields and listeners once and throws if called again.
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

public class RegisterShopActivity_ViewBinding implements Unbinder {
  private RegisterShopActivity target;

  private View tvCodeView;

  private View tvNextView;

  private View imgBackView;

  public RegisterShopActivity_ViewBinding(RegisterShopActivity target) {
    // Uses the window's decor view so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterShopActivity_ViewBinding(final RegisterShopActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // tvCode is both a field and a click target, so the raw view is kept for listener removal in
    // unbind. A missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.checkPwd = Utils.findRequiredViewAsType(source, R.id.check_pwd, "field 'checkPwd'", CheckBox.class);
    // tv_next is only a click target, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterShopActivity target = this.target;
    // A cleared target marks an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.tvCode = null;
    target.editName = null;
    target.editPwd = null;
    target.editCode = null;
    target.checkPwd = null;

    // Removing listeners ends the link from each view back to the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
