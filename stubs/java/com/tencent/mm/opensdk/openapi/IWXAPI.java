// Stand-in for the WeChat Open SDK's IWXAPI (com.tencent.mm.opensdk), a billing service that is not rebuilt
// here: the calls the app makes to WeChat. See WXAPIFactory for what they do.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
