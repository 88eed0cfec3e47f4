package com.online.AndroidJalratix.Util;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * GET of a JSON object (the comment count of an article), not kept in Volley's cache.
 */
public class CustomJsonRequest extends JsonObjectRequest {

    public CustomJsonRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
        setShouldCache(false);
    }
}
