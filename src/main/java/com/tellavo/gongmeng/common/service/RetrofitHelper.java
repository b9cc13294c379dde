/*
 * Provides two lazily created, cached Retrofit clients on BASE_URL with Gson conversion and
 * RxJava2 call adapters: one adds the saved user's token to each request and one does not.
 * httpClientBuilder supplies the shared timeouts, and the upload helpers also use it directly.
 * getToken reads the saved user on every call, so a token saved after login is used without
 * rebuilding the client.
 */
package com.tellavo.gongmeng.common.service;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端；接口地址取自字符串资源 base_url
 */
public class RetrofitHelper {

    /**
     * Read from resources when the class first loads, which needs MyApplication to exist already.
     */
    public static String BASE_URL = MyApplication.getInstance().getString(R.string.base_url);

    private static Retrofit sClient;
    private static Retrofit sNoTokenClient;

    /**
     * 带用户 token 的客户端
     */
    public static synchronized Retrofit getClient() {
        if (sClient == null) {
            // The interceptor runs for every request, so the header follows the current saved
            // user; with no user saved, no header is added.
            sClient = create(httpClientBuilder().addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                String token = getToken();
                if (token != null) {
                    builder.header("token", token);
                }
                return chain.proceed(builder.build());
            }).build());
        }
        return sClient;
    }

    /**
     * 不带 token 的客户端（登录前使用）
     */
    public static synchronized Retrofit getNoTokenClient() {
        if (sNoTokenClient == null) {
            sNoTokenClient = create(httpClientBuilder().build());
        }
        return sNoTokenClient;
    }

    public static String getToken() {
        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        // Null when no user is saved.
        return user == null ? null : user.getToken();
    }

    public static OkHttpClient.Builder httpClientBuilder() {
        // 15 s to connect and 30 s per read or write. A timeout throws SocketTimeoutException,
        // which BaseObserver maps to code 65539.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }

    private static Retrofit create(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
