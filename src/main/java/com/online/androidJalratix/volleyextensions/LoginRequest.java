/*
 * Volley request that returns the response body as a JSONObject, with caller-supplied headers and
 * optional form parameters. The constructors differ only in the HTTP method, headers and params
 * they store. Volley calls getHeaders and getParams while it builds the request, then
 * parseNetworkResponse on a worker thread, then deliverResponse, which hands the parsed object to
 * the stored listener.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends Request<JSONObject> {
    private Response.Listener<JSONObject> listener;
    private Map<String, String> params;
    private Map<String, String> header;

    /**
     * Always a GET request; params stays null, so Volley's default body builder sends no body.
     */
    public LoginRequest(String url, Map<String, String> header, Response.Listener<JSONObject> reponseListener,
                        Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.listener = reponseListener;
        this.header = header;
    }

    public LoginRequest(int method, String url, Map<String, String> header, Map<String, String> params,
                        Response.Listener<JSONObject> reponseListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = reponseListener;
        this.header = header;
        this.params = params;
    }

    public LoginRequest(int method, String url, Map<String, String> header,
                        Response.Listener<JSONObject> reponseListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = reponseListener;
        this.header = header;
    }

    /**
     * Neither headers nor params are stored, so getHeaders falls back to Volley's defaults and
     * getParams returns null.
     */
    public LoginRequest(int method, String url,
                        Response.Listener<JSONObject> reponseListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = reponseListener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        // A null header map falls back to the base class headers; a map that is present, even an
        // empty one, is sent exactly as given.
        return header == null ? super.getHeaders() : header;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the bytes with the charset named in the Content-Type header, or Volley's
            // default charset when the header names none.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            // The cache entry comes from the response headers, so Volley's cache honours the
            // server's caching rules for this request.
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both parse failures become a ParseError, which Volley delivers to the error listener
            // instead of the success listener.
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        return super.parseNetworkError(volleyError);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // The listener is not checked for null; a request built with a null listener throws here
        // when a response arrives.
        listener.onResponse(response);
    }
}
