/*
 * Wraps a map from integer keys to JSONObject values that is supplied at construction and can be
 * swapped later.
 */
package com.online.AndroidJalratix.beans;

import java.util.HashMap;

import org.json.JSONObject;

public class ChannelAdvts {
    /**
     * The empty initial map is always replaced by the constructor's argument. The constructor and
     * setter store the caller's map itself, so later changes made through either reference show in
     * both.
     */
    HashMap<Integer,JSONObject> mchannelAdvts=new HashMap<>();

    public ChannelAdvts(HashMap<Integer, JSONObject> mchannelAdvts) {
        this.mchannelAdvts = mchannelAdvts;
    }

    public HashMap<Integer, JSONObject> getMchannelAdvts() {
        return mchannelAdvts;
    }

    public void setMchannelAdvts(HashMap<Integer, JSONObject> mchannelAdvts) {
        this.mchannelAdvts = mchannelAdvts;
    }
}
