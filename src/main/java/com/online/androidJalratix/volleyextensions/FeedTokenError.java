/*
 * Turns a failed feed-token request into a FeedTokenRequestFailed event on the Otto bus, carrying
 * the request number, the Volley error and the case label the caller passed in.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.otto.Bus;

public class FeedTokenError implements Response.ErrorListener {
    public  int RequestId;
    Bus _eventBus;
    /**
     * Case label passed through unchanged.
     */
    String _calledCase;

    public FeedTokenError(Bus eventBus, int reqId, String calledCase ) {
        this.RequestId=reqId;
        this._eventBus=eventBus;
        this._calledCase=calledCase;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // inform the system that this request errored
        FeedTokenRequestFailed errorPost=new FeedTokenRequestFailed(RequestId, volleyError,_calledCase);
        _eventBus.post(errorPost);

    }
}
