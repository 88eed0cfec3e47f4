/*
 * Builds a general usage event for mobile screens. The builder gathers eighteen optional strings
 * plus a required event name, and the constructor checks the name and copies every field.
 * getPayload sorts the non-null values into a context payload (sections, edition, topic, channel,
 * author, medium, language, location and error details) and a data payload (site, url, title),
 * then passes both, the caller's obj and the GENERIC type to putDefaultParams. Some fields are
 * sent only in pairs or groups, and some are dropped when they read "Nil".
 */
package com.renvofen.lens.events;

import android.content.Context;

import com.renvofen.lens.constants.Parameters;
import com.renvofen.lens.payload.Payload;
import com.renvofen.lens.payload.TrackerPayload;
import com.renvofen.lens.utils.Preconditions;

public class MobileUsageEvent extends AbstractEvent {
    private final String EVENT_TYPE = Parameters.Type.GENERIC;
    private final String eventName;
    /**
     * All of these are optional; any left unset in the builder is null and is skipped in
     * getPayload.
     */
    private final String offlineSections, catagories, language, edition, customizedSections, topicName, site, section, title, location, subLocation, channel, author, medium, url, errorMessage, errorCode, errorClass;
    private Object obj;

    /**
     * Primary constructor.
     * <p>
     * All sub-classes should delegate to this
     *
     * @param builder builder.
     */
    protected MobileUsageEvent(Builder<?> builder, Object obj) {
        super(builder);
        Preconditions.checkNotNull(builder.eventName);
        // The null check runs first because isEmpty would throw on a null name; an empty name
        // fails with this message.
        Preconditions.checkArgument(!builder.eventName.isEmpty(), "setEventName cannot be empty");
        this.obj = obj;
        eventName = builder.eventName;
        offlineSections = builder.offlineSections;
        catagories = builder.catagories;
        language = builder.language;
        edition = builder.edition;
        customizedSections = builder.customizedSections;
        topicName = builder.topicName;
        site = builder.site;
        section = builder.section;
        title = builder.title;
        location = builder.location;
        subLocation = builder.subLocation;
        channel = builder.channel;
        author = builder.author;
        medium = builder.medium;
        url = builder.url;
        errorMessage = builder.errorMessage;
        errorCode = builder.errorCode;
        errorClass = builder.errorClass;
    }

    public static Builder<?> builder() {
        return new Builder2();
    }

    @Override
    public Payload getPayload(Context context) {
        //Context
        TrackerPayload trackerPayloadContext = new TrackerPayload();

        if (offlineSections != null)
            trackerPayloadContext.add(Parameters.OFFLINE_STATUS, offlineSections);
        if (edition != null)
            trackerPayloadContext.add(Parameters.EDITION, edition);
        // This call, the catagories call and the section call below all use the key "section", in
        // that order. Which value the context payload keeps when a key repeats depends on
        // TrackerPayload.add.
        if (customizedSections != null)
            trackerPayloadContext.add(Parameters.SECTION, customizedSections);
        if (topicName != null)
            trackerPayloadContext.add(Parameters.TOPIC_NAME_NOTIFICATION_HUB, topicName);
        // Channel is dropped when it reads "Nil" in any letter case; section is the only other
        // context field with the same check.
        if (channel != null && !channel.equalsIgnoreCase("Nil"))
            trackerPayloadContext.add(Parameters.CHANNEL, channel);
        if (author != null)
            trackerPayloadContext.add(Parameters.AUTHOR, author);
        if (medium != null)
            trackerPayloadContext.add(Parameters.medium, medium);
        if (catagories != null)
            trackerPayloadContext.add(Parameters.SECTION, catagories);
        if (language != null)
            trackerPayloadContext.add(Parameters.LANGUAGE, language);
        // Only section is screened for "Nil"; a customizedSections or catagories value of "Nil" is
        // still sent.
        if (section != null && !section.equalsIgnoreCase("Nil")) {
            trackerPayloadContext.add(Parameters.SECTION, section);
        }

        // Location and subLocation travel only as a pair: with location "Home" and subLocation
        // null, neither is added.
        if (location != null && subLocation != null) {
            trackerPayloadContext.add(Parameters.LOCATION, location);
            trackerPayloadContext.add(Parameters.SUB_LOCATION, subLocation);
        }

        // Error details need both a code and a message. With errorCode "404" and errorMessage
        // null, nothing is added. errorClass is sent under the "screen" key only when the other
        // two are present.
        if (errorCode != null) {
            if (errorMessage != null) {
                trackerPayloadContext.add(Parameters.ERROR_MESSAGE, errorMessage);
                trackerPayloadContext.add(Parameters.ERROR_CODE, errorCode);
                if (errorClass != null)
                    trackerPayloadContext.add(Parameters.ERROR_SCREEN, errorClass);
            }
        }
        //Data
        TrackerPayload trackerPayloadData = new TrackerPayload();
        if (site != null)
            trackerPayloadData.add(Parameters.SITE, site);
        if (url != null)
            trackerPayloadData.add(Parameters.URL, url);
        // Percent signs become " percent", so "100% done" is sent as "100 percent done".
        if (title != null)
            trackerPayloadData.add(Parameters.TITLE, title.replace("%", " percent"));

        // The context payload is passed even if no field filled it, unlike AuthenticationEvent,
        // which passes null.
        return putDefaultParams(trackerPayloadContext, trackerPayloadData, context, obj, EVENT_TYPE, eventName);

    }

    /**
     * Builder.
     */
    public abstract static class Builder<T extends Builder<T>> extends AbstractEvent.Builder<T> {

        private String eventName;
        /**
         * The field order differs from the event class; that does not matter, since the
         * constructor copies each field by name.
         */
        private String offlineSections, catagories, language, edition, topicName, customizedSections, site, section, title, location, subLocation, channel, author, medium, url, errorMessage, errorCode, errorClass;

        /**
         * Sets eventName
         */
        public T setEventName(String eventName) {
            this.eventName = eventName;
            return self();
        }

        /**
         * Sets offlineSections
         */
        public T setOfflineSections(String offlineSections) {
            this.offlineSections = offlineSections;
            return self();
        }

        /**
         * The author is sent under the "authors" key.
         */
        public T setAuthor(String author) {
            this.author = author;
            return self();
        }

        /**
         * Sets Channel
         */
        public T setChannel(String channel) {
            this.channel = channel;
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
         * Sets language
         */
        public T setLanguage(String language) {
            this.language = language;
            return self();
        }

        /**
         * Sets catagories
         */
        public T setCatagories(String catagories) {
            this.catagories = catagories;
            return self();
        }

        /**
         * Sets edition
         */
        public T setEdition(String edition) {
            this.edition = edition;
            return self();
        }

        /**
         * Sets customizedSections
         */
        public T setCustomizedSections(String customizedSections) {
            // Sent under the shared "section" key, not a separate one.
            this.customizedSections = customizedSections;
            return self();
        }

        /**
         * Sets topicNameForNotification
         */
        public T setTopicNameForNotification(String topicNameForNotification) {
            // Stored as topicName and sent under the "topic" key.
            this.topicName = topicNameForNotification;
            return self();
        }

        /**
         * Sets site
         */
        public T setSite(String site) {
            this.site = site;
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
         * Sets title
         */
        public T setTitle(String title) {
            this.title = title;
            return self();
        }

        /**
         * Sets location
         */
        public T setLocation(String location) {
            this.location = location;
            return self();
        }

        /**
         * Sets subLocation
         */
        public T setSubLocation(String subLocation) {
            this.subLocation = subLocation;
            return self();
        }

        /**
         * Sets medium
         */
        public T setMedium(String medium) {
            this.medium = medium;
            return self();
        }

        /**
         * Sets errorMessage
         */
        public T setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return self();
        }

        /**
         * Sets errorCode
         */
        public T setErrorCode(String errorCode) {
            this.errorCode = errorCode;
            return self();
        }

        /**
         * Sets errorClass
         */
        public T setErrorClass(String errorClass) {
            this.errorClass = errorClass;
            return self();
        }

        /**
         * Runs the constructor with the caller's obj, so the name checks fail here rather than in
         * getPayload.
         */
        public MobileUsageEvent build(Object obj) {
            return new MobileUsageEvent(this, obj);
        }
    }

    /**
     * Concrete builder; self() returns this so the setters chain with the Builder2 type.
     */
    private static class Builder2 extends Builder<Builder2> {
        @Override
        protected Builder2 self() {
            return this;
        }
    }
}
