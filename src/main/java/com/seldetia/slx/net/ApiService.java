/*
 * Builds one Retrofit client lazily on the first getInstance call and hands its RetrofitService to
 * every caller. The OkHttp client runs AppendTokenInterceptor on each request. Gson converts JSON
 * bodies into the bean classes, and the RxJava 2 adapter lets the service methods return
 * observables.
 */
package com.seldetia.slx.net;

import com.blankj.utilcode.util.Utils;
import com.seldetia.slx.R;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one RetrofitService; its base URL is the base_url string resource.
 */
public class ApiService {

    private static ApiService instance;
    private RetrofitService service;

    private ApiService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AppendTokenInterceptor())
                .build();
        // Utils.getApp() must already hold the application when this runs. Retrofit also rejects a
        // base_url whose path does not end in a slash.
        service = new Retrofit.Builder()
                .baseUrl(Utils.getApp().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    /**
     * synchronized, so two threads that call this for the first time at once cannot build two
     * clients.
     */
    public static synchronized ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    public RetrofitService getService() {
        return service;
    }
}
