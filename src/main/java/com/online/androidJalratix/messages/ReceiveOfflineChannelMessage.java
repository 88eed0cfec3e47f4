/*
 * Event carrying a list of string-keyed maps; the list reference is stored, not copied.
 */
package com.online.AndroidJalratix.messages;

import java.util.ArrayList;
import java.util.HashMap;

public class ReceiveOfflineChannelMessage {
	public ArrayList<HashMap<String, Object>> hashMaps;

	public ReceiveOfflineChannelMessage(
			ArrayList<HashMap<String, Object>> mhashMap) {

		hashMaps = mhashMap;
	}

}
