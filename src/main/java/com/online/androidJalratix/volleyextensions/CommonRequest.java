package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;

import java.util.Map;

/**
 * Thin pass-through to GsonRequest with no bus and no request id; the caller supplies both
 * listeners directly.
 */
public class CommonRequest<T> extends GsonRequest<T> {


    public CommonRequest (String url,
                          Class<T> clazz, Map<String, String> hashMap, Response.Listener<T> listener,
                          Response.ErrorListener errorListener) {
        super(url, clazz, hashMap, listener, errorListener);

    }

    /**
     * Make a GET request and return a parsed object from JSON.
     *
     * @param url     URL of the request to make
     * @param clazz   Relevant class object, for Gson's reflection
     */
    public CommonRequest (String url,
                          Class<T> clazz, Response.Listener<T> listener,
                          Response.ErrorListener errorListener) {
        super(url, clazz, listener, errorListener);
    }

    /**
     * The only constructor that takes an HTTP method and form params; the other two always issue a
     * GET.
     */
    public CommonRequest (int method, String url, Map<String, String> params,
                          Map<String, String> headers, Class<T> clazz, Response.Listener<T> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, params, headers, clazz, listener, errorListener);
    }

}
