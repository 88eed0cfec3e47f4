/*
 * Posts ArticleMainObject[] responses to the Otto bus as a VolleySuccesWidgetArticle with the
 * request id, position and channel details captured at construction. Any other response type is
 * dropped.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.messages.VolleySuccesWidgetArticle;
import com.squareup.otto.Bus;

public class WidgetGsonSuccess<T> implements Response.Listener<T> {

	public int requestId;
	private Bus _eventBus;
	public int mCurrentPos;
	String mChannelClicked;
	String mLang;
	String mCount;
	String mNameofchannel;
	String mChannelCode;

	public WidgetGsonSuccess(final Bus eventBus, int id, final int currentPos, String channelClicked, String lang, String count, String nameofchannel, String channelCode) {
		requestId = id;
		_eventBus = eventBus;
		mCurrentPos = currentPos;
		mChannelClicked = channelClicked;
		mLang = lang;
		mCount = count;
		mNameofchannel = nameofchannel;
		mChannelCode = channelCode;
	}

	@Override
	public void onResponse(T response) {
		// Compares simple names, so the bracketed array name must match exactly. A null response
		// throws NullPointerException here, and nothing in this method catches it.
		if (response.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
			VolleySuccesWidgetArticle<T> message = new VolleySuccesWidgetArticle<T>(requestId, response, mCurrentPos, mChannelClicked, mLang, mCount,mNameofchannel,mChannelCode);
			_eventBus.post(message);
		}
	}
}
