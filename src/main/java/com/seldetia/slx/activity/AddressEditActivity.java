/*
 * Lets the user create or edit a delivery address, chosen by the boolean "edit" extra; in edit
 * mode the AddressData in the "data" extra fills the form and shows the delete button. Saving
 * checks name, phone, area and detailed address in that order, then sends an add or an edit
 * request built from the same fields, the edit one also carrying the address id. The area can be
 * filled from a one-shot AMap location once location permissions are granted; the location client
 * made in init is stopped in onDestroy. Each successful request closes the screen, and each
 * failure shows the server message as a toast.
 */
package com.seldetia.slx.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.AddressListData;
import com.seldetia.slx.bean.BaseResult;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 修改/新增  地址
 */
public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.image_switch)
    Switch switchDefault;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read once in init; it sets the title, whether the delete button shows and whether save calls
     * saveEdit or saveAdd.
     */
    private boolean isEdit;
    /**
     * Set only in edit mode; deleteAddress and saveEdit read its id, so both depend on edit mode
     * having filled it.
     */
    private AddressListData.Data.AddressData addressData;

    /**
     * Both location objects are created in init, so getLocation and onDestroy need init to have
     * run first.
     */
    private AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public void init() {
        isEdit = getIntent().getBooleanExtra("edit", false);
        tvTitle.setText(isEdit ? "编辑地址" : "新增地址");
        tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        if (isEdit) {
            // The extra must hold an AddressData, since its fields are read straight away to fill
            // the form.
            addressData = (AddressListData.Data.AddressData) getIntent().getSerializableExtra("data");
            editName.setText(addressData.user_name);
            editAddress.setText(addressData.user_adress);
            editPhone.setText(addressData.user_phone);
            tvArea.setText(addressData.user_area);
            // An is_mo of 1 marks the default address; any other value leaves the switch off.
            switchDefault.setChecked(addressData.is_mo == 1);
        }
        //初始化定位
        mLocationOption = new AMapLocationClientOption();
        mLocationClient = new AMapLocationClient(getApplicationContext());
    }

    @OnClick({R.id.img_back, R.id.layout_location, R.id.tv_save, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;

            case R.id.layout_location:
                // Both coarse and fine location are asked for; granted is true only when every
                // requested permission is granted.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                getLocation();
                            } else {
                                AppToast.getInstance().show("缺少必要的定位权限");
                            }
                        });
                break;

            case R.id.tv_save:
                save();
                break;
            case R.id.tv_delete:
                // Only the confirm action deletes; the cancel button has no listener and just
                // closes the dialog.
                new XPopup.Builder(this).asConfirm("提示", "确定删除该地址吗？", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteAddress(addressData.id);
                    }
                }, null, false).show();
                break;
        }
    }

    /**
     * Sets a sign-in purpose option on the client, then stops and starts it so that scene takes
     * effect. After that it sets the stored option to a single, latest, battery-saving fix,
     * registers a listener that writes the area text and starts the client again.
     */
    private void getLocation() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationOption) {
            mLocationClient.setLocationOption(mOption);
            //设置场景后先stop再start，使场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        //单次定位时优先返回最新的定位结果
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 means success; a null result or a nonzero code shows a failure
                // toast, and the code and info are logged when a result exists.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    // Joined with no separators, so a province A, city B and district C give
                    // "ABC"; save later sends this text as user_area.
                    String locationStr = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict();
                    tvArea.setText(locationStr);
                } else {
                    AppToast.getInstance().show("定位失败");
                    if (aMapLocation != null) {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Stops any running location request before teardown; mLocationClient must exist, which
        // init provides.
        mLocationClient.stopLocation();
        super.onDestroy();
    }

    /**
     * Deletes by server id and closes on success; the list screen reloads in its onResume, so the
     * deleted entry disappears there.
     */
    private void deleteAddress(String id) {
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().delAddress(id), new RequestCallBack<BaseResult>() {
            @Override
            public void responseSuccess(BaseResult result) {
                ActivityUtils.finishActivity(AddressEditActivity.this);
            }

            @Override
            public void responseError(ErrorInfo info) {
                AppToast.getInstance().show(info.getMsg());
            }
        });
    }

    /**
     * Each check stops at the first failure with its own toast: empty name, empty phone, a phone
     * failing the simple mobile pattern, empty area, then empty address. Only when all pass does
     * it branch on isEdit.
     */
    private void save() {
        String username = editName.getText().toString();
        if (TextUtils.isEmpty(username)) {
            AppToast.getInstance().show("请输入收货人姓名");
            return;
        }
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            AppToast.getInstance().show("请输入收货人手机号");
            return;
        }
        // A non-empty phone can still be rejected here if it does not match RegexUtils' simple
        // mobile-number pattern.
        if (!RegexUtils.isMobileSimple(phone)) {
            AppToast.getInstance().show("手机号码格式有误");
            return;
        }
        String area = tvArea.getText().toString();
        if (TextUtils.isEmpty(area)) {
            AppToast.getInstance().show("请选中所在区域");
            return;
        }
        String address = editAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            AppToast.getInstance().show("请输入详细地址");
            return;
        }
        if (isEdit) {
            saveEdit(username, phone, area,address);
        } else {
            saveAdd(username, phone,area,address);
        }
    }

    private void saveAdd(String username, String phone, String area,String address) {
        boolean isDefault = switchDefault.isChecked();
        // ConcurrentHashMap rejects null values; each value here is a non-null string from a form
        // field or the switch.
        ConcurrentHashMap<String, String> jsonMap = new ConcurrentHashMap<>();
        jsonMap.put("user_name", username);
        jsonMap.put("user_phone", phone);
        jsonMap.put("user_adress", address);
        // The default flag is sent as "1" when the switch is on and "2" when it is off.
        jsonMap.put("is_mo", isDefault ? "1" : "2");
        jsonMap.put("user_area", area);
        // On success the screen closes; on error the toast shows the server message and the form
        // stays for another try.
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().addAddress(jsonMap), new RequestCallBack<BaseResult>() {
            @Override
            public void responseSuccess(BaseResult result) {
                ActivityUtils.finishActivity(AddressEditActivity.this);
            }

            @Override
            public void responseError(ErrorInfo info) {
                AppToast.getInstance().show(info.getMsg());
            }
        });
    }

    /**
     * Sends the same body as saveAdd plus the address id, but to the edit endpoint.
     */
    private void saveEdit(String username, String phone, String area,String address) {
        boolean isDefault = switchDefault.isChecked();
        ConcurrentHashMap<String, String> jsonMap = new ConcurrentHashMap<>();
        jsonMap.put("user_name", username);
        jsonMap.put("user_phone", phone);
        jsonMap.put("user_adress", address);
        jsonMap.put("is_mo", isDefault ? "1" : "2");
        jsonMap.put("user_area", area);
        // addressData.id must be non-null here, because ConcurrentHashMap throws on a null value.
        jsonMap.put("id", addressData.id);
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().editAddress(jsonMap), new RequestCallBack<BaseResult>() {
            @Override
            public void responseSuccess(BaseResult result) {
                ActivityUtils.finishActivity(AddressEditActivity.this);
            }

            @Override
            public void responseError(ErrorInfo info) {
                AppToast.getInstance().show(info.getMsg());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }
}
