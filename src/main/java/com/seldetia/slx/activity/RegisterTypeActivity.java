/*
 * Lets the user choose a registration type and opens the matching screen (shop, common or parent
 * registration), or closes on back.
 */
package com.seldetia.slx.activity;

import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;

public class RegisterTypeActivity extends BaseActivity {

  @Override
  public int getLayoutId() {
    return R.layout.activity_register_type;
  }

  @Override
  public View titleBar() {
    return findViewById(R.id.tool_bar);
  }

  @Override
  public void init() {

  }

  @Override
  public boolean isDarkBar() {
    return true;
  }

  @OnClick({R.id.img_back, R.id.layout_shop, R.id.layout_common, R.id.layout_parent})
  public void onClick(View view) {
    // This screen is not finished when another is started, so backing out of the chosen
    // registration screen returns here.
    switch (view.getId()) {
      case R.id.img_back:
        ActivityUtils.finishActivity(this);
        break;
      case R.id.layout_shop:
        ActivityUtils.startActivity(RegisterShopActivity.class);
        break;
      case R.id.layout_common:
        ActivityUtils.startActivity(RegisterCommonActivity.class);
        break;
      case R.id.layout_parent:
        ActivityUtils.startActivity(RegisterParentActivity.class);
        break;
    }
  }
}
