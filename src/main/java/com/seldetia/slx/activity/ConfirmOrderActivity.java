/*
 * Shows an order before payment and starts payment through WeChat or Alipay. init sets up the
 * goods list adapter, loads the order whose id comes from the "orderId" intent extra, and
 * registers the WeChat API handle that the WeChat pay path uses later. The chosen delivery address
 * id is stored as the content description of the confirm button. getOrderInfo and onActivityResult
 * write that id, and both pay methods read it and stop while it is empty. When the server returns
 * pay data, it is passed to the matching SDK, and Alipay's result status decides between a success
 * page and a toast.
 */
package com.seldetia.slx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.seldetia.slx.R;
import com.seldetia.slx.adapter.ConfirmOrderAdapter;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.ALiPayData;
import com.seldetia.slx.bean.ConfirmOrderData;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.WxPayData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 确认订单页
 */
public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    /**
     * Created in init before the order request is sent, so the response handler can fill it with
     * the sub-orders.
     */
    private ConfirmOrderAdapter orderAdapter;
    /**
     * WeChat API handle set in init. The WeChat branch of onClick and getWxPay both rely on init
     * having run.
     */
    private IWXAPI mAPI;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public void init() {
        orderAdapter = new ConfirmOrderAdapter(R.layout.item_confirm_order);
        recyclerViewGoods.setAdapter(orderAdapter);
        getOrderInfo();
        // registerApp uses the same key string as createWXAPI, so both refer to one registered
        // app.
        mAPI = WXAPIFactory.createWXAPI(this, getString(R.string.wx_key));
        mAPI.registerApp(getString(R.string.wx_key));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public boolean isDarkBar() {
        return false;
    }

    /**
     * Both the "select address" text and the address block open the address list in select mode
     * with request code 101, which onActivityResult matches. The pay button branches on the
     * checked radio button, and nothing happens if neither of the two is checked.
     */
    @OnClick({R.id.img_back, R.id.tv_confirm, R.id.tv_select, R.id.layout_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(ConfirmOrderActivity.this);
                break;
            case R.id.tv_select:
            case R.id.layout_address:
                Bundle bundle = new Bundle();
                bundle.putBoolean("select", true);
                ActivityUtils.startActivityForResult(bundle, ConfirmOrderActivity.this, AddressListActivity.class, 101);
                break;
            case R.id.tv_confirm:
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio_wx:
                        // Without the WeChat app installed, the flow stops with a toast before any
                        // server request is made.
                        if (!mAPI.isWXAppInstalled()) {
                            AppToast.getInstance().show("你没有安装微信客户端，请下载后重试");
                            return;
                        }
                        getWxPay();
                        break;
                    case R.id.radio_ali:
                        getALiPay();
                        break;
                }
                break;
        }
    }

    private void getOrderInfo() {
        // The same extra is read again by both pay methods and sent as order_id.
        String id = getIntent().getStringExtra("orderId");
        HttpRequest.getInstance().request(ConfirmOrderActivity.this, ApiService.getInstance().getService().orderInfo(id),
                new RequestCallBack<ConfirmOrderData>() {
                    @Override
                    public void responseSuccess(ConfirmOrderData orderData) {
                        // A null address chooses which view is visible: the prompt text when it is
                        // null, the address block when it is set.
                        boolean isAddress = orderData.data.address != null;
                        tvSelect.setVisibility(isAddress ? View.GONE : View.VISIBLE);
                        layoutAddress.setVisibility(isAddress ? View.VISIBLE : View.GONE);
                        if (isAddress) {
                            // The address id is kept in the button's content description, and the
                            // pay methods treat an empty description as "no address chosen".
                            tvConfirm.setContentDescription(orderData.data.address.id);
                            tvAddress.setText(orderData.data.address.user_area + orderData.data.address.user_adress);
                            tvName.setText(orderData.data.address.user_name);
                            tvPhone.setText(orderData.data.address.user_phone);
                        }
                        // The total is rounded to two places with HALF_UP, for example 8 becomes
                        // "8.00" and 3.456 becomes "3.46".
                        BigDecimal decimal = new BigDecimal(orderData.data.order.all_price).setScale(2, RoundingMode.HALF_UP);
                        tvMoney.setText(decimal.toString());
                        // Shows the total item count in the form "共N件".
                        tvNumber.setText("共" + orderData.data.order.all_num + "件");
                        orderAdapter.setNewInstance(orderData.data.sub_order);
                    }

                    @Override
                    public void responseError(ErrorInfo info) {
                        AppToast.getInstance().show(info.getMsg());
                    }
                });
    }

    //微信支付
    private void getWxPay() {
        // With no address id stored, a toast is shown and no pay request is sent.
        if (TextUtils.isEmpty(tvConfirm.getContentDescription())) {
            AppToast.getInstance().show("请先选择收获地址");
            return;
        }
        // pay_type "1" is sent for WeChat here. getALiPay sends "2".
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        map.put("pay_type", "1");
        map.put("order_id", getIntent().getStringExtra("orderId"));
        map.put("address_id", tvConfirm.getContentDescription().toString());
        HttpRequest.getInstance().request(ConfirmOrderActivity.this, ApiService.getInstance().getService().getWxPay(map),
                new RequestCallBack<WxPayData>() {
                    @Override
                    public void responseSuccess(WxPayData wxPayData) {
                        // Copies the server's prepay fields into the WeChat PayReq and attaches
                        // the displayed amount as extData.
                        PayReq request = new PayReq();
                        request.appId = wxPayData.data.appid;
                        request.packageValue = wxPayData.data.packageStr;
                        request.sign = "MD5";
                        request.partnerId = wxPayData.data.partnerid;
                        request.prepayId = wxPayData.data.prepayid;
                        request.nonceStr = wxPayData.data.noncestr;
                        request.timeStamp = wxPayData.data.timestamp;
                        request.extData = tvMoney.getText().toString();
                        // sendReq hands the request to the WeChat app. No result comes back
                        // through this method.
                        mAPI.sendReq(request);
                    }

                    @Override
                    public void responseError(ErrorInfo info) {
                        AppToast.getInstance().show(info.getMsg());
                    }
                });
    }

    //支付宝支付
    private void getALiPay() {
        if (TextUtils.isEmpty(tvConfirm.getContentDescription())) {
            AppToast.getInstance().show("请先选择收获地址");
            return;
        }
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        map.put("pay_type", "2");
        map.put("order_id", getIntent().getStringExtra("orderId"));
        map.put("address_id", tvConfirm.getContentDescription().toString());
        HttpRequest.getInstance().request(ConfirmOrderActivity.this, ApiService.getInstance().getService().aliPay(map),
                new RequestCallBack<ALiPayData>() {
                    @Override
                    public void responseSuccess(ALiPayData aLiPayData) {
                        // The environment comes from the map's pay_type: "1" selects SANDBOX and
                        // anything else selects ONLINE. With the "2" put above, this selects
                        // ONLINE.
                        EnvUtils.setEnv(TextUtils.equals("1", map.get("pay_type")) ? EnvUtils.EnvEnum.SANDBOX : EnvUtils.EnvEnum.ONLINE);
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread
                        // instead of the main thread.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                final Map<String, String> result = new PayTask(ConfirmOrderActivity.this).payV2(aLiPayData.data.pay_string, true);
                                String resultStatus = result.get("resultStatus");
                                aliPayResult(resultStatus);
                            }
                        };
                        new Thread(payRunnable).start();
                    }

                    @Override
                    public void responseError(ErrorInfo info) {
                        AppToast.getInstance().show(info.getMsg());
                    }
                });
    }

    /**
     * "9000" opens PaySuccessActivity with the displayed price, and "6001" shows a cancel toast.
     * Any other status, including null (TextUtils.equals accepts null), shows a failure toast.
     */
    private void aliPayResult(String resultStatus) {
        if (TextUtils.equals(resultStatus, "9000")) {
            //支付成功
            Bundle bundle = new Bundle();
            bundle.putString("price", tvMoney.getText().toString());
            ActivityUtils.startActivity(bundle, PaySuccessActivity.class);
        } else if (TextUtils.equals(resultStatus, "6001")) {
            //支付取消
            AppToast.getInstance().show("支付取消");
        } else {
            //支付失败
            AppToast.getInstance().show("支付失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the address picker (code 101) is handled. A cancel or any
        // other code leaves the current address and id as they were.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            tvSelect.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.VISIBLE);

            // If the picker returns no "id", the content description becomes null, so the pay
            // methods still treat the address as missing.
            String id = data.getStringExtra("id");
            String area = data.getStringExtra("user_area");
            String adress = data.getStringExtra("user_adress");
            String name = data.getStringExtra("user_name");
            String phone = data.getStringExtra("user_phone");

            tvConfirm.setContentDescription(id);

            // Area and street are joined with no separator, the same way getOrderInfo shows them.
            tvAddress.setText(area + adress);
            tvName.setText(name);
            tvPhone.setText(phone);
        }
    }
}
