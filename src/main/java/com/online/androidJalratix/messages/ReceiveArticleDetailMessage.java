package com.online.AndroidJalratix.messages;

import java.util.HashMap;

/**
 * A class that is used by OTTO to communcate article information as received from the Server
 */
public class ReceiveArticleDetailMessage {
	public HashMap<String, Object> hashMap;
	public int currentPos;
	public String type;

	public ReceiveArticleDetailMessage(HashMap<String, Object> mhashMap,
			int position, String type) {

		// Stores the map by reference; changes made after posting are visible to subscribers.
		hashMap = mhashMap;
		currentPos = position;
		this.type = type;
	}
}
