/*
 * An OkHttp interceptor that reads the stored token from the default MMKV instance on every
 * request. When the token is non-empty it is sent in a token header; otherwise the request goes on
 * unchanged.
 */
package com.seldetia.slx.net;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppendTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder;
        String phone_token = MMKV.defaultMMKV().decodeString("token","");
        if (TextUtils.isEmpty(phone_token)) {
            builder = chain.request().newBuilder();
        } else {
            // header() replaces any token header the caller already set.
            builder = chain.request()
                    .newBuilder()
                    .header("token", phone_token);
        }
        return chain.proceed(builder.build());
    }
}
