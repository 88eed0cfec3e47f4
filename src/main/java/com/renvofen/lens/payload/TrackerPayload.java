package com.renvofen.lens.payload;

import com.renvofen.lens.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Payload kept in a HashMap. A null value is kept too; it is left out when turned into JSON.
 */
public class TrackerPayload implements Payload {

    private final HashMap<String, Object> payload = new HashMap<>();

    @Override
    public void add(String key, Object value) {
        payload.put(key, value);
    }

    @Override
    public Map<String, Object> getMap() {
        return payload;
    }

    @Override
    public String toString() {
        return Util.mapToJSONObject(payload).toString();
    }
}
