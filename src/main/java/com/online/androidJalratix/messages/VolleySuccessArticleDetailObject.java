/*
 * Generic event with a response of type T, request id, position and three strings, but no count
 * field.
 */
package com.online.AndroidJalratix.messages;

public class VolleySuccessArticleDetailObject<T> {
	public T mResponse;
	public int mRequestId;
	public int mCurrentPos;
	public String mChannelClicked;
	public String mLang;
	public String mType;

	/**
	 * Each parameter fills one field; channel goes to mChannelClicked and pager goes to mType.
	 */
	public VolleySuccessArticleDetailObject(int id,

	T response, int currentPos, String channel, String lang, String pager) {

		mRequestId = id;
		mResponse = response;
		mCurrentPos = currentPos;
		mChannelClicked = channel;
		mLang = lang;
		mType = pager;
	}
}
