// Stand-in for the WeChat Open SDK's BaseReq (com.tencent.mm.opensdk), a billing service that is not rebuilt
// here: the base of the requests the app sends to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
