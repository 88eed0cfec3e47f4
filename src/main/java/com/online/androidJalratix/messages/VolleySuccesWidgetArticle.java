/*
 * Generic event carrying a response of type T with request id, position and five strings
 * describing the widget request.
 */
package com.online.AndroidJalratix.messages;

public class VolleySuccesWidgetArticle<T> {

	public T mResponse;
	public int mRequestId;
	public int mCurrentPos;
	public String mChannelClicked;
	public String mLang;
	public String mCount;
	public String mChannelName;
	public String mChannelCode;

	/**
	 * channel fills mChannelClicked, channelName fills mChannelName and code fills mChannelCode,
	 * so the two channel strings stay separate.
	 */
	public VolleySuccesWidgetArticle(int id,

	T response, int currentPos, String channel, String lang, String count,
			String channelName, String code) {
		mRequestId = id;
		mResponse = response;
		mCurrentPos = currentPos;
		mChannelClicked = channel;
		mLang = lang;
		mCount = count;
		mChannelName = channelName;
		mChannelCode = code;

	}

}
