/*
 * Turns a failed channel request into a VolleyRequestFailedChannel event on the Otto bus, carrying
 * the request number, the Volley error and the position given at construction. Nothing is logged.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.online.AndroidJalratix.messages.VolleyRequestFailedChannel;
import com.squareup.otto.Bus;

public class ChannelOttoError implements Response.ErrorListener {
    public  int RequestId;
    Bus _eventBus;
    int _currentPos;

    /**
     * The request number comes from the caller, since nothing here assigns one.
     */
    public ChannelOttoError(Bus eventBus, int requestId, int currntPos) {
        this.RequestId=requestId;
        this._eventBus=eventBus;
        _currentPos=currntPos;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // inform the system that this request errored
        VolleyRequestFailedChannel errorPost=new VolleyRequestFailedChannel(RequestId, volleyError,_currentPos);
        _eventBus.post(errorPost);

    }
}
