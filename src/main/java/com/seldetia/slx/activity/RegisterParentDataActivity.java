/*
 * Completes a parent sign-up. It gathers the student's school, class, name and age, the parent's
 * and teacher's names, and a sex chosen from a bottom-sheet list. It merges these with the phone,
 * password, code and name passed in the launching intent's extras and posts everything to the
 * parent-registration endpoint. Submit proceeds only when all six text fields are non-empty. The
 * server's message is then shown, and on success the login screen is opened.
 */
package com.seldetia.slx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.BaseResult;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;

import java.util.concurrent.ConcurrentHashMap;

public class RegisterParentDataActivity extends BaseActivity {

    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.edit_school)
    EditText editSchool;
    @BindView(R.id.edit_class)
    EditText editClass;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_age)
    EditText editAge;
    @BindView(R.id.edit_parent)
    EditText editParent;
    @BindView(R.id.edit_teacher)
    EditText editTeacher;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public void init() {
    }

    @OnClick({R.id.img_back, R.id.tv_sex, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_sex:
                // Shows a two-option bottom list. The chosen text is written straight into tvSex,
                // which register later maps to a numeric value.
                new XPopup.Builder(this)
                        .asBottomList("选择性别", new String[]{"男", "女"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tvSex.setText(text);
                                    }
                                }).show();
                break;
            case R.id.tv_commit:
                // Checks run in screen order and stop at the first empty field with its own toast;
                // the sex choice is not among them.
                if (TextUtils.isEmpty(editSchool.getText().toString())) {
                    AppToast.getInstance().show("请输入学校");
                    return;
                }
                if (TextUtils.isEmpty(editClass.getText().toString())) {
                    AppToast.getInstance().show("请输入班级");
                    return;
                }
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    AppToast.getInstance().show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(editAge.getText().toString())) {
                    AppToast.getInstance().show("请输入年龄");
                    return;
                }
                if (TextUtils.isEmpty(editParent.getText().toString())) {
                    AppToast.getInstance().show("请输入家长姓名");
                    return;
                }
                if (TextUtils.isEmpty(editTeacher.getText().toString())) {
                    AppToast.getInstance().show("请输入班主任姓名");
                    return;
                }
                register();
                break;
            default:
                break;
        }
    }

    private void register() {
        // Reads the extras that RegisterParentActivity put in its Bundle under name, code, phone
        // and pwd.
        Bundle bundle = getIntent().getExtras();
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        // The empty-string defaults keep every value non-null, since Bundle.getString returns the
        // default for a missing key and ConcurrentHashMap rejects null values.
        map.put("phone", bundle.getString("phone", ""));
        // The keys are renamed for the server: pwd is sent as password, and code as vcode.
        map.put("password", bundle.getString("pwd", ""));
        map.put("vcode", bundle.getString("code", ""));
        map.put("name", bundle.getString("name", ""));
        map.put("student_school", editSchool.getText().toString());
        map.put("student_class", editClass.getText().toString());
        map.put("student_name", editName.getText().toString());
        map.put("student_age", editAge.getText().toString());
        map.put("parent_name", editParent.getText().toString());
        map.put("teacher_name", editTeacher.getText().toString());
        // Sends 1 when the label text equals the first list option, and 2 for anything else,
        // including a label the picker never changed.
        map.put("sex", TextUtils.equals("男", tvSex.getText().toString()) ? "1" : "2");
        HttpRequest.getInstance().request(this,
                ApiService.getInstance().getService().pregister(map),
                new RequestCallBack<BaseResult>() {
                    @Override
                    public void responseSuccess(BaseResult data) {
                        AppToast.getInstance().show(data.getMsg());
                        // On success the login screen opens; on error only the server's message is
                        // shown.
                        ActivityUtils.startActivity(LoginActivity.class);
                    }

                    @Override
                    public void responseError(ErrorInfo info) {
                        AppToast.getInstance().show(info.getMsg());
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_register_parent_data;
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }
}
