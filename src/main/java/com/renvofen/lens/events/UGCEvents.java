/*
 * Builds a user-generated-content event ("ugc") from values collected in a fluent builder, then
 * turns it into a tracking payload on demand. Construction goes through builder(), the chained
 * setters and build(obj), and the constructor checks the required fields. getPayload splits the
 * stored values into a content payload and an externals payload. It hands both, with the context,
 * the opaque obj, the event type and the event name, to putDefaultParams inherited from
 * AbstractEvent.
 */
package com.renvofen.lens.events;

import android.content.Context;

import com.renvofen.lens.payload.TrackerPayload;
import com.renvofen.lens.utils.Preconditions;

public class UGCEvents extends AbstractEvent{

    /**
     * Opaque value taken by build and forwarded unchanged to putDefaultParams; this class never
     * reads it.
     */
    private Object obj;

    private final String EVENT_TYPE="ugc";

    private final String eventName;
    private final String site;
    private final String channel;
    private final String section;
    private final String subSection;
    private final String title;
    private final String author;
    private final String rating;
    private final String commentText;
    private final String url;

    /**
     * Protected, so callers get instances through Builder.build. super(builder) must come first,
     * which is why the checks follow it.
     */
    protected UGCEvents(Builder<?> builder, Object obj) {
        super(builder);

        // eventName is null-checked before the isEmpty call, so that call cannot dereference null.
        // site must be non-null too, while every other field may stay null.
        Preconditions.checkNotNull(builder.eventName);
        Preconditions.checkNotNull(builder.site);
        Preconditions.checkArgument(!builder.eventName.isEmpty(),"setEventName cannot be empty");

        this.obj = obj;
        this.eventName = builder.eventName;
        this.site = builder.site;
        this.channel=builder.channel;
        this.section=builder.section;
        this.subSection=builder.subSection;
        this.title=builder.title;
        this.author=builder.author;
        this.rating=builder.rating;
        this.commentText=builder.commentText;
        this.url=builder.url;
    }

    /**
     * Returns the closed Builder2 typed as a wildcard, so callers only chain setters and finish
     * with build(obj).
     */
    public static Builder<?> builder() {
        return new UGCEvents.Builder2();
    }

    @Override
    public TrackerPayload getPayload(Context context) {

        TrackerPayload data=new TrackerPayload();
        data.add("channel",channel);
        // section is skipped when null or equal to "Nil" in any case, so "nil" and "NIL" are
        // dropped as well. channel and authors are added without a null check.
        if(section!=null&&!section.equalsIgnoreCase("Nil"))
            data.add("section",section);
        data.add("authors",author);
        if(rating!=null)
            data.add("rating",rating);
        if(commentText!=null)
            data.add("comment",commentText);
        if(subSection!=null)
            data.add("subSection",subSection);

        TrackerPayload externals=new TrackerPayload();
        externals.add("site",site);
        // Each "%" becomes " percent", with a leading space: "50% off" becomes "50 percent off".
        if(title!=null)
            externals.add("title",title.replace("%"," percent"));
        externals.add("url",url);

        return putDefaultParams(data,externals,context,obj,EVENT_TYPE, eventName);
    }

    /**
     * Closes the recursive generic by returning itself from self(), which gives the setters a
     * concrete return type.
     */
    private static class Builder2 extends Builder<Builder2> {
        @Override
        protected Builder2 self() {
            return this;
        }
    }

    /**
     * The recursive parameter T lets a subclass keep its own type through the chained setters.
     * Fields start null and are read directly by the enclosing constructor.
     */
    public static abstract class Builder<T extends Builder<T>> extends AbstractEvent.Builder<T> {

        private String eventName;
        private String site;
        private String channel;
        private String section;
        private String subSection;
        private String title;
        private String author;
        private String rating;
        private String commentText;
        private String url;

        /**
         * Setters store values without checks and return self(); validation happens only when
         * build runs the constructor.
         */
        public T setEventName(String eventName) {
            this.eventName = eventName;
            return self();
        }

        public T setSite(String site){
            this.site=site;
            return self();
        }

        public T setChannel(String channel){
            this.channel=channel;
            return self();
        }

        public T setSection(String section){
            this.section=section;
            return self();
        }

        public T setSubSection(String subSection){
            this.subSection=subSection;
            return self();
        }

        public T setTitle(String title){
            this.title=title;
            return self();
        }

        public T setAuthor(String author){
            this.author=author;
            return self();
        }
        public T setRating(String rating){
            this.rating=rating;
            return self();
        }
        public T setCommentText(String commentText){
            this.commentText=commentText;
            return self();
        }
        public T setUrl(String url){
            this.url=url;
            return self();
        }

        /**
         * Each call creates a new event from the builder's current values. The strings are copied
         * into final fields, so later setter calls on the same builder do not alter events already
         * built.
         */
        public UGCEvents build(Object obj) {
            return new UGCEvents(this,obj);
        }


    }
}
