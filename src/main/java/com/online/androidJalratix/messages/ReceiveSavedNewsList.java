/*
 * Event carrying a list of string-to-string maps, stored by reference in its public field.
 */
package com.online.AndroidJalratix.messages;

import java.util.ArrayList;
import java.util.HashMap;

public class ReceiveSavedNewsList {
	public ArrayList<HashMap<String, String>> hashMap;

	public ReceiveSavedNewsList(ArrayList<HashMap<String, String>> list) {
		hashMap = list;

	}
}
