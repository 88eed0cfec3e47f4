/*
 * Receives a GameTimedJoinRequest's response and posts it on the Otto bus as a
 * GameJoinSuccessEvent with the stored request id and sender.
 */
package com.online.AndroidJalratix.game.service.events;

import com.android.volley.Response;
import com.squareup.otto.Bus;

import java.util.Map;

public class GameTimedJoinRequestSuccess<T> implements Response.Listener<T> {

    public int requestId;
    private Bus _eventBus;
    private Map<String, String> params;
    private Map<String, String> header;
    private Object sender;

    public GameTimedJoinRequestSuccess(Bus eventBus, int requestId, Object sender) {
        this.requestId = requestId;
        _eventBus = eventBus;
        this.sender = sender;
    }

    @Override
    public void onResponse(T response) {
        GameJoinSuccessEvent<T> e;
        // A NullPointerException or any other Exception from building or posting the event is
        // printed and dropped instead of propagating into Volley's response delivery.
        try {
            e = new GameJoinSuccessEvent<T>(requestId, response, sender);
            _eventBus.post(e);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception ne) {
            ne.printStackTrace();
        }
    }
}
