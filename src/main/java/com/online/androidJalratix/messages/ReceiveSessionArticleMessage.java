package com.online.AndroidJalratix.messages;

import java.util.HashMap;

/**
 * A class that is used by OTTO to communcate article information as stored in the session
 */
public class ReceiveSessionArticleMessage {
	public HashMap<String, Object> hashMap;
	public int currentPos;
	public String type;

	/**
	 * Same shape as ReceiveArticleMessage; being a separate type, it reaches only its own
	 * subscribers.
	 */
	public ReceiveSessionArticleMessage(HashMap<String, Object> mhashMap,
			int position, String type) {

		hashMap = mhashMap;
		currentPos = position;
		this.type = type;
	}
}
