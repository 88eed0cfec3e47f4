/*
 * Wraps a Volley request error in a public field that the constructor assigns.
 */
package com.online.AndroidJalratix.beans;

import com.android.volley.VolleyError;

public class SettingsSyncFailureMessage {
    public VolleyError error;
    public SettingsSyncFailureMessage(VolleyError error){
        this.error=error;
    }

}
