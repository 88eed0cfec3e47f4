/*
 * Posts an EditorsPickFeed response to the Otto bus as a VolleyAbuseSuccess tagged with the
 * constructor's request id, and silently drops responses of any other class.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.online.AndroidJalratix.beans.EditorsPickFeed;
import com.online.AndroidJalratix.messages.VolleyAbuseSuccess;
import com.squareup.otto.Bus;

public class OttoSuccessListenerEditorsFeed<T> implements Response.Listener<T> {

	public int requestId;
	private Bus _eventBus;
	private int _currentPos;

	public OttoSuccessListenerEditorsFeed(final Bus eventBus, int id, int currentPos) {
		requestId = id;
		_eventBus = eventBus;
		_currentPos = currentPos;
	}

	@Override
	public void onResponse(T response) {
		String s = response.getClass().getSimpleName();
		// Compares only the short class names, so the package of the response class is not
		// checked.
		if (response.getClass().getSimpleName().equals(EditorsPickFeed.class.getSimpleName())) {
			VolleyAbuseSuccess<T> message = new VolleyAbuseSuccess<T>(requestId, response);
			_eventBus.post(message);
		}
	}
}
