/*
 * Turns app and user actions into analytics events and passes each one to the lens Tracker
 * supplied by the caller. Every method picks one event builder (authentication, campaign, user
 * content, mobile usage, view, ping or advert), sets a fixed event name and the site label from
 * the MMApp singleton, copies the caller's values into chosen fields, builds the event with the
 * given Context and calls tracker.track. The class keeps no state, so calls are independent and
 * can come in any order. Methods for content that sits in a channel, section and subsection share
 * one rule: when channel and section are the same name, ignoring case, the levels move up one slot
 * so the same name is not reported twice.
 */
package com.online.AndroidJalratix.tracker;

import android.content.Context;

import com.renvofen.lens.Tracker;
import com.renvofen.lens.events.AdvEvents;
import com.renvofen.lens.events.AuthenticationEvent;
import com.renvofen.lens.events.CampaignEvents;
import com.renvofen.lens.events.MobileUsageEvent;
import com.renvofen.lens.events.PingEvent;
import com.renvofen.lens.events.UGCEvents;
import com.renvofen.lens.events.ViewEvent;
import com.online.AndroidJalratix.MMApp;

import java.util.HashMap;

/**
 * Holds only static methods; the tracker and context arrive with every call, and the site value is
 * read from MMApp again on each call rather than cached.
 */
public class TrackerEvents {

    // #region Acount related Events

    public static void trackLogin(Tracker tracker, Context context, String email, String fbId){
        // The second identifier is carried in the event's status field, because the authentication
        // builder is given no other slot for it here. Either argument may be null; the builder
        // gets whatever the caller passes.
        tracker.track(AuthenticationEvent.builder()
                        .eventName("Logged In")
                        .setEmail(email)
                        .setStatus(fbId)
                        .setSite(MMApp.get().getSiteForLens())
                        .build(context)
        );
    }

    /**
     * Builds the same event shape as trackLogin, with only the event name changed, so sign-in and
     * sign-out records can be paired on email and status.
     */
    public static void trackLogout(Tracker tracker,Context context,String email,String fbId){
        tracker.track(AuthenticationEvent.builder()
                        .eventName("Logged Out")
                        .setEmail(email)
                        .setStatus(fbId)
                        .setSite(MMApp.get().getSiteForLens())
                        .build(context)
        );
    }

    //#endregion Acount related Events

    //#region Notification

    public static void trackPushNotificationRecieve(Tracker tracker, Context context, String type, boolean isCampaign){
        // The flag decides which field holds the notification type: the campaign name for campaign
        // pushes, the title name otherwise. The event name is the same in both cases, so a report
        // can only tell them apart by which field is filled.
        if(isCampaign){
            // A new empty map is passed as the campaign data on each call, so the event carries a
            // campaign map with no entries.
            tracker.track(CampaignEvents.builder()
                    .setEventName("Received Push Notification")
                    .setCampaignName(type)
                    .setSite(MMApp.get().getSiteForLens())
                    .campaign(new HashMap<>())
                    .build(context)
            );
        } else {
            // Same event as the campaign branch, but the type goes into the title name and the
            // campaign name is left unset.
            tracker.track(CampaignEvents.builder()
                    .setEventName("Received Push Notification")
                    .setTitleName(type)
                    .campaign(new HashMap<>())
                    .setSite(MMApp.get().getSiteForLens())
                    .build(context)
            );
        }

    }

    /**
     * Mirrors trackPushNotificationRecieve with the event name "Tapped Push Notification", so
     * receive and tap counts for one type can be compared.
     */
    public static void trackPushNotificationTap(Tracker tracker, Context context, String type, boolean isCampaign){
        // As for receipts, the flag decides whether the type is reported as the campaign name or
        // as the title name.
        if(isCampaign){
            tracker.track(CampaignEvents.builder()
                    .setEventName("Tapped Push Notification")
                    .setCampaignName(type)
                    .setSite(MMApp.get().getSiteForLens())
                    .campaign(new HashMap<>())
                    .build(context)
            );
        } else {
            // In this branch the builder is not given a campaign map at all, so the event's
            // campaign data is whatever the builder has by default.
            tracker.track(CampaignEvents.builder()
                    .setEventName("Tapped Push Notification")
                    .setTitleName(type)
                    .setSite(MMApp.get().getSiteForLens())
                    .build(context)
            );
        }

    }
    //#endregion

    //#region UGC

    public static void trackPostComment(Tracker tracker, Context context, String channel, String section, String subSection, String title, String author, String url, String commentText){

        // The null check has to come first: channel.equalsIgnoreCase would throw a
        // NullPointerException if channel were null. A null section alone would not throw, since
        // equalsIgnoreCase(null) returns false, but it is still routed to the plain branch below.
        if (channel != null && section !=null){
            // Channel and section with the same name mean the content sits one level higher than
            // the arguments suggest. Example: channel "Sports", section "sports", subsection
            // "Cricket" is sent as channel "sports" and section "Cricket", with no subsection.
            if (channel.equalsIgnoreCase(section)) {
                // Here the section value takes the channel slot and subSection takes the section
                // slot; the subsection setter is not called, so that field stays empty.
                tracker.track(UGCEvents.builder()
                        .setEventName("Posted Comment")
                        .setChannel(section)
                        .setSite(MMApp.get().getSiteForLens())
                        .setSection(subSection)
                        .setTitle(title)
                        .setAuthor(author)
                        .setUrl(url)
                        .setCommentText(commentText)
                        .build(context)
                );
            }
            else{
                // Different names, for example "News", "World", "Asia", are sent unchanged at all
                // three levels.
                tracker.track(UGCEvents.builder()
                        .setEventName("Posted Comment")
                        .setChannel(channel)
                        .setSite(MMApp.get().getSiteForLens())
                        .setSection(section)
                        .setSubSection(subSection)
                        .setTitle(title)
                        .setAuthor(author)
                        .setUrl(url)
                        .setCommentText(commentText)
                        .build(context)
                );
            }
        }
        else {
            // Reached when channel or section is null; both are sent as given, nulls included, and
            // no subsection is set in this branch, unlike the matching fallback in the view and
            // ping methods.
            tracker.track(UGCEvents.builder()
                    .setEventName("Posted Comment")
                    .setChannel(channel)
                    .setSite(MMApp.get().getSiteForLens())
                    .setSection(section)
                    .setTitle(title)
                    .setAuthor(author)
                    .setUrl(url)
                    .setCommentText(commentText)
                    .build(context)
            );
        }

    }

    /**
     * The rating arrives as a String and is passed to the builder unchanged, with no parsing or
     * range check in this method.
     */
    public static void trackPostRating(Tracker tracker, Context context, String channel, String section, String title, String author, String ratingValue, String itemUrl){
        // An exception thrown while building or sending the rating is printed and dropped, so a
        // failed rating never reaches the caller. Only this method and trackViewedHome guard the
        // call this way; the others let such an exception reach their caller.
        try {
            tracker.track(UGCEvents.builder()
                    .setEventName("Posted Rating")
                    .setChannel(channel)
                    .setSite(MMApp.getSiteForLens())
                    .setSection(section)
                    .setTitle(title)
                    .setAuthor(author)
                    .setUrl(itemUrl)
                    .setRating(ratingValue)
                    .build(context)
            );
        }
        catch (Exception e){e.printStackTrace();}
    }
    //#endregion

    // #region Mobile

    public static void trackAppError(Tracker tracker, Context context, String errorMessage, String errorCode, String errorClass){
        // Message, code and class are all Strings taken as given; the caller chooses how an
        // exception is turned into these three values.
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("App Error")
                        .setSite(MMApp.get().getSiteForLens())
                        .setErrorMessage(errorMessage)
                        .setErrorCode(errorCode)
                        .setErrorClass(errorClass)
                        .build(context)
        );
    }

    /**
     * Carries only the event name and site; all other details come from whatever the builder adds
     * from the Context.
     */
    public static void trackAppOpen(Tracker tracker, Context context){
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Opened App")
                        .setSite(MMApp.get().getSiteForLens())
                        .build(context)
        );
    }

    /**
     * Has the same shape as trackAppOpen. Nothing here checks whether this is the first run, so
     * the caller must call it once per installation or the event is counted again.
     */
    public static void trackAppInstallation(Tracker tracker, Context context){
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Installed App")
                        .setSite(MMApp.get().getSiteForLens())
                        .build(context)
        );
    }

    /**
     * Paired with trackEnterBackground; both carry only the event name and site, so a session's
     * length can only be worked out from the times the two events are recorded.
     */
    public static void trackEnterForeground(Tracker tracker, Context context){
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Foregrounded App")
                        .setSite(MMApp.get().getSiteForLens())
                        .build(context)
        );
    }

    /**
     * Same shape as trackEnterForeground, with only the event name changed.
     */
    public static void trackEnterBackground(Tracker tracker, Context context){
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Backgrounded App")
                        .setSite(MMApp.get().getSiteForLens())
                        .build(context)
        );
    }

    /**
     * Records only that the backup settings action happened; no setting values are sent.
     */
    public static void trackBackupSettings(Tracker tracker, Context context){
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Backup Settings")
                        .setSite(MMApp.get().getSiteForLens())
                        .build(context)
        );
    }

    /**
     * The section prepared for offline reading is the only detail beyond the site.
     */
    public static void trackSetupOffline(Tracker tracker, Context context, String section){
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Setup Offline")
                        .setSite(MMApp.get().getSiteForLens())
                        .setSection(section)
                        .build(context)
        );
    }

    /**
     * Language and categories are each passed as a single String, so if a user picks several
     * categories the caller must join them into one value first.
     */
    public static void trackSetAlert(Tracker tracker, Context context, String language, String catagory){
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Set Alerts")
                        .setLanguage(language)
                        .setCatagories(catagory)
                        .setSite(MMApp.get().getSiteForLens())
                        .build(context)
        );
    }

    /**
     * Carries no widget identifier; only the fact that a widget was added is recorded.
     */
    public static void trackWidgetAdd(Tracker tracker, Context context){
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Added Widget")
                        .setSite(MMApp.get().getSiteForLens())
                        .build(context)
        );
    }

    /**
     * The user's section choice arrives already turned into one String; this method sends it as
     * given.
     */
    public static void trackCustomizeSection(Tracker tracker, Context context, String customizedSections){
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Customized Sections")
                        .setCustomizedSections(customizedSections)
                        .setSite(MMApp.get().getSiteForLens())
                        .build(context)
        );
    }

    /**
     * Sends the edition the user switched to; the edition being left is not reported.
     */
    public static void trackEditionSwitch(Tracker tracker, Context context, String edition){
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Switch Editions")
                        .setEdition(edition)
                        .setSite(MMApp.get().getSiteForLens())
                        .build(context)
        );
    }

    /**
     * The section name goes into the section field directly, with no channel or subsection and no
     * channel/section folding.
     */
    public static void trackWidgetClicked(Tracker tracker, Context context, String title, String sectionName, String language){
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Clicked Widget")
                        .setSite(MMApp.get().getSiteForLens())
                        .setTitle(title)
                        .setLanguage(language)
                        .setSection(sectionName)
                        .build(context)
        );
    }

    // #endregion

    //#region Custom View Events

    public static void trackViewedWeather(Tracker tracker, Context context, String weatherId, String channelId) {
        // The weather id is reported as the location and the channel id as the sub-location,
        // because the view builder is given no weather fields here.
        tracker.track(ViewEvent.builder()
                        .setEventName("Viewed Weather")
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setLocation(weatherId)
                        .setSubLocation(channelId)
                        .build(context)
        );
    }

    /**
     * Although grouped with view events, this is sent as a mobile usage event. The article details
     * are copied straight across, with no channel/section folding.
     */
    public static void trackSavedArticle(Tracker tracker, Context context, String channel, String section, String authour, String url, String title) {
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Saved Article")
                        .setSite(MMApp.get().getSiteForLens())
                        .setTitle(title)
                        .setSection(section)
                        .setAuthor(authour)
                        .setChannel(channel)
                        .setUrl(url)
                        .build(context));
    }

    /**
     * Same fields as trackSavedArticle under a different event name, so saved and shared counts
     * for one URL line up.
     */
    public static void trackSharedArticle(Tracker tracker, Context context, String channel, String section, String authour, String url, String title) {
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Shared Article")
                        .setSite(MMApp.get().getSiteForLens())
                        .setSection(section)
                        .setChannel(channel)
                        .setAuthor(authour)
                        .setUrl(url)
                        .setTitle(title)
                        .build(context));
    }


    /**
     * The channel name fills both the channel and the title field, so any report that groups views
     * by title also shows channel views.
     */
    public static void trackViewedChannel(Tracker tracker, Context context, String channel) {
        tracker.track(ViewEvent.builder()
                        .setEventName("Viewed Channel")
                        .setChannelName(channel)
                        .setTitleName(channel)
                        .setSiteName(MMApp.get().getSiteForLens())
                        .build(context)
        );
    }

    /**
     * The only view event whose build and send are wrapped in a catch; a failure is printed and
     * the home screen goes on without the event.
     */
    public static void trackViewedHome(Tracker tracker, Context context) {
        try {
            tracker.track(ViewEvent.builder()
                            .setEventName("Viewed Home")
                            .setSiteName(MMApp.get().getSiteForLens())
                            .build(context)
            );
        }
        catch (Exception e){e.printStackTrace();}

    }

    /**
     * Uses the shared folding rule: with channel "Sports", section "sports", subsection "Cricket"
     * the event holds channel "sports" and section "Cricket".
     */
    public static void trackViewedSection(Tracker tracker, Context context, String channel, String section, String subsection) {
        // Guards the equalsIgnoreCase call below against a null channel; with either value null
        // the event is sent unchanged by the last branch.
        if (channel!=null && section !=null) {
            // On a case-insensitive match the section name takes the channel slot, subsection
            // takes the section slot, and no subsection is sent.
            if (channel.equalsIgnoreCase(section)) {
                tracker.track(ViewEvent.builder()
                                .setEventName("Viewed Section")
                                .setChannelName(section)
                                .setSectionName(subsection)
                                .setSiteName(MMApp.get().getSiteForLens())
                                .build(context)
                );
            }
            else {
                // Names that differ are each placed at their own level.
                tracker.track(ViewEvent.builder()
                                .setEventName("Viewed Section")
                                .setChannelName(channel)
                                .setSectionName(section)
                                .setSubSectionName(subsection)
                                .setSiteName(MMApp.get().getSiteForLens())
                                .build(context)
                );
            }
        }
        else {
            // Fallback for null channel or section: all three values are sent as given, so the
            // event can hold null levels.
            tracker.track(ViewEvent.builder()
                            .setEventName("Viewed Section")
                            .setChannelName(channel)
                            .setSectionName(section)
                            .setSubSectionName(subsection)
                            .setSiteName(MMApp.get().getSiteForLens())
                            .build(context)
            );
        }
    }

    /**
     * Builds the article view event with the same three-way branching as trackViewedSection; only
     * the channel, section and subsection slots change between branches, and title, author, tag,
     * URL, article type and story id are set the same way in all three.
     */
    public static void trackViewedArticle(Tracker tracker, Context context, String channel, String section, String subsection, String title, String authour, String url, String tag, String articleType, String storyID){
        if (channel!=null && section !=null) {
            // Matching names shift up one level: channel "Tech", section "TECH", subsection
            // "Phones" is sent as channel "TECH", section "Phones".
            if (channel.equalsIgnoreCase(section)) {
                tracker.track(ViewEvent.builder()
                                .setEventName("Viewed Article")
                                .setChannelName(section)
                                .setSectionName(subsection)
                                .setTitleName(title)
                                .authorName(authour)
                                .setTagName(tag)
                                .setSiteName(MMApp.get().getSiteForLens())
                                .setUrl(url)
                                .setLastModifiedAt(articleType)
                                .setOrigin(storyID)
                                .build(context)
                );
            }
            else {
                // Different names keep channel, section and subsection in their own slots.
                tracker.track(ViewEvent.builder()
                                .setEventName("Viewed Article")
                                .setChannelName(channel)
                                .setSectionName(section)
                                .setSubSectionName(subsection)
                                .setTitleName(title)
                                .authorName(authour)
                                .setTagName(tag)
                                .setSiteName(MMApp.get().getSiteForLens())
                                .setUrl(url)
                                .setLastModifiedAt(articleType)
                                .setOrigin(storyID)
                                .build(context)
                );
            }
        }
        else {
            // Null channel or section skips the comparison and sends every level unchanged.
            tracker.track(ViewEvent.builder()
                            .setEventName("Viewed Article")
                            .setChannelName(channel)
                            .setSectionName(section)
                            .setSubSectionName(subsection)
                            .setTitleName(title)
                            .authorName(authour)
                            .setTagName(tag)
                            .setSiteName(MMApp.get().getSiteForLens())
                            .setUrl(url)
                            .setLastModifiedAt(articleType)
                            .setOrigin(storyID)
                            .build(context)
            );
        }

    }

    /**
     * Same as trackViewedArticle plus a referrer value; both record "Viewed Article", so the ref
     * field is the only way to tell which one was used.
     */
    public static void trackViewedArticleWithRefURl(Tracker tracker, Context context, String channel, String section, String subsection, String title, String authour, String url, String tag, String ref, String articleType, String storyID){
        if (channel!=null && section !=null) {
            // Folding on matching names works as in trackViewedArticle, with the ref copied into
            // every branch.
            if (channel.equalsIgnoreCase(section)) {
                tracker.track(ViewEvent.builder()
                                .setEventName("Viewed Article")
                                .setChannelName(section)
                                .setSectionName(subsection)
                                .setTitleName(title)
                                .authorName(authour)
                                .setTagName(tag)
                                .setSiteName(MMApp.get().getSiteForLens())
                                .setUrl(url)
                                .setRef(ref)
                                .setLastModifiedAt(articleType)
                                .setOrigin(storyID)
                                .build(context)
                );
            }
            else {
                tracker.track(ViewEvent.builder()
                                .setEventName("Viewed Article")
                                .setChannelName(channel)
                                .setSectionName(section)
                                .setSubSectionName(subsection)
                                .setTitleName(title)
                                .authorName(authour)
                                .setTagName(tag)
                                .setSiteName(MMApp.get().getSiteForLens())
                                .setUrl(url)
                                .setRef(ref)
                                .setLastModifiedAt(articleType)
                                .setOrigin(storyID)
                                .build(context)
                );
            }
        }
        else {
            tracker.track(ViewEvent.builder()
                            .setEventName("Viewed Article")
                            .setChannelName(channel)
                            .setSectionName(section)
                            .setSubSectionName(subsection)
                            .setTitleName(title)
                            .authorName(authour)
                            .setTagName(tag)
                            .setSiteName(MMApp.get().getSiteForLens())
                            .setUrl(url)
                            .setRef(ref)
                            .setLastModifiedAt(articleType)
                            .setOrigin(storyID)
                            .build(context)
            );
        }

    }

    /**
     * Reports the currency through the rate-against field of the view event, with no other detail.
     */
    public static void trackViewedCurrency(Tracker tracker, Context context, String currency) {
        tracker.track(ViewEvent.builder()
                        .setEventName("Viewed Currency")
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setRateAgainst(currency)
                        .build(context)

        );
    }

    /**
     * Title, URL and the channel, section and subsection levels are sent unchanged, since this
     * method does not apply the folding rule.
     */
    public static void trackTagCloudViewed(Tracker tracker, Context context, String categary,String titleName,String url,String channelName,String sectionName,String subSectionName) {
        tracker.track(ViewEvent.builder()
                        .setEventName("Viewed Tag Cloud")
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setTitleName(titleName)
                        .setChannelName(channelName)
                        .setSectionName(sectionName)
                        .setSubSectionName(subSectionName)
                        .setUrl(url)
                        .build(context)
        );
    }

    /**
     * Sends the same fields as trackTagCloudViewed under the event name "Clicked Tag Cloud"; its
     * parameters are in a different order, so callers must match them by name and position.
     */
    public static void trackTagCloudClicked(Tracker tracker, Context context, String categary,String titlename,String label,String channel,String sectionName,String subSectionName,String url) {
        tracker.track(ViewEvent.builder()
                        .setEventName("Clicked Tag Cloud")
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setTitleName(titlename)
                        .setUrl(url)
                        .setChannelName(channel)
                        .setSectionName(sectionName)
                        .setSubSectionName(subSectionName)
                        .build(context)
        );
    }

    /**
     * Sent as a mobile usage event, with the chosen notification topic in its own field.
     */
    public static void trackNotificationHubViewed(Tracker tracker, Context context, String notificationTopic) {
        tracker.track(MobileUsageEvent.builder()
                        .setEventName("Viewed Notifcation Hub")
                        .setTopicNameForNotification(notificationTopic)
                        .setSite(MMApp.get().getSiteForLens())
                        .build(context)
        );
    }

    /**
     * The album name is reported as the gallery and the photo id as the collection, with the photo
     * name as the title.
     */
    public static void trackViewedPhoto(Tracker tracker, Context context, String albumName, String photoId, String photoName, String photoUrl){
        tracker.track(ViewEvent.builder()
                    .setEventName("Viewed Photo")
                    .setSiteName(MMApp.get().getSiteForLens())
                    .setUrl(photoUrl)
                    .setGallery(albumName)
                    .setCollection(photoId)
                    .setTitleName(photoName)
                    .build(context)
        );
    }

    /**
     * The album id fills the collection field and the album name the title, the same slots
     * trackViewedPhoto uses for photo details.
     */
    public static void trackViewedCollection(Tracker tracker, Context context, String collectionType, String albumId, String albumName){
        tracker.track(ViewEvent.builder()
                    .setEventName("Viewed Collection")
                    .setSiteName(MMApp.get().getSiteForLens())
                    .setCollectionType(collectionType)
                    .setCollection(albumId)
                    .setTitleName(albumName)
                    .build(context)
        );
    }

    /**
     * Gallery and collection are sent as given; the video name becomes the title and id and type
     * have their own fields.
     */
    public static void trackViewedVideo(Tracker tracker, Context context, String gallery, String collection, String videoName, String videoId, String videoType){
        tracker.track(ViewEvent.builder()
                        .setEventName("Viewed Videos")
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setGallery(gallery)
                        .setCollection(collection)
                        .setTitleName(videoName)
                        .setVideoId(videoId)
                        .setVideoType(videoType)
                        .build(context)
        );
    }

    /**
     * Applies the folding rule to video views inside an article, with the video's id, type,
     * author, modified time and URL copied into every branch.
     */
    public static void trackViewedArticleVideo(Tracker tracker, Context context, String title, String channel, String section, String subsection, String videoId, String videoType, String author, String lastModifiedAt, String url){
        if (channel!=null && section !=null) {
            // Matching channel and section names move section to the channel slot and subsection
            // to the section slot; no subsection is sent.
            if (channel.equalsIgnoreCase(section)) {
                tracker.track(ViewEvent.builder()
                        .setEventName("Viewed Article Video")
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setChannelName(section)
                        .setSectionName(subsection)
                        .setTitleName(title)
                        .authorName(author)
                        .setVideoId(videoId)
                        .setVideoType(videoType)
                        .setLastModifiedAt(lastModifiedAt)
                        .setUrl(url)
                        .build(context)

                );
            }
            else{

                tracker.track(ViewEvent.builder()
                        .setEventName("Viewed Article Video")
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setChannelName(channel)
                        .setSectionName(section)
                        .setSubSectionName(subsection)
                        .setTitleName(title)
                        .authorName(author)
                        .setVideoId(videoId)
                        .setVideoType(videoType)
                        .setLastModifiedAt(lastModifiedAt)
                        .setUrl(url)
                        .build(context)

                );
            }
        }
        else{
            // Null channel or section sends all levels as given, without the comparison.
            tracker.track(ViewEvent.builder()
                    .setEventName("Viewed Article Video")
                    .setSiteName(MMApp.get().getSiteForLens())
                    .setChannelName(channel)
                    .setSectionName(section)
                    .setSubSectionName(subsection)
                    .setTitleName(title)
                    .authorName(author)
                    .setVideoId(videoId)
                    .setVideoType(videoType)
                    .setLastModifiedAt(lastModifiedAt)
                    .setUrl(url)
                    .build(context)

            );
        }

    }

    /**
     * Same branching as the other article events, but carries only title, URL and modified time
     * besides the levels.
     */
    public static void trackViewedArticleComments(Tracker tracker, Context context, String title, String channel, String section, String subsection, String url, String lastModifiedAt){

        // The null guard keeps equalsIgnoreCase from being called on a null channel; a match folds
        // the levels up one slot.
        if (channel!=null && section !=null) {
            if (channel.equalsIgnoreCase(section)) {
                tracker.track(ViewEvent.builder()
                        .setEventName("Viewed Article Comments")
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setChannelName(section)
                        .setSectionName(subsection)
                        .setTitleName(title)
                        .setUrl(url)
                        .setLastModifiedAt(lastModifiedAt)
                        .build(context)

                );
            }
            else{

                tracker.track(ViewEvent.builder()
                        .setEventName("Viewed Article Comments")
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setChannelName(channel)
                        .setSectionName(section)
                        .setSubSectionName(subsection)
                        .setTitleName(title)
                        .setUrl(url)
                        .setLastModifiedAt(lastModifiedAt)
                        .build(context)

                );
            }
        }
        else{
            tracker.track(ViewEvent.builder()
                    .setEventName("Viewed Article Comments")
                    .setSiteName(MMApp.get().getSiteForLens())
                    .setChannelName(channel)
                    .setSectionName(section)
                    .setSubSectionName(subsection)
                    .setTitleName(title)
                    .setUrl(url)
                    .setLastModifiedAt(lastModifiedAt)
                    .build(context)

            );
        }

    }

    /**
     * The arguments fill fields named for other purposes: click type as channel name, story id as
     * section name, editions as shown-in, title as ad name and item URL as ad id. Reports must
     * read them back from those fields.
     */
    public static void trackClickedPromo(Tracker tracker, Context context,String clickType,String storyId,String articleType,String editions,String title,String itemUrl){
        tracker.track(ViewEvent.builder()
                        .setEventName("Clicked Promo Section")
                        .setChannelName(clickType)
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setSectionName(storyId)
                        .setArticleType(articleType)
                        .setShowedIn(editions)
                        .setAdName(title)
                        .setAdId(itemUrl)
                        .build(context)

        );
    }

    //#endregion


    //#region Ping
    public static void trackPing(Tracker tracker, Context context, String channel, String section, String subsection, String title, String author, long timeSpent, int depth, String url, String articleType) {
        // Ping events report time spent and scroll depth for an article and use the same
        // channel/section folding as the view events, so pings and views for one article share the
        // same levels.
        if(channel!=null && section !=null) {
            if (channel.equalsIgnoreCase(section)) {
                // Folded case: section name to the channel slot and subsection to the section
                // slot, with no subsection.
                tracker.track(PingEvent.builder()
                        .setEventName("Ping")
                        .setChannelName(section)
                        .setSectionName(subsection)
                        .setUrl(url)
                        .setAuthor(author)
                        .setTitleName(title)
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setTimeSpend(timeSpent)
                        .setLastModifiedAt(articleType)
                        .setScrollDepth(depth)
                        .build(context)
                );
            }
            else {
                // Unfolded case: each level goes to its own field, with the subsection set through
                // setSubsection.
                tracker.track(PingEvent.builder()
                        .setEventName("Ping")
                        .setChannelName(channel)
                        .setSectionName(section)
                        .setSubsection(subsection)
                        .setUrl(url)
                        .setAuthor(author)
                        .setAuthor(author)
                        .setTitleName(title)
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setTimeSpend(timeSpent)
                        .setScrollDepth(depth)
                        .setLastModifiedAt(articleType)
                        .build(context)
                );
            }
        }
        else {
            // Fallback for null channel or section sends every level as given, along with the time
            // and depth values.
            tracker.track(PingEvent.builder()
                            .setEventName("Ping")
                            .setChannelName(channel)
                            .setSectionName(section)
                            .setSubsection(subsection)
                            .setUrl(url)
                            .setAuthor(author)
                            .setTitleName(title)
                            .setSiteName(MMApp.get().getSiteForLens())
                            .setLastModifiedAt(articleType)
                            .setTimeSpend(timeSpent)
                            .setScrollDepth(depth)
                            .build(context)
            );
        }
    }

    /**
     * Same as trackPing with the referrer added in every branch; the event name is still "Ping".
     */
    public static void trackPingWithRef(Tracker tracker, Context context, String channel, String section, String subsection, String title, String author, long timeSpent, int depth, String url, String articleType, String ref) {
        if(channel!=null && section !=null) {
            // Matching names fold up one level, as in trackPing.
            if (channel.equalsIgnoreCase(section)) {
                tracker.track(PingEvent.builder()
                        .setEventName("Ping")
                        .setChannelName(section)
                        .setSectionName(subsection)
                        .setUrl(url)
                        .setAuthor(author)
                        .setTitleName(title)
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setTimeSpend(timeSpent)
                        .setLastModifiedAt(articleType)
                        .setRef(ref)
                        .setScrollDepth(depth)
                        .build(context)
                );
            }
            else {
                tracker.track(PingEvent.builder()
                        .setEventName("Ping")
                        .setChannelName(channel)
                        .setSectionName(section)
                        .setSubsection(subsection)
                        .setUrl(url)
                        .setAuthor(author)
                        .setAuthor(author)
                        .setTitleName(title)
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setTimeSpend(timeSpent)
                        .setScrollDepth(depth)
                        .setLastModifiedAt(articleType)
                        .setRef(ref)
                        .build(context)
                );
            }
        }
        else {
            tracker.track(PingEvent.builder()
                    .setEventName("Ping")
                    .setChannelName(channel)
                    .setSectionName(section)
                    .setSubsection(subsection)
                    .setUrl(url)
                    .setAuthor(author)
                    .setTitleName(title)
                    .setSiteName(MMApp.get().getSiteForLens())
                    .setLastModifiedAt(articleType)
                    .setRef(ref)
                    .setTimeSpend(timeSpent)
                    .setScrollDepth(depth)
                    .build(context)
            );
        }
    }

    /**
     * Reports time and scroll depth for a section page; unlike trackPing it carries no article
     * title, author or URL.
     */
    public static void trackSectionPing(Tracker tracker, Context context, String channel, String section, String subsection, int scrollDepth, long timeSpend) {
        if(channel!=null && section !=null) {
            // Folded case for matching names; subsection becomes the section name and no
            // subsection is sent.
            if (channel.equalsIgnoreCase(section)) {
                tracker.track(PingEvent.builder()
                        .setEventName("Section Ping")
                        .setChannelName(section)
                        .setSectionName(subsection)
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setTimeSpend(timeSpend)
                        .setScrollDepth(scrollDepth)
                    .build(context)
                );
            }
            else {
                tracker.track(PingEvent.builder()
                        .setEventName("Section Ping")
                        .setChannelName(channel)
                        .setSectionName(section)
                        .setSubsection(subsection)
                        .setTimeSpend(timeSpend)
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setScrollDepth(scrollDepth)
                        .build(context)
                );
            }
        }
        else {
            // Null channel or section falls through to an event with each level sent as given.
            tracker.track(PingEvent.builder()
                    .setEventName("Section Ping")
                    .setChannelName(channel)
                    .setSectionName(section)
                    .setSubsection(subsection)
                    .setTimeSpend(timeSpend)
                    .setSiteName(MMApp.get().getSiteForLens())
                    .setScrollDepth(scrollDepth)
                    .build(context)
                );
        }
    }

    /**
     * Unlike section pings, a null channel sends nothing at all, so channel pings always carry a
     * channel name.
     */
    public static void trackChannelPing(Tracker tracker, Context context, String channel, int scrollDepth, long timeSpend) {
        // The channel name is the only level sent; no section folding applies here.
        if(channel!=null ) {
            tracker.track(PingEvent.builder()
                    .setEventName("Channel Ping")
                    .setChannelName(channel)
                    .setTimeSpend(timeSpend)
                    .setSiteName(MMApp.get().getSiteForLens())
                    .setScrollDepth(scrollDepth)
                    .build(context)
            );
        }
    }

    /**
     * The superClass argument only gates the event: a null value sends nothing, and a non-null
     * value is not itself placed in the event.
     */
    public static void trackHomePing(Tracker tracker, Context context, String superClass, int scrollDepth, long timeSpend) {
        // When sent, the home ping carries only site, time spent and scroll depth.
        if(superClass!=null) {
            tracker.track(PingEvent.builder()
                    .setEventName("Home Ping")
                    .setTimeSpend(timeSpend)
                    .setSiteName(MMApp.get().getSiteForLens())
                    .setScrollDepth(scrollDepth)
                    .build(context)
            );
        }
    }

    //#endregion


    //#region Ads

    public static void trackViewedPromo(Tracker tracker, Context context, String adId, String adName, String sector, String type, String tags,String redirectUrl){
        // The advert id and name, type and redirect URL are placed in the advert event; the sector
        // and tags arguments are not copied into it.
        tracker.track(AdvEvents.builder()
                        .setEventName("Viewed Promo")
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setAdId(adId)
                        .setAdName(adName)
                        .setType(type)
                        .setUrl(redirectUrl)
                        .build(context)
        );
    }

    /**
     * Sends the promo's channel, URL and title through the advert builder under the event name
     * "Viewed Promo Channel".
     */
    public static void trackViewedPromoChannel(Tracker tracker, Context context, String channel,String url,String title) {
        tracker.track(AdvEvents.builder()
                        .setEventName("Viewed Promo Channel")
                        .setSiteName(MMApp.get().getSiteForLens())
                        .setChannel(channel)
                        .setUrl(url)
                        .setTitle(title)
                        .build(context)
        );
    }

    //#endregion
}
