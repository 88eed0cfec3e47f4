/*
 * Pairs a raw JSONObject response with a type string, both public fields that the constructor
 * assigns.
 */
package com.online.AndroidJalratix.beans;

import org.json.JSONObject;

public class SettingsSyncSuccessMessage {
    public JSONObject response;
    public String type;
    public SettingsSyncSuccessMessage(JSONObject jsonObject, String type){
        response=jsonObject;
        this.type=type;
    }
}
