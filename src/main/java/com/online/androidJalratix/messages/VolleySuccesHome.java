/*
 * Generic event holding a request id and a response of type T.
 */
package com.online.AndroidJalratix.messages;

public class VolleySuccesHome<T> {
	public int mRequestId;
	public T mResponse;
	/**
	 * This field and the four below stay null or 0 unless callers assign them.
	 */
	public int mCurrentPos;
	public String mChannelClicked;
	public String mLang;
	public String mCount;
	public String mType;

	public VolleySuccesHome(int id,
			
			T response) {
		
		
		
		mRequestId = id;
		mResponse = response;
		
	}

	
}
