/*
 * Binds the parent-registration form's views to fields of RegisterParentDataActivity and routes
 * clicks on the sex label, back icon and commit button to its onClick. The constructor looks up
 * every view under the given root, so it must run after the activity's layout is set. unbind
 * clears the fields and listeners in one pass and may run only once per instance.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

public class RegisterParentDataActivity_ViewBinding implements Unbinder {
  private RegisterParentDataActivity target;

  private View tvSexView;

  private View imgBackView;

  private View tvCommitView;

  public RegisterParentDataActivity_ViewBinding(RegisterParentDataActivity target) {
    // The one-argument form uses the window's decor view as the root, so lookups cover the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterParentDataActivity_ViewBinding(final RegisterParentDataActivity target,
      View source) {
    this.target = target;

    View view;
    target.editSchool = Utils.findRequiredViewAsType(source, R.id.edit_school, "field 'editSchool'", EditText.class);
    target.editClass = Utils.findRequiredViewAsType(source, R.id.edit_class, "field 'editClass'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", EditText.class);
    target.editParent = Utils.findRequiredViewAsType(source, R.id.edit_parent, "field 'editParent'", EditText.class);
    target.editTeacher = Utils.findRequiredViewAsType(source, R.id.edit_teacher, "field 'editTeacher'", EditText.class);
    // tvSex is both a field and a click target, so the raw view is kept in tvSexView for unbind to
    // remove its listener. A missing id throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon and commit button are only click targets, so the activity gets no field for
    // them, just this local reference.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterParentDataActivity target = this.target;
    // A second call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSchool = null;
    target.editClass = null;
    target.editName = null;
    target.editAge = null;
    target.editParent = null;
    target.editTeacher = null;
    target.tvSex = null;

    // Removing listeners stops each view holding the anonymous listener, which itself holds the
    // activity.
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
