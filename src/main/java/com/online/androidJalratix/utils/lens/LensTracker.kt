/*
 * Sends analytics events to the Lens library for logins, push notifications, app lifecycle, page
 * views and reading pings. Each public track method fills a "data" map with event fields and often
 * a "page" map that starts from getPageMap and then gets a title and url. It hands both to a
 * private send helper, which wraps them with getPayload and submits them through a Lens custom
 * event tagged with a type string (auth, campaign, generic, view or ping). The method then logs
 * the data map as JSON under TAG. trackViewedChannel and trackViewedSection write fields on
 * AnalyticsData that the section and channel pings read later, so views should be tracked before
 * their pings.
 */
package com.online.androidJalratix.utils.lens

import android.content.Context
import com.google.gson.Gson
import com.miteria.lens.Lens
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.utils.TimeUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserData

object LensTracker {

    const val TAG = "MMLensEvent"

     const val enableLens = true
    const val subsection = ""
     /**
      * Written only by setChannelData. trackSaveArticle has parameters named channel and section
      * that shadow these fields, so it sends its arguments, not these values.
      */
     var channel = ""
    var section = ""

    /**
     * Overwrites both fields on every call with no checks, so empty strings are stored as given.
     */
    fun setChannelData(channel: String, section: String) {
        this.channel = channel
        this.section = section
    }

    /**
     * status is the string "true", not a boolean. sSOid goes to sendAuthEvent, which sets the Lens
     * user id before submitting, so the login event already carries the new id.
     */
    fun trackLogin(email:String, context: Context, sSOid:String?) {
        val pairs1= hashMapOf<String, Any?>()
        pairs1["email"] = email
        pairs1["status"] = "true"

        sendAuthEvent("Logged In",pairs1, context,sSOid)
        Logger.d(TAG, "Logged In"+"\n"+Gson().toJson(pairs1))
    }
    /**
     * Passes a null id, so sendAuthEvent clears the Lens user id to "" only after this event is
     * submitted; the logout event still goes out under the previous id.
     */
    fun trackLogout(email:String,context: Context) {
        val pairs1= hashMapOf<String, Any?>()
        pairs1["email"] = email
        pairs1["status"] = "true"

        sendAuthEvent("Logged Out",pairs1, context,null)
        Logger.d(TAG, "Logged Out"+"\n"+Gson().toJson(pairs1))
    }

    /**
     * The data map is empty but not null, so getPayload still adds a "data" key holding {}.
     */
    fun trackDeleteAccount(context: Context) {
        val pairs1= hashMapOf<String, Any?>()

        sendAuthEvent("Delete Account Request",pairs1, context,null)
        Logger.d(TAG, "Delete Account Request"+"\n"+Gson().toJson(pairs1))
    }

    /**
     * isCampaign only chooses the key: for a title "Sale", a campaign push gives {cmpgName: Sale,
     * medium: mobile-push} and any other push gives {title: Sale, medium: mobile-push}. The event
     * name is the same in both cases, and a null title becomes "".
     */
    fun trackPushNotificationReceiver(title:String?,isCampaign: Boolean, context: Context) {
        if(isCampaign){
            val pairs1= hashMapOf<String, Any?>()
            pairs1["cmpgName"] = title.orEmpty()
            pairs1["medium"] = "mobile-push"

            sendCampaignEvent("Received Push Notification",pairs1, context)
            Logger.d(TAG, "Received Push Notification"+"\n"+Gson().toJson(pairs1))
        }
        else{
            val pairs1= hashMapOf<String, Any?>()
            pairs1["title"] = title.orEmpty()
            pairs1["medium"] = "mobile-push"

            sendCampaignEvent("Received Push Notification",pairs1, context)
            Logger.d(TAG, "Received Push Notification"+"\n"+Gson().toJson(pairs1))
        }
    }

    /**
     * Same key choice as trackPushNotificationReceiver, under the tap event name.
     */
    fun trackPushNotificationTap(title:String?,isCampaign: Boolean, context: Context) {
        if(isCampaign){
            val pairs1= hashMapOf<String, Any?>()
            pairs1["cmpgName"] = title.orEmpty()
            pairs1["medium"] = "mobile-push"

            sendCampaignEvent("Tapped Push Notification",pairs1, context)
            Logger.d(TAG, "Tapped Push Notification"+"\n"+Gson().toJson(pairs1))
        }
        else{
            val pairs1= hashMapOf<String, Any?>()
            pairs1["title"] = title.orEmpty()
            pairs1["medium"] = "mobile-push"

            sendCampaignEvent("Tapped Push Notification",pairs1, context)
            Logger.d(TAG, "Tapped Push Notification"+"\n"+Gson().toJson(pairs1))
        }
    }

    fun trackAppOpen(context: Context) {

        // With a null map, the payload has no "data" key, only the default page map.
        sendMobileUsageEvent("Opened App", null, context)
        Logger.d(TAG, "Opened App")
    }

    fun trackInstallApp(context: Context) {

        sendMobileUsageEvent("Installed App", null, context)
        Logger.d(TAG, "Installed App")
    }

    /**
     * Needs no Context from the caller; it reads the application context from
     * JalratixApp.instance, so that instance must already exist when this runs.
     */
    fun trackAppError(errorMessage:String,errorCode:String,className:String) {
        val pairs1= hashMapOf<String, Any?>()
        pairs1["message"] = errorMessage
        pairs1["code"] = errorCode
        pairs1["crashClassName"] = className

        val context =  JalratixApp.instance.applicationContext
        sendMobileUsageEvent("App Error",pairs1, context)
        Logger.d(TAG, "App Error"+"\n"+Gson().toJson(pairs1))
    }

    fun  trackCustomizeChannel(selectedChannels: Set<String>, context: Context) {
        var pairs2 = ""
        // map is used only for its side effect of appending. {"a","b"} builds "a,b,", and the
        // dropLast below turns that into "a,b". An empty set stays "". The order follows the set's
        // iteration order.
        selectedChannels.map { currentTag -> pairs2 += "$currentTag," }
        // strip the trailing separator
        pairs2 = pairs2.dropLast(1)
        val pairs1= hashMapOf<String, Any?>()
        pairs1["section"] = pairs2

        sendViewEvent("Customized Sections",pairs1, context)
        Logger.d(TAG, "Customized Sections"+"\n"+Gson().toJson(pairs1))
    }

    fun  trackEditionSwitch(lang: String, context: Context) {
        val pairsMap= hashMapOf<String, Any?>()
        // Only the exact code "cy" maps to malayalam; any other value, including "", is reported
        // as english.
        pairsMap["edition"] = if(lang == "cy") "malayalam" else "english"

        sendViewEvent("Switch Editions",pairsMap, context)
        Logger.d(TAG, "Switch Editions"+"\n"+Gson().toJson(pairsMap))
    }

    /**
     * Only the language is put in the data map. The context comes from JalratixApp.instance, as in
     * trackAppError.
     */
    fun trackSetAlerts(isMalayalam: Boolean, categories: String) {

        val pairs1= hashMapOf<String, Any?>()
        pairs1["language"] = if(isMalayalam) "malayalam" else "english"

        val context =  JalratixApp.instance.applicationContext
        sendViewEvent("Set Alerts",pairs1, context)
        Logger.d(TAG, "Set Alerts"+"\n"+Gson().toJson(pairs1))
    }

    fun trackWeather(location: String, subLocation: String, context: Context) {
        val pairs1= hashMapOf<String, Any?>()
        pairs1["location"] = location
        pairs1["subLocation"] = subLocation

        sendGenericEvent("Viewed Weather",pairs1,context)
        Logger.d(TAG, "Viewed Weather"+"\n"+Gson().toJson(pairs1))
    }

    /**
     * The event name comes from the caller, and the did value is sent under the key "message".
     */
    fun trackFroomle(name: String, did: String, context: Context) {
        val pairs1= hashMapOf<String, Any?>()
        pairs1["message"] = did

        sendGenericEvent(name,pairs1,context)
        Logger.d(TAG, name+"\n"+Gson().toJson(pairs1))
    }

    fun trackPromo(type:String,url:String, context: Context) {
    }

    /**
     * These parameters shadow the object fields channel and section, so the event carries the
     * caller's values.
     */
    fun trackSaveArticle(
        channel: String,
        section: String,
        author: String,
        url:String,title:String,
        context: Context
    ) {

        val pairs1= hashMapOf<String, Any?>()
        pairs1["title"] = title
        pairs1["section"] = section
        pairs1["authors"] = author
        pairs1["channel"] = channel
        pairs1["url"] = url

        sendViewEvent("Saved Article",pairs1,context)
        Logger.d(TAG, "Saved Article"+"\n"+Gson().toJson(pairs1))
    }

    /**
     * Sets AnalyticsData.channelName and url from the arguments first, then branches on an exact,
     * case-sensitive match of channel. "Home", "weather" and "Currency" replace the url with a
     * fixed page url in both AnalyticsData and the page map. "Notification hub" sends a generic
     * event with the default page map. Each of these four returns early. Any other name, such as
     * "Sports", falls through and sends "Viewed Channel" with data {channel: Sports} and page
     * {title: Sports, url: url}.
     */
    fun trackViewedChannel(url: String, channel: String, context: Context) {
        Logger.d(TAG, "Viewed Channel:" + channel)
        AnalyticsData.channelName = channel

        val command = getPageMap()
        command["title"] = channel
        command["url"] = url
        AnalyticsData.url = url
        when (channel) {
            "Home" ->{   AnalyticsData.url =
                if (JalratixApp.isMalayalam())"https://www.renvofen.com/mob-home.html"
                else  "https://www.onmanorama.com/mob-home.html"
                // command already holds the argument url, so it has to be replaced for the page
                // map to match the fixed page url chosen just above.
                command.put("url", AnalyticsData.url)
                sendViewEvent("Viewed Home", null, command, context)
                Logger.d(TAG, "Viewed Home")
                return
            }
            "weather" -> {
                AnalyticsData.url = "https://www.renvofen.com/mob-weather.html"
                command.put("url", AnalyticsData.url)
                sendViewEvent("Viewed Weather", null, command, context)
                Logger.d(TAG, "Viewed Weather")
                return
            }
            "Notification hub" -> {
                // Renames the stored channel, so later section events and pings read "Notification
                // Hub" rather than the argument. This event goes without the url or title built
                // above.
                AnalyticsData.channelName =  "Notification Hub"
                sendGenericEvent("Viewed Notifcation Hub",null,context)
                Logger.d(TAG, "Viewed Notifcation Hub")
                return
            }
            "Currency" -> {
                AnalyticsData.url = "https://www.renvofen.com/mob-currency.html"
                command.put("url", "https://www.renvofen.com/mob-currency.html")
                // This is the only special case that sends a data map, and the currency is fixed
                // in it.
                sendViewEvent("Viewed Currency", hashMapOf<String, Any?>("rateAgainst" to "INDIAN RUPEE"), command, context)
                Logger.d(TAG, "Viewed Currency")
                return
            }

            else -> {}
        }

        val pairs1= hashMapOf<String, Any?>()
        pairs1["channel"] = AnalyticsData.channelName

        sendViewEvent("Viewed Channel", pairs1, command, context)
        Logger.d(TAG, "Viewed Channel"+"\n"+Gson().toJson(pairs1) + "\n" + Gson().toJson(command))
    }

    /**
     * The data map takes its channel from AnalyticsData.channelName, so the matching
     * trackViewedChannel must run first. A null section becomes "". A null url sends an empty page
     * url but leaves AnalyticsData.url unchanged.
     */
    fun trackViewedSection(url: String?, section: String?,subsection:String?, context: Context) {
        AnalyticsData.sectionName = section ?: ""

        val command = getPageMap()
        command["title"] = section ?: ""
        command["url"] = url ?: ""
        if (url != null) {
            AnalyticsData.url = url
        }
        val pairs1= hashMapOf<String, Any?>()
        pairs1.put("channel", AnalyticsData.channelName)
        pairs1.put("section", AnalyticsData.sectionName)
        // A subsection replaces the page title and adds a subSection key. For section "Sports" and
        // subsection "Cricket", the title becomes "Cricket" and data is {channel, section: Sports,
        // subSection: Cricket}.
        if (subsection != null) {
            command.put("title", subsection)
            AnalyticsData.subSectionName = subsection
            pairs1.put("subSection", AnalyticsData.subSectionName)
        }
        else{
            // Reset so that a subsection from an earlier view does not remain in AnalyticsData.
            AnalyticsData.subSectionName =  ""
        }

        sendViewEvent("Viewed Section", pairs1, command, context)

        Logger.d(
            TAG,
            "Viewed Section" + "\n" + Gson().toJson(pairs1) + "\n" + Gson().toJson(command)
        )
    }

    fun trackViewedPhotos(article: Article, context: Context) {

        // albumCode is split on "/", and both parts are used only when there are more than two.
        // "x/a/b" gives location "a" and subLocation "b". "a/b" has two parts, so both become "".
        val location =
            if(article.albumCode.split("/").size>2)
                article.albumCode.split("/")[1]
            else ""
        val subLocation =
            if(article.albumCode.split("/").size>2)
                article.albumCode.split("/")[2]
            else ""
        val pairs1= hashMapOf<String, Any?>()
        pairs1["url"] = article.imgMob
        pairs1["title"] = article.title
        pairs1["gallery"] = location
        pairs1["collection"] = subLocation
        sendViewEvent("Viewed Photo", pairs1, context)
        Logger.d(TAG, "Viewed Photo" + "\n" + Gson().toJson(pairs1))
    }

    fun trackViewedCollection(collectionType: String, article: Article?, context: Context) {
        // Needs a non-null article and albumCode with more than two "/" parts; otherwise location
        // is "". Only the second part is used, under the "collection" key.
        val location =
            if(article?.albumCode!= null && article.albumCode.split("/").size>2)
                article.albumCode.split("/")[1]
            else ""

        trackViewedCollection(collectionType,article?.title,location,context)
    }

    /**
     * Null arguments become "", so every key is always present in the data map.
     */
    fun trackViewedCollection(collectionType: String?,title: String?, collection: String?, context: Context) {

        val pairs1= hashMapOf<String, Any?>()

        pairs1["collectionType"] = collectionType.orEmpty()
        pairs1["title"] = title.orEmpty()
        pairs1["collection"] = collection.orEmpty()
        sendViewEvent("Viewed Collection", pairs1, context)
        Logger.d(TAG, "Viewed Collection" + "\n" + Gson().toJson(pairs1))
    }

    /**
     * Each nullable argument is sent as "" when null, so the data map always has all five keys.
     */
    fun trackViewedVideos(
        gallery: String?,
        title: String?,
        collection: String?,
        videoId: String?,
        videoType: String?,
        context: Context
    ) {

        val pairs1= hashMapOf<String, Any?>()
        pairs1["gallery"] = gallery.orEmpty()
        pairs1["title"] = title.orEmpty()
        pairs1["collection"] = collection.orEmpty()
        pairs1["videoId"] = videoId.orEmpty()
        pairs1["videoType"] = videoType.orEmpty()
        sendViewEvent("Viewed Videos", pairs1, context)
        Logger.d(TAG, "Viewed Videos"+"\n"+Gson().toJson(pairs1))
    }

    fun trackViewedTagCloud(channelName: String?, sectionName: String?, context: Context){
        val pairs1= hashMapOf<String, Any?>()
        pairs1["channel"] = channelName.orEmpty()
        pairs1["section"] = sectionName.orEmpty()

        // Uses the default page map, so the page url and title are empty.
        sendViewEvent("Viewed Tag Cloud", pairs1, getPageMap(), context)
        Logger.d(TAG, "Viewed Tag Cloud"+"\n"+Gson().toJson(pairs1))
    }

    fun trackClickedTagCloud(channelName: String?, sectionName: String?, context: Context){
        val pairs1= hashMapOf<String, Any?>()
        pairs1["channel"] = channelName.orEmpty()
        pairs1["section"] = sectionName.orEmpty()

        sendViewEvent("Clicked Tag Cloud", pairs1, getPageMap(), context)
        Logger.d(TAG, "Clicked Tag Cloud"+"\n"+Gson().toJson(pairs1))
    }


    /**
     * Channel, section and tag data go into the data map, while title and url go into the page
     * map. isPrime is converted by LensHelper.getPrime, and the value falls back to "no" when that
     * returns null.
     */
    fun trackViewedArticle(
        channelName: String?,
        sectionName: String?,
        title: String?,
        authorName: String?,
        tagName: String?,
        siteName: String?,
        url:String?,
        lastModified: String?,
        orgin: String?,
        isPrime: Boolean?,
        context: Context
    ) {
        val pairs1= hashMapOf<String, Any?>()
        pairs1["channel"] = channelName.orEmpty()
        pairs1["section"] = sectionName.orEmpty()
        pairs1["authors"] = authorName.orEmpty()
        pairs1["tag"] = tagName.orEmpty()
        pairs1["lastModifiedAt"] = lastModified.orEmpty()
        pairs1["origin"] = orgin.orEmpty()
        pairs1["isPrime"] = LensHelper.getPrime(isPrime) ?: "no"

        val pageInfo = getPageMap()
        pageInfo["title"] = title.orEmpty()
        pageInfo["url"] = url.orEmpty()

        sendViewEvent("Viewed Article", pairs1, pageInfo, context)
        Logger.d(TAG, "Viewed Article"+"\n"+Gson().toJson(pairs1)+"\n"+Gson().toJson(pageInfo))
    }

    fun trackViewedArticleComment(article: Article?,context: Context) {
        // A null article sends nothing. The article code is passed as the section, and shareUrl as
        // the url.
        if(article == null) return
        trackViewedArticleComment(article.channelName,article.code,article.title,article.shareUrl,article.lastModified,context)
    }

    /**
     * Same layout as trackViewedArticle, but without authors, tag or isPrime.
     */
    private fun trackViewedArticleComment(
        channelName: String?,
        sectionName: String?,
        title: String?,
        url: String?,
        lastModified: String?,
        context: Context?
    ) {
        val pairs1= hashMapOf<String, Any?>()
        pairs1["channel"] = channelName.orEmpty()
        pairs1["section"] = sectionName.orEmpty()
        pairs1["lastModifiedAt"] = lastModified.orEmpty()

        val pageInfo = getPageMap()
        pageInfo["title"] = title.orEmpty()
        pageInfo["url"] = url.orEmpty()
        sendViewEvent("Viewed Article Comments", pairs1, pageInfo, context)
        Logger.d(TAG, "Viewed Article Comments"+"\n"+Gson().toJson(pairs1))
    }

    fun trackSharedArticle(article: Article?,context: Context) {
        if(article == null) return
        // The author is always passed as "" from this path.
        trackSharedArticle(article.channelName,article.code,article.title,article.shareUrl,"",context)
    }

    /**
     * Carries a page map like the view events, but goes out with the generic type.
     */
    fun trackSharedArticle(
        channelName: String?,
        sectionName: String?,
        title: String?,
        url:String?,
        author: String?,
        context: Context
    ) {
        val pairs1= hashMapOf<String, Any?>()
        pairs1["channel"] = channelName.orEmpty()
        pairs1["section"] = sectionName.orEmpty()
        pairs1["authors"] = author.orEmpty()

        val pageInfo = getPageMap()
        pageInfo["title"] = title.orEmpty()

        pageInfo["url"] = url.orEmpty()
        sendGenericEvent("Shared Article", pairs1, pageInfo, context)
        Logger.d(TAG, "Shared Article"+"\n"+Gson().toJson(pairs1))
    }

    fun trackPing(article: Article?,timeSpend:Long,scrollDepth:Int,context: Context) {
        // A null article sends nothing. Tags are formatted by LensHelper.getFormattedTag,
        // lastModified goes through TimeUtils.getZulu together with articleType, and the author is
        // always "".
        if(article == null) return
        val isPrime:Boolean = article.isPremium
        trackPing(article.channelName,article.section,article.title,"",LensHelper.getFormattedTag(article.tags),
            "renvofen.com",article.shareUrl,TimeUtils.getZulu(article.lastModified,article.articleType),
            timeSpend, scrollDepth,context,isPrime
        )
    }

    /**
     * engagementTime and scrollDepth go in as numbers, not strings. The Boolean isPrime is
     * converted by LensHelper.getPrime, and the event is submitted with the ping type.
     */
    private fun trackPing(
        channelName: String?,
        sectionName: String?,
        title: String?,
        authorName: String?,
        tagName: String?,
        siteName: String?,
        url: String?,
        lastModified: String?,
        timeSpend: Long,
        scrollDepth: Int,
        context: Context?,
        isPrime: Boolean
    ) {
        val pairs1= hashMapOf<String, Any?>()
        pairs1["channel"] = channelName.orEmpty()
        pairs1["section"] = sectionName.orEmpty()
        pairs1["authors"] = authorName.orEmpty()
        pairs1["tag"] = tagName.orEmpty()
        pairs1["lastModifiedAt"] = lastModified.orEmpty()
        pairs1["engagementTime"] = timeSpend
        pairs1["scrollDepth"] = scrollDepth
        pairs1["isPrime"] = LensHelper.getPrime(isPrime)

        val pageInfo = getPageMap()
        pageInfo["title"] = title.orEmpty()
        pageInfo["url"] = url.orEmpty()
        sendPingEvent("Ping", pairs1, pageInfo, context)
        Logger.d(TAG, "Ping"+"\n"+Gson().toJson(pairs1))
    }

    /**
     * The page url is the last AnalyticsData.url written by trackViewedChannel or
     * trackViewedSection. The page title is the channel name, not the section.
     */
    fun trackSectionPing(channelName: String?,sectionName:String?,subSection:String?,timeSpend:Long,scrollDepth:Int,
                         context: Context) {
        val pairs1= hashMapOf<String, Any?>()
        pairs1["channel"] = channelName.orEmpty()
        pairs1["section"] = sectionName.orEmpty()
        pairs1["subSection"] = subSection.orEmpty()
        pairs1["engagementTime"] = timeSpend
        pairs1["scrollDepth"] = scrollDepth

        val pageInfo = getPageMap()
        pageInfo["title"] = channelName.orEmpty()
        pageInfo["url"] = AnalyticsData?.url ?: ""
        sendPingEvent("Section Ping", pairs1, pageInfo, context)
        Logger.d(TAG, "Section Ping"+"\n"+Gson().toJson(pairs1))
    }

    /**
     * Like trackSectionPing, the page url comes from AnalyticsData.url, so it reflects the most
     * recent channel or section view.
     */
    fun trackChannelPing(channelName: String?,timeSpend:Long,scrollDepth:Int,context: Context) {
        val pairs1= hashMapOf<String, Any?>()
        pairs1["channel"] = channelName.orEmpty()
        pairs1["engagementTime"] = timeSpend
        pairs1["scrollDepth"] = scrollDepth

        val pageInfo = getPageMap()
        pageInfo["title"] = channelName.orEmpty()
        pageInfo["url"] = AnalyticsData?.url ?: ""
        sendPingEvent("Channel Ping", pairs1, pageInfo, context)
        Logger.d(TAG, "Channel Ping"+"\n"+Gson().toJson(pairs1))
    }

    /**
     * The page url depends on the edition, matching the one trackViewedChannel sets for "Home".
     * Any exception raised while building or sending the event is caught and dropped.
     */
    fun trackHomePing(timeSpend:Long,scrollDepth:Int,context: Context) {
        try {
            val pairs1= hashMapOf<String, Any?>()
            pairs1["engagementTime"] = timeSpend
            pairs1["scrollDepth"] = scrollDepth

            val pageInfo = getPageMap()
            pageInfo["title"] = "Home"
            pageInfo["url"] =
                if (JalratixApp.isMalayalam())"https://www.renvofen.com/mob-home.html"
                else  "https://www.onmanorama.com/mob-home.html"

            sendPingEvent("Home Ping", pairs1, pageInfo, context)
            Logger.d(TAG, "Home Ping"+"\n"+Gson().toJson(pairs1))
        } catch (e : Exception){
        }
    }

    /**
     * Builds a fresh default page map with empty url and title. A null eventMap leaves out the
     * "data" key, while an empty one adds data: {}. A typical result is {data: {...}, page: {site,
     * url: "", title: ""}}.
     */
    private fun getPayload(eventMap: HashMap<String, Any?>?): HashMap<String, Any> {
        val payload = HashMap<String, Any>()

        if (eventMap != null) {
            payload.put("data", eventMap)
        }

        payload.put("page", getPageMap())

        return payload
    }

    /**
     * Puts the caller's pageMap into the payload as given, so the title and url set by the track
     * method are kept.
     */
    private fun getPayload(
        eventMap: HashMap<String, Any?>?,
        pageMap: HashMap<String, String>
    ): HashMap<String, Any> {
        val payload = HashMap<String, Any>()

        if (eventMap != null) {
            payload.put("data", eventMap)
        }

        payload.put("page", pageMap)

        return payload
    }

    private fun sendPingEvent(eventName: String, eventMap: HashMap<String, Any?>?, context: Context?){
        // Any exception from building or tracking the event is caught and dropped, so callers
        // never see a failure; every send helper below does the same.
        try {
            Lens.Builder()
                .customEventBuilder()
                .eventName(eventName)
                .eventType("ping")
                .eventData(getPayload(eventMap))
                .context(context)
                .track()
        }catch (e : Exception){

        }
    }

    private fun sendPingEvent(
        eventName: String,
        eventMap: HashMap<String, Any?>?,
        pageMap: HashMap<String, String>,
        context: Context?
    ){
        try {
            Lens.Builder()
                .customEventBuilder()
                .eventName(eventName)
                .eventType("ping")
                .eventData(getPayload(eventMap, pageMap))
                .context(context)
                .track()
        }catch (e : Exception){

        }
    }

    /**
     * Submitted with the generic type, just like sendGenericEvent; only the method name differs.
     */
    private fun sendMobileUsageEvent(eventName: String,eventMap: HashMap<String, Any?>?,context: Context?
    ){
        try {
            Lens.Builder()
                .customEventBuilder()
                .eventName(eventName)
                .eventType("generic")
                .eventData(getPayload(eventMap))
                .context(context)
                .track()
        }catch (e : Exception){

        }
    }

    private fun sendGenericEvent(eventName: String, eventMap: HashMap<String, Any?>?,context: Context?){
        try {
            Lens.Builder()
                .customEventBuilder()
                .eventName(eventName)
                .eventType("generic")
                .eventData(getPayload(eventMap))
                .context(context)
                .track()
        }catch (e : Exception){

        }
    }

    private fun sendGenericEvent(
        eventName: String,
        eventMap: HashMap<String, Any?>?,
        pageMap: HashMap<String, String>,
        context: Context?
    ) {
        try {
            Lens.Builder()
                .customEventBuilder()
                .eventName(eventName)
                .eventType("generic")
                .eventData(getPayload(eventMap, pageMap))
                .context(context)
                .track()
        }
        catch (e : Exception){
        }
    }

    private fun sendFroomleEvent(
        eventName: String,
        eventMap: HashMap<String, Any?>?,
        pageMap: HashMap<String, String>?,
        context: Context?){
        try {
            // A null pageMap falls back to the default page map through the one-argument
            // getPayload.
            if (pageMap != null) {
                Lens.Builder()
                    .customEventBuilder()
                    .eventName(eventName)
                    .eventType("generic")
                    .eventData(getPayload(eventMap, pageMap))
                    .context(context)
                    .track()
            }
            else{
                Lens.Builder()
                    .customEventBuilder()
                    .eventName(eventName)
                    .eventType("generic")
                    .eventData(getPayload(eventMap))
                    .context(context)
                    .track()
            }

        }
        catch (e : Exception){
        }
    }

    /**
     * Sent with the view type, with the default page map whose url and title are empty.
     */
    private fun sendViewEvent(eventName: String, eventMap: HashMap<String, Any?>?,context: Context?){
        try {
            Lens.Builder()
                .customEventBuilder()
                .eventName(eventName)
                .eventType("view")
                .eventData(getPayload(eventMap))
                .context(context)
                .track()
        }catch (e : Exception){

        }

    }

    /**
     * Sent with the view type, using the page map prepared by the caller.
     */
    private fun sendViewEvent(
        eventName: String,
        eventMap: HashMap<String, Any?>?,
        pageMap: HashMap<String, String>,
        context: Context?
    ) {
        try {
            Lens.Builder()
                .customEventBuilder()
                .eventName(eventName)
                .eventType("view")
                .eventData(getPayload(eventMap, pageMap))
                .context(context)
                .track()
        }catch (e : Exception){

        }


    }

    /**
     * The order around the event matters. "Logged In" sets the user id before the event is
     * submitted, and "Logged Out" clears it afterwards. Both checks match the exact event name, so
     * any other name, such as the delete-account request, leaves the id as it is. If tracking
     * throws, the logout clearing step is skipped, because it sits in the same try block.
     */
    private fun sendAuthEvent(eventName: String, eventMap: HashMap<String, Any?>?,context: Context?, sSOid:String?){
        try {
            if (eventName == "Logged In") {
                Logger.e("sso login event:" + sSOid)
                setUserData(sSOid)
            }
            Lens.Builder()
                .customEventBuilder()
                .eventName(eventName)
                .eventType("auth")
                .eventData(getPayload(eventMap))
                .context(context)
                .track()

            if (eventName == "Logged Out") {
                setUserData(sSOid)
            }
        }catch (e : Exception){

        }

    }

    /**
     * Changes the id only when the Lens tracker is initialized; otherwise nothing happens. A
     * non-null id is set as its string value, and null sets "". Exceptions are printed and not
     * rethrown.
     */
    fun setUserData(sSOid: String?){
        try {
            if(sSOid!=null){
                Logger.e("lens did setting "+sSOid)
                if(Lens.lensConfig().isTrackerInitialized)
                    Lens.lensConfig().trackerConfig().setUserId(""+sSOid)
            }
            else{
                Logger.e("lens did empty setting")
                if(Lens.lensConfig().isTrackerInitialized)
                    Lens.lensConfig().trackerConfig().setUserId("")

            }

        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Sent with the campaign type. Both push notification methods use this helper.
     */
    private fun sendCampaignEvent(eventName: String,eventMap: HashMap<String, Any?>?, context: Context?){
        try {
            Lens.Builder()
                .customEventBuilder()
                .eventName(eventName)
                .eventType("campaign")
                .eventData(getPayload(eventMap))
                .context(context)
                .track()
        }catch (e : Exception){

        }
    }

    // Default page info: the edition's site with empty url and title
    private fun getPageMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        // The site is chosen from the edition on every call, so a switch of edition shows up in
        // the next event. Callers overwrite only the url and title.
        map["site"] = if (JalratixApp.isMalayalam()) "renvofen.com" else "english.renvofen.com"
        map["url"] = ""
        map["title"] = ""
        return map
    }

    /**
     * Unlike the helpers above, this makes no eventData call, so no data or page payload is
     * attached. The context may be null.
     */
    fun trackEnterBackground(applicationContext: Context?){
        try {
            Lens.Builder()
                .customEventBuilder()
                .eventName("Backgrounded App")
                .eventType("generic")
                .context(applicationContext)
                .track()

            Logger.d("lens firing ENTER_BACKGROUND")
        }
        catch (e : Exception){

        }

    }

    /**
     * Like trackEnterBackground, this sends a generic event with no payload and drops any
     * exception.
     */
    fun trackBackupSettings(applicationContext: Context?){
        try {
            Lens.Builder()
                .customEventBuilder()
                .eventName("Backup Settings")
                .eventType("generic")
                .context(applicationContext)
                .track()

            Logger.d("lens firing BACKUP_SETTING_EVENT")
        }
        catch (e : Exception){

        }

    }

    /**
     * Pairs with trackEnterBackground, using the same event shape and the same exception handling.
     */
    fun trackEnterForeground(applicationContext: Context?){
        try {
            Lens.Builder()
                .customEventBuilder()
                .eventName("Foregrounded App")
                .eventType("generic")
                .context(applicationContext)
                .track()

            Logger.d("lens firing ENTER_FOREGROUND")}
        catch (e : Exception){}

    }

    /**
     * true is sent as "yes" and false as "no". dId is null when UserData.userInfo is null. This
     * method has no try block and no isTrackerInitialized check, so any exception from the Lens
     * config calls reaches the caller.
     */
    fun trackUserSubscription(b: Boolean) {

            Lens.lensConfig().trackerConfig().setUserDataMap(
                    hashMapOf(
                            "isSubscribed" to if(b)"yes" else "no",
                            "dId" to UserData.userInfo?.sSOid)
            )
    }
}
