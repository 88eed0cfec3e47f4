/*
 * Sends a Volley request, parses the response body with Gson into the given class and delivers the
 * object to the listener. The constructors set the method and optional params and headers.
 * enableFeedHeader switches getHeaders to feed-key headers taken from MMApp. Error responses that
 * carry a body are reported to the tracker before Volley's default error handling runs.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.tracker.TrackerEvents;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
    /**
     * One Gson instance per request, used only by parseNetworkResponse.
     */
    private final Gson gson = new Gson();
    /**
     * Target type for parsing. Its class name is also sent as the tracker's URL field on errors.
     */
    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final Map<String, String> mParams;
    private final Response.Listener<T> listener;
    /**
     * False until enableFeedHeader is called. While it is true, the constructor headers are
     * ignored.
     */
    private boolean isHeaderFeedRequest;
    /**
     * Make a GET request and return a parsed object from JSON.
     *
     * @param url     URL of the request to make
     * @param clazz   Relevant class object, for Gson's reflection
     */
    public GsonRequest(String url,
                       Class<T> clazz,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.clazz = clazz;
        this.headers = null;
        this.listener = listener;
        mParams=null;
    }
    public GsonRequest(String url,
                       Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        mParams=null;
    }

    public GsonRequest(int method, String url, Map<String, String> params,Map<String, String> headers,
                       Class<T> clazz,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // Used for any method. Params and headers may be null, in which case the getters fall back
        // to Volley's defaults.
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        this.mParams = params;
        this.headers = headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (mParams == null)
        {
            return super.getParams();
        }

        return mParams;

    }

    public void enableFeedHeader() {
        isHeaderFeedRequest = true;

    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = super.getHeaders();

        if(isHeaderFeedRequest)
        {
            // Volley's default header map is an immutable empty map, so an empty map is swapped
            // for a new HashMap before the keys are added. The equals check matches any empty map.
            if (params == null
                    || params.equals(Collections.emptyMap())) {

                params = new HashMap<String, String>();
            }

            // With no feed token, freshly fetched default headers are returned instead, so neither
            // feed key is sent.
            if(MMApp.get().getAccesstokenFeeds()!=null) {
                params.put("X-MMONLINE-API-KEY", MMApp.get().getAccesstokenFeeds());
                params.put("X-MMONLINE-API-VENDOR", MMApp.get().getVendorName());
            } else {
                params = super.getHeaders();
            }

            return params;
        }
        else
        {
            // Outside feed mode, the constructor headers take precedence, and null falls back to
            // Volley's default.
            if(headers==null)
            {
                return super.getHeaders();
            }


            return headers;
        }
    }

    @Override
    protected void deliverResponse(T response) {
        try {
            // With a null listener the response is dropped. A NullPointerException thrown by the
            // listener is printed and handed to the error listener.
            if(listener!=null){
                listener.onResponse(response);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
            deliverError(new VolleyError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // add tracker tag for request errors
        try {
            // Only errors with a response body are tracked. For example, a 500 with an HTML body
            // logs that body, the code "500" and the target class name, while timeouts carry no
            // response and skip tracking.
            if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                String errorMessage = new String(volleyError.networkResponse.data);
                String errorCode = "" + volleyError.networkResponse.statusCode;
                String errorUrl = clazz.getName();
                TrackerEvents.trackAppError(Tracker.instance(), (MMApp.get().getApplicationContext()), errorMessage, errorCode, errorUrl);
            }

        } catch (Exception e) {
            // A tracking failure is printed and swallowed, so the error still goes through
            // Volley's default parsing below.
            e.printStackTrace();
        }
        return super.parseNetworkError(volleyError);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decoded with the platform default charset, not the charset in the
            // response headers.
            String json = new String(
                    response.data);

            // Gson returns null for an empty body, so the listener can receive null.
            return Response.success(
                    gson.fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response));

        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }

        catch (Exception e) {
            // Any other exception also becomes a ParseError, so parsing never throws into Volley's
            // dispatcher.
            return Response.error(new ParseError(e));
        }
    }



}
