/*
 * Posts an ArticleMainObject[] response to the Otto bus as a TagSuccessMessage with the request
 * id; other response types post nothing.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.squareup.otto.Bus;

public class TagSuccess<T> implements Response.Listener<T> {

	public int requestId;
	private Bus _eventBus;

	public TagSuccess(final Bus eventBus, int id) {
		requestId = id;
		_eventBus = eventBus;
	}

	@Override
	public void onResponse(T response) {
		// A null response makes getClass throw. That exception, and any other thrown while
		// checking or posting, is printed and swallowed rather than reaching Volley.
		try {
			if (response.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
				TagSuccessMessage<T> message = new TagSuccessMessage<T>(requestId, response);
				_eventBus.post(message);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
