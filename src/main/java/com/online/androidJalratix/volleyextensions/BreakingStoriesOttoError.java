/*
 * Reports a failed breaking-stories request by logging under the tag "mm" and then posting a
 * VolleyRequestFailedBreakingStories event that carries the request number, the Volley error and
 * the caller's position.
 */
package com.online.AndroidJalratix.volleyextensions;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.online.AndroidJalratix.VolleyRequestFailedBreakingStories;
import com.squareup.otto.Bus;

public class BreakingStoriesOttoError implements Response.ErrorListener {
    public int RequestId;
    Bus _eventBus;
    /**
     * Position given by the request and copied unchanged into the failure event.
     */
    int _currentPos;

    public BreakingStoriesOttoError(Bus eventBus, int requestId, int currntPos) {
        RequestId = requestId;
        this._eventBus=eventBus;
        _currentPos=currntPos;
    }


    @Override
    public void onErrorResponse(VolleyError e) {
        Log.e("mm","error");
        // inform the system that this request errored
        VolleyRequestFailedBreakingStories errorPost=new VolleyRequestFailedBreakingStories(RequestId, e,_currentPos);
        _eventBus.post(errorPost);

    }
}
