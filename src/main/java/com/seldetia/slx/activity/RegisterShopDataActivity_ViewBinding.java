/*
 * Binds RegisterShopDataActivity's three image views and shop-name field, and routes clicks on the
 * images, commit button and back icon to its onClick, which tells them apart by view id. The
 * constructor looks up everything under the given root. unbind clears fields and listeners once
 * and throws on a second call.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

public class RegisterShopDataActivity_ViewBinding implements Unbinder {
  private RegisterShopDataActivity target;

  private View imgShopCardView;

  private View imgShopLogoView;

  private View imgShopPicView;

  private View tvCommitView;

  private View imgBackView;

  public RegisterShopDataActivity_ViewBinding(RegisterShopDataActivity target) {
    // Uses the window's decor view as the lookup root for the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterShopDataActivity_ViewBinding(final RegisterShopDataActivity target,
      View source) {
    this.target = target;

    View view;
    // Each image is both a field and a click target, so the raw view is kept separately for unbind
    // to clear its listener. A missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.img_shop_card, "field 'imgShopCard' and method 'onClick'");
    target.imgShopCard = Utils.castView(view, R.id.img_shop_card, "field 'imgShopCard'", ImageView.class);
    imgShopCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shop_logo, "field 'imgShopLogo' and method 'onClick'");
    target.imgShopLogo = Utils.castView(view, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
    imgShopLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The shop name field only needs a typed lookup, with no listener.
    target.editShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'editShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_shop_pic, "field 'imgShopPic' and method 'onClick'");
    target.imgShopPic = Utils.castView(view, R.id.img_shop_pic, "field 'imgShopPic'", ImageView.class);
    imgShopPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Commit and back are click targets only, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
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
    RegisterShopDataActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShopCard = null;
    target.imgShopLogo = null;
    target.editShopName = null;
    target.imgShopPic = null;

    // Clearing listeners breaks the path from each view to the activity through the anonymous
    // listener.
    imgShopCardView.setOnClickListener(null);
    imgShopCardView = null;
    imgShopLogoView.setOnClickListener(null);
    imgShopLogoView = null;
    imgShopPicView.setOnClickListener(null);
    imgShopPicView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
