/*
 * Carries out Volley requests through OkHttp. For each request it derives a client from the shared
 * one, with the request's timeout on connect, read and write and the given interceptors added as
 * network interceptors. It then copies the URL, headers, body and method over and executes the
 * call synchronously. The status, headers and body stream are turned back into a Volley
 * HttpResponse. The Context taken by the constructor is not kept.
 */
package com.online.AndroidJalratix.Util;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley stack of the feed requests: each request goes through OkHttp with its own timeout and the given network
 * interceptors.
 */
public class OkHttpCustomStackFeeds extends BaseHttpStack {
    private final OkHttpClient mClient;
    private final List<Interceptor> mInterceptors;

    public OkHttpCustomStackFeeds(OkHttpClient client, Context context, List<Interceptor> interceptors) {
        mClient = client;
        mInterceptors = interceptors;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder gives a per-request copy that shares the base client's pool, so each
        // request's own timeout applies without changing mClient.
        OkHttpClient.Builder clientBuilder = mClient.newBuilder().connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS).writeTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        // Added to this per-request builder only, so repeated calls don't pile the interceptors up
        // on the shared client.
        for (Interceptor interceptor : mInterceptors) clientBuilder.addNetworkInterceptor(interceptor);

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet())
            builder.addHeader(header.getKey(), header.getValue());
        // Volley's additional headers follow the request's own; addHeader keeps both values when a
        // name repeats instead of replacing one.
        for (Map.Entry<String, String> header : additionalHeaders.entrySet())
            builder.addHeader(header.getKey(), header.getValue());
        byte[] body = request.getBody();
        RequestBody requestBody = body == null ? null : RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
        switch (request.getMethod()) {
            // OkHttp needs a body for POST and PUT, so an empty body with no media type is sent
            // when the request has none.
            case Request.Method.POST: builder.post(requestBody != null ? requestBody : RequestBody.create(null, new byte[0])); break;
            case Request.Method.PUT: builder.put(requestBody != null ? requestBody : RequestBody.create(null, new byte[0])); break;
            case Request.Method.DELETE: builder.delete(); break;
            case Request.Method.HEAD: builder.head(); break;
            // Every other method code goes out as GET.
            default: builder.get();
        }

        Response response = clientBuilder.build().newCall(builder.build()).execute();
        List<Header> headers = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++)
            headers.add(new Header(response.headers().name(i), response.headers().value(i)));
        ResponseBody responseBody = response.body();
        if (responseBody == null) return new HttpResponse(response.code(), headers);
        // contentLength is -1 when the server gives no length, and that value is passed on as is;
        // Volley reads the open stream after this returns.
        return new HttpResponse(response.code(), headers, (int) responseBody.contentLength(), responseBody.byteStream());
    }
}
