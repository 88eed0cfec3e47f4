package com.renvofen.lens.events;

import android.content.Context;

import com.renvofen.lens.Tracker;
import com.renvofen.lens.constants.Parameters;
import com.renvofen.lens.payload.Payload;
import com.renvofen.lens.payload.TrackerPayload;
import com.renvofen.lens.utils.Util;

import java.util.HashMap;

/**
 * Base of the typed events. Each event gets its own id and creation time; getPayload builds the
 * event's own fields and putDefaultParams wraps them with name, type, id, date, user and screen.
 */
public abstract class AbstractEvent {

    private final String eventId;
    private final String timestamp;

    protected AbstractEvent(Builder<?> builder) {
        eventId = Util.getEventId();
        timestamp = Util.getTime();
    }

    public abstract Payload getPayload(Context context);

    /**
     * data goes under "data" and externals (site, url, title, ref) under "page"; either may be
     * null. dId is the tracker's user id when one is set, aId the device id. The screen name is
     * the simple class name of obj.
     */
    protected TrackerPayload putDefaultParams(TrackerPayload data, TrackerPayload externals, Context context,
                                              Object obj, String type, String name) {
        TrackerPayload payload = new TrackerPayload();
        payload.add(Parameters.eventName, name);
        payload.add(Parameters.type, type);
        payload.add(Parameters.ID, eventId);
        payload.add(Parameters.DATE, timestamp);
        if (data != null)
            payload.add(Parameters.DATA, data.getMap());
        if (externals != null)
            payload.add(Parameters.PAGE, externals.getMap());

        HashMap<String, Object> user = new HashMap<>();
        Tracker tracker = Tracker.instance();
        if (tracker != null && tracker.getUserId() != null && !tracker.getUserId().isEmpty())
            user.put(Parameters.dId, tracker.getUserId());
        if (context != null)
            user.put(Parameters.aId, Util.getUniqueDeviceId(context));
        payload.add(Parameters.USER, user);

        if (obj != null) {
            HashMap<String, Object> screen = new HashMap<>();
            screen.put(Parameters.eventName, obj.getClass().getSimpleName());
            payload.add(Parameters.ERROR_SCREEN, screen);
        }
        return payload;
    }

    /**
     * Self-typed, so that each setter of a subclass builder returns that builder.
     */
    public abstract static class Builder<T extends Builder<T>> {
        protected abstract T self();
    }
}
