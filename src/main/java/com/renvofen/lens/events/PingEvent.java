/*
 * Builds a ping event carrying engagement time and scroll depth along with page details. The
 * builder collects the values, and the constructor checks for a non-empty event name and a
 * non-null site. getPayload writes channel, section, subsection, author, last-modified time, depth
 * and time into a context payload, and site, title, ref and url into a data payload. It then hands
 * both, the caller's obj and the PING type to putDefaultParams.
 */
package com.renvofen.lens.events;

import android.content.Context;

import com.renvofen.lens.constants.Parameters;
import com.renvofen.lens.payload.Payload;
import com.renvofen.lens.payload.TrackerPayload;
import com.renvofen.lens.utils.Preconditions;

public class PingEvent extends AbstractEvent {
    private final String EVENT_TYPE = Parameters.Type.PING;
    private final String eventName;
    private final String site, channel, ref, section, subsection, author, title, url, lastModifiedAt;
    /**
     * Copied from builder primitives, so an unset time or depth is 0 rather than absent.
     */
    private final long time;
    private final int depth;
    private Object obj;

    /**
     * Primary constructor.
     * <p>
     * All sub-classes should delegate to this
     *
     * @param builder builder.
     */
    protected PingEvent(Builder<?> builder, Object obj) {
        super(builder);
        Preconditions.checkNotNull(builder.eventName);
        // Besides the name, the site is the one field that is checked, since getPayload adds it
        // without a null test.
        Preconditions.checkNotNull(builder.site);
        Preconditions.checkArgument(!builder.eventName.isEmpty(), "setEventName cannot be empty");
        this.obj = obj;
        eventName = builder.eventName;
        site = builder.site;
        channel = builder.channel;
        section = builder.section;
        title = builder.title;
        time = builder.time;
        depth = builder.depth;
        url = builder.url;
        subsection = builder.subsection;
        author = builder.author;
        lastModifiedAt = builder.lastModifiedAt;
        ref = builder.ref;
    }

    public static Builder<?> builder() {
        return new Builder2();
    }

    @Override
    public Payload getPayload(Context context) {
        //Context
        TrackerPayload trackerPayloadContext = new TrackerPayload();

        // Added without a null check, so an unset channel reaches add as null; section and
        // subsection below are skipped when null or "Nil".
        trackerPayloadContext.add(Parameters.CHANNEL, channel);
        if (section != null && !section.equalsIgnoreCase("Nil"))
            trackerPayloadContext.add(Parameters.SECTION, section);
        if (subsection != null && !subsection.equalsIgnoreCase("Nil"))
            trackerPayloadContext.add(Parameters.SUB_SECTION, subsection);

        if (author != null)
            trackerPayloadContext.add(Parameters.AUTHOR, author);

        if (lastModifiedAt != null)
            trackerPayloadContext.add(Parameters.LAST_MODIFIED_AT, lastModifiedAt);

        // Always sent as boxed values; a builder that never called setScrollDepth or setTimeSpend
        // sends 0 for each.
        trackerPayloadContext.add(Parameters.DEPTH, Integer.valueOf(depth));
        trackerPayloadContext.add(Parameters.TIME_SPEND, Long.valueOf(time));

        //Data
        TrackerPayload trackerPayloadData = new TrackerPayload();
        trackerPayloadData.add(Parameters.SITE, site);

        // A title such as "75% read" is sent as "75 percent read".
        if (title != null)
            trackerPayloadData.add(Parameters.TITLE, title.replace("%", " percent"));

        if (ref != null)
            trackerPayloadData.add(Parameters.REF, ref);

        // Url has no guard, so a ping built without setUrl passes null here.
        trackerPayloadData.add(Parameters.URL, url);
        return putDefaultParams(trackerPayloadContext, trackerPayloadData, context, obj, EVENT_TYPE, eventName);

    }

    /**
     * Builder.
     */
    public abstract static class Builder<T extends Builder<T>> extends AbstractEvent.Builder<T> {

        private String eventName;
        private String site, channel, section, title, url, subsection, author, lastModifiedAt, ref;
        /**
         * Primitive defaults of 0 apply to both until setTimeSpend or setScrollDepth is called.
         */
        private long time;
        private int depth;

        /**
         * Sets Ref
         */
        public T setRef(String ref) {
            this.ref = ref;
            return self();
        }

        /**
         * Sets Last Modified
         */
        public T setLastModifiedAt(String lastModifiedAt) {
            this.lastModifiedAt = lastModifiedAt;
            return self();
        }

        /**
         * Sets subsection
         */
        public T setSubsection(String subsection) {
            this.subsection = subsection;
            return self();
        }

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
         * Sets channel
         */
        public T setChannelName(String channel) {
            this.channel = channel;
            return self();
        }

        /**
         * Sets section
         */
        public T setSectionName(String section) {
            this.section = section;
            return self();
        }

        /**
         * Sets title
         */
        public T setTitleName(String title) {
            this.title = title;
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
         * Sets time
         */
        public T setTimeSpend(long time) {
            this.time = time;
            return self();
        }

        /**
         * Sets depth
         */
        public T setScrollDepth(int depth) {
            this.depth = depth;
            return self();
        }

        /**
         * Sets Author
         */
        public T setAuthor(String author) {
            this.author = author;
            return self();
        }

        /**
         * Builds with the caller's obj; the constructor's checks on the name and site run here.
         */
        public PingEvent build(Object obj) {
            return new PingEvent(this, obj);
        }
    }

    /**
     * Concrete builder; self() returns this so the inherited setters chain.
     */
    private static class Builder2 extends Builder<Builder2> {
        @Override
        protected Builder2 self() {
            return this;
        }
    }
}
