// Stand-in for the Brightcove Player SDK: how a source is delivered.
package com.brightcove.player.model;

public enum DeliveryType {
    HLS, DASH, MP4, UNKNOWN;

    /** The delivery type that a Playback API source "type" (a MIME type) stands for. */
    public static DeliveryType fromMimeType(String type) {
        if (type == null) return UNKNOWN;
        if (type.contains("mpegurl") || type.contains("mpegURL")) return HLS;
        if (type.contains("dash")) return DASH;
        if (type.contains("mp4")) return MP4;
        return UNKNOWN;
    }
}
