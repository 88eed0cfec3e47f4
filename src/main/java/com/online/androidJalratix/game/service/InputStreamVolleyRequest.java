/*
 * Volley runs parseNetworkResponse on a worker thread to wrap the body bytes, then deliverResponse
 * passes them to the listener; getParams supplies the form fields for methods that send a body.
 */
package com.online.AndroidJalratix.game.service;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/** A Volley request that hands the raw bytes of the answer (the shake game's frame archive or sound) to its listener. */
public class InputStreamVolleyRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> listener;
    private final Map<String, String> params;

    public InputStreamVolleyRequest(int method, String url, Response.Listener<byte[]> listener,
                                    Response.ErrorListener errorListener, HashMap<String, String> params) {
        super(method, url, errorListener);
        // With caching off, every enqueue fetches the bytes from the network again.
        setShouldCache(false);
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The body passes on exactly as received, with no decoding; the cache entry parsed from
        // the headers is not stored while caching is off.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
