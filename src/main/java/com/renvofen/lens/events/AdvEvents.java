/*
 * Builds an ad event. A generic builder collects the ad fields, the constructor checks the event
 * name and copies them, and getPayload splits them into a context payload (section, ad id and
 * name, type, channel, title) and a data payload (site, url). Both payloads, the caller's obj and
 * the AD event type then go to putDefaultParams, whose result is returned. Fields left unset stay
 * null and are left out.
 */
package com.renvofen.lens.events;

import android.content.Context;

import com.renvofen.lens.constants.Parameters;
import com.renvofen.lens.payload.TrackerPayload;
import com.renvofen.lens.utils.Preconditions;

public class AdvEvents extends AbstractEvent {
    /**
     * An instance field rather than a static one, but fixed to the ad type for every AdvEvents.
     */
    private final String EVENT_TYPE = Parameters.Type.AD;
    private final String eventName;
    private final String adId, adName, section, type, channel, site, url, title;
    /**
     * An opaque object taken from build(obj), stored and forwarded unchanged to putDefaultParams.
     */
    private Object obj;

    /**
     * Primary constructor.
     * <p>
     * All sub-classes should delegate to this
     *
     * @param builder builder.
     */
    protected AdvEvents(Builder<?> builder, Object obj) {
        super(builder);
        // The null check sits before isEmpty, which would itself throw on a null name; an empty
        // name is rejected with the given message.
        Preconditions.checkNotNull(builder.eventName);
        Preconditions.checkArgument(!builder.eventName.isEmpty(), "setEventName cannot be empty");
        this.obj = obj;
        eventName = builder.eventName;
        site = builder.site;
        adId = builder.adId;
        adName = builder.adName;
        section = builder.section;
        type = builder.type;
        channel = builder.channel;
        url = builder.url;
        title = builder.title;
    }

    /**
     * Returns the private Builder2, so callers get a concrete builder while the public return type
     * stays generic.
     */
    public static Builder<?> builder() {
        return new Builder2();
    }

    @Override
    public TrackerPayload getPayload(Context context) {
        //Context
        TrackerPayload trackerPayloadContext = new TrackerPayload();

        // A section reading "Nil" in any letter case, such as "nil" or "NIL", is treated as absent
        // and is not sent.
        if (section != null && !section.equalsIgnoreCase("Nil"))
            trackerPayloadContext.add(Parameters.SECTION, section);
        if (adId != null)
            trackerPayloadContext.add(Parameters.AD_ID, adId);
        if (adName != null)
            trackerPayloadContext.add(Parameters.AD_NAME, adName);
        if (type != null)
            trackerPayloadContext.add(Parameters.ARTICLE_TYPE, type);
        if (channel != null)
            trackerPayloadContext.add(Parameters.CHANNEL, channel);
        // Each percent sign becomes " percent", so "50% off" goes out as "50 percent off".
        if (title != null)
            trackerPayloadContext.add(Parameters.ARTICLE_TITLE, title.replace("%", " percent"));

        //Data
        TrackerPayload trackerPayloadData = new TrackerPayload();
        if (site != null)
            trackerPayloadData.add(Parameters.SITE, site);

        if (url != null)
            trackerPayloadData.add(Parameters.URL, url);

        return putDefaultParams(trackerPayloadContext, trackerPayloadData, context, obj, EVENT_TYPE, eventName);

    }

    /**
     * Builder.
     */
    public abstract static class Builder<T extends Builder<T>> extends AbstractEvent.Builder<T> {

        private String eventName;
        private String site, adId, adName, section, type, channel, url, title;

        /**
         * Sets eventName
         */
        public T setEventName(String eventName) {
            this.eventName = eventName;
            return self();
        }

        /**
         * Sets site
         */
        public T setSiteName(String site) {
            this.site = site;
            return self();
        }

        /**
         * Sets url
         */
        public T setUrl(String url) {
            this.url = url;
            return self();
        }

        /**
         * Sets title
         */
        public T setTitle(String title) {
            this.title = title;
            return self();
        }

        /**
         * Sets adId
         */
        public T setAdId(String adId) {
            this.adId = adId;
            return self();
        }

        /**
         * Sets adName
         */
        public T setAdName(String adName) {
            this.adName = adName;
            return self();
        }

        /**
         * Sets section
         */
        public T setSection(String section) {
            this.section = section;
            return self();
        }

        /**
         * Sets type
         */
        public T setType(String type) {
            this.type = type;
            return self();
        }


        /**
         * Sets channel
         */
        public T setChannel(String channel) {
            this.channel = channel;
            return self();
        }

        /**
         * Takes obj here rather than through a setter. The constructor runs the name checks, so a
         * missing or empty event name fails at build time.
         */
        public AdvEvents build(Object obj) {
            return new AdvEvents(this, obj);
        }
    }

    /**
     * Concrete builder whose self() returns this, letting the inherited setters return Builder2 so
     * calls can be chained.
     */
    private static class Builder2 extends Builder<Builder2> {
        @Override
        protected Builder2 self() {
            return this;
        }
    }
}
