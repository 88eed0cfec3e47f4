package com.online.AndroidJalratix.Util.akamai;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The place of Akamai's network acceleration in the OkHttp clients; without that SDK the request goes on unchanged.
 */
public class AkaOkHttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
