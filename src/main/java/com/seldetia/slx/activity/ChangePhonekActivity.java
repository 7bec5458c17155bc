/*
 * Changes the account's phone number using an SMS code. Tapping the code button validates the
 * number and calls getCode. On success the number that received the code is stored in the button's
 * content description, and a 60-second countdown starts on the handler; it re-posts itself every
 * second until it reaches zero and re-enables the button. Commit requires a valid number, that
 * stored description and a typed code; changePhone then sends phone and code. onDestroy drops any
 * pending countdown messages.
 */
package com.seldetia.slx.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.BaseResult;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.SmsData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;

import java.util.concurrent.ConcurrentHashMap;

public class ChangePhonekActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edit_code)
    EditText editCode;

    /**
     * Seconds left in the resend countdown; reset to 60 on each successful send.
     */
    private int codeTime = 60;
    /**
     * Created on the UI thread, so it runs on the main looper. Each message 0 decrements codeTime
     * and either re-posts itself or ends the countdown. For example, a send sets the label to
     * "60s"; the first tick shows "59s", and the sixtieth tick reaches 0 and restores the label
     * and the button.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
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
            // Returning false lets the Handler also call its own handleMessage, which does nothing
            // by default.
            return false;
        }
    });

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean isDarkBar() {
        return true;
    }

    @OnClick({R.id.img_back, R.id.tv_code, R.id.tv_commit})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            ActivityUtils.finishActivity(this);
        } else if (id == R.id.tv_code) {
            if (!RegexUtils.isMobileSimple(editPhone.getText().toString())) {
                AppToast.getInstance().show("手机号码格式有误");
                return;
            }
            // The button is disabled at once so a second tap cannot start another request while
            // the first is pending; responseError re-enables it.
            v.setEnabled(false);
            getCode();
        } else if (id == R.id.tv_commit) {
            if (!RegexUtils.isMobileSimple(editPhone.getText().toString())) {
                AppToast.getInstance().show("手机号码格式有误");
                return;
            }
            // The content description is set only after a successful send, so this checks that a
            // code was requested on this screen. It does not compare the stored number with the
            // current phone text.
            if (TextUtils.isEmpty(tvCode.getContentDescription())) {
                AppToast.getInstance().show("请先获取验证码");
                return;
            }
            if (TextUtils.isEmpty(editCode.getText().toString())) {
                AppToast.getInstance().show("请输入验证码");
                return;
            }
            changePhone();
        }
    }


    @Override
    protected void onDestroy() {
        // Removing pending ticks keeps the callback from touching views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getCode() {
        HttpRequest.getInstance().request(this,
                ApiService.getInstance().getService().sendCode(editPhone.getText().toString()),
                new RequestCallBack<SmsData>() {
                    @Override
                    public void responseSuccess(SmsData smsData) {
                        // Remembers which number received the code; commit uses this as proof that
                        // a code was sent.
                        tvCode.setContentDescription(editPhone.getText().toString());
                        tvCode.setEnabled(false);
                        tvCode.setClickable(false);
                        codeTime = 60;
                        tvCode.setText(codeTime + "s");
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }

                    @Override
                    public void responseError(ErrorInfo error) {
                        tvCode.setEnabled(true);
                        tvCode.setClickable(true);
                        AppToast.getInstance().show(error.getMsg());
                    }
                });
    }

    private void changePhone() {
        // Carries the form fields for updatePhone. ConcurrentHashMap rejects null values, but
        // toString on the editable text never returns null here.
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        map.put("phone",editPhone.getText().toString());
        map.put("vcode",editCode.getText().toString());
        HttpRequest.getInstance().request(this,
                ApiService.getInstance().getService().updatePhone(map),
                new RequestCallBack<BaseResult>() {
                    @Override
                    public void responseSuccess(BaseResult baseResult) {
                        AppToast.getInstance().show(baseResult.getMsg());
                        // Finishes only this instance, unlike ChangeNickActivity, which finishes
                        // by class.
                        ActivityUtils.finishActivity(ChangePhonekActivity.this);
                    }

                    @Override
                    public void responseError(ErrorInfo error) {
                        AppToast.getInstance().show(error.getMsg());
                    }
                });
    }
}
