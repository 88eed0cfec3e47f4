/*
 * Turns a failed home latest-feeds request into a VolleyRequestFailedHomeLatestFeeds event on the
 * Otto bus after logging the error under the tag "resp". The event carries the request number, the
 * Volley error and the position.
 */
package com.online.AndroidJalratix.volleyextensions;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.online.AndroidJalratix.VolleyRequestFailedHomeLatestFeeds;
import com.squareup.otto.Bus;

public class HomeLatestOttoError  implements Response.ErrorListener {
    public int RequestId;
    Bus _eventBus;
    /**
     * Copied unchanged into the failure event.
     */
    int _currentPos;

    public HomeLatestOttoError(Bus eventBus, int requestId, int currntPos) {
        RequestId = requestId;
        this._eventBus=eventBus;
        _currentPos=currntPos;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        Log.e("resp",":"+e);
        // inform the system that this request errored
        VolleyRequestFailedHomeLatestFeeds errorPost=new VolleyRequestFailedHomeLatestFeeds(RequestId, e,_currentPos);
        _eventBus.post(errorPost);

    }

}
