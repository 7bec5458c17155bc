/*
 * Collects a parent's account details as the first of two sign-up screens. The code label
 * validates the phone number and asks the server to text a verification code. The next button
 * validates every field and passes phone, code, name and password in a Bundle to
 * RegisterParentDataActivity, which performs the registration. A successful code request writes
 * the phone number into the label's content description, which the next step checks as evidence
 * that a code was requested, and starts a handler-driven countdown that keeps the label disabled
 * for 60 ticks. The checkbox switches the password between masked and plain text.
 */
package com.seldetia.slx.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.SmsData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;

public class RegisterParentActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.check_pwd)
    CheckBox checkPwd;
    /**
     * Countdown seconds. It is set to 60 on each successful send and lowered by one per handler
     * tick until it reaches zero.
     */
    private int codeTime = 60;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public void init() {
        checkPwd.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.img_back, R.id.tv_code, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_code:
                // Only the number's format is checked here; a bad number shows a toast without
                // disabling the label.
                if (!RegexUtils.isMobileSimple(editPhone.getText().toString())) {
                    AppToast.getInstance().show("手机号码格式有误");
                    return;
                }
                // Blocks repeat taps while the send request is pending; the error callback turns
                // the label back on.
                view.setEnabled(false);
                getCode();
                break;
            case R.id.tv_next:
                if (!RegexUtils.isMobileSimple(editPhone.getText().toString())) {
                    AppToast.getInstance().show("手机号码格式有误");
                    return;
                }
                // Empty until getCode succeeds, so the user cannot move on before a code has been
                // sent.
                if (TextUtils.isEmpty(tvCode.getContentDescription())) {
                    AppToast.getInstance().show("请先获取验证码");
                    return;
                }
                if (TextUtils.isEmpty(editCode.getText().toString())) {
                    AppToast.getInstance().show("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    AppToast.getInstance().show("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(editPwd.getText().toString())) {
                    AppToast.getInstance().show("请输入密码");
                    return;
                }
                // Rejects passwords under six characters: a 5-character entry is refused and a
                // 6-character one passes.
                if (editPwd.getText().toString().length() < 6) {
                    AppToast.getInstance().show("密码长度不能小于6位");
                    return;
                }
                // These keys must match the ones RegisterParentDataActivity.register reads: name,
                // code, phone and pwd. No request is sent from this screen; the code and password
                // travel to the next activity and are submitted there.
                Bundle bundle = new Bundle();
                bundle.putString("name", editName.getText().toString());
                bundle.putString("code", editCode.getText().toString());
                bundle.putString("phone", editPhone.getText().toString());
                bundle.putString("pwd", editPwd.getText().toString());
                ActivityUtils.startActivity(bundle, RegisterParentDataActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels queued ticks so none fire on this activity after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each tick lowers codeTime. At zero it resets and enables the label; otherwise it shows the
     * remaining seconds and posts itself again a second later. Starting at 60, the label reads 59s
     * after one second and is restored after the sixtieth tick.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                codeTime--;
                if (codeTime == 0) {
                    handler.removeMessages(0);
                    tvCode.setText("获取验证码");
                    tvCode.setEnabled(true);
                    tvCode.setClickable(true);
                } else {
                    tvCode.setText(codeTime + "s");
                    tvCode.setEnabled(false);
                    tvCode.setClickable(false);
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
            // False lets the Handler's default handleMessage run as well, which does nothing here.
            return false;
        }
    });

    private void getCode() {
        HttpRequest.getInstance().request(this,
                ApiService.getInstance().getService().sendCode(editPhone.getText().toString()),
                new RequestCallBack<SmsData>() {
                    @Override
                    public void responseSuccess(SmsData data) {
                        // Marks the label with the number used, which the next-button check relies
                        // on.
                        tvCode.setContentDescription(editPhone.getText().toString());
                        tvCode.setEnabled(false);
                        tvCode.setClickable(false);
                        // Resetting here lets a new request after a finished countdown start again
                        // from 60.
                        codeTime = 60;
                        tvCode.setText(codeTime + "s");
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }

                    @Override
                    public void responseError(ErrorInfo info) {
                        // Restores the label that onClick disabled so the user can request again.
                        tvCode.setEnabled(true);
                        tvCode.setClickable(true);
                        AppToast.getInstance().show(info.getMsg());
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Plain text when checked, masked when unchecked.
        editPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_parent;
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }
}
