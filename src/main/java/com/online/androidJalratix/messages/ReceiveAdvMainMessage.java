package com.online.AndroidJalratix.messages;

import org.json.JSONObject;

/**
 * A class that is used by OTTO to communcate information about the visibility state of an Advertisement
 * in the Main activity (in the List of Articles)
 */
public class ReceiveAdvMainMessage {
    public JSONObject jsonObject;
    public int position;
    /**
     * The parameter named position holds the JSON payload; pos holds the item's position.
     */
    public ReceiveAdvMainMessage(JSONObject position, int pos) {
        jsonObject = position;
        this.position = pos;
    }
}
