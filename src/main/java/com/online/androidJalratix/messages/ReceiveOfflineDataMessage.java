/*
 * Event holding a list of string-keyed maps in a public field that getHashMap and setHashMap also
 * read and replace.
 */
package com.online.AndroidJalratix.messages;

import java.util.ArrayList;
import java.util.HashMap;

public class ReceiveOfflineDataMessage {
	public ArrayList<HashMap<String, Object>> mhashMap;

	public ReceiveOfflineDataMessage(ArrayList<HashMap<String, Object>> mhashMap) {
		this.mhashMap = mhashMap;
	}

	public ArrayList<HashMap<String, Object>> getHashMap() {
		return mhashMap;
	}

	/**
	 * Replaces the list reference, so subscribers holding this event see the new list.
	 */
	public void setHashMap(ArrayList<HashMap<String, Object>> mhashMap) {
		this.mhashMap = mhashMap;

	}

}
