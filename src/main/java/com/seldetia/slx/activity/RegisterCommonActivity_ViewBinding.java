/*
 * Connects RegisterCommonActivity to its layout. The constructor looks up each required view under
 * the given root, stores it in the activity's fields, and attaches click listeners that forward to
 * the activity's onClick. unbind later reverses all of this. The clickable views are kept here so
 * their listeners can be removed, and unbind may be called only once per binding.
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

public class RegisterCommonActivity_ViewBinding implements Unbinder {
  private RegisterCommonActivity target;

  private View tvCodeClickView;

  private View imgBackClickView;

  private View tvCommitClickView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public RegisterCommonActivity_ViewBinding(RegisterCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterCommonActivity_ViewBinding(final RegisterCommonActivity target, View source) {
    this.target = target;

    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    View view;
    // One lookup serves both the tvCode field and its click listener. The description text names
    // both for the error raised if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    // The debouncing listener collapses rapid repeated taps before they reach onClick.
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
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterCommonActivity target = this.target;
    // A second call fails fast because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.tvCode = null;
    target.editName = null;
    target.editPwd = null;
    target.editCode = null;
    target.checkPwd = null;

    // Detaching the listeners drops the views' references back to the activity through the
    // captured target.
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
  }
}
