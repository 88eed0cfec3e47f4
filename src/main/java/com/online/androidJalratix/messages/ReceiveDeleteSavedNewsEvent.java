package com.online.AndroidJalratix.messages;

/**
 * A class to delete a saved Article from the List of Saved Articles
 */
public class ReceiveDeleteSavedNewsEvent {
	/**
	 * Any int is accepted; this class does no range check.
	 */
	public int deleteInt;

	public ReceiveDeleteSavedNewsEvent(int delete) {
		this.deleteInt = delete;
	}
}
