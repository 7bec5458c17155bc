/*
 * Shows the signed-in user's avatar and display name, and sends each tapped entry to its screen.
 * The profile is fetched again every time the tab becomes visible, either on a resume while the
 * tab is not hidden or when it is unhidden; init fetches nothing. onClick maps each bound view id
 * to a destination: the five order entries go through openOrder with a tab index, and logout
 * clears the saved login state before it opens LoginActivity.
 */
package com.seldetia.slx.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.seldetia.slx.R;
import com.seldetia.slx.activity.AboutActivity;
import com.seldetia.slx.activity.AddressListActivity;
import com.seldetia.slx.activity.AfterSaleServiceActivity;
import com.seldetia.slx.activity.JoinShopOneActivity;
import com.seldetia.slx.activity.LinkActivity;
import com.seldetia.slx.activity.LoginActivity;
import com.seldetia.slx.activity.OrderActivity;
import com.seldetia.slx.activity.UserInfoActivity;
import com.seldetia.slx.base.BaseFragment;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.UserInfoData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;
import com.tencent.mmkv.MMKV;

/**
 * 我的: the user's avatar and name, and the entries to orders, profile and the other screens.
 */
public class MeFragment extends BaseFragment {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    public static MeFragment newInstance() {
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public boolean isDarkBar() {
        return false;
    }

    @Override
    public View titleBar() {
        return getView().findViewById(R.id.tool_bar);
    }

    @Override
    public void init() {

    }

    /**
     * Reloads on every return while this tab is shown, so profile edits show up, as
     * UserInfoActivity does.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A tab that is hidden behind another still gets resumed, and this check skips that case.
        // The tab is refreshed later through onHiddenChanged when it is shown.
        if (!isHidden()) {
            getUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers tab switches, which change the hidden state without any resume.
        if (!hidden) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().getUserInfo(), new RequestCallBack<UserInfoData>() {
            @Override
            public void responseSuccess(UserInfoData data) {
                // circleCrop crops the avatar to a circle. A nickname that is null or empty falls
                // back to the username: with nickname "" and username "demo", the name shown is
                // "demo".
                Glide.with(imgHead).load(data.data.avatar).circleCrop().into(imgHead);
                tvName.setText(TextUtils.isEmpty(data.data.nickname) ? data.data.username : data.data.nickname);
            }

            @Override
            public void responseError(ErrorInfo errorInfo) {
                // A failure only shows a toast, and the avatar and name from the last success stay
                // on screen.
                AppToast.getInstance().show(errorInfo.getMsg());
            }
        });
    }

    /**
     * Every id listed here must exist in fragment_me, because the binding class looks up each one
     * as a required view.
     */
    @OnClick({R.id.tv_order_all, R.id.tv_order_pay, R.id.tv_order_send, R.id.tv_order_receive, R.id.tv_order_evaluate,
            R.id.tv_userinfo, R.id.tv_address, R.id.tv_after_sale, R.id.tv_link, R.id.tv_about, R.id.tv_join_shop, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            // "index" is the OrderActivity tab: 0 all, then one per status from 1 to pay to 4 to evaluate.
            case R.id.tv_order_all:
                openOrder(0);
                break;
            case R.id.tv_order_pay:
                openOrder(1);
                break;
            case R.id.tv_order_send:
                openOrder(2);
                break;
            case R.id.tv_order_receive:
                openOrder(3);
                break;
            case R.id.tv_order_evaluate:
                openOrder(4);
                break;
            case R.id.tv_userinfo:
                ActivityUtils.startActivity(UserInfoActivity.class);
                break;
            case R.id.tv_address:
                ActivityUtils.startActivity(AddressListActivity.class);
                break;
            case R.id.tv_after_sale:
                ActivityUtils.startActivity(AfterSaleServiceActivity.class);
                break;
            case R.id.tv_link:
                ActivityUtils.startActivity(LinkActivity.class);
                break;
            case R.id.tv_about:
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            case R.id.tv_join_shop:
                ActivityUtils.startActivity(JoinShopOneActivity.class);
                break;
            case R.id.tv_logout:
                // LoginActivity closes every other screen when it starts.
                MMKV.defaultMMKV().encode("login", false);
                // Both keys are written before the new screen starts. As a result LoginActivity,
                // which goes on to MainActivity when the login flag is true, stays on the login
                // form.
                MMKV.defaultMMKV().encode("token", "");
                ActivityUtils.startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * The tab goes out as an int extra named "index".
     */
    private void openOrder(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        ActivityUtils.startActivity(bundle, OrderActivity.class);
    }
}
