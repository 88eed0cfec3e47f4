// Stand-in for the Brightcove Player SDK: a cue point (before, at a time in ms, or after the video).
package com.brightcove.player.model;

import java.util.Map;

public class CuePoint {
    public enum PositionType { BEFORE, POINT_IN_TIME, AFTER }

    public enum CuePointType { AD, CODE, DATA }

    private final PositionType positionType;
    private final long position;
    private final String type;
    private final Map<String, Object> properties;

    public CuePoint(PositionType positionType, CuePointType type, Map<String, Object> properties) {
        this(positionType, 0L, type.name().toLowerCase(), properties);
    }

    public CuePoint(PositionType positionType, String type, Map<String, Object> properties) {
        this(positionType, 0L, type, properties);
    }

    public CuePoint(long position, CuePointType type, Map<String, Object> properties) {
        this(PositionType.POINT_IN_TIME, position, type.name().toLowerCase(), properties);
    }

    public CuePoint(int position, String type, Map<String, Object> properties) {
        this(PositionType.POINT_IN_TIME, position, type, properties);
    }

    private CuePoint(PositionType positionType, long position, String type, Map<String, Object> properties) {
        this.positionType = positionType;
        this.position = position;
        this.type = type;
        this.properties = properties;
    }

    public PositionType getPositionType() { return positionType; }
    public long getPosition() { return position; }
    public String getType() { return type; }
    public Map<String, Object> getProperties() { return properties; }
}
