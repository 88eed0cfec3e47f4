/*
 * Pairs a CloudSettings response with a type string, held in two public fields that the
 * constructor assigns.
 */
package com.online.AndroidJalratix.beans;

public class SettingsGetSuccess {
   public CloudSettings response;
   public String type;
    public SettingsGetSuccess(CloudSettings jsonObject, String type){
        response=jsonObject;
        this.type=type;
    }
}
