/*
 * Turns a response body into one JSONObject for the listener. A body that fails to parse reaches
 * the error listener instead, through Volley's usual delivery.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A push-topic request: its form parameters come from getParams(), its answer is a JSON object.
 */
public class CustomRequestGcm extends Request<JSONObject> {
    private final Response.Listener<JSONObject> listener;

    public CustomRequestGcm(int method, String url, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is read as UTF-8 whatever charset the headers give, and the cache entry
            // comes from the response's cache headers.
            return Response.success(new JSONObject(new String(response.data, StandardCharsets.UTF_8)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Bad JSON, or any other failure while parsing, goes to the error listener as a
            // ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
