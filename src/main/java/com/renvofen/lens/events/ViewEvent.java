/*
 * Builds a page or content view event ("view") with about two dozen optional descriptors,
 * assembled through a fluent builder and checked at construction. getPayload copies the non-null
 * descriptors into a content payload. Many of them are also filtered against the marker "Nil". The
 * site, url, ref and title go into a separate externals payload. Both payloads go with the
 * context, the opaque obj, the type and the event name to AbstractEvent.putDefaultParams, whose
 * result is returned.
 */
package com.renvofen.lens.events;

import android.content.Context;

import com.renvofen.lens.payload.Payload;
import com.renvofen.lens.payload.TrackerPayload;
import com.renvofen.lens.utils.Preconditions;

public class ViewEvent extends AbstractEvent{

    /**
     * Opaque value supplied to build and passed through unchanged to putDefaultParams.
     */
    private Object obj;

    /**
     * Passed as the event-type argument of putDefaultParams; it is the only value this class uses
     * for it.
     */
    private final String EVENT_TYPE="view";

    private final String eventName;
    private final String site;
    private final String url;
    private final String channel;
    private final String section;
    private final String subSection;
    private final String title;
    private final String author;
    private final String rateAgainst;
    private final String articleType;
    private final String tagName;
    private final String gallery;
    private final String collection;
    private final String collectionType;
    private final String showedIn;
    private final String adName;
    private final String adId;
    private final String videoId;
    private final String videoType;
    private final String ref;
    /**
     * Stored and sent as a plain string, with no parsing or format check here.
     */
    private final String lastModifiedAt;
    private final String location;
    private final String subLocation;
    private final String origin;

    /**
     * Only eventName and site are required, and both must be non-null. The other twenty-two fields
     * are optional and are copied as given, nulls included.
     */
    protected ViewEvent(Builder<?> builder, Object obj) {
        super(builder);

        Preconditions.checkNotNull(builder.eventName);
        Preconditions.checkNotNull(builder.site);
        // Runs after the null check on the line above it, so isEmpty never sees null. An empty
        // site still passes.
        Preconditions.checkArgument(!builder.eventName.isEmpty(),"setEventName cannot be empty");

        this.obj = obj;
        this.eventName = builder.eventName;
        this.site = builder.site;
        this.url=builder.url;
        this.channel=builder.channel;
        this.section=builder.section;
        this.subSection=builder.subSection;
        this.title=builder.title;
        this.author=builder.author;
        this.rateAgainst=builder.rateAgainst;
        this.articleType=builder.articleType;
        this.tagName=builder.tagName;
        this.gallery=builder.gallery;
        this.collection=builder.collection;
        this.collectionType=builder.collectionType;
        this.showedIn=builder.showedIn;
        this.adName=builder.adName;
        this.adId=builder.adId;
        this.videoId=builder.videoId;
        this.videoType=builder.videoType;
        this.ref=builder.ref;
        this.lastModifiedAt=builder.lastModifiedAt;
        this.location=builder.location;
        this.subLocation=builder.subLocation;
        this.origin=builder.origin;
    }

    /**
     * Starts a chain such as builder().setEventName(...).setSiteName(...).build(obj); the wildcard
     * hides the concrete Builder2 type.
     */
    public static Builder<?> builder() {
        return new ViewEvent.Builder2();
    }

    @Override
    public Payload getPayload(Context context) {

        TrackerPayload data=new TrackerPayload();
        // channel, section and subSection are dropped both when null and when they equal "Nil"
        // ignoring case. A channel of "NIL" therefore never reaches the payload.
        if(channel!=null&&!channel.equalsIgnoreCase("Nil"))
            data.add("channel",channel);
        if(section!=null&&!section.equalsIgnoreCase("Nil"))
            data.add("section",section);
        // The articleType field is written under the key "type" and tagName under "tag", so
        // payload keys do not always match field names.
        if(articleType!=null)
            data.add("type",articleType);
        if(tagName!=null)
            data.add("tag",tagName);
        if(author!=null)
            data.add("authors",author);
        if(rateAgainst!=null)
            data.add("rateAgainst",rateAgainst);
        if(subSection!=null&&!subSection.equalsIgnoreCase("Nil"))
            data.add("subSection",subSection);
        // gallery is emitted only when collection is also set; a gallery with no collection is
        // left out of the payload.
        if(gallery!=null&&collection!=null){
            data.add("gallery",gallery);
            data.add("collection",collection);
        }
        if(collectionType!=null)
            data.add("collectionType",collectionType);
        // collection is added whenever it is non-null, whether or not gallery is set.
        if(collection!=null)
            data.add("collection",collection);
        if(showedIn!=null)
            data.add("showedIn",showedIn);
        if(adName!=null)
            data.add("adName",adName);
        if(adId!=null)
            data.add("adId",adId);
        if(videoId!=null)
            data.add("videoId",videoId);
        if(videoType!=null)
            data.add("videoType",videoType);
        // The remaining descriptors follow one rule: each one appears under its own key only when
        // it is non-null.
        if(lastModifiedAt!=null)
            data.add("lastModifiedAt",lastModifiedAt);
        if(location!=null)
            data.add("location",location);
        if(subLocation!=null)
            data.add("subLocation",subLocation);
        if(origin!=null)
            data.add("origin",origin);

        // site is always added, because the constructor guarantees it is non-null. url and ref are
        // added only when present.
        TrackerPayload externals=new TrackerPayload();
        externals.add("site",site);
        if(url!=null)
            externals.add("url",url);
        if(ref!=null)
            externals.add("ref",ref);
        // title is filtered against "Nil" like channel. Each "%" becomes " percent", so "Save 20%"
        // is sent as "Save 20 percent".
        if(title!=null&&!title.equalsIgnoreCase("Nil"))
            externals.add("title",title.replace("%"," percent"));

        return putDefaultParams(data,externals,context,obj,EVENT_TYPE, eventName);
    }

    /**
     * Concrete builder type; returning this from self() lets every inherited setter return
     * Builder2.
     */
    private static class Builder2 extends Builder<Builder2> {
        @Override
        protected Builder2 self() {
            return this;
        }
    }

    /**
     * The self-typed parameter T lets a subclass add setters while keeping the chain typed. The
     * enclosing constructor reads these private fields directly.
     */
    public static abstract class Builder<T extends Builder<T>> extends AbstractEvent.Builder<T> {

        private String eventName;
        private String site;
        private String url;
        private String channel;
        private String section;
        private String subSection;
        private String title;
        private String author;
        private String rateAgainst;
        private String articleType;
        private String tagName;
        private String gallery;
        private String collection;
        private String collectionType;
        private String showedIn;
        private String adName;
        private String adId;
        private String videoId;
        private String videoType;
        private String ref;
        private String lastModifiedAt;
        private String location;
        private String subLocation;
        private String origin;

        /**
         * Each setter overwrites its field with no validation, so passing null clears an earlier
         * value. It then returns self() to continue the chain.
         */
        public T setEventName(String eventName) {
            this.eventName = eventName;
            return self();
        }

        public T setSiteName(String site){
            this.site=site;
            return self();
        }

        public T setUrl(String url){
            this.url=url;
            return self();
        }

        public T setChannelName(String channel){
            this.channel=channel;
            return self();
        }

        public T setRateAgainst(String rateAgainst){
            this.rateAgainst=rateAgainst;
            return self();
        }

        public T setSectionName(String section){
            this.section=section;
            return self();
        }

        public T setSubSectionName(String subSection){
            this.subSection=subSection;
            return self();
        }

        public T setArticleType(String articleType){
            this.articleType=articleType;
            return self();
        }

        public T setTitleName(String title){
            this.title=title;
            return self();
        }

        public T setTagName(String tagName){
            this.tagName=tagName;
            return self();
        }

        /**
         * authorName sets the value that getPayload sends under the key "authors".
         */
        public T authorName(String author){
            this.author=author;
            return self();
        }
        public T setGallery(String gallery){
            this.gallery=gallery;
            return self();
        }
        public T setCollection(String collection){
            this.collection=collection;
            return self();
        }
        public T setCollectionType(String collectionType){
            this.collectionType=collectionType;
            return self();
        }
        public T setShowedIn(String showedIn){
            this.showedIn=showedIn;
            return self();
        }
        public T setAdName(String adName){
            this.adName=adName;
            return self();
        }
        public T setAdId(String adId){
            this.adId=adId;
            return self();
        }
        public T setVideoId(String videoId){
            this.videoId=videoId;
            return self();
        }
        public T setVideoType(String videoType){
            this.videoType=videoType;
            return self();
        }
        public T setRef(String ref){
            this.ref=ref;
            return self();
        }
        public T setLastModifiedAt(String lastModifiedAt){
            this.lastModifiedAt=lastModifiedAt;
            return self();
        }
        public T setLocation(String location){
            this.location=location;
            return self();
        }
        public T setSubLocation(String subLocation){
            this.subLocation=subLocation;
            return self();
        }
        public T setOrigin(String origin){
            this.origin=origin;
            return self();
        }

        /**
         * Validation runs here, through the constructor. A builder can call build repeatedly, and
         * each call makes an independent event from its values at that moment.
         */
        public ViewEvent build(Object obj) {
            return new ViewEvent(this,obj);
        }


    }
}
