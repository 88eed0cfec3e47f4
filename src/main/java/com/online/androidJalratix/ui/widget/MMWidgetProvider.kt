/*
 * Runs a home-screen widget that shows one article at a time from a channel feed, separately for
 * each widget id. onUpdate reads each widget's stored channel name and code from userPreferences
 * and turns the code into a feed code and a language. makeApiCall then fetches the feed and passes
 * its first item to loadlistItemsfromArticleList, which draws the first article or a network-error
 * view. setClickListeners attaches PendingIntents that send BUTTONLEFT, BUTTONRIGHT and
 * REFRESHBUTTON broadcasts back to this class with the article list, channel details and current
 * position, plus a tap target that opens SplashActivity. onReceive handles those broadcasts: left
 * and right step through the list carried in the extras, and refresh resets the arrows and fetches
 * again.
 */
package com.online.androidJalratix.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.miteria.lens.network.RequestCallback
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.ui.splash.SplashActivity
import com.online.androidJalratix.utils.GlideUtils
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MMWidgetProvider : Hilt_MMWidgetProvider() {

    private var mHashMap: HashMap<String, Any>? = null
    /**
     * Set at the start of onUpdate and onReceive; loadlistItemsfromArticleList, loadImage and the
     * fallback views dereference it with !!, so they must run after one of those callbacks has
     * stored it.
     */
    var context: Context? = null
    /**
     * These three action strings go into the intents built by setClickListeners and
     * loadlistItemsfromArticleList, and onReceive compares intent.action against them to pick the
     * left, right or refresh branch.
     */
    var BUTTONLEFT = "BUTTONLEFT"
    var BUTTONRIGHT = "BUTTONRIGHT"
    var REFRESHBUTTON = "REFRESHBUTTON"
    var staticAppWidgetId = 0

    /**
     * Per widget, the channel name is stored under the widget id as a string, and the channel code
     * is stored under the id followed by "<>channelCode"; onReceive writes these keys and onUpdate
     * reads them.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var feedRepository: FeedRepository
    /**
     * Index of the article being shown. The left and right branches write it before calling
     * setClickListeners, so the new intents carry the updated value in their "lastPos" extra.
     */
    var lastPos = 0
    /**
     * Maps a widget id to its channel name; onUpdate fills it and onDeleted removes the entry.
     */
    var hashmap = SparseArray<String>()
    /**
     * Maps a widget id to its current position. setClickListeners reads it for the "pos" extra
     * sent to SplashActivity.
     */
    var hashposition = HashMap<Int, Int>()
    /**
     * Working values that the onUpdate loop overwrites for each widget and that makeApiCall copies
     * when it starts a fetch.
     */
    var channelCode = ""
    var channelName = ""
    var appWidgetIds1=IntArray(0)


    /**
     * Fetches a feed only for widgets that already have a stored channel; the fetch completes
     * later and redraws the widget through makeApiCall and loadlistItemsfromArticleList.
     */
    override fun onUpdate(cntext: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Logger.d("where", "onUpdate");
        // Stored so the rendering methods, which run later from a coroutine, have a Context to
        // build RemoteViews and look up the AppWidgetManager.
        context = cntext
        appWidgetIds1=appWidgetIds
        Logger.d("on update method "+appWidgetIds.indices)


        for (appWidgetId in appWidgetIds) {
            Logger.d("on update code "+appWidgetId)

            // Widget ids with no stored name, or an empty one, are skipped and keep whatever they
            // last showed.
            if(userPreferences.getStoredString(appWidgetId.toString()).length>0){
            channelName=userPreferences.getStoredString(appWidgetId.toString())
            // When no code is stored, "/par/feed_sub_section" is used. That string has no
            // "<><>eng" marker, so it takes the else branch and becomes the code with "cy".
            channelCode=userPreferences.getStoredString(appWidgetId.toString() + "<>channelCode","/par/feed_sub_section")
            hashmap.put(appWidgetId, channelName)
            // Resets this widget's position to the first article, matching what the fetch will
            // draw.
            hashposition.put(appWidgetId, 0)
            Logger.d("on update name "+channelName)
            Logger.d("on update channel code "+channelCode)


            var code = ""
            // The stored code carries a language marker. For example, "abc<><>eng" splits into
            // ["abc", ""]; dropLastWhile removes the empty tail, which gives code "abc" and
            // language "us".
            if (channelCode.contains("<><>eng")) {
                val data1 = channelCode.split("<><>eng".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (data1.size > 0) {
                    code = data1[0]
                }
                makeApiCall(code,appWidgetId,"us")

            } else {
                // Any code without the "eng" marker goes here. "xyz<><>mal" gives "xyz", while a
                // code with no marker at all is kept whole. An empty code leaves an empty array,
                // so code stays "".
                val data1 = channelCode.split("<><>mal".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (data1.size > 0) {
                    code = data1[0]
                }
                makeApiCall(code,appWidgetId,"cy")
            }
                Logger.d("on update code "+code)

        }

        }


    }



    /**
     * The fetch runs in GlobalScope, so it keeps going after this receiver returns and nothing
     * cancels it. channelName and channelCode are read from the fields when the call is made,
     * not when each result arrives.
     */
    private fun makeApiCall(code: String, appWidgetId: Int, lang: String) {
        // The onUpdate loop reassigns channelName and channelCode for the next widget right after
        // this call, so these locals keep each launch tied to its own widget's values.
        val name = channelName
        val chCode = channelCode
        GlobalScope.launch {
            withContext(Dispatchers.Default) {
                Logger.d("where api call code:" + code +" ,lang:"+lang)

                // Every value the flow emits is handled in turn, so one fetch can redraw the
                // widget more than once.
                feedRepository.getChannelFeedListing(lang,code,false).collect {
                    when(it) {
                        is Result.Success -> {
                            Logger.e("api", "response" + it.value)
                            // Only the first item of the response list is drawn. An empty list
                            // gives null through firstOrNull and ends in the network-error view,
                            // just as a failure does. The lang passed on comes from the app
                            // object, not the "us"/"cy" value used for the request.
                            loadlistItemsfromArticleList(it.value.firstOrNull(),appWidgetId,name,JalratixApp.get().lang,chCode)
                        }
                        is Result.Failure -> {
                            Logger.e("api", "failure" + it.errorCode)
                            loadlistItemsfromArticleList(null,appWidgetId,name,JalratixApp.get().lang,chCode)
                        }
                        else ->{
                            // Other result states are only logged and leave the widget unchanged.
                            Logger.e("api", "else")
                        }

                    }
                    Logger.d("api", "getchannel call ending @" + DateUtils.getCurrentTimeStamp())
                }

            }
        }
    }



    /**
     * Draws one widget from a feed item. A null item, an empty article list or any exception each
     * leads to a view that says "Please check your network connection.", and only the normal path
     * attaches every click target.
     */
    fun loadlistItemsfromArticleList(
        mainJsonObj: ChannelFeedResponseItem?,
        appwidgetId: Int,
        channelName: String?,
        lang: String?,
        channelCode: String?
    ) {
        // Zero is AppWidgetManager.INVALID_APPWIDGET_ID, so nothing is drawn for it.
        if (appwidgetId == 0) {
            return
        }
        // The null-response view only hides the spinner and sets the channel name and message; it
        // attaches no click intents.
        if (mainJsonObj == null) {
            Logger.d("in failure loadlistItemsfromArticleList")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val packageName = context!!.packageName
            val remoteViews = RemoteViews(packageName, R.layout.widget_layout)
            remoteViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE)
            remoteViews.setTextViewText(R.id.widget_textview, channelName)
            remoteViews.setTextViewText(R.id.firsttext, "Please check your network connection.")
            val intent = Intent(context, MMWidgetProvider::class.java)
            val bundle = Bundle()
            appWidgetManager.updateAppWidget(appwidgetId, remoteViews)
            return
        }
        // The outer catch handles exceptions thrown inside the inner catch block itself, such as
        // from context!! or the Serializable cast of the list, and builds the same fallback again.
        try {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            try {
                // An empty article list throws here and sends control to the inner catch.
                val article = mainJsonObj.article[0]
                val firstTitle = article.title
                // An empty image string skips the image load, and firstimage keeps whatever the
                // layout defines.
                var image = GlideUtils.getMalImage(article)
                val packageName = context!!.packageName
                val remoteViews = RemoteViews(packageName, R.layout.widget_layout)

                remoteViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE)
                // The click intents and the title go onto this RemoteViews before updateAppWidget,
                // so one update carries the text, arrows and handlers together.
                setClickListeners(
                    context,
                    article,
                    mainJsonObj.article,
                    appwidgetId,
                    channelName,
                    remoteViews,
                    lang,
                    channelCode
                )
                remoteViews.setTextViewText(R.id.firsttext, firstTitle)
                if (image.length > 0) {
                    loadImage(remoteViews, image, appWidgetManager, appwidgetId)
                }
                remoteViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE)
                // updateAppWidget sends this whole RemoteViews to the host, replacing what the
                // widget showed.
                appWidgetManager.updateAppWidget(appwidgetId, remoteViews)
            } catch (e: Exception) {
                // The fallback shows a placeholder image and the default logo and attaches only
                // the refresh button. Its intent carries the fetched list but no "data" extra, so
                // on refresh setClickListeners skips its work and only the new fetch changes the
                // view.
                e.printStackTrace()
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val packageName = context!!.packageName
                val remoteViews = RemoteViews(packageName, R.layout.widget_layout)
                remoteViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE)
                remoteViews.setImageViewResource(R.id.firstimage, R.drawable.noimage)
                remoteViews.setTextViewText(R.id.widget_textview, channelName)
                remoteViews.setImageViewResource(
                    R.id.widget_logo,
                    R.drawable.default_icon_rio_editorspick
                )
                remoteViews.setTextViewText(
                    R.id.firsttext,
                    "Please check your network connection."
                )
                val intent = Intent(context, MMWidgetProvider::class.java)
                val bundle = Bundle()
                bundle.putSerializable("arraylist", mainJsonObj.article as Serializable)
                intent.action = REFRESHBUTTON
                intent.putExtra("appWidgetId", appwidgetId)
                intent.putExtras(bundle)
                intent.putExtra("nameofchannel", channelName)
                intent.putExtra("channelCode", channelCode)
                intent.putExtra("lang", lang)
                // The widget id is used as the request code, so each widget gets its own
                // PendingIntent.
                val pendingIntentRefresh: PendingIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.getBroadcast(
                            context,
                            appwidgetId,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        PendingIntent.getBroadcast(
                            context,
                            appwidgetId,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                remoteViews.setOnClickPendingIntent(R.id.widget_refresh, pendingIntentRefresh)
                appWidgetManager.updateAppWidget(appwidgetId, remoteViews)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val packageName = context!!.packageName
            val remoteViews = RemoteViews(packageName, R.layout.widget_layout)
            remoteViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE)
            remoteViews.setImageViewResource(R.id.firstimage, R.drawable.noimage)
            remoteViews.setTextViewText(R.id.widget_textview, channelName)
            // The default logo is set here only when lang is non-null, whereas the inner catch
            // always sets it.
            if (lang != null) {
                remoteViews.setImageViewResource(
                    R.id.widget_logo,
                    R.drawable.default_icon_rio_editorspick
                )
            }
            remoteViews.setTextViewText(R.id.firsttext, "Please check your network connection.")

            val intent = Intent(context, MMWidgetProvider::class.java)
            val bundle = Bundle()
            bundle.putSerializable("arraylist", mainJsonObj.article as Serializable)
            intent.action = REFRESHBUTTON
            intent.putExtra("appWidgetId", appwidgetId)
            intent.putExtras(bundle)
            intent.putExtra("nameofchannel", channelName)
            intent.putExtra("channelCode", channelCode)
            intent.putExtra("lang", lang)
            val pendingIntentRefresh: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getBroadcast(context, appwidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getBroadcast(context, appwidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            remoteViews.setOnClickPendingIntent(R.id.widget_refresh, pendingIntentRefresh)
            appWidgetManager.updateAppWidget(appwidgetId, remoteViews)
        }
    }




    /**
     * Requests the image into the firstimage view of the given RemoteViews. Any exception is
     * printed and ignored, so a failed load never stops the caller from pushing the rest of the
     * view.
     */
    private fun loadImage(
        remoteViews: RemoteViews,
        image: String,
        appWidgetManager: AppWidgetManager,
        appwidgetId: Int
    ) {
        try {
            // Glide's AppWidgetTarget puts the loaded bitmap into the firstimage view of this
            // RemoteViews and sends the update for this widget id itself once loading completes.
            val notificationTarget: AppWidgetTarget =
                object : AppWidgetTarget(
                    context!!.applicationContext,
                    R.id.firstimage,
                    remoteViews,
                    appwidgetId
                ) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        super.onResourceReady(resource, transition)
                    }
                }
            // Decoding at 300 by 300 keeps the bitmap small, since RemoteViews carry bitmaps to
            // the host process. The no-image drawable shows while loading and on error.
            val glideOptions = RequestOptions()
                .override(300, 300)
                .placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)

            Glide.with(context!!.applicationContext)
                .asBitmap()
                .load(image)
                .apply(glideOptions)
                .into(notificationTarget)

            // Pushes the views straight away, before the image arrives.
            appWidgetManager.updateAppWidget(appwidgetId, remoteViews)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Wires the widget's four tap targets. The three broadcast intents carry the list, the
     * article, the channel name, code and language, the widget id and the current lastPos field,
     * so the next onReceive can redraw without a fetch. When article is null, nothing is attached,
     * not even the channel title.
     */
    private fun setClickListeners(
        context: Context?,
        article: Article?,
        arraylist: MutableList<Article>?,
        appwidgetId: Int,
        channelname: String?,
        remoteViews: RemoteViews,
        lang: String?,
        channelCode: String?
    ) {

        if (article != null) {

            //------------------------------------------------------------ LEFT CLICK---------------
            val leftIntent = Intent(context, MMWidgetProvider::class.java)
            leftIntent.action = BUTTONLEFT
            val bundleLeft = Bundle()
            // putExtras copies this bundle's entries into the intent's extras, so onReceive reads
            // "arraylist" and "lastPos" as plain extras.
            bundleLeft.putSerializable("arraylist", arraylist as Serializable)
            leftIntent.putExtra("data", article as Serializable)
            leftIntent.putExtra("nameofchannel", channelname)
            leftIntent.putExtra("lang", lang)
            leftIntent.putExtra("channelCode", channelCode)
            leftIntent.putExtra("appWidgetId", appwidgetId)
            bundleLeft.putInt("lastPos", lastPos)
            leftIntent.putExtras(bundleLeft)
            val pendingIntentleft: PendingIntent
            // PendingIntents match on request code, component and action but not on extras. Left,
            // right and refresh share the widget id but have different actions, so they stay
            // separate, and FLAG_UPDATE_CURRENT replaces the stored extras with the new list and
            // position each time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntentleft =
                    PendingIntent.getBroadcast(
                        context,
                        appwidgetId,
                        leftIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
            } else {
                pendingIntentleft =
                    PendingIntent.getBroadcast(
                        context,
                        appwidgetId,
                        leftIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
            }
            remoteViews.setOnClickPendingIntent(R.id.left, pendingIntentleft)
            //------------------------------------------------------------ END LEFT CLICK---------------

            //------------------------------------------------------------ REFRESH CLICK---------------
            val refreshIntent = Intent(context, MMWidgetProvider::class.java)
            val bundleRefresh = Bundle()
            // The refresh intent carries the same extras as the arrows. Its handler resets the
            // arrows and fetches again instead of stepping.
            bundleRefresh.putSerializable("arraylist", arraylist as Serializable)
            refreshIntent.putExtra("data", article as Serializable)
            refreshIntent.putExtra("lang", lang)
            refreshIntent.putExtra("channelCode", channelCode)
            refreshIntent.action = REFRESHBUTTON
            refreshIntent.putExtra("appWidgetId", appwidgetId)
            bundleRefresh.putInt("lastPos", lastPos)
            refreshIntent.putExtras(bundleRefresh)
            refreshIntent.putExtra("nameofchannel", channelname)
            val pendingIntentRefresh: PendingIntent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntentRefresh =
                    PendingIntent.getBroadcast(
                        context, appwidgetId, refreshIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

            } else {
                pendingIntentRefresh =
                    PendingIntent.getBroadcast(
                        context, appwidgetId, refreshIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

            }
            remoteViews.setOnClickPendingIntent(R.id.widget_refresh, pendingIntentRefresh)
            //------------------------------------------------------------END REFRESH CLICK---------------

            //------------------------------------------------------------ RELATIVE CLICK---------------
            val pendingintent: PendingIntent
            // Tapping the article area starts SplashActivity rather than broadcasting back to this
            // receiver.
            val openNewsWebAcivityIntent = Intent(context, SplashActivity::class.java);
            Logger.e("lang passing from widget" + lang);
            openNewsWebAcivityIntent.putExtra("lang", lang);
            // The url comes from the article parameter. In the left and right paths that is the
            // "data" extra passed forward, while "pos" gives the position.
            openNewsWebAcivityIntent.putExtra("url", article.articleUrl);
            openNewsWebAcivityIntent.putExtra("channelCode", channelCode);
            Logger.e("wid_pos existing", ":" + hashposition.get(appwidgetId).toString())
            Logger.e("wid_pos last", ":" + lastPos);

            // The position comes from hashposition for this widget, so it can be absent when this
            // instance never set it, for example after a refresh fetch.
            openNewsWebAcivityIntent.putExtra("pos", hashposition.get(appwidgetId))
            openNewsWebAcivityIntent.putExtra("fromwidget", "fromwidget")
            openNewsWebAcivityIntent.putExtra("arraylist", arraylist as Serializable)
            openNewsWebAcivityIntent.putExtra("channelName", channelname);
            // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK
            // together with it clears any existing task before the activity starts.
            openNewsWebAcivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            openNewsWebAcivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openNewsWebAcivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            openNewsWebAcivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // getActivity and getBroadcast PendingIntents are different kinds, so sharing the
            // widget id as request code does not make this one collide with the arrow intents.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingintent =
                    PendingIntent.getActivity(
                        context, appwidgetId, openNewsWebAcivityIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
            } else {
                pendingintent =
                    PendingIntent.getActivity(
                        context, appwidgetId, openNewsWebAcivityIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
            }
            remoteViews.setOnClickPendingIntent(R.id.relative, pendingintent)

            //------------------------------------------------------------END RELATIVE CLICK---------------

            //------------------------------------------------------------ RIGHT CLICK---------------
            val rightIntent = Intent(context, MMWidgetProvider::class.java)
            rightIntent.action = BUTTONRIGHT
            val bundleRight = Bundle()

            rightIntent.putExtra("data", article as Serializable)
            // Same payload as the left intent; only the action differs, which decides the
            // direction in onReceive.
            bundleRight.putSerializable("arraylist", arraylist as Serializable)
            rightIntent.putExtra("nameofchannel", channelname)
            rightIntent.putExtra("lang", lang)
            rightIntent.putExtra("channelCode", channelCode)
            rightIntent.putExtra("appWidgetId", appwidgetId)
            bundleRight.putInt("lastPos", lastPos)
            rightIntent.putExtras(bundleRight)
            val pendingIntentRight: PendingIntent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntentRight =
                    PendingIntent.getBroadcast(
                        context, appwidgetId, rightIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

            } else {
                pendingIntentRight =
                    PendingIntent.getBroadcast(
                        context, appwidgetId, rightIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
            }
            remoteViews.setOnClickPendingIntent(R.id.right, pendingIntentRight)
            //------------------------------------------------------------END RIGHT CLICK---------------

            remoteViews.setTextViewText(R.id.widget_textview, channelname)
        }
    }
    /**
     * Clears each removed widget's stored channel name, so onUpdate's non-empty check skips that
     * id from then on, and drops the id from both in-memory maps.
     */
    override fun onDeleted(context: Context, appwidgetIds: IntArray) {
        for (appWidgetId in appwidgetIds) {
            // runBlocking makes the preference removal finish before the loop moves on to the next
            // id.
            runBlocking {
                (userPreferences.clearStringKey(appWidgetId.toString()))
            }
            if (hashmap.get(appWidgetId)!= null) {
                hashmap.remove(appWidgetId)
            }
            if (hashposition.get(appWidgetId) != -1) hashposition.remove(appWidgetId)
        }
    }


    /**
     * Handles the platform's widget broadcasts through super.onReceive and the widget's own button
     * broadcasts. The button branches rebuild the view only from the intent's extras, plus
     * userPreferences for refresh.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Logger.d("where widget provider", "onReceive")
        this.context = context
        // EXTRA_APPWIDGET_ID is the string "appWidgetId", the same key the button intents use, so
        // taps yield their widget id here. The standard update broadcast carries the plural
        // EXTRA_APPWIDGET_IDS, so this stays 0 for it.
        val mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        if (mAppWidgetId != 0) {
            // Running super first triggers Hilt injection, so userPreferences is available before
            // the preference writes below.
            super.onReceive(context, intent)
        }

        var channelName: String? =null
        // The key here is "channelname", not the "nameofchannel" used by the widget's own intents,
        // so the button taps never store anything through this block.
        if(intent.hasExtra("channelname")) {
            channelName = intent.getStringExtra("channelname")
        }

        var channelCode: String? = null
        if(intent.hasExtra("channelCode")) {
            channelCode = intent.getStringExtra("channelCode")
        }

        // Defaults to an empty string rather than null when the extra is missing.
        var lang: String? = ""
        if(intent.hasExtra("lang")) {
            lang = intent.getStringExtra("lang")
        }


        Logger.d("onReceive channelCode "+channelCode)
        Logger.d("onReceive lang "+lang)
        Logger.d("onReceive mAppWidgetId "+mAppWidgetId)
        staticAppWidgetId = mAppWidgetId
        if(mAppWidgetId !=0) {
            // Stores the channel for later onUpdate calls. An empty channel code is not stored, so
            // any earlier code for this id is kept.
            if(channelName!= null){
                runBlocking {
                    userPreferences.storeString(mAppWidgetId.toString(), channelName)
                    if (channelCode != null && channelCode.isNotEmpty()) {
                        userPreferences.storeString(mAppWidgetId.toString() + "<>channelCode", channelCode)
                    }
                }
            }
        }

        // A fresh RemoteViews from the layout. Each branch sets only what it changes, and the next
        // updateAppWidget replaces the whole widget with it.
        val swLayout = RemoteViews(context.packageName, R.layout.widget_layout)
        val mgr = AppWidgetManager.getInstance(context)
        // AppWidgetProvider's onReceive sends the standard widget actions on to onUpdate,
        // onDeleted, onEnabled and onDisabled. The custom actions fall through to the checks
        // below.
        super.onReceive(context, intent)
        Logger.d("onReceive appWidgetManager after super "+mAppWidgetId)

        if (BUTTONLEFT == intent.action) {
            Logger.d("button left click")
            if (intent.getSerializableExtra("arraylist") != null) {
                // The list read here is the one attached when the intents were built, so stepping
                // needs no network call.
                val list = (intent.getSerializableExtra("arraylist") as MutableList<Article>?)!!
                val appWidgetId = intent.getIntExtra("appWidgetId", 0)

                var channelName: String? =null
                if(intent.hasExtra("nameofchannel")) {
                    channelName = intent.getStringExtra("nameofchannel")
                }

                var data: Article? = null
                // This local shadows the field. It starts from the "lastPos" extra, and the field
                // is only updated once a step is taken.
                var lastPos = 0
                try {
                    if(intent.hasExtra("data")) {
                        data = intent.getSerializableExtra("data") as Article?
                    }
                    if(intent.hasExtra("lastPos")) {
                        lastPos = intent.getIntExtra("lastPos", 0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Logger.d("lastPos value " + lastPos)

                if (list.size > 0) {
                    // At position 0 nothing happens. Otherwise it moves back one: from 2 it goes
                    // to 1 and shows list[1]. Reaching 0 makes the left arrow transparent.
                    if (lastPos > 0) {

                        swLayout.setViewVisibility(R.id.widget_progress, View.VISIBLE)
                        swLayout.setImageViewResource(R.id.firstimage, R.drawable.noimage)

                        // The spinner is pushed first, so the tap shows feedback before the new
                        // article is drawn.
                        mgr.updateAppWidget(appWidgetId, swLayout)
                        lastPos = lastPos - 1
                        // Updating the field before setClickListeners makes the rebuilt intents
                        // carry the new position; otherwise the next tap would start from the old
                        // one.
                        this.lastPos = lastPos
                        hashposition[appWidgetId] = lastPos
                        if (lastPos == 0) {
                            swLayout.setImageViewResource(R.id.left, R.drawable.widget_left_transparent)
                            swLayout.setImageViewResource(R.id.right, R.drawable.widget_right)
                        } else {
                            swLayout.setImageViewResource(R.id.right, R.drawable.widget_right)
                            swLayout.setImageViewResource(R.id.left, R.drawable.widget_left)
                        }

                        swLayout.setTextViewText(R.id.firsttext, list[lastPos].title)
                        val image = GlideUtils.getMalImage(list[lastPos])
                        if (image.length > 0) {
                            loadImage(swLayout, image, mgr, appWidgetId)
                        }
                        swLayout.setViewVisibility(R.id.widget_progress, View.INVISIBLE)
                        // The "data" article from the extras is passed on unchanged, so the click
                        // intents and the SplashActivity url keep that article.
                        setClickListeners(
                            context,
                            data,
                            list,
                            appWidgetId,
                            channelName,
                            swLayout,
                            lang,
                            channelCode
                        )
                        mgr.updateAppWidget(appWidgetId, swLayout)
                    }
                }
            }
        } else if (BUTTONRIGHT == intent.action) {
            Logger.d("button right click")
            // The right branch reads the same extras through the bundle returned by intent.extras.
            val bundle = intent.extras
            if (bundle?.getSerializable("arraylist") != null) {
                val list = bundle.getSerializable("arraylist") as ArrayList<Article>?
                val appWidgetId = intent.getIntExtra("appWidgetId", 0)

                var channelName: String? =null
                if(intent.hasExtra("nameofchannel")) {
                    channelName = intent.getStringExtra("nameofchannel")
                }

                var data: Article? = null
                var lastPos = 0
                try {
                    if(intent.hasExtra("data")) {
                        data = intent.getSerializableExtra("data") as Article?
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if(intent.hasExtra("lastPos")) {
                        lastPos = intent.getIntExtra("lastPos", 0)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Logger.d("photo increment value in hash position "+lastPos)
                if (list != null) {
                    if (list.size > 0) {
                        // Steps only while another article exists. With 5 articles, position 3
                        // becomes 4, which equals size minus 1, so the right arrow turns
                        // transparent; a further tap at 4 fails this check and does nothing.
                        if (lastPos < list.size - 1) {

                            swLayout.setViewVisibility(R.id.widget_progress, View.VISIBLE)
                            mgr.updateAppWidget(appWidgetId, swLayout)
                            val value = lastPos + 1

                            hashposition[appWidgetId] = value
                            this.lastPos = value
                            Logger.d("photo increment value " + value + " is putting in " + mAppWidgetId)
                            if (value == list.size - 1) {
                                swLayout.setImageViewResource(R.id.right, R.drawable.widget_right_transparent)
                                swLayout.setImageViewResource(R.id.left, R.drawable.widget_left)
                            } else {
                                swLayout.setImageViewResource(R.id.right, R.drawable.widget_right)
                                swLayout.setImageViewResource(R.id.left, R.drawable.widget_left)
                            }
                            hashposition[appWidgetId] = value
                            swLayout.setTextViewText(R.id.firsttext, list[value].title)
                            val image = GlideUtils.getMalImage(list[value])
                            if (image.length > 0) {
                                loadImage(swLayout, image, mgr, appWidgetId)
                            }
                            swLayout.setViewVisibility(R.id.widget_progress, View.INVISIBLE)
                            setClickListeners(
                                context,
                                data,
                                list,
                                appWidgetId,
                                channelName,
                                swLayout,
                                lang,
                                channelCode
                            )
                            mgr.updateAppWidget(appWidgetId, swLayout)
                        }
                    }
                }
            }
        } else if (REFRESHBUTTON == intent.action) {
            Logger.d("button refresh click")
            // Refresh needs the list extra only to rebuild the intents; the articles shown next
            // come from the new fetch.
            if (intent.getSerializableExtra("arraylist") != null) {
                val list = (intent.getSerializableExtra("arraylist") as MutableList<Article>?)!!
                val appWidgetId = intent.getIntExtra("appWidgetId", 0)
                var channelName: String? = null
                if(intent.hasExtra("nameofchannel")) {
                    channelName = intent.getStringExtra("nameofchannel")
                    // lang is replaced only when the channel name is present. Otherwise it keeps
                    // the value read earlier from the "lang" extra, or the empty default.
                    if(intent.hasExtra("lang")) {
                        lang = intent.getStringExtra("lang")
                    }
                }
                var data: Article? = null
                try {
                    if(intent.hasExtra("data")) {
                        data = intent.getSerializableExtra("data") as Article
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The channel code is re-read from preferences for this widget rather than taken
                // from the intent, falling back to the same default as onUpdate.
                var channelCode = userPreferences.getStoredString(mAppWidgetId.toString() + "<>channelCode", "/par/feed_sub_section")
                if(channelCode!=null) {
                    swLayout.setViewVisibility(R.id.widget_progress, View.VISIBLE)
                    mgr.updateAppWidget(appWidgetId, swLayout)
                    // Resets the arrows to the first-article state: left transparent, right
                    // visible.
                    swLayout.setImageViewResource(R.id.left, R.drawable.widget_left_transparent)
                    swLayout.setImageViewResource(R.id.right, R.drawable.widget_right)
                    // These intents embed the lastPos field, not a position read from this intent.
                    setClickListeners(
                        context,
                        data,
                        list,
                        appWidgetId,
                        channelName,
                        swLayout,
                        lang,
                        channelCode
                    )
                    mgr.updateAppWidget(appWidgetId, swLayout)
                    this.context = context
                    // The fetch starts only when the intent named a channel. It sets the shared
                    // fields as onUpdate does, because makeApiCall copies them.
                    if(channelName != null) {
                        this.channelName = channelName
                        this.channelCode = channelCode
                        // Splits the code exactly as onUpdate does: "abc<><>eng" gives "abc" with
                        // "us", and anything else goes through the "<><>mal" split with "cy".
                        if (channelCode.contains("<><>eng")) {
                            val data1 = channelCode.split("<><>eng".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            var code = ""
                            if (data1.size > 0) {
                                code = data1[0]
                            }
                            makeApiCall(code, mAppWidgetId, "us")

                        } else {
                            val data1 = channelCode.split("<><>mal".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            var code = ""
                            if (data1.size > 0) {
                                code = data1[0]
                            }
                            makeApiCall(code, mAppWidgetId, "cy")
                        }
                    }

                }
            }
        }
    }

    override fun onDisabled(context: Context) {
        Logger.d("widget disabled")
        super.onDisabled(context)
    }

    /**
     * Called when the first instance of this widget is added. Any exception from the tracker setup
     * is swallowed, so super.onEnabled still runs.
     */
    override fun onEnabled(context: Context) {
        Logger.d("widget enabled")

        try {
            initAndroidTracker(context)
        } catch (e: Exception) {
        }
        super.onEnabled(context)
    }

    private fun initAndroidTracker(con: Context) {
    }


    private val callback: RequestCallback
        private get() = object : RequestCallback {
            override fun onEventFail(errorCode: String, errorMessage: String) {}
            override fun onFailure(eventCount: Int, errorId: Int) {
                Log.e(
                    "Lens Failure Event",
                    "succ count,failed count$eventCount,$errorId"
                )
            }

            override fun onSuccess(eventCount: Int) {
            }
        }




}
