// Stand-in for the WeChat Open SDK's BaseResp (com.tencent.mm.opensdk), a billing service that is not rebuilt
// here: the base of the answers WeChat sends back, with their error code and text.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;

    public abstract int getType();
}
