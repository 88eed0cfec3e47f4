/*
 * Turns a failed editors-feed request into a VolleyRequestFailedEditorsFeed event on the Otto bus,
 * carrying the request number, the Volley error and the position given at construction.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.online.AndroidJalratix.messages.VolleyRequestFailedEditorsFeed;
import com.squareup.otto.Bus;

public class ChannelOttoErrorEditorsFeed implements Response.ErrorListener {
    public  int RequestId;
    Bus _eventBus;
    int _currentPos;

    /**
     * Nothing here assigns request numbers, so the caller supplies reqId.
     */
    public ChannelOttoErrorEditorsFeed(Bus eventBus, int reqId, int currntPos) {
        this.RequestId=reqId;
        this._eventBus=eventBus;
        _currentPos=currntPos;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // inform the system that this request errored
        VolleyRequestFailedEditorsFeed errorPost=new VolleyRequestFailedEditorsFeed(RequestId, volleyError,_currentPos);
        _eventBus.post(errorPost);

    }
}
