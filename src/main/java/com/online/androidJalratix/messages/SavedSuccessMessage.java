/*
 * Event carrying one long value in its public position field.
 */
package com.online.AndroidJalratix.messages;

public class SavedSuccessMessage {
	public long position;

	public SavedSuccessMessage(long pos) {
		this.position = pos;
	}

}
