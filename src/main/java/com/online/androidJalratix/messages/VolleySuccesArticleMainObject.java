/*
 * Generic event carrying a response of type T plus request id, list position and four strings.
 */
package com.online.AndroidJalratix.messages;

public class VolleySuccesArticleMainObject<T> {
	public int mRequestId;
	public T mResponse;
	public int mCurrentPos;
	public String mChannelClicked;
	public String mLang;
	public String mCount;
	public String mType;

	/**
	 * Each parameter fills one field; channel goes to mChannelClicked and pager goes to mType.
	 */
	public VolleySuccesArticleMainObject(int id,

	T response, int currentPos, String channel, String lang, String count,
			String pager) {

		mRequestId = id;
		mResponse = response;
		mCurrentPos = currentPos;
		mChannelClicked = channel;
		mLang = lang;
		mCount = count;
		mType = pager;
	}

}
