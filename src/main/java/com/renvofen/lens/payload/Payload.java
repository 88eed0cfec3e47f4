package com.renvofen.lens.payload;

import java.util.Map;

/**
 * A set of key/value pairs that becomes one JSON object when the emitter sends it.
 */
public interface Payload {

    void add(String key, Object value);

    Map<String, Object> getMap();
}
