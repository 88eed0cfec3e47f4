/*
 * Event pairing a string-keyed map with a boolean flag, both stored by reference without copying.
 */
package com.online.AndroidJalratix.messages;

import java.util.HashMap;

public class ReceiveChannelMessage {
	public HashMap<String, Object> hashMap;
	public boolean isInternet;

	public ReceiveChannelMessage(HashMap<String, Object> mhashMap, boolean isInternet) {

		hashMap = mhashMap;
		this.isInternet =isInternet;
	}

}
