/*
 * Event carrying a JSONObject and an int; the parameter named position holds the JSON.
 */
package com.online.AndroidJalratix.messages;

import org.json.JSONObject;

public class ReceiveHubMessage {
    public JSONObject jsonObject;
    public int position;
    public ReceiveHubMessage(JSONObject position,int pos) {
        jsonObject = position;
        this.position = pos;
    }
}
