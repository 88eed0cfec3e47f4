/*
 * Sends a request with optional form parameters and headers and delivers only the HTTP status
 * code, as an Integer, to the listener. Volley calls getParams and getHeaders while sending, calls
 * parseNetworkResponse off the main thread, and then calls deliverResponse with the parsed value.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class CustomRequest extends Request<Integer> {
    private Response.Listener<Integer> listener;
    private Map<String, String> mParams;
    private Map<String, String> mHeaders;

    public CustomRequest(int method, String url, Map<String, String> params,  Map<String, String> headers,
                         Response.Listener<Integer> reponseListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = reponseListener;
        this.mParams = params;
        this.mHeaders = headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A null map falls back to Volley's default params.
        if (mParams == null) {
            return super.getParams();
        }
        return mParams;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // Headers use the same fallback: null means Volley's default, and otherwise the given map
        // is sent as is.
        if (mHeaders == null) {
            return super.getHeaders();
        }
        return mHeaders;
    }
    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        // only the HTTP status code is delivered
        try {
            // The body is ignored. A 204 reply, for instance, delivers 204, and the cache entry is
            // still built from the response headers.
            return Response.success(response.statusCode, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        return super.parseNetworkError(volleyError);
    }

    @Override
    protected void deliverResponse(Integer response) {
        listener.onResponse(response);
    }
}
