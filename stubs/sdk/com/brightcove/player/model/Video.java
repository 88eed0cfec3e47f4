// Stand-in for the Brightcove Player SDK: a video as the Playback API describes it. Its properties
// are the top-level fields of the API answer (name, duration, published_at, created_at, ...).
package com.brightcove.player.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Video {
    private final Map<String, Object> properties;
    private final List<Source> sources;

    public Video(Map<String, Object> properties, List<Source> sources) {
        this.properties = properties;
        this.sources = sources;
    }

    public static Video createVideo(String url, DeliveryType deliveryType) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("name", url);
        return new Video(properties, new ArrayList<>(Collections.singletonList(new Source(url, deliveryType))));
    }

    public Map<String, Object> getProperties() { return properties; }
    public List<Source> getSources() { return sources; }

    public String getId() {
        Object id = properties.get("id");
        return id == null ? null : id.toString();
    }

    public String getName() {
        Object name = properties.get("name");
        return name == null ? null : name.toString();
    }

    /** Duration in milliseconds, 0 when unknown. */
    public long getDurationLong() {
        Object duration = properties.get("duration");
        return duration instanceof Number ? ((Number) duration).longValue() : 0L;
    }

    public int getDuration() { return (int) getDurationLong(); }

    @Override
    public String toString() { return "Video{" + getId() + ", " + getName() + "}"; }
}
