/*
 * Parses the response body into the given class with Gson and hands the result to the listener,
 * and can also supply form parameters and headers. After enableFeedHeader is called, the feed key
 * and vendor from the application object are added to Volley's default headers. Otherwise the
 * constructor's header map is used when it is non-null. Error bodies are reported to the tracker
 * before Volley's normal error handling runs.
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

public class TestGsonRequest<T> extends Request<T> {
	private final Gson gson = new Gson();
	private final Class<T> clazz;
	private final Map<String, String> headers;
	private final Map<String, String> mParams;
	private final Response.Listener<T> listener;
	private boolean isHeaderFeedRequest;

	/**
	 * Only this constructor takes an HTTP method and a parameter map; the other two use GET and
	 * send no parameters.
	 */
	public TestGsonRequest(int method, String url, Map<String, String> params, Map<String, String> headers, Class<T> clazz,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.clazz = clazz;
		this.listener = listener;
		this.mParams = params;
		this.headers = headers;
	}

	public TestGsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.headers = null;
		this.clazz = clazz;
		this.listener = listener;
		this.mParams = null;
	}

	public TestGsonRequest(String url, Class<T> clazz, Map<String, String> headers, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.clazz = clazz;
		this.headers = headers;
		this.listener = listener;
		this.mParams = null;
	}

	@Override
	protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		// A null map falls back to Volley's default, which returns null, so no form body is built.
		if(mParams == null){
			return super.getParams();
		}
		else{
			return mParams;
		}
	}

	/**
	 * Once this is set, getHeaders ignores the constructor's header map for all later reads.
	 */
	public void enableFeedHeader(){
		isHeaderFeedRequest = true;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> mHeaders = super.getHeaders();
		if(isHeaderFeedRequest){
			// Volley's default is the immutable Collections.emptyMap(), so it is swapped for a
			// HashMap; otherwise the put calls below would throw UnsupportedOperationException.
			if (mHeaders == null || mHeaders.equals(Collections.emptyMap())){
				mHeaders = new HashMap<String, String>();
			}
			if(MMApp.get().getAccesstokenFeeds() != null){
				mHeaders.put("X-MMONLINE-API-KEY", MMApp.get().getAccesstokenFeeds());
				mHeaders.put("X-MMONLINE-API-VENDOR", MMApp.get().getVendorName());
				return mHeaders;
			}else {
				// Without a feed token, only the default headers go out: neither the key, the
				// vendor nor the constructor map is sent.
				return super.getHeaders();
			}
		}else{
			if (headers == null){
				return super.getHeaders();
			}else{
				return headers;
			}
		}
	}

	@Override
	protected void deliverResponse(T response) {
		// A null listener drops the result. A NullPointerException from the listener is printed
		// and handed to the error listener.
		try {
			if (listener != null)
				listener.onResponse(response);
		} catch (NullPointerException e) {
			e.printStackTrace();
			deliverError(new VolleyError(e));
		}
	}

	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {
		try{
			// Only errors that carry a response body are tracked, with the body, the status code
			// as text and the target class name. Any failure while tracking is printed and
			// ignored, so error delivery still goes ahead.
			if(volleyError.networkResponse!=null && volleyError.networkResponse.data!=null){
				String finalJson = new String(volleyError.networkResponse.data);
				Tracker tracker= Tracker.instance();
				TrackerEvents.trackAppError(tracker,MMApp.get().getApplicationContext(), finalJson,
						volleyError.networkResponse.statusCode + "",clazz.getName());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return super.parseNetworkError(volleyError);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// Decodes the body with the platform default charset, not the charset named in the
			// Content-Type header.
			String json = new String(response.data);
			return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
		catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}
}
