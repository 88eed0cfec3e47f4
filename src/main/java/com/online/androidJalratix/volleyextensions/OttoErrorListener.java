/*
 * Volley error listener that posts a VolleyRequestFailed event with the request id, the error, the
 * stored list position and the type string.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.squareup.otto.Bus;

public class OttoErrorListener implements Response.ErrorListener {

    public int RequestId;
    Bus _eventBus;
    int _currentPos;
    String _type;

    public OttoErrorListener(Bus eventBus, int requestId, int currentPos, String type) {

        RequestId = requestId;
        this._eventBus = eventBus;
        _currentPos = currentPos;
        _type=type;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // The position and type are the values given to the constructor;
        // NotificationHubOttoGsonRequest passes "" as the type.
        VolleyRequestFailed msg = new VolleyRequestFailed(RequestId, volleyError, _currentPos,_type);
        _eventBus.post(msg);
    }
}
