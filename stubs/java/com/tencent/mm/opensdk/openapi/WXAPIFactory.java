// Stand-in for the WeChat Open SDK's WXAPIFactory (com.tencent.mm.opensdk). WeChat Pay is a billing service
// that is not rebuilt here: this plain stand-in counts as installed and answers every pay request as the WeChat
// app would, by starting <app package>.wxapi.WXPayEntryActivity with the answer in the Intent's extras, and that
// answer is not paid (ERR_USER_CANCEL). Only tests may set payResultCode to ERR_OK; the app never does.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    /** The errCode of every pay answer: not paid. For tests only. */
    public static int payResultCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    private static final String EXTRA_COMMAND = "wx_command_type";
    private static final String EXTRA_ERR_CODE = "wx_err_code";
    private static final String EXTRA_ERR_STR = "wx_err_str";
    private static final String EXTRA_EXT_DATA = "wx_ext_data";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInAPI(context);
    }

    private static final class StandInAPI implements IWXAPI {
        private final Context context;

        StandInAPI(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            PayReq payReq = (PayReq) req;
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
            intent.putExtra(EXTRA_COMMAND, ConstantsAPI.COMMAND_PAY_BY_WX);
            intent.putExtra(EXTRA_ERR_CODE, payResultCode);
            intent.putExtra(EXTRA_ERR_STR, payResultCode == BaseResp.ErrCode.ERR_OK ? null : "用户取消");
            intent.putExtra(EXTRA_EXT_DATA, payReq.extData);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
            handler.onResp(resp);
            return true;
        }
    }
}
