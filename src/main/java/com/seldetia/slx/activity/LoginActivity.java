/*
 * Login screen: on start it closes every other activity, forwards to the main screen if a login
 * flag is stored, wires a show-password toggle and builds an agreement line with two links to web
 * pages. The login button validates the input locally before calling the login API. A successful
 * response is saved field by field in the default MMKV store, including the token and the login
 * flag that the next start checks, and then the main screen opens.
 */
package com.seldetia.slx.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.LoginData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;
import com.tencent.mmkv.MMKV;

public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    /**
     * checkBox records agreement consent; checkPwd toggles password visibility.
     */
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.check_pwd)
    CheckBox checkPwd;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    public View titleBar() {
        return null;
    }

    @Override
    public void init() {
        // Runs before the stored-login check, so whatever launched this screen is gone even when
        // the user is forwarded at once.
        ActivityUtils.finishOtherActivities(LoginActivity.class);
        // A stored login flag sends the user straight to the main screen, whose init closes this
        // one.
        if(MMKV.defaultMMKV().decodeBool("login", false)){
            ActivityUtils.startActivity(MainActivity.class);
        }
        // The setup below still runs for a logged-in user, because starting the main screen does
        // not return early.
        checkPwd.setOnCheckedChangeListener(this);
        // Builds one text: a plain prefix, then two coloured clickable titles joined by a plain
        // connector. Each title opens WebActivity with its page address under the path key.
        SpanUtils.with(tvAgreement)
                .append("我已阅读并同意")
                .append("《产品用户协议》")
                .setForegroundColor(Color.parseColor("#3F84FE"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("path","https://portal.example/index/index/xieyi.html");
                        ActivityUtils.startActivity(bundle, WebActivity.class);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                }).append("及").append("《隐私协议》")
                .setForegroundColor(Color.parseColor("#3F84FE"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("path","https://portal.example/index/index/yins.html");
                        ActivityUtils.startActivity(bundle, WebActivity.class);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                }).create();
    }

    /**
     * Register and forgot-password taps just open their screens; only login validates first.
     */
    @OnClick({R.id.tv_register, R.id.tv_login, R.id.tv_forgot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                ActivityUtils.startActivity(RegisterTypeActivity.class);
                break;
            case R.id.tv_login:
                // Checks run in order and stop at the first failure: empty name, empty password,
                // password shorter than six characters, then unticked agreement. For example, a
                // five-character password gives length 5 < 6 and is rejected.
                if(TextUtils.isEmpty(editName.getText().toString())){
                    AppToast.getInstance().show("请输入用户名");
                    return;
                }
                if(TextUtils.isEmpty(editPwd.getText().toString())){
                    AppToast.getInstance().show("请输入密码");
                    return;
                }
                if(editPwd.getText().toString().length()<6){
                    AppToast.getInstance().show("密码不能低于6位");
                    return;
                }
                if(!checkBox.isChecked()){
                    AppToast.getInstance().show("您还未同意协议及隐私");
                    return;
                }
                login();
                break;
            case R.id.tv_forgot:
                ActivityUtils.startActivity(ForgotPwdActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the raw field text, untrimmed, exactly as validated in onClick.
     */
    private void login() {
        String username = editName.getText().toString();
        String password = editPwd.getText().toString();
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().login(username, password), new RequestCallBack<LoginData>() {
            @Override
            public void responseSuccess(LoginData data) {
                LoginData.Data user = data.data;
                // Each key is overwritten on every login; the login flag written last is what init
                // checks on the next start.
                MMKV.defaultMMKV().encode("id",user.id);
                MMKV.defaultMMKV().encode("username",user.username);
                MMKV.defaultMMKV().encode("phone",user.phone);
                MMKV.defaultMMKV().encode("status",user.status);
                MMKV.defaultMMKV().encode("user_type",user.user_type);
                MMKV.defaultMMKV().encode("address",user.address);
                MMKV.defaultMMKV().encode("token",user.token);
                MMKV.defaultMMKV().encode("login",true);
                // MainActivity's init closes this screen, so back does not return here.
                ActivityUtils.startActivity(MainActivity.class);
            }

            @Override
            public void responseError(ErrorInfo info) {
                // On failure the typed credentials stay in place and only the server's message is
                // shown.
                AppToast.getInstance().show(info.getMsg());
            }
        });
    }

    @Override
    public  void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        editPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }
}
