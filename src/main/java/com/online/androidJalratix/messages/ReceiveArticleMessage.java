package com.online.AndroidJalratix.messages;

import java.util.HashMap;

/**
 * A class that is used by OTTO to communcate article information as received from the Server
 */
public class ReceiveArticleMessage {
	public HashMap<String, Object> hashMap;
	public int currentPos;
	public String type;

	/**
	 * Same fields as ReceiveArticleDetailMessage; Otto dispatches by class, so the two reach
	 * different subscribers.
	 */
	public ReceiveArticleMessage(HashMap<String, Object> mhashMap,
			int position, String type) {

		hashMap = mhashMap;
		currentPos = position;
		this.type = type;

	}

}
