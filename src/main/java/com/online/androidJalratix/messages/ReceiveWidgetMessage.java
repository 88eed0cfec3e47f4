/*
 * Event carrying a string-keyed map, an int position and a channel name, each kept unchanged in a
 * public field.
 */
package com.online.AndroidJalratix.messages;

import java.util.HashMap;

public class ReceiveWidgetMessage {
	public HashMap<String, Object> hashMap;
	public int currentPos;
	public String mNameofchannel;

	public ReceiveWidgetMessage(HashMap<String, Object> mhashMap,
			int position, String channelName) {

		hashMap = mhashMap;
		currentPos = position;
		mNameofchannel = channelName;
	}

}
