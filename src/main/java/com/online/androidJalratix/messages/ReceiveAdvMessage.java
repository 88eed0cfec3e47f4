package com.online.AndroidJalratix.messages;

import org.json.JSONObject;

/**
 * A class that is used by OTTO to communcate information about the visibility state of an Advertisement
 * in the Main activity (in the List of Articles)
 */
public class ReceiveAdvMessage {
    public JSONObject jsonObject;
    public int position;
    /**
     * Argument order is JSON first, then position; the JSON parameter is named position.
     */
    public ReceiveAdvMessage(JSONObject position,int pos) {
        jsonObject = position;
        this.position = pos;
    }
}
