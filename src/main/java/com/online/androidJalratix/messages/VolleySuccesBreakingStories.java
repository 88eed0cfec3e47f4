/*
 * Generic event holding a request id and a response of type T.
 */
package com.online.AndroidJalratix.messages;

public class VolleySuccesBreakingStories<T> {
	/**
	 * This field and the four below stay null or 0 unless callers assign them.
	 */
	public String mChannelClicked;
	public String mCount;
	public int mCurrentPos;
	public String mLang;
	public String mType;
	public int mRequestId;
	public T mResponse;



	public VolleySuccesBreakingStories(int id,

	T response) {

		mRequestId = id;
		mResponse = response;
	
	}

}
