package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

/**
 * GET of a JSON object with the caller's headers (none when null): comments, moods and video URLs.
 */
public class CustomComment extends JsonObjectRequest {
    private final Map<String, String> mHeaders;

    public CustomComment(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                         Map<String, String> headers) {
        super(Method.GET, url, null, listener, errorListener);
        this.mHeaders = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders == null ? super.getHeaders() : mHeaders;
    }
}
