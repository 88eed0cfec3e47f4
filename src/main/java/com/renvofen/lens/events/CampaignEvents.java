/*
 * Builds a push-notification event from a self-typed builder: build(obj) copies the builder's
 * fields into the event, along with the object whose class names the screen. getPayload runs the
 * campaign map through Util.getCampaign and adds campaignName on top as the data part. It puts
 * site and title into the page part, then lets putDefaultParams wrap both with the common fields.
 */
package com.renvofen.lens.events;

import android.content.Context;

import com.renvofen.lens.constants.Parameters;
import com.renvofen.lens.payload.Payload;
import com.renvofen.lens.payload.TrackerPayload;
import com.renvofen.lens.utils.Preconditions;
import com.renvofen.lens.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Push notification event of type "campaign". A campaign push names its campaign under
 * "cmpgName", any other push its title under "title". The campaign map, with medium and source
 * added, goes into data.
 */
public class CampaignEvents extends AbstractEvent {
    private final String EVENT_TYPE = Parameters.Type.CAMPAIGN;
    private final String eventName;
    private final String campaignName, titleName, site;
    private final Map<String, Object> campaign;
    private Object obj;

    /**
     * Preconditions rejects a missing or empty event name here, so build(obj) throws for such a
     * builder. The campaign map is kept by reference, so later changes to the builder's map show
     * up in the payload.
     */
    protected CampaignEvents(Builder<?> builder, Object obj) {
        super(builder);
        Preconditions.checkNotNull(builder.eventName);
        Preconditions.checkArgument(!builder.eventName.isEmpty(), "setEventName cannot be empty");
        this.obj = obj;
        eventName = builder.eventName;
        campaignName = builder.campaignName;
        titleName = builder.titleName;
        site = builder.site;
        campaign = builder.campaign;
    }

    /**
     * Builder2 is the only concrete builder here, so callers hold it as Builder<?>.
     */
    public static Builder<?> builder() {
        return new Builder2();
    }

    @Override
    public Payload getPayload(Context context) {
        TrackerPayload trackerPayloadContext = new TrackerPayload();
        if (campaign != null) {
            // getCampaign gets a copy, so the builder's own map is never its argument.
            for (Map.Entry<String, Object> entry : Util.getCampaign(new HashMap<>(campaign)).entrySet())
                trackerPayloadContext.add(entry.getKey(), entry.getValue());
        }
        // This is added after the map entries, so it replaces a map entry under the same key. With
        // no campaignName, such an entry stays.
        if (campaignName != null)
            trackerPayloadContext.add(Parameters.campaignName, campaignName);

        TrackerPayload trackerPayloadData = new TrackerPayload();
        if (site != null)
            trackerPayloadData.add(Parameters.SITE, site);
        if (titleName != null)
            trackerPayloadData.add(Parameters.TITLE, titleName);

        // The map named trackerPayloadContext becomes the data part, and trackerPayloadData
        // becomes the page part.
        return putDefaultParams(trackerPayloadContext, trackerPayloadData, context, obj, EVENT_TYPE, eventName);
    }

    /**
     * Builder.
     */
    public abstract static class Builder<T extends Builder<T>> extends AbstractEvent.Builder<T> {

        private String eventName;
        private String campaignName, titleName, site;
        private Map<String, Object> campaign;

        public T setEventName(String eventName) {
            this.eventName = eventName;
            return self();
        }

        public T setCampaignName(String campaignName) {
            this.campaignName = campaignName;
            return self();
        }

        public T setTitleName(String titleName) {
            this.titleName = titleName;
            return self();
        }

        public T setSite(String site) {
            this.site = site;
            return self();
        }

        public T campaign(Map<String, Object> campaign) {
            this.campaign = campaign;
            return self();
        }

        public CampaignEvents build(Object obj) {
            return new CampaignEvents(this, obj);
        }
    }

    private static class Builder2 extends Builder<Builder2> {
        @Override
        protected Builder2 self() {
            return this;
        }
    }
}
