/*
 * Lets the user submit a new nickname. Back finishes the screen. Commit refuses empty text with a
 * toast; otherwise changeNick sends the text to updateNickName. On success it shows the server
 * message and closes the screen. On error it shows only the message and the screen stays open.
 */
package com.seldetia.slx.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.BaseResult;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;

public class ChangeNickActivity extends BaseActivity {

    @BindView(R.id.edit_nick)
    EditText editNick;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nick;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean isDarkBar() {
        return true;
    }

    @OnClick({R.id.img_back, R.id.tv_commit})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            ActivityUtils.finishActivity(this);
        } else if (id == R.id.tv_commit) {
            // TextUtils.isEmpty checks only for length zero, so whitespace-only text passes and is
            // sent as typed.
            if (TextUtils.isEmpty(editNick.getText().toString())) {
                AppToast.getInstance().show("请输入昵称");
                return;
            }
            changeNick();
        }
    }

    private void changeNick() {
        HttpRequest.getInstance().request(this,
                ApiService.getInstance().getService().updateNickName(editNick.getText().toString()),
                new RequestCallBack<BaseResult>() {
                    @Override
                    public void responseSuccess(BaseResult baseResult) {
                        AppToast.getInstance().show(baseResult.getMsg());
                        // Finishing by class rather than by instance closes activities of this
                        // class, not just this one.
                        ActivityUtils.finishActivity(ChangeNickActivity.class);
                    }

                    @Override
                    public void responseError(ErrorInfo error) {
                        AppToast.getInstance().show(error.getMsg());
                    }
                });
    }
}
