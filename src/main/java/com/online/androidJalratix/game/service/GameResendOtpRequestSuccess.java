package com.online.AndroidJalratix.game.service;

import com.android.volley.Response;
import com.online.AndroidJalratix.game.service.events.GameOtpReSendSuccessEvent;
import com.squareup.otto.Bus;

import java.util.Map;

/**
 * Class to handle success listener upon completion of the request.
 * Actual response is handled here. After parsing, the appropriate result is posted to the event bus
 *
 *
 */
public class GameResendOtpRequestSuccess<T> implements Response.Listener<T> {
    public int requestId;
    private Bus _eventBus;
    private Map<String,String> header;
    private Map<String,String> params;
    private Object sender;
    /**
     * @param eventBus Event bus to post the event after completion (success or error)
     * @param requestId Unique request id to differentiate between simultaneous requests
     */
    public GameResendOtpRequestSuccess(Bus eventBus,int requestId,Object sender) {
        this.requestId=requestId;
        _eventBus = eventBus;
        this.sender=sender;
    }

    /**
     * Wraps every response in GameOtpReSendSuccessEvent regardless of its type. Exceptions from
     * building or posting the event are printed and swallowed, so nothing propagates to the caller
     * and no event is posted on failure.
     */
    @Override
    public void onResponse(T t) {
        try {
            GameOtpReSendSuccessEvent successEvent = new GameOtpReSendSuccessEvent(requestId, t,sender);
            _eventBus.post(successEvent);
         // posting the success result to the event bus

        } catch (NullPointerException e){
            e.printStackTrace();

        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
