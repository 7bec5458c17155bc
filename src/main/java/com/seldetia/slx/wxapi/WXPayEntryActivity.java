package com.seldetia.slx.wxapi;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.seldetia.slx.R;
import com.seldetia.slx.activity.PaySuccessActivity;
import com.seldetia.slx.utils.AppToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果
 * WeChat starts this screen with its answer to ConfirmOrderActivity's pay request. It has no
 * layout: it passes the result on and closes.
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_key));
        // Calls onResp at once when the intent holds an answer.
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            //支付成功, extData carries the amount ConfirmOrderActivity showed
            Bundle bundle = new Bundle();
            bundle.putString("price", ((PayResp) resp).extData);
            ActivityUtils.startActivity(bundle, PaySuccessActivity.class);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            AppToast.getInstance().show("支付取消");
        } else {
            AppToast.getInstance().show("支付失败");
        }
    }
}
