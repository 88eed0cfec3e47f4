/*
 * Bus event pairing a failed request's id with the VolleyError that Volley reported for it.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.VolleyError;

public class TagErrorMessage {
    public int requestId;
    public VolleyError error;

    public TagErrorMessage(int key, VolleyError error) {
        requestId = key;
        this.error = error;
    }
}
