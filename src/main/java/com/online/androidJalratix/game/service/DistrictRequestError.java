package com.online.AndroidJalratix.game.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.online.AndroidJalratix.game.service.events.DistrictErrorEvent;
import com.squareup.otto.Bus;

/**
 * Class to handle error listener upon completion of the request.
 * Since this is just a dummy class, error event is posted by default.
 * Response is handled only on success callback class
 *
 *
 */
public class DistrictRequestError implements Response.ErrorListener {
    public int RequestId;
    Bus _eventBus;
    Object sender;
    /**
     * @param eventBus Event bus to post the event after completion (success or error)
     * @param requestId Unique request id to differentiate between simultaneous requests
     */
    public DistrictRequestError(Bus eventBus, int requestId) {
        // Leaves sender null, so events posted by this instance carry no sender.
        RequestId = requestId;
        _eventBus = eventBus;
    }

    /**
     * The sender is passed into the error event so subscribers can match a failure to whoever
     * started the request.
     */
    public DistrictRequestError(Bus eventBus, int requestId,Object sender) {
        RequestId = requestId;
        _eventBus = eventBus;
        this.sender=sender;
    }

    /**
     * Posts on every error without a try block, so an exception from the bus reaches the caller of
     * this listener.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        DistrictErrorEvent evt = new DistrictErrorEvent(RequestId, volleyError,sender);
        _eventBus.post(evt);
    }
}
