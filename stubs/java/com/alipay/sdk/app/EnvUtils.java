// Stand-in for the Alipay SDK's EnvUtils (com.alipay.sdk.app), a billing service that is not rebuilt here:
// choosing the sandbox or the live environment; the stand-in PayTask has no server, so the choice changes nothing.
package com.alipay.sdk.app;

public class EnvUtils {

    public enum EnvEnum {
        SANDBOX, ONLINE
    }

    public static void setEnv(EnvEnum env) {
    }
}
