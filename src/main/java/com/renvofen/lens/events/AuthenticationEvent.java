/*
 * Builds an authentication event. The builder gathers the name, email, status and site, and the
 * constructor checks the name. getPayload then builds a data payload holding the site and passes
 * it, with no context payload, to putDefaultParams under the AUTH type.
 */
package com.renvofen.lens.events;

import android.content.Context;

import com.renvofen.lens.constants.Parameters;
import com.renvofen.lens.payload.Payload;
import com.renvofen.lens.payload.TrackerPayload;
import com.renvofen.lens.utils.Preconditions;

public class AuthenticationEvent extends AbstractEvent {
    private final String EVENT_TYPE = Parameters.Type.AUTH;
    private final String eventName;
    private final String status, site, email;
    private Object obj;

    /**
     * Primary constructor.
     * <p>
     * All sub-classes should delegate to this
     *
     * @param builder builder.
     */
    protected AuthenticationEvent(Builder<?> builder, Object obj) {
        super(builder);
        Preconditions.checkNotNull(builder.eventName);
        // The null check above runs before isEmpty, which would throw on a null name; an empty
        // name fails with this message.
        Preconditions.checkArgument(!builder.eventName.isEmpty(), "setEventName cannot be empty");
        this.obj = obj;
        eventName = builder.eventName;
        email = builder.email;
        status = builder.status;
        site = builder.site;
    }

    public static Builder<?> builder() {
        return new Builder2();
    }

    @Override
    public Payload getPayload(Context context) {

        TrackerPayload trackerPayloadData = new TrackerPayload();

        // Added without a null check, unlike the guarded adds in the other events, so a site that
        // was never set reaches add as null.
        trackerPayloadData.add(Parameters.SITE, site);

        // Passes null in place of a context payload, so putDefaultParams receives only the data
        // part.
        return putDefaultParams(null, trackerPayloadData, context, obj, EVENT_TYPE, eventName);

    }

    /**
     * Builder.
     */
    public abstract static class Builder<T extends Builder<T>> extends AbstractEvent.Builder<T> {

        private String eventName;
        private String status, site, email;

        /**
         * Sets eventName
         */
        public T eventName(String eventname) {
            this.eventName = eventname;
            return self();
        }

        /**
         * Sets email
         */
        public T setEmail(String email) {
            this.email = email;
            return self();
        }

        /**
         * Sets status
         */
        public T setStatus(String status) {
            this.status = status;
            return self();
        }

        /**
         * Sets site
         */
        public T setSite(String site) {
            this.site = site;
            return self();
        }

        public AuthenticationEvent build(Object obj) {
            return new AuthenticationEvent(this, obj);
        }
    }

    /**
     * Concrete builder; self() returns this so the setters chain.
     */
    private static class Builder2 extends Builder<Builder2> {
        @Override
        protected Builder2 self() {
            return this;
        }
    }
}
