// Stand-in for the WeChat Open SDK's PayResp (com.tencent.mm.opensdk), a billing service that is not rebuilt
// here: the answer to a pay request, carrying back the request's extData.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String extData;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
