// Stand-in for the Brightcove Player SDK: the player's event bus. Listeners run in the order they
// were added, on the emitting thread. request() sends an event that a listener answers with
// respond(), as the IMA plugin does with adsRequestForVideo.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventEmitter {
    private static final String REQUEST_TOKEN = "requestToken";
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private final Map<Integer, EventListener> responders = new HashMap<>();
    private final Map<Integer, EventListener> byToken = new HashMap<>();
    private int nextToken = 1;

    public int on(String type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) listeners.put(type, list = new ArrayList<>());
        list.add(listener);
        byToken.put(nextToken, listener);
        return nextToken++;
    }

    public void off(String type, int token) {
        List<EventListener> list = listeners.get(type);
        if (list != null) list.remove(byToken.remove(token));
    }

    public void emit(String type) {
        emit(type, null);
    }

    public void emit(String type, Map<String, Object> properties) {
        dispatch(new Event(type, properties));
    }

    public void request(String type, Map<String, Object> properties, EventListener responseListener) {
        Event event = new Event(type, properties);
        int token = nextToken++;
        event.properties.put(REQUEST_TOKEN, token);
        responders.put(token, responseListener);
        dispatch(event);
    }

    public void respond(Event event) {
        EventListener responder = responders.remove(event.properties.get(REQUEST_TOKEN));
        if (responder != null) responder.processEvent(event);
    }

    private void dispatch(Event event) {
        List<EventListener> list = listeners.get(event.getType());
        if (list == null) return;
        for (EventListener listener : new ArrayList<>(list)) listener.processEvent(event);
    }
}
