/*
 * Binds a JoinShopOneActivity to its layout and releases it on unbind. The logo and shop views are
 * each looked up once and serve both as typed fields and as click targets. The six EditText fields
 * are bound by type only, and next and back are click targets without fields. Every click goes
 * through a debouncing listener to target.onClick, and the four clickable views are kept here so
 * unbind can clear their listeners after nulling the activity's fields.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetia.slx.R;

/**
 * Wires JoinShopOneActivity's two picture views, its six text fields and its click targets.
 */
public class JoinShopOneActivity_ViewBinding implements Unbinder {
  /**
   * A null target means unbind has already run, and a second call then throws.
   */
  private JoinShopOneActivity target;

  private View imgLogoView;

  private View imgShopView;

  private View nextView;

  private View backView;

  public JoinShopOneActivity_ViewBinding(JoinShopOneActivity target) {
    // Searches the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public JoinShopOneActivity_ViewBinding(final JoinShopOneActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the method, so an error about a missing view
    // reports both of its uses.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onClick'");
    // castView checks that the view already found is an ImageView; any other type throws with
    // imgLogo named in the message.
    target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    imgLogoView = view;
    // Debouncing matters here, since a double tap would otherwise open the picture picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shop, "field 'imgShop' and method 'onClick'");
    target.imgShop = Utils.castView(view, R.id.img_shop, "field 'imgShop'", ImageView.class);
    imgShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields are only read by checkResult, so they need no listeners.
    target.editShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'editShopName'", EditText.class);
    target.editRange = Utils.findRequiredViewAsType(source, R.id.edit_range, "field 'editRange'", EditText.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.editAuthor = Utils.findRequiredViewAsType(source, R.id.edit_author, "field 'editAuthor'", EditText.class);
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    nextView = view;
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
    JoinShopOneActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.imgShop = null;
    target.editShopName = null;
    target.editRange = null;
    target.editDesc = null;
    target.editAddress = null;
    target.editAuthor = null;
    target.editArea = null;

    // Only the four views given listeners above are kept, so these are the only listeners to
    // remove.
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
    imgShopView.setOnClickListener(null);
    imgShopView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
