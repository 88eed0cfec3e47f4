package com.online.AndroidJalratix.game.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.squareup.otto.Bus;

/**
 * Class to handle error listener upon completion of the request.
 * Since this is just a dummy class, error event is posted by default.
 * Response is handled only on success callback class
 *
 *
 */
public class GameRequestError implements Response.ErrorListener {
    public int RequestId;
    Bus _eventBus;
    Object sender;
    /**
     * @param eventBus Event bus to post the event after completion (success or error)
     * @param requestId Unique request id to differentiate between simultaneous requests
     */
    public GameRequestError(Bus eventBus, int requestId) {
        RequestId = requestId;
        _eventBus = eventBus;
    }

    /**
     * Use this constructor when the sender should come back in the error event. The two-argument
     * constructor leaves sender null.
     */
    public GameRequestError(Bus eventBus, int requestId,Object sender) {
        RequestId = requestId;
        _eventBus = eventBus;
        this.sender=sender;
    }

    /**
     * Any exception while building or posting the event is discarded without logging, so this
     * listener never throws back into its caller.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try {
            GameErrorEvent evt = new GameErrorEvent(RequestId, volleyError, sender);
            _eventBus.post(evt);
        }catch (Exception e){

        }
    }
}
