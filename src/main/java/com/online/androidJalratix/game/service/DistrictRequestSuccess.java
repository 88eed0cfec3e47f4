package com.online.AndroidJalratix.game.service;

import com.android.volley.Response;
import com.online.AndroidJalratix.game.service.events.DistrictSuccessEvent;
import com.squareup.otto.Bus;

import java.util.Map;

/**
 * Class to handle success listener upon completion of the request.
 * The response is posted to the event bus.
 *
 *
 */
public class DistrictRequestSuccess<T> implements Response.Listener<T> {
    public int requestId;
    private Bus _eventBus;
    private Map<String,String> header;
    private Map<String,String> params;
    private Object sender;
    /**
     * @param eventBus Event bus to post the event after completion (success or error)
     * @param requestId Unique request id to differentiate between simultaneous requests
     */
    public DistrictRequestSuccess(Bus eventBus,int requestId,Object sender) {
        this.requestId=requestId;
        _eventBus = eventBus;
        this.sender=sender;
    }

    /**
     * Posts the raw response with no type check. An exception from building or posting the event
     * is printed and not rethrown, so a failing subscriber never surfaces to the caller of this
     * listener.
     */
    @Override
    public void onResponse(T t) {
        try {
            // posting the success result to the event bus
            DistrictSuccessEvent successEvent = new DistrictSuccessEvent(requestId, t,sender);
            _eventBus.post(successEvent);

        } catch (NullPointerException e){
            e.printStackTrace();

        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
