// Stand-in for the WeChat Open SDK's ConstantsAPI (com.tencent.mm.opensdk), a billing service that is not
// rebuilt here: only the command type of a pay answer, which WXPayEntryActivity compares.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
