/*
 * Generic event holding a response of type T with a request id, position and three strings; count
 * arrives as a String.
 */
package com.online.AndroidJalratix.messages;

public class VideoSuccess<T> {
	public T mResponse;
	public int mRequestId;
	public String mChannelClicked;
	public String mLang;
	public String mCount;
	public int mCurrentPos;

	public VideoSuccess(int id, T response, int currentPos, String channel,
			String lang, String count) {

		mRequestId = id;
		mResponse = response;
		mCurrentPos = currentPos;
		mChannelClicked = channel;
		mLang = lang;
		mCount = count;
	}

}
