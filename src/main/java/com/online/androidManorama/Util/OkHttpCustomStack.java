/*
 * Adapts Volley requests to OkHttp and recovers from expired tokens. Each call builds a fresh
 * OkHttpClient from the request's timeout, copies the Volley headers and the extra headers, and
 * maps the method and body. It then converts the OkHttp response back into Volley's HttpResponse.
 * On a 401, a static ConditionVariable and AtomicBoolean coordinate the threads: the first thread
 * fetches a new id token through the SSO library and retries, while the others wait up to 60
 * seconds and retry with the token MMApp holds. Refresh failures become analytics events, and an
 * "invalid_grant" error logs the user out and opens the login screen.
 */
package com.online.AndroidJalratix.Util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.miteria.ssolib.Model.ModelToken;
import com.miteria.ssolib.SSO;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.Util.akamai.AkaOkHttpInterceptor;
import com.online.AndroidJalratix.accountmanager.AuthenticatorActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpCustomStack extends BaseHttpStack {
    /**
     * Starts open, so a block() call returns at once when no refresh is running; only the thread
     * that wins the refresh flag closes it. Being static, it is shared by every stack instance.
     */
    private static final ConditionVariable LOCK = new ConditionVariable(true);
    /**
     * True while one thread is fetching a new token; compareAndSet on it decides which thread
     * refreshes.
     */
    private static final AtomicBoolean mIsRefreshing = new AtomicBoolean(false);
    /**
     * executeRequest declares a local with the same name, so its calls go through the per-request
     * client built there.
     */
    private final OkHttpClient mClient;
    /**
     * Used by callIntent as the context that starts the login activity.
     */
    Context context;

    /**
     * Added as network interceptors to every client built in executeRequest.
     */
    private final List<Interceptor> mInterceptors;

    public OkHttpCustomStack(final OkHttpClient client, Context context, final List<Interceptor> interceptors) {
        mClient = client;
        this.context = context;
        mInterceptors = interceptors;
    }


    /**
     * Returns the final response after at most one retry: the first response, the retried one
     * after a 401, or the first 401 itself if refreshing or waiting fails.
     */
    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        int timeoutMs = request.getTimeoutMs();
        // One Volley timeout covers all three phases; with 2500 ms, connecting, reading and
        // writing may each take up to 2500 ms.
        okHttpClientBuilder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS);

        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();

        for (final Interceptor mInterceptor : mInterceptors) {
            // As network interceptors, these see each request actually sent over the network,
            // unlike the application-level interceptor added below.
            okHttpClientBuilder.addNetworkInterceptor(mInterceptor);
        }
        okHttpRequestBuilder.url(request.getUrl());

        final Map<String, String> headers = request.getHeaders();

        for (final String name : headers.keySet()) {
            okHttpRequestBuilder.addHeader(name, headers.get(name));
        }
        // addHeader appends rather than replaces, so a name present in both maps is sent twice.
        for (final String name : map.keySet()) {
            okHttpRequestBuilder.addHeader(name, map.get(name));
        }

        // Sets the HTTP method and body; it must run before build(), and it throws
        // IllegalStateException for a method it does not know.
        setConnectionParametersForRequest(okHttpRequestBuilder, request);


        okHttpClientBuilder.addInterceptor(new AkaOkHttpInterceptor());

        OkHttpClient mClient = okHttpClientBuilder.build();
        okhttp3.Request okHttpRequest = okHttpRequestBuilder.build();

        // Runs synchronously on the calling Volley network thread.
        Response okHttpResponse = mClient.newCall(okHttpRequest).execute();
        int responseCode = okHttpResponse.code();
        InputStream stream = null;
        if (responseCode == -1) {
            throw new IOException(
                    "Could not retrieve response code from HttpUrlConnection.");
        } else if (responseCode == 401) {
            // Only one thread refreshes the token; the others wait and reuse the stored one.
            boolean refresher;
            // The flag is set and the lock closed as one step, so a thread that loses the race
            // always finds the lock closed.
            synchronized (LOCK) {
                // compareAndSet lets exactly one of the racing threads get true and become the
                // refresher.
                refresher = mIsRefreshing.compareAndSet(false, true);
                if (refresher) {
                    // Close the lock so no one else can enter.
                    LOCK.close();
                }
            }
            if (refresher) {
                // Any exception leaves okHttpResponse as the first 401 response, and that is what
                // Volley receives.
                try {
                    Log.e("Tokencheck", "Response Code1" + responseCode);
                    Request<?> request1 = request;
                    Map<String, String> map1 = map;
                    okHttpRequest = changeTokenInRequest(request1, map1);
                    Response retried = mClient.newCall(okHttpRequest).execute();
                    // The old response is closed only after the retry succeeds, which releases its
                    // connection before the reference is replaced.
                    okHttpResponse.close();
                    okHttpResponse = retried;

                } catch (TimeoutException e) {
                    sendReport("TimeoutException");
                    e.printStackTrace();
                } catch (IOException e) {
                    // The IOException carries the SSO error text, which callIntent parses as JSON
                    // to detect "invalid_grant".
                    callIntent(e);
                } catch (JSONException e) {

                    sendReport("JSONException");
                    e.printStackTrace();
                } catch (Exception e) {
                    sendReport("Exception");
                    e.printStackTrace();
                }

                // Open the lock.
                LOCK.open();
                // This runs after every catch, so waiting threads are released even when the
                // refresh failed. A thread arriving between open() and this reset loses the race,
                // finds the lock open and uses the stored token.
                mIsRefreshing.set(false);

            } else {
                // Waits at most 60 000 ms; if the lock is still closed by then, block returns
                // false and the first 401 is returned unchanged.
                if (LOCK.block(60 * 1000)) {
                    okHttpRequest = null;
                    try {
                        okHttpRequest = changeTokenInRequestFromLocal(request, map);
                    } catch (IOException e) {
                        sendReport("Exception");
                        callIntent(e);
                    }
                    okHttpResponse.close();
                    okHttpResponse = mClient.newCall(okHttpRequest).execute();

                }

            }
        }
        // Read again because the response may have been replaced by the retry.
        responseCode = okHttpResponse.code();
        ResponseBody body = okHttpResponse.body();
        // The stream stays null when there is no body; Volley reads it after this method returns.
        stream = body != null ? body.byteStream() : stream;
        // OkHttp reports -1 for an unknown length, and the cast passes that value through to
        // Volley.
        int contentLength = body != null ? (int) body.contentLength() : 0;
        List<com.android.volley.Header> headerList = mapHeaders(okHttpResponse.headers());
        System.out.println(body);
        return new HttpResponse(responseCode, headerList, contentLength, stream);
    }

    /**
     * Keeps header order and duplicates; two Set-Cookie lines become two Volley Header entries.
     */
    private List<com.android.volley.Header> mapHeaders(final Headers headers) {
        final List<com.android.volley.Header> result = new ArrayList<>();
        for (int i = 0, j = headers.size(); i < j; i++) {
            final String headerName = headers.name(i);
            final String headerValue = headers.value(i);
            if (headerName != null) {
                result.add(new com.android.volley.Header(headerName, headerValue));
            }
        }
        return result;
    }

    /**
     * Acts only when the login screen has not been shown yet for an expired refresh token. A
     * message that is not JSON, or that has no "error" key, ends in the JSONException catch and
     * nothing else happens.
     */
    public void callIntent(Exception e) {
        Log.e("token", "inside call intent:");


        if (MMApp.get().getRefreshTokenExpiryForLoginPageOnceShows()) {
     //----nothing to do-------------

        } else if (e != null) {
            JSONObject jsonObject;
            try {
                String message = e.getMessage();
                if (message != null) {

                    jsonObject = new JSONObject(message);
                    String error = jsonObject.getString("error");
                    sendReport(error);

                    if (error.equals("invalid_grant")) {

                        MMApp.get().logOut();
                        // Setting this flag makes later refresh failures skip the logout and the
                        // login screen.
                        MMApp.get().setRefreshTokenExpiryForLoginPageOnceShows(true);

                        Intent intent = new Intent(context, AuthenticatorActivity.class);
                        // Needed because the stored context may not be an Activity, and Android
                        // requires this flag to start an activity from a non-Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);


                    }
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Logs a "refresh_token_error" event whose cause is the given text, adding cid_hash only when
     * it is non-null. Any exception is swallowed, so reporting cannot disturb the request path.
     */
    private void sendReport(String error) {
        try {
            Bundle bundle = new Bundle();
            String cid_hash = MMApp.get().getCidHash();
            if (cid_hash != null) {
                bundle.putString("cid_hash", cid_hash);
            }
            bundle.putString("cause", error);
            MMApp.getFirebaseAnalytics().logEvent("refresh_token_error", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Rebuilds the request as executeRequest does, but swaps the Authorization header for "Bearer
     * " plus a freshly fetched id token. It blocks while callApi talks to the SSO library.
     */
    public okhttp3.Request changeTokenInRequest(Request<?> request, Map<String, String> map) throws IOException, JSONException, AuthFailureError, TimeoutException {
        okhttp3.Request okHttpRequest;
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.addInterceptor(new AkaOkHttpInterceptor());
        int timeoutMs = request.getTimeoutMs();
        okHttpClientBuilder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS);

        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();
        okHttpRequestBuilder.url(request.getUrl());
        final Map<String, String> headers = request.getHeaders();
        for (final String name : headers.keySet()) {
            okHttpRequestBuilder.addHeader(name, headers.get(name));
        }
        for (final String name : map.keySet()) {
            okHttpRequestBuilder.addHeader(name, map.get(name));

        }

        // Authorization is removed only if Volley's own headers use exactly that name;
        // removeHeader then drops every value under it, including one copied from the extra map.
        for (final String name : headers.keySet()) {
            if (name.equals("Authorization")) {
                okHttpRequestBuilder.removeHeader(name);
            }

        }

        String idToken = callApi(context);
        Log.e("Tokencheck", "token2 received");
        okHttpRequestBuilder.addHeader("Authorization", "Bearer " + idToken);

        setConnectionParametersForRequest(okHttpRequestBuilder, request);
        okHttpRequest = okHttpRequestBuilder.build();

        return okHttpRequest;
    }

    /**
     * Same rebuild without a network call: the bearer token is whatever MMApp.getAccesstokenSSO
     * returns. The waiting threads in executeRequest use this method once the refresher opens the
     * lock.
     */
    public okhttp3.Request changeTokenInRequestFromLocal(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError {

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        int timeoutMs = request.getTimeoutMs();

        okHttpClientBuilder.addInterceptor(new AkaOkHttpInterceptor());
        okHttpClientBuilder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS);

        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();
        okHttpRequestBuilder.url(request.getUrl());
        final Map<String, String> headers = request.getHeaders();
        for (final String name : headers.keySet()) {
            okHttpRequestBuilder.addHeader(name, headers.get(name));

        }

        for (final String name : map.keySet()) {
            okHttpRequestBuilder.addHeader(name, map.get(name));

        }

        for (final String name : headers.keySet()) {
            if (name.equals("Authorization")) {
                okHttpRequestBuilder.removeHeader(name);
            }

        }

        okHttpRequestBuilder.addHeader("Authorization", "Bearer " + MMApp.get().getAccesstokenSSO());
        Log.e("Tokencheck", "changeTokenInRequestFromLocal");
        setConnectionParametersForRequest(okHttpRequestBuilder, request);
        final okhttp3.Request okHttpRequest = okHttpRequestBuilder.build();

        return okHttpRequest;
    }

    /**
     * Wraps the body in an Apache entity and expects a non-null body. Only the type part of the
     * content type is kept, so "application/json; charset=utf-8" becomes "application".
     */
    private static HttpEntity entityFromOkHttpResponse(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();

        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header("Content-Encoding"));

        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    private static void setConnectionParametersForRequest(okhttp3.Request.Builder builder,
                                                          com.android.volley.Request<?> request) throws IOException, AuthFailureError {
        switch (request.getMethod()) {
            // Sends a POST only when there is a post body; otherwise the builder keeps OkHttp's
            // default GET.
            case com.android.volley.Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(
                            MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.POST:
                builder.post(createRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(createRequestBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                // OPTIONS and TRACE are set through method() with no body.
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(createRequestBody(request));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    /**
     * SPDY_3 maps to version 3.1; any enum value not listed falls through to the
     * IllegalAccessError.
     */
    private static ProtocolVersion parseProtocol(final Protocol p) {
        switch (p) {
            case HTTP_1_0:
                return new ProtocolVersion("HTTP", 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion("HTTP", 1, 1);
            case SPDY_3:
                return new ProtocolVersion("SPDY", 3, 1);
            case HTTP_2:
                return new ProtocolVersion("HTTP", 2, 0);
        }

        throw new IllegalAccessError("Unkwown protocol");
    }

    /**
     * Returns null when the Volley request has no body; otherwise the media type comes from the
     * request's body content type.
     */
    private static RequestBody createRequestBody(Request r) throws AuthFailureError {
        final byte[] body = r.getBody();
        if (body == null) return null;

        return RequestBody.create(MediaType.parse(r.getBodyContentType()), body);
    }

    /**
     * runBlocking blocks this thread until the SSO coroutine returns a token model. The return
     * code decides the outcome: 200 stores the tokens and expiry and returns the id token. Below
     * 500 it throws IOException with the error text, and from 500 up it throws TimeoutException.
     * For example, 401 reaches callIntent through executeRequest, and 503 is reported as
     * "TimeoutException".
     */
    public static String callApi(Context context) throws IOException, JSONException, TimeoutException {
        ModelToken tokenModel;
        try {
            tokenModel = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> SSO.getSsoConfig().getIdToken(continuation));
        } catch (InterruptedException e) {
            // An interrupt is rethrown as a TimeoutException, so callers treat it like a
            // server-side failure.
            throw new TimeoutException(e.getMessage());
        }

        if (tokenModel.getReturnCode() == 200) {
            MMApp.get().setAccountManagerDetails(tokenModel.getAccesToken(), tokenModel.getIdToken(), tokenModel.getExpiry());
            return tokenModel.getIdToken();

        } else if (tokenModel.getReturnCode() < 500) {
            if (tokenModel.getReturnCode() == 400) {
                IOException ioexception = new IOException(tokenModel.getError());
                throw ioexception;

            } else {
                IOException ioexception = new IOException(tokenModel.getError());
                throw ioexception;
            }

        } else {
            throw new TimeoutException(tokenModel.getError());

        }
    }

    /**
     * Posts mapParams form-encoded to BaseURL with the given headers and fixed 30-second timeouts.
     * On success it stores the whole JSON reply and its id_token in MMApp, then returns the
     * id_token.
     */
    public static String getIdToken(Context context, String BaseURL, Map<String, String> headerMap, Map<String, String> mapParams) throws JSONException, IOException, TimeoutException {
        OkHttpClient okHttpClient;
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.addInterceptor(new AkaOkHttpInterceptor());

        okHttpClient = okHttpClientBuilder.build();


        // Headers.of rejects null names or values, so both maps must hold non-null strings.
        Headers headers = Headers.of(headerMap);
        final FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> pair : mapParams.entrySet()) {
            builder.add(pair.getKey(), pair.getValue());
        }

        final RequestBody ResponseBody = builder.build();


        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(BaseURL)
                .headers(headers)
                .post(ResponseBody)
                .build();

        Response response = okHttpClient.newCall(request).execute();

        // isSuccessful covers codes 200 to 299; other codes below 500 throw IOException, and 500
        // or above throws TimeoutException.
        if (response.isSuccessful()) {

            String responses = response.body().string();
            JSONObject jsonObject = new JSONObject(responses);

            MMApp.get().setAccountManagerDetails(jsonObject);

            String id_token = jsonObject.getString("id_token");
            MMApp.get().setAccesstokenSSO(id_token);
            return jsonObject.getString("id_token");
        } else {

            if (response.code() < 500) {
                if (response.body() != null) {
                    // The error body becomes the exception message, which is the text callIntent
                    // parses for an "error" field.
                    IOException ioexception = new IOException(response.body().string());
                    throw ioexception;
                } else {
                    IOException ioexception = new IOException();
                    throw ioexception;
                }

            } else {
                TimeoutException timeoutException = new TimeoutException(response.body().string());
                throw timeoutException;

            }
        }
    }
}
