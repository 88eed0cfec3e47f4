/*
 * Runs a home-screen widget that shows one article at a time from a feed chosen per widget, with
 * previous, next and refresh buttons and a tap that opens the app. onUpdate reads each widget's
 * saved channel from default shared preferences and asks MMApp for the feed. The results come back
 * as Otto bus events to whichever provider instance registered last, and each handler passes an
 * article list to loadlistItemsfromArticleList, which builds RemoteViews, draws the headline into
 * a bitmap, and loads the image with Picasso. Button taps return as broadcasts to onReceive,
 * carrying the serialized article list, while the current index for each widget lives in the
 * static hashposition. Static fields carry state between the short-lived provider instances, so
 * any change to one handler must keep the keys and extras the others read.
 */
package com.online.AndroidJalratix;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.renvofen.lens.Emitter;
import com.renvofen.lens.Tracker;
import com.renvofen.lens.emitter.RequestCallback;
import com.renvofen.lens.utils.LogLevel;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.messages.ReceiveWidgetMessage;
import com.online.AndroidJalratix.messages.VolleySuccesWidgetArticle;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.volleyextensions.WidgetRequestFailed;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Implementation of App Widget functionality.
 */
public class MyWidgetProvider extends AppWidgetProvider {

    public static int staticAppWidgetId;
    /**
     * Channel name for each widget id, filled from preferences in onUpdate and dropped in
     * onDeleted.
     */
    public static SparseArray<String> hashmap = new SparseArray<>();
    /**
     * Values stay within 0 to list size minus one because the left and right branches of onReceive
     * check the bounds before they move; onUpdate and the refresh branch reset a widget's value to
     * 0.
     */
    public static SparseIntArray hashposition = new SparseIntArray();//list position for next and previous button
    /**
     * The three action strings are matched in onReceive. PendingIntents built with the same
     * request code but different actions stay separate, so the left, right and refresh buttons of
     * one widget do not overwrite each other.
     */
    public static String BUTTONLEFT = "BUTTONLEFT";
    public static String BUTTONRIGHT = "BUTTONRIGHT";
    public static String REFRESHBUTTON = "REFRESHBUTTON";
    /**
     * Set in onUpdate and in the refresh branch, and read by loadlistItemsfromArticleList and the
     * Picasso callbacks, because bus events arrive without a Context.
     */
    public static Context context;
    /**
     * Cache of response maps flagged "fromNet", merged key by key in getArticleList and read by
     * getNetworkError to show the cached article when a request fails.
     */
    private static HashMap<String, Object> mHashMap;
    /**
     * Widget ids seen through onUpdate or through an intent with an "appWidgetId" extra; the bus
     * handlers drop events for any id not in it, since SparseBooleanArray.get returns false for
     * missing keys.
     */
    private static final SparseBooleanArray sWidgetIds = new SparseBooleanArray();
    /**
     * Picasso holds a Target only weakly, so each anonymous Target is kept here until
     * onBitmapLoaded or onBitmapFailed removes it; otherwise it could be collected before the
     * image arrives.
     */
    private static final ArrayList<Target> sPendingTargets = new ArrayList<>();
    /**
     * Swapped by registerOnBus and cleared in onDisabled, so at most one instance is registered
     * with the bus at a time.
     */
    private static MyWidgetProvider sBusReceiver;//each broadcast comes to a new instance: only the latest stays on the bus, for every widget

    /**
     * Requests a fresh feed for every widget id that has a saved channel; widgets with no saved
     * entry are left as they are.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // There may be multiple widgets active, so update all of them

        try {
            // Registers this instance so the feed responses started below are delivered to it; any
            // exception from the bus is swallowed.
            registerOnBus();
        } catch (Exception e) {
        }

        // Static assignment, so later bus callbacks on this or another instance use this Context.
        this.context = context;
        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());


        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            sWidgetIds.put(appWidgetId, true);
            // The preference key is the widget id as text, written by onReceive when an intent
            // carries a channel name.
            if (sharedPrefs.contains(String.valueOf(appWidgetId))) {
                String channelname = sharedPrefs.getString(String.valueOf(appWidgetId), "LatestNews");
                // The channel code is stored under the widget id followed by "<>channelCode", the
                // same key that onReceive writes.
                String channelCode = sharedPrefs.getString(String.valueOf(appWidgetId + "<>channelCode"), "/par/feed_sub_section");
                hashmap.put(appWidgetId, channelname);
                // A new load always starts at the first article.
                hashposition.put(appWidgetId, 0);
                if (channelname != null && channelCode != null) {
                    // Codes that contain "<><>eng" are split at that marker and the part before it
                    // goes into the first feed URL with "us"; all other codes are split at
                    // "<><>mal" and go into the second URL with "cy". Example: "/x/y<><>eng" gives
                    // "/x/y", inserted just before ".feed.1.json".
                    if (channelCode.contains("<><>eng")) {
                        String channelCodeTobeQuied = "";
                        String[] channelParts = channelCode.split("<><>eng");
                        // A code that is only the marker splits into an empty array, so the URL is
                        // built with an empty channel part instead of throwing.
                        if (channelParts.length > 0)
                            channelCodeTobeQuied = channelParts[0];
                        String mUrl = "https://feeds.news.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel" + channelCodeTobeQuied + ".feed.1.json";
                        // The widget id travels as a string and comes back in the response events
                        // as the position; false here, where the refresh branch passes true.
                        MMApp.get().callApiForWidget(mUrl, "us", "1", String.valueOf(appWidgetId), false, channelname, channelCode);
                    } else {
                        String channelCodeTobeQuied = "";
                        String[] channelParts = channelCode.split("<><>mal");
                        if (channelParts.length > 0)
                            channelCodeTobeQuied = channelParts[0];
                        String mUrl = "https://feeds-ml.news.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing" + channelCodeTobeQuied + ".feed.1.json";
                        MMApp.get().callApiForWidget(mUrl, "cy", "1", String.valueOf(appWidgetId), false, channelname, channelCode);
                    }
                }
            }
        }
    }


    /**
     * Draws the headline in white onto a transparent bitmap whose size depends on the
     * widget_text_size dimension in pixels: 135 gives 1000 by 160, 45 gives 800 by 130, and any
     * other value 900 by 130, each with 10 added to the height. The channelname argument is not
     * used.
     */
    public Bitmap buildUpdate(String time, String channelname, Context context) {

        int width = 900;
        int height = 130;
        if (context != null) {
            // getDimension returns pixels, and the cast drops the fraction, so the equality checks
            // only match whole pixel values.
            int dim = (int) context.getResources().getDimension(R.dimen.widget_text_size);
            // The second if runs after this if/else, so a value of 45 first takes the else branch
            // and is then overridden to 800 by 130.
            if (dim == 135) {
                width = 1000;
                height = 160;
            } else {
                width = 900;
                height = 130;
            }
            if (dim == 45) {
                width = 800;
                height = 130;
            }
        }

        // Example: a dimension of 135 gives 1000 by 170 after this step.
        height = height + 10;
        // ARGB_4444 stores 2 bytes per pixel, so a 1000 by 170 bitmap takes 340,000 bytes.
        Bitmap myBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(myBitmap);
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);


        textPaint.setSubpixelText(true);
        textPaint.setTypeface(Typeface.DEFAULT);
        if (context != null) {
            // The pixel dimension is divided by display density and truncated, then used as a
            // pixel text size. Example: 135 px at density 3.0 gives 45. Without a Context the
            // TextPaint default size is used.
            float fontSize = (int) (context.getResources().getDimension(R.dimen.widget_text_size) / context.getResources().getDisplayMetrics().density);

            textPaint.setTextSize(fontSize);
        }
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // StaticLayout wraps the headline at the bitmap width, and lines that run below the bitmap
        // height are cut off by the canvas bounds.
        StaticLayout staticLayout = new StaticLayout(time, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        canvas.translate(0, 0);
        staticLayout.draw(canvas);

        return myBitmap;
    }

    /**
     * Draws a fixed 500 by 85 bitmap with 30 px white text, used for the error message. As in
     * buildUpdate, the text wraps at 500 px and is clipped at 85 px. The channelname argument is
     * the text drawn.
     */
    public Bitmap buildNonetwork(String channelname, Context context) {

        Bitmap myBitmap = Bitmap.createBitmap(500, 85, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(myBitmap);
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);


        textPaint.setSubpixelText(true);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(30F);
        textPaint.setTextAlign(Paint.Align.LEFT);
        StaticLayout staticLayout = new StaticLayout(channelname, textPaint, 500, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        canvas.translate(0, 0);
        staticLayout.draw(canvas);

        return myBitmap;
    }


    /**
     * Renders one widget from a feed result: currentPos is the widget id, not a list index. A null
     * list, an empty list or any exception ends in the error view with only the refresh button
     * bound. Otherwise the first article is shown, every button is bound with the whole list in
     * its extras, and the image is loaded asynchronously.
     */
    public void loadlistItemsfromArticleList(ArticleMainObject thumbnailsList, int currentPos, String NameofChannelOrNameofApi, String lang, String channelCode) {
        // Widget id 0 stands for no widget here, matching the default onReceive uses when the
        // extra is missing.
        if (currentPos == 0)
            return;
        // One map per article with the keys title, ArticleUrl and image; it is put as a
        // Serializable extra into every button intent so later taps can page without a new
        // request.
        ArrayList<HashMap<String, String>> arraylist = new ArrayList<>();
        // The null case builds the error view with an empty list in the refresh intent; the
        // refresh branch only needs the channel code and name to start a new request.
        if (thumbnailsList == null) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            String packageName = context.getPackageName();
            RemoteViews remoteViews = new RemoteViews(packageName, R.layout.widget_layout);
            remoteViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
            remoteViews.setImageViewResource(R.id.firstimage, R.drawable.noimage);
            remoteViews.setTextViewText(R.id.widget_textview, NameofChannelOrNameofApi);
            if (lang != null) {
                if (lang.equals("cy"))
                    remoteViews.setImageViewResource(R.id.widget_logo, R.drawable.default_icon_rio_editorspick);
                else
                    remoteViews.setImageViewResource(R.id.widget_logo, R.drawable.default_icon_rio_editorspick);
            }
            remoteViews.setImageViewBitmap(R.id.firsttext, buildNonetwork("Please check your network connection.", context));
            Intent intent = new Intent(context, MyWidgetProvider.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("arraylist", arraylist);
            intent.setAction(REFRESHBUTTON);
            // These extras are the ones the REFRESHBUTTON branch of onReceive reads back.
            intent.putExtra("appWidgetId", currentPos);
            intent.putExtras(bundle);
            intent.putExtra("nameofchannel", NameofChannelOrNameofApi);
            intent.putExtra("channelCode", channelCode);
            intent.putExtra("lang", lang);
            // The widget id is the request code, so each widget gets its own PendingIntent, and
            // FLAG_UPDATE_CURRENT replaces the extras of an earlier one for the same widget and
            // action.
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, currentPos, intent, PendingIntent.FLAG_UPDATE_CURRENT);


            remoteViews.setOnClickPendingIntent(R.id.widget_refresh, pendingIntent1);
            appWidgetManager.updateAppWidget(currentPos, remoteViews);
            return;
        }

        try {

            ArrayList<Article> mthumnailArray = new ArrayList<>();
            // Iterates a copy of getArticleList.
            mthumnailArray.addAll(thumbnailsList.getArticleList());
            Iterator iterator = mthumnailArray.iterator();
            while (iterator.hasNext()) {
                Article thumbnailObject = (Article) iterator.next();
                HashMap<String, String> item = new HashMap<>();
                item.put("title", thumbnailObject.getTitle());
                item.put("ArticleUrl", thumbnailObject.getArticleUrl());//article
                // Image choice: when imgMob is null, imgWeb is tried and then thumbnail if imgWeb
                // is null or empty. When imgMob is empty, imgWeb is tried and thumbnail is used
                // only if imgWeb is empty, so a null imgWeb there leaves the image null.
                String image = null;
                image = thumbnailObject.getImgMob();
                if (image != null) {
                    if (image.equals("")) {
                        image = thumbnailObject.getImgWeb();
                        if (image != null) {
                            if (image.equals("")) {
                                image = thumbnailObject.getThumbnail();
                            }
                        }
                    }
                } else {
                    image = thumbnailObject.getImgWeb();
                    if (image != null) {
                        if (image.equals("")) {
                            image = thumbnailObject.getThumbnail();
                        }
                    } else
                        image = thumbnailObject.getThumbnail();
                }
                item.put("image", image);
                arraylist.add(item);
            }
            // The widget always opens on the first article, matching the position reset to 0
            // elsewhere. An empty list throws here, and the catch below turns that into the error
            // view.
            Article articleData = mthumnailArray.get(0);
            String title = articleData.getTitle();
            String imageUrl = null;
            // Same fallback order as the loop above, repeated for the first article.
            imageUrl = articleData.getImgMob();
            if (imageUrl != null) {
                if (imageUrl.equals("")) {
                    imageUrl = articleData.getImgWeb();
                    if (imageUrl != null) {
                        if (imageUrl.equals("")) {
                            imageUrl = articleData.getThumbnail();
                        }
                    }
                }
            } else {
                imageUrl = articleData.getImgWeb();
                if (imageUrl != null) {
                    if (imageUrl.equals("")) {
                        imageUrl = articleData.getThumbnail();
                    }
                } else
                    imageUrl = articleData.getThumbnail();
            }
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            String packageName = context.getPackageName();
            final RemoteViews remoteViews = new RemoteViews(packageName, R.layout.widget_layout);

            // Placeholder shown until Picasso delivers the image.
            remoteViews.setImageViewResource(R.id.firstimage, R.drawable.noimage);


            remoteViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
            if (lang != null) {
                if (lang.equals("cy"))
                    remoteViews.setImageViewResource(R.id.widget_logo, R.drawable.default_icon_rio_editorspick);
                else
                    remoteViews.setImageViewResource(R.id.widget_logo, R.drawable.default_icon_rio_editorspick);


            }
            // Handles a null first element the same way as the null-list case, with the list built
            // above in the refresh intent.
            if (articleData == null) {
                AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
                RemoteViews remoteViews1 = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
                remoteViews1.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
                remoteViews1.setImageViewResource(R.id.firstimage, R.drawable.noimage);
                remoteViews1.setTextViewText(R.id.widget_textview, NameofChannelOrNameofApi);
                if (lang != null) {
                    if (lang.equals("cy"))
                        remoteViews1.setImageViewResource(R.id.widget_logo, R.drawable.default_icon_rio_editorspick);
                    else
                        remoteViews1.setImageViewResource(R.id.widget_logo, R.drawable.default_icon_rio_editorspick);
                }
                remoteViews1.setImageViewBitmap(R.id.firsttext, buildNonetwork("Please check your network connection.", context));
                Intent intent = new Intent(context, MyWidgetProvider.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("arraylist", arraylist);
                intent.setAction(REFRESHBUTTON);
                intent.putExtra("appWidgetId", currentPos);
                intent.putExtras(bundle);
                intent.putExtra("nameofchannel", NameofChannelOrNameofApi);
                intent.putExtra("channelCode", channelCode);
                intent.putExtra("lang", lang);
                PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, currentPos, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews1.setOnClickPendingIntent(R.id.widget_refresh, pendingIntent1);
                appWidgetManager1.updateAppWidget(currentPos, remoteViews1);
                return;
            }
            // Listeners are bound before the first push, so the buttons work even if the image
            // never loads.
            setClickListeners(context, articleData, arraylist, currentPos, NameofChannelOrNameofApi, remoteViews, lang, channelCode);
            remoteViews.setImageViewBitmap(R.id.firsttext, buildUpdate(title, NameofChannelOrNameofApi, context));
            // Without an image URL no Target is created and the placeholder stays.
            if (imageUrl != null) {
                // Copies into final locals so the anonymous Target can capture them.
                final Article article = articleData;
                final ArrayList<HashMap<String, String>> arraylist1 = arraylist;
                final AppWidgetManager appwidgetmanager = appWidgetManager;
                final String nameofchannel = NameofChannelOrNameofApi;
                final String finalLang = lang;
                final String finalChannelCode = channelCode;
                final Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        sPendingTargets.remove(this);
                        if (bitmap != null) {

                            // Clears the placeholder before the bitmap is set on the same view.
                            remoteViews.setImageViewResource(R.id.firstimage, android.R.color.transparent);
                            if (article != null) {
                                // The same RemoteViews is pushed again with the image, so
                                // listeners and text are applied again in this update.
                                setClickListeners(context, article, arraylist1, currentPos, nameofchannel, remoteViews, finalLang, finalChannelCode);
                            }
                            remoteViews.setImageViewBitmap(R.id.firstimage, bitmap);
                            appwidgetmanager.updateAppWidget(currentPos, remoteViews);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        sPendingTargets.remove(this);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };

                // Added before load() because Picasso can call the Target synchronously on a
                // memory-cache hit, and that callback removes it again.
                sPendingTargets.add(target);
                // imageUrl is already known to be non-null here, so only the empty-string case
                // falls back to the bundled placeholder.
                if (imageUrl != null) {
                    if (!imageUrl.equals("")) {
                        Picasso.get().load(imageUrl).into(target);
                    } else
                        Picasso.get().load(R.drawable.noimage).into(target);
                } else
                    Picasso.get().load(R.drawable.noimage).into(target);
            }
            remoteViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
            // The text is shown right away; the image follows in onBitmapLoaded. On a memory-cache
            // hit the Target has already run, and this push carries the image too, since both use
            // the same RemoteViews.
            appWidgetManager.updateAppWidget(currentPos, remoteViews);
            return;
        } catch (Exception e) {
            // After the exception is printed, control falls through to the error view below.
            e.printStackTrace();
        }

        // Loading failed: show the network error view with a refresh button
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Same error view as the null-list case, so a parse or layout failure still leaves a
        // working refresh button.
        String packageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.widget_layout);
        remoteViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
        remoteViews.setImageViewResource(R.id.firstimage, R.drawable.noimage);
        remoteViews.setTextViewText(R.id.widget_textview, NameofChannelOrNameofApi);
        if (lang != null) {
            if (lang.equals("cy"))
                remoteViews.setImageViewResource(R.id.widget_logo, R.drawable.default_icon_rio_editorspick);
            else
                remoteViews.setImageViewResource(R.id.widget_logo, R.drawable.default_icon_rio_editorspick);
        }
        remoteViews.setImageViewBitmap(R.id.firsttext, buildNonetwork("Please check your network connection.", context));
        Intent intent = new Intent(context, MyWidgetProvider.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("arraylist", arraylist);
        intent.setAction(REFRESHBUTTON);
        intent.putExtra("appWidgetId", currentPos);
        intent.putExtras(bundle);
        intent.putExtra("nameofchannel", NameofChannelOrNameofApi);
        intent.putExtra("channelCode", channelCode);
        intent.putExtra("lang", lang);
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, currentPos, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        remoteViews.setOnClickPendingIntent(R.id.widget_refresh, pendingIntent1);
        appWidgetManager.updateAppWidget(currentPos, remoteViews);
    }

    /**
     * Binds four actions on the given RemoteViews: left and right broadcasts, refresh, and a tap
     * on the item area that opens SplashScreenActivity. All carry the channel, language, code,
     * widget id and article list. With a null article nothing is bound, and the views keep
     * whatever actions they already had.
     */
    private void setClickListeners(Context context, Article articleData, ArrayList<HashMap<String, String>> arraylist, int currentPos, String NameofChannelOrNameofApi, RemoteViews remoteViews, String lang, String channelCode) {


        if (articleData != null) {
            Intent intent = new Intent(context, MyWidgetProvider.class);
            intent.setAction(BUTTONLEFT);
            Bundle bundle = new Bundle();
            // The list goes in through a Bundle and putExtras, so onReceive reads it under the key
            // "arraylist" either way.
            bundle.putSerializable("arraylist", arraylist);
            intent.putExtra("data", articleData);
            intent.putExtra("nameofchannel", NameofChannelOrNameofApi);
            intent.putExtra("lang", lang);
            intent.putExtra("channelCode", channelCode);
            intent.putExtra("appWidgetId", currentPos);
            intent.putExtras(bundle);
            // Request code and action together pick the PendingIntent slot: left, refresh and
            // right share the widget id as the code but have different actions, so none overwrites
            // another.
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, currentPos, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.left, pendingIntent1);

            //refresh button
            Intent intent4 = new Intent(context, MyWidgetProvider.class);
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("arraylist", arraylist);

            intent4.putExtra("data", articleData);
            intent4.putExtra("lang", lang);
            intent4.putExtra("channelCode", channelCode);
            intent4.setAction(REFRESHBUTTON);
            intent4.putExtra("appWidgetId", currentPos);
            intent4.putExtras(bundle1);
            intent4.putExtra("nameofchannel", NameofChannelOrNameofApi);
            PendingIntent pendingIntent3 = PendingIntent.getBroadcast(context, currentPos, intent4, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.widget_refresh, pendingIntent3);

            Intent clickIntent = new Intent(context, SplashScreenActivity.class);
            clickIntent.putExtra("lang", lang);
            clickIntent.putExtra("channelCode", channelCode);
            // Reads the index at binding time, so the opened screen gets the position the widget
            // showed when its listeners were last bound.
            clickIntent.putExtra("position", hashposition.get(currentPos));
            clickIntent.putExtra("fromwidget", "fromwidget");
            clickIntent.putExtra("arraylist", arraylist);
            clickIntent.putExtra("setChannelName", NameofChannelOrNameofApi);
            // NEW_TASK is needed to start an activity from a non-activity context; combined with
            // CLEAR_TASK it also clears any existing task of the app first.
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // getActivity PendingIntents are separate from the broadcast ones, so sharing the
            // widget id as the request code does not clash.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, currentPos, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.relative, pendingIntent);


            Intent intent2 = new Intent(context, MyWidgetProvider.class);
            intent2.setAction(BUTTONRIGHT);
            Bundle bundle2 = new Bundle();
            intent2.putExtra("data", articleData);
            bundle2.putSerializable("arraylist", arraylist);
            intent2.putExtra("nameofchannel", NameofChannelOrNameofApi);
            intent2.putExtra("lang", lang);
            intent2.putExtra("channelCode", channelCode);
            intent2.putExtra("appWidgetId", currentPos);
            intent2.putExtras(bundle2);
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, currentPos, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.right, pendingIntent2);

            // Sets the channel name in the title view each time listeners are bound.
            remoteViews.setTextViewText(R.id.widget_textview, NameofChannelOrNameofApi);//set channel name in textview
        }
    }


    /**
     * Forgets removed widgets: the channel name key in preferences, the in-memory channel and the
     * position. The "<>channelCode" key and the entry in sWidgetIds are left in place.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            // Preferences are fetched once per removed id; commit writes each removal
            // synchronously.
            final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            SharedPreferences.Editor editor = sharedPrefs.edit();
            if (sharedPrefs.contains(String.valueOf(appWidgetIds[i])))
                editor.remove(String.valueOf(appWidgetIds[i])).commit();

            if (hashmap.get(appWidgetIds[i]) != null)
                hashmap.remove(appWidgetIds[i]);
            // -1 is used as the missing marker, since a stored position of 0 is valid.
            if (hashposition.get(appWidgetIds[i], -1) != -1)
                hashposition.delete(appWidgetIds[i]);

        }
    }

    /**
     * First saves the widget's channel when the intent carries one, then lets AppWidgetProvider
     * dispatch the standard widget broadcasts, then handles the three button actions. Each button
     * intent carries the article list, so paging only moves hashposition and redraws from that
     * list without a request.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // Every broadcast gets a new provider instance, so registering here moves the bus
            // subscription to it.
            registerOnBus();
        } catch (Exception e) {
        }

        // 0 stays when the extra is missing; loadlistItemsfromArticleList treats that value as no
        // widget.
        int appWidgetId = 0;
        if (intent.hasExtra("appWidgetId"))
            appWidgetId = intent.getIntExtra("appWidgetId", 0);
        String channelname = null;
        if (intent.hasExtra("channelname"))
            channelname = intent.getStringExtra("channelname");
        String channelCode = null;
        if (intent.hasExtra("channelCode"))
            channelCode = intent.getStringExtra("channelCode");
        // Empty string, not null, so the language checks below have a value even when the extra is
        // missing.
        String lang = "";
        if (intent.hasExtra("lang"))
            lang = intent.getStringExtra("lang");
        // Any intent that names a widget marks it as known, so bus responses for it are not
        // dropped.
        if (intent.hasExtra("appWidgetId")) {
            staticAppWidgetId = appWidgetId;
            sWidgetIds.put(appWidgetId, true);
        }
        // Written with the same keys onUpdate reads. apply() updates the in-memory preferences at
        // once, so the onUpdate that super may dispatch below already sees this channel.
        if (appWidgetId != 0 && channelname != null) {
            final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(String.valueOf(appWidgetId), channelname);
            editor.putString(String.valueOf(appWidgetId + "<>channelCode"), channelCode);
            editor.apply();

        }
        ArrayList<HashMap<String, String>> arraylist;


        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);


        // AppWidgetProvider.onReceive calls onUpdate, onDeleted, onEnabled or onDisabled for the
        // matching system broadcasts; the custom actions below fall through it unchanged.
        super.onReceive(context, intent);

        if (intent.getAction().equals(BUTTONLEFT)) {
            arraylist = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("arraylist");
            if (arraylist != null) {
                // currentPos is the widget id and mPosition is the list index; the two are kept
                // separate.
                int currentPos = intent.getIntExtra("appWidgetId", 0);
                String NameofChannelOrNameofApi = null;
                if (intent.hasExtra("nameofchannel"))
                    NameofChannelOrNameofApi = intent.getStringExtra("nameofchannel");
                // The article from the intent is the one the listeners were first bound with, not
                // the one now shown; it only has to be non-null for setClickListeners to bind.
                Article data = null;
                try {
                    if (intent.hasExtra("data"))
                        data = (Article) intent.getSerializableExtra("data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A widget with no stored position is treated as being on the first article.
                int mPosition = 0;
                if (hashposition.get(currentPos, -1) != -1)
                    mPosition = hashposition.get(currentPos);
                // Moving left needs an index above 0, so a tap on the first article does nothing.
                if (arraylist != null && arraylist.size() > 0 && mPosition > 0) {
                    remoteViews.setViewVisibility(R.id.widget_progress, View.VISIBLE);
                    remoteViews.setImageViewResource(R.id.firstimage, R.drawable.noimage);
                    // The progress spinner and placeholder are pushed first, so the widget shows
                    // feedback while the new headline bitmap is drawn.
                    appWidgetManager.updateAppWidget(currentPos, remoteViews);
                    // Pre-decrement stores the new index. Example: from 1 the stored value becomes
                    // 0, and the branch below shows the transparent left arrow.
                    hashposition.put(currentPos, --mPosition);
                    if (mPosition == 0) {
                        remoteViews.setImageViewResource(R.id.left, R.drawable.widget_left_transparent);
                        remoteViews.setImageViewResource(R.id.right, R.drawable.widget_right);
                    } else {
                        remoteViews.setImageViewResource(R.id.right, R.drawable.widget_right);
                        remoteViews.setImageViewResource(R.id.left, R.drawable.widget_left);
                    }
                    if (lang != null) {
                        if (lang.equals("cy"))
                            remoteViews.setImageViewResource(R.id.widget_logo, R.drawable.default_icon_rio_editorspick);
                        else
                            remoteViews.setImageViewResource(R.id.widget_logo, R.drawable.default_icon_rio_editorspick);


                    }
                    // The title comes from the list entry at the new index; the article in the
                    // intent is not used for display.
                    remoteViews.setImageViewBitmap(R.id.firsttext, buildUpdate(arraylist.get(mPosition).get("title"), NameofChannelOrNameofApi, context));
                    if (arraylist.get(mPosition).get("image") != null) {

                        // Final copies for the anonymous Target, as in
                        // loadlistItemsfromArticleList.
                        final Article finalData1 = data;
                        final ArrayList<HashMap<String, String>> finalArraylist = arraylist;
                        final String finalNameofChannelOrNameofApi = NameofChannelOrNameofApi;
                        final RemoteViews finalRemoteViews = remoteViews;
                        final int finalCurrentPos = currentPos;
                        final AppWidgetManager finalAppWidgetManager = appWidgetManager;
                        final String finalLang = lang;
                        final Context finalContext = context;
                        final String finalChannelCode = channelCode;
                        final Target target = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                sPendingTargets.remove(this);
                                if (bitmap != null) {
                                    finalRemoteViews.setImageViewResource(R.id.firstimage, android.R.color.transparent);
                                    setClickListeners(finalContext, finalData1, finalArraylist, finalCurrentPos, finalNameofChannelOrNameofApi, finalRemoteViews, finalLang, finalChannelCode);
                                    finalRemoteViews.setImageViewBitmap(R.id.firstimage, bitmap);
                                    finalAppWidgetManager.updateAppWidget(finalCurrentPos, finalRemoteViews);
                                }
                            }

                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                sPendingTargets.remove(this);
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        };

                        // Kept strongly until Picasso calls back, for the same reason as in
                        // loadlistItemsfromArticleList.
                        sPendingTargets.add(target);
                        if (arraylist.get(mPosition).get("image") != null) {
                            if (!arraylist.get(mPosition).get("image").equals("")) {
                                Picasso.get().load(arraylist.get(mPosition).get("image")).into(target);
                            } else
                                Picasso.get().load(R.drawable.noimage).into(target);
                        } else
                            Picasso.get().load(R.drawable.noimage).into(target);
                    }
                    // Listeners are bound again so that the extras, including the position read
                    // through hashposition, match the article now shown.
                    setClickListeners(context, data, arraylist, currentPos, NameofChannelOrNameofApi, remoteViews, lang, channelCode);

                    remoteViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
                    // Pushes the title and arrows; the image arrives later through the Target.
                    appWidgetManager.updateAppWidget(currentPos, remoteViews);


                }
            }
        }

        // This is a separate if, not an else, but an intent has only one action, so at most one of
        // the three branches runs.
        if (intent.getAction().equals(BUTTONRIGHT)) {
            // Reads the same "arraylist" key as the left branch, through the extras Bundle.
            arraylist = (ArrayList<HashMap<String, String>>) intent.getExtras().getSerializable("arraylist");

            if (arraylist != null) {
                int currentPos = intent.getIntExtra("appWidgetId", 0);
                String NameofChannelOrNameofApi = null;
                if (intent.hasExtra("nameofchannel"))
                    NameofChannelOrNameofApi = intent.getStringExtra("nameofchannel");
                // Language is taken again from the intent, with empty string when it is missing.
                if (intent.hasExtra("lang"))
                    lang = intent.getStringExtra("lang");
                else
                    lang = "";
                Article data = null;
                try {
                    if (intent.hasExtra("data"))
                        data = (Article) intent.getSerializableExtra("data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int mPosition = 0;
                if (hashposition.get(currentPos, -1) != -1)
                    mPosition = hashposition.get(currentPos);
                // Moving right needs an index below the last one. Example: with 5 articles and
                // index 3 the test 3 < 4 passes, the check below sees 4 == 4 and shows the
                // transparent right arrow, and the index becomes 4.
                if (arraylist != null && arraylist.size() > 0 && mPosition < arraylist.size() - 1) {
                    remoteViews.setViewVisibility(R.id.widget_progress, View.VISIBLE);
                    remoteViews.setImageViewResource(R.id.firstimage, R.drawable.noimage);
                    appWidgetManager.updateAppWidget(currentPos, remoteViews);
                    // The arrow state is decided before the increment, so it compares the next
                    // index with the last one.
                    if ((mPosition + 1) == arraylist.size() - 1) {
                        remoteViews.setImageViewResource(R.id.right, R.drawable.widget_right_transparent);
                        remoteViews.setImageViewResource(R.id.left, R.drawable.widget_left);
                    } else {
                        remoteViews.setImageViewResource(R.id.right, R.drawable.widget_right);
                        remoteViews.setImageViewResource(R.id.left, R.drawable.widget_left);
                    }
                    // Pre-increment stores the new index, which is then used to pick the title and
                    // image.
                    hashposition.put(currentPos, ++mPosition);
                    if (lang != null) {
                        if (lang.equals("cy"))
                            remoteViews.setImageViewResource(R.id.widget_logo, R.drawable.default_icon_rio_editorspick);
                        else
                            remoteViews.setImageViewResource(R.id.widget_logo, R.drawable.default_icon_rio_editorspick);


                    }
                    // Headline for the new index, drawn the same way as in
                    // loadlistItemsfromArticleList.
                    remoteViews.setImageViewBitmap(R.id.firsttext, buildUpdate(arraylist.get(mPosition).get("title"), NameofChannelOrNameofApi, context));
                    if (arraylist.get(mPosition).get("image") != null) {


                        final Article finalData = data;
                        final int finalMCurrentPos = currentPos;
                        final String finalNameofChannelOrNameofApi = NameofChannelOrNameofApi;
                        final ArrayList<HashMap<String, String>> finalArraylist = arraylist;
                        final Context finalContext = context;
                        final RemoteViews finalRemoteViews = remoteViews;
                        final String finalLang = lang;
                        final String finalChannelCode = channelCode;
                        final AppWidgetManager finalAppWidgetManager = appWidgetManager;
                        final Target target = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                sPendingTargets.remove(this);
                                if (bitmap != null) {
                                    finalRemoteViews.setImageViewResource(R.id.firstimage, android.R.color.transparent);
                                    setClickListeners(finalContext, finalData, finalArraylist, finalMCurrentPos, finalNameofChannelOrNameofApi, finalRemoteViews, finalLang, finalChannelCode);
                                    finalRemoteViews.setImageViewBitmap(R.id.firstimage, bitmap);
                                    finalAppWidgetManager.updateAppWidget(finalMCurrentPos, finalRemoteViews);
                                }
                            }

                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                sPendingTargets.remove(this);
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        };
                        // Registered before load() so a synchronous memory-cache callback can
                        // remove it again.
                        sPendingTargets.add(target);
                        if (arraylist.get(mPosition).get("image") != null) {
                            if (!arraylist.get(mPosition).get("image").equals("")) {
                                Picasso.get().load(arraylist.get(mPosition).get("image")).into(target);
                            } else
                                Picasso.get().load(R.drawable.noimage).into(target);
                        } else
                            Picasso.get().load(R.drawable.noimage).into(target);

                    }
                    // Rebinds so the tap-to-open intent carries the new position.
                    setClickListeners(context, data, arraylist, currentPos, NameofChannelOrNameofApi, remoteViews, lang, channelCode);

                    remoteViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
                    appWidgetManager.updateAppWidget(currentPos, remoteViews);


                }
            }
        }
        //Refresh button clicked...
        if (intent.getAction().equals(REFRESHBUTTON)) {
            // The list may be empty, as it is from the error views; it is only passed to
            // setClickListeners.
            arraylist = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("arraylist");
            // Read from the same extra as appWidgetId above, with the same default, so both hold
            // the same widget id.
            int currentPos = intent.getIntExtra("appWidgetId", 0);
            String NameofChannelOrNameofApi = null;
            // Language is only taken from the intent when a channel name is present; otherwise it
            // keeps the value read at the top.
            if (intent.hasExtra("nameofchannel")) {
                NameofChannelOrNameofApi = intent.getStringExtra("nameofchannel");
                if (intent.hasExtra("lang"))
                    lang = intent.getStringExtra("lang");
                else
                    lang = "";
            }
            // With no article extra, which is the case in the error views, setClickListeners binds
            // nothing and the existing actions stay.
            Article data = null;
            try {
                if (intent.hasExtra("data"))
                    data = (Article) intent.getSerializableExtra("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A refresh needs a channel code to build the feed URL; without one the tap does
            // nothing.
            if (channelCode != null) {
                remoteViews.setViewVisibility(R.id.widget_progress, View.VISIBLE);
                // The spinner is pushed before the request so the widget shows progress while it
                // waits.
                appWidgetManager.updateAppWidget(currentPos, remoteViews);
                // The refreshed list starts at its first article, which matches the transparent
                // left arrow set next.
                hashposition.put(appWidgetId, 0);
                remoteViews.setImageViewResource(R.id.left, R.drawable.widget_left_transparent);
                // The old list is bound again so the buttons keep working until the new response
                // replaces the views.
                setClickListeners(context, data, arraylist, currentPos, NameofChannelOrNameofApi, remoteViews, lang, channelCode);
                remoteViews.setImageViewResource(R.id.right, R.drawable.widget_right);
                appWidgetManager.updateAppWidget(currentPos, remoteViews);
                // Static Context for the bus handlers that will render the response.
                this.context = context;

                if (NameofChannelOrNameofApi != null) {
                    // Same URL building as in onUpdate, except that true is passed where onUpdate
                    // passes false.
                    if (channelCode.contains("<><>eng")) {
                        String channelCodeTobeQuied = "";
                        String[] channelParts = channelCode.split("<><>eng");
                        if (channelParts.length > 0)
                            channelCodeTobeQuied = channelParts[0];
                        String mUrl = "https://feeds.news.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel" + channelCodeTobeQuied + ".feed.1.json";
                        MMApp.get().callApiForWidget(mUrl, "us", "1", String.valueOf(currentPos), true, NameofChannelOrNameofApi, channelCode);
                    } else {
                        String channelCodeTobeQuied = "";
                        String[] channelParts = channelCode.split("<><>mal");
                        if (channelParts.length > 0)
                            channelCodeTobeQuied = channelParts[0];
                        String mUrl = "https://feeds-ml.news.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing" + channelCodeTobeQuied + ".feed.1.json";
                        MMApp.get().callApiForWidget(mUrl, "cy", "1", String.valueOf(currentPos), true, NameofChannelOrNameofApi, channelCode);
                    }

                }
            }


        }
    }

    /**
     * Runs when the last widget is removed; unregisters the current bus receiver and clears the
     * reference so a later onEnabled or broadcast registers a new instance.
     */
    @Override
    public void onDisabled(Context context) {
        try {
            if (sBusReceiver != null)
                MMApp.getBus().unregister(sBusReceiver);
            sBusReceiver = null;
        } catch (Exception e) {
        }
        super.onDisabled(context);
    }

    /**
     * Runs when the first widget is placed: starts the tracker, sends the widget-add event and
     * registers this instance on the bus. Any exception in these steps is swallowed, so the widget
     * still gets enabled.
     */
    @Override
    public void onEnabled(Context context) {
        try {
            initAndroidTracker(context);
            TrackerEvents.trackWidgetAdd(Tracker.instance(), context);
            registerOnBus();
        } catch (Exception e) {
        }
        super.onEnabled(context);


    }

    /**
     * Otto throws when the same object is registered twice, so the identity check skips that case.
     * The earlier instance is unregistered first, so each response event is handled only once.
     */
    private void registerOnBus() {
        if (sBusReceiver != this) {
            if (sBusReceiver != null)
                MMApp.getBus().unregister(sBusReceiver);
            MMApp.getBus().register(this);
            sBusReceiver = this;
        }
    }

    /**
     * Closes any existing tracker before init, so calling this again replaces the instance instead
     * of adding a second one.
     */
    private void initAndroidTracker(Context context) {


        Tracker.close();

        // Emitter with the failure-logging callback and a tick value of 1.
        Emitter emitter = new Emitter.EmitterBuilder(context)
                .callback(getCallback())
                .tick(1)
                .build();

        // Tracker with ERROR log level, a flush interval of 5 and crash reporting turned on.
        Tracker.init(new Tracker.TrackerBuilder(emitter, context)
                .level(LogLevel.ERROR)
                .flushInterval(5)
                .applicationCrash(true)
                .build());

    }

    /**
     * Success is ignored; on failure the success and failure counts are written to the error log.
     */
    private RequestCallback getCallback() {
        return new RequestCallback() {
            @Override
            public void onSuccess(int successCount) {

            }

            @Override
            public void onFailure(int successCount, int failureCount) {
                Log.e("Lens Failure Event", "succ count,failed count" + successCount + "," + failureCount);
            }

        };
    }

    /**
     * Handles a failed feed request. If a "fromNet" response with an article is cached, that
     * cached article is shown; if nothing is cached, the error view is shown. A cache that lacks
     * either key leaves the widget unchanged.
     */
    @Subscribe
    public void getNetworkError(WidgetRequestFailed failed) {
        try {
            // Events for widgets this process has not seen are ignored.
            if (!sWidgetIds.get(failed._currentPos))
                return;
            if (mHashMap != null) {
                if (mHashMap.containsKey("fromNet") && mHashMap.containsKey("article")) {
                    // The cached article is stored as a JSON string and parsed back with Gson into
                    // an ArticleMainObject.
                    loadlistItemsfromArticleList((new Gson().fromJson((String) mHashMap.get("article"), ArticleMainObject.class)), failed._currentPos, failed.mNameofchannel, failed.mLang, failed.mChannelCode);
                }

            } else {
                loadlistItemsfromArticleList(null, failed._currentPos, failed.mNameofchannel, failed.mLang, failed.mChannelCode);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles an article message for one widget. A map with "article" and "fromNet" is only merged
     * into the static cache; a map with "article" but no "fromNet" is parsed and shown. A map with
     * neither key shows the error view; a map with only "fromNet" does nothing.
     */
    @Subscribe
    public void getArticleList(ReceiveWidgetMessage message) {
        if (!sWidgetIds.get(message.currentPos))
            return;
        String lang = "";
        String channelCode = "";
        // This local hides the static cache of the same name; the static one is reached through
        // this.mHashMap below.
        HashMap<String, Object> mHashMap = message.hashMap;
        if (mHashMap.containsKey("article")) {
            if (mHashMap != null && mHashMap.containsKey("fromNet")) {
                if (this.mHashMap != null) {
                    // putAll merges, so a key from an earlier response that the new map lacks
                    // stays in the cache.
                    this.mHashMap.putAll(mHashMap);
                } else {
                    this.mHashMap = new HashMap<>();
                    this.mHashMap.putAll(mHashMap);
                }
            }
            if (mHashMap != null && !mHashMap.containsKey("fromNet")) {
                // The article is a JSON string, parsed with Gson; lang and channelCode stay empty
                // strings when the map lacks them.
                ArticleMainObject thumbnailsList = (new Gson().fromJson((String) mHashMap.get("article"), ArticleMainObject.class));
                if (mHashMap.containsKey("lang")) {
                    lang = (String) mHashMap.get("lang");
                }
                if (mHashMap.containsKey("channelCode")) {
                    channelCode = (String) mHashMap.get("channelCode");
                }
                loadlistItemsfromArticleList(thumbnailsList, message.currentPos, message.mNameofchannel, lang, channelCode);
            }
        } else if (mHashMap != null && !mHashMap.containsKey("fromNet")) {
            if (mHashMap.containsKey("lang")) {
                lang = (String) mHashMap.get("lang");
            }
            if (mHashMap.containsKey("channelCode")) {
                channelCode = (String) mHashMap.get("channelCode");
            }
            // No article in the map means the error view with a refresh button.
            loadlistItemsfromArticleList(null, message.currentPos, message.mNameofchannel, lang, channelCode);
        }

    }

    /**
     * Handles a successful feed response: the first ArticleMainObject is saved as JSON through
     * MMApp.insertWidgetArticleToDatabase and then shown. The try block prints any exception, so a
     * bad response leaves the widget unchanged.
     */
    @Subscribe
    public void onHttpResponseReceived(VolleySuccesWidgetArticle<ArticleMainObject[]> thumbnalsArticle) {
        try {
            // Compares simple class names because the event's generic type is not checked at
            // runtime; any other response type is ignored.
            if (thumbnalsArticle.mResponse.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
                ArticleMainObject[] articleMainObjects = thumbnalsArticle.mResponse;
                if (articleMainObjects != null && articleMainObjects.length > 0) {
                    // Only the first element is used, and only when its article list is non-null.
                    if (articleMainObjects[0].getArticles() != null) {
                        // Serialized with Gson, the same way the bus handlers read it back with
                        // fromJson.
                        String json = new Gson().toJson(articleMainObjects[0]);
                        final String channelClicked = thumbnalsArticle.mChannelClicked;
                        final String lang = thumbnalsArticle.mLang;
                        final String count = thumbnalsArticle.mCount;
                        final String currentPos = String.valueOf(thumbnalsArticle.mCurrentPos);
                        HashMap<String, Object> articlesListHashMap = new HashMap<String, Object>();
                        // Stored as text under "expiryTime" along with the request details; only
                        // the map contents are set here.
                        String expirtyTime = "600";
                        articlesListHashMap.put("article", json);
                        articlesListHashMap.put("expiryTime", expirtyTime);
                        articlesListHashMap.put("lang", lang);
                        articlesListHashMap.put("channelClicked", channelClicked);
                        articlesListHashMap.put("count", count);
                        // The widget id is stored as a string under "currentPos", matching how
                        // onUpdate passes it to the request.
                        articlesListHashMap.put("currentPos", currentPos);

                        MMApp.get().insertWidgetArticleToDatabase(articlesListHashMap);
                        // Rendering uses the parsed object directly, so it does not wait for the
                        // database write.
                        loadlistItemsfromArticleList(articleMainObjects[0], thumbnalsArticle.mCurrentPos, thumbnalsArticle.mChannelName, lang, thumbnalsArticle.mChannelCode);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
