/*
 * Holds a Volley request error in one public field, to hand on as an object.
 */
package com.online.AndroidJalratix.beans;

import com.android.volley.VolleyError;

public class CurrencyFailedMessage {
    public VolleyError error;
    public CurrencyFailedMessage(VolleyError error) {
        this.error = error;
    }
}
