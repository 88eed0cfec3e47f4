/*
 * Event wrapping a VolleyError; the parameter named responseString is that error.
 */
package com.online.AndroidJalratix.messages;

import com.android.volley.VolleyError;

public class XmlFailedMessage {
    public VolleyError error;

    public XmlFailedMessage(VolleyError responseString) {
        error = responseString;
    }
}
