/*
 * Posts every successful feed-token response, whatever its type, as a FeedTokenSuccess event on
 * the Otto bus with the request number and case label.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.squareup.otto.Bus;

public class FeedTokenPostSuccess  implements Response.Listener {
    public int requestId;
    private Bus _eventBus;
    private String _calledCase;
    public FeedTokenPostSuccess(Bus eventBus, int requestId, String calledCase) {
        this.requestId = requestId;
        this._eventBus = eventBus;
        _calledCase=calledCase;
    }

    /**
     * The raw listener type makes the response an Object here.
     */
    @Override
    public void onResponse(Object response) {

        FeedTokenSuccess loginRequeSuccess=new FeedTokenSuccess(requestId, response,_calledCase);
        _eventBus.post(loginRequeSuccess);

    }
}
