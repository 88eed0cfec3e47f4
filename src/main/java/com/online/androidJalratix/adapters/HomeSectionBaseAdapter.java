/*
 * Binds promotional rows for home-section lists: admin-served native ads, image-only banner ads
 * and InMobi native ads. setContext supplies the context, language typeface and text sizes that
 * every bind step reads. bindNativeAd picks admin or banner binding from the ad's news type, and
 * both load their image with Glide, hiding the row when the load fails. A click opens a game or
 * quiz screen, or goes to callAdIntent, which logs to Google Analytics, Firebase and the promo
 * tracker, then opens a browser, an in-app web or article screen, a MainActivity tab or a channel
 * detail list. bindInmobi requests an InMobi native ad and fills or hides its holder once the load
 * reports back.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.analytics.HitBuilders;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.beans.home.HomeAdArticle;
import com.online.AndroidJalratix.game.GameIntroActivity;
import com.online.AndroidJalratix.game.TimedQuiz.TimedQuizIntroActivity;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the context, typeface and text sizes shared by every bind method here. mContextBase is
 * null until setContext runs, and while it is null bindNativeAd hides its row and bindInmobi falls
 * back to the application context.
 */
public abstract class HomeSectionBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContextBase;

    /**
     * Read from integer resources in setContext and passed to TextView.setTextSize, which treats
     * them as scaled pixels; both stay 0 until setContext runs.
     */
    int mediumTextSize, largeTextSize;

    /**
     * Language font taken from MMApp in setContext; setFont does nothing while this is null.
     */
    Typeface mTypeface;


    /**
     * Holder for an InMobi native row. inner_linear starts hidden and is shown only by
     * renderInmobi after a load succeeds with usable content.
     */
    public class ViewHolderTypeInmobi extends RecyclerView.ViewHolder {

        ImageView imAds;
        TextView txtDesc, txtads;
        ConstraintLayout inner_linear;
        View adView;
        View view1;
        RelativeLayout relativeLayout;

        public ViewHolderTypeInmobi(Context context, View v, boolean isFirstItem) {
            super(v);
            inner_linear=v.findViewById(R.id.inner_linear);
            imAds = (ImageView) v.findViewById(R.id.imageViewAds);
            view1 = v.findViewById(R.id.view1);
            txtads = (TextView) v.findViewById(R.id.textAds);
            txtDesc = (TextView) v.findViewById(R.id.textDescription);
            relativeLayout = v.findViewById(R.id.card);
            inner_linear.setVisibility(View.GONE);
            adView = v;

            if (isFirstItem)
                view1.setVisibility(View.VISIBLE);
            else
                view1.setVisibility(View.GONE);
        }

    }


    /*Inmobi ViewHolder Ends*/


    public static final int TYPE_INMOBI_ADS = 9;

    /**
     * Custom content JSON from the most recent successful InMobi load. The listener in bindInmobi
     * writes it just before calling renderInmobi, and it is shared by all rows of this adapter.
     */
    JSONObject content;

    InMobiNative inMobiNative2;

    /**
     * Must run before the bind methods. It stores the context, picks the typeface for the current
     * MMApp language, and reads the text sizes and the system-font flag.
     */
    public void setContext(Context context) {
        this.mContextBase = context;
        mTypeface = MMApp.get().getFont(MMApp.get().lang);

        largeTextSize = context.getResources().getInteger(R.integer.large_text_size_system);
        mediumTextSize = context.getResources().getInteger(R.integer.medium_text_size_system);
        isSystemFont = MMApp.get().getSystemFont();

    }

    /**
     * bindNativeAd reads this to limit admin ads to early sections: positions 0 to 4 can show one,
     * and position 5 or higher hides the row.
     */
    protected int section_position;


    /**
     * NATIVE AD
     */
    public static final int ADMIN_AD = 8;


    /**
     * Current ad for this section, set through setNativeAd. The banner click handler reads its
     * title, type and URL for tracking and passes it to callAdIntent.
     */
    protected HomeAdArticle homeAdArticle;



    /**
     * Replacing the ad rebinds every row through notifyDataSetChanged, so ad rows pick up the new
     * article without a position lookup.
     */
    public void setNativeAd(HomeAdArticle homeAdArticle) {
        this.homeAdArticle = homeAdArticle;
        notifyDataSetChanged();
    }
    /**
     * Chooses the holder from the news type. Any type containing "NATIVE", such as
     * "article_NATIVE", needs a NativeAdminAdViewHolder, and any other non-null type needs a
     * NativeBannerAdViewHolder. A holder of the wrong class makes the cast throw, and the
     * exception is only printed. A null type leaves the row as it was, while a null article, a
     * missing context or a section position above 4 hides the row.
     */
    public void bindNativeAd(RecyclerView.ViewHolder viewHolder, int position, HomeAdArticle homeAdArticle,int sectionPosition) {
        try {

            if (null != homeAdArticle && section_position<=4 && mContextBase!=null) {
                if (homeAdArticle.getNewsType() != null) {
                    if (homeAdArticle.getNewsType().contains("NATIVE")) {
                        NativeAdminAdViewHolder v_holder = ((NativeAdminAdViewHolder) viewHolder);
                        v_holder.view.setVisibility(View.VISIBLE);
                        bindNativeAdminAd(position, homeAdArticle, v_holder);
                    } else {
                        NativeBannerAdViewHolder v_holder = ((NativeBannerAdViewHolder) viewHolder);
                        v_holder.view.setVisibility(View.VISIBLE);
                        bindNativeBanner(position, homeAdArticle, v_holder);
                    }
                }

            } else {
                viewHolder.itemView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills an admin ad card: the name view gets the ad title and the title view gets its
     * description, both rendered from HTML. The image and click handler are set only when
     * description, URL and image asset are all non-null. Null pointers and bad image URLs are
     * printed and leave the card partly bound.
     */
    private void bindNativeAdminAd(int position, HomeAdArticle homeAdArticle, NativeAdminAdViewHolder viewHolderTypeAd) {

        try {



            String description = homeAdArticle.getDescription();
            String url = homeAdArticle.getUrl();
            String native_url_asset = homeAdArticle.getScreenDpiS();

            Typeface typeface = FontCache.get("fonts/pt_serif_bold.ttf", mContextBase);



            String title = homeAdArticle.getTitle();
            if (null != title) {

                setFont(viewHolderTypeAd.name);
                // After setFont, the bold serif face replaces the language face, and the size is
                // set to mediumTextSize either way.
                viewHolderTypeAd.name.setTypeface(typeface);

                viewHolderTypeAd.name.setText(Html.fromHtml(title));
                viewHolderTypeAd.name.setTextSize(mediumTextSize);
            }

            String description1 = homeAdArticle.getDescription();
            if (null != description1) {

                setFont(viewHolderTypeAd.title);
                viewHolderTypeAd.title.setTypeface(typeface);
                viewHolderTypeAd.title.setText(Html.fromHtml(description1));
                viewHolderTypeAd.title.setTextSize(mediumTextSize);
            }


            if (null != description && null != url && native_url_asset != null) {
                URL imageUrl = null;
                // "native_image" marks an ad with no remote picture. imageUrl then stays null and the
                // else branch shows the placeholder drawable with the card visible.
                if (!native_url_asset.equals("native_image")) {
                    // new URL throws MalformedURLException on a missing or unknown protocol; the
                    // URI step throws URISyntaxException if the rebuilt URI is invalid.
                    URL native_url = new URL(native_url_asset);
                    // Rebuilds the URL through the multi-argument URI constructor, which quotes
                    // characters that are illegal in a URI; for example, a space in the path comes
                    // out as %20. A port of -1 from getPort means none and is left out.
                    URI uri = new URI(native_url.getProtocol(), native_url.getUserInfo(), native_url.getHost(), native_url.getPort(), native_url.getPath(), native_url.getQuery(), native_url.getRef());
                    imageUrl = uri.toURL();
                }

                if (imageUrl != null) {

                    // The placeholder shows while the image loads. The listener hides the whole
                    // card when the load fails and shows it when the image arrives; returning
                    // false in both cases lets Glide still put the result or the error drawable
                    // into the image view.
                    Glide.with(mContextBase).load("" + imageUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            viewHolderTypeAd.view.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            viewHolderTypeAd.view.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(viewHolderTypeAd.img);

                } else {
                    // With no remote image the card is still shown, using the bundled no-image
                    // drawable.
                    Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(viewHolderTypeAd.img);
                    viewHolderTypeAd.view.setVisibility(View.VISIBLE);
                }

                // game_NATIVE opens the game intro and live_NATIVE opens the timed quiz. Each
                // passes the customer id under "cid_key" and adds FLAG_ACTIVITY_NEW_TASK so the
                // screen can start from a non-Activity context. Every type except live_NATIVE,
                // game_NATIVE included, then reaches callAdIntent, which has no branch for
                // game_NATIVE, so such a click only opens the game screen.
                viewHolderTypeAd.view.setOnClickListener(v -> {

                    if (homeAdArticle.getNewsType().equals("game_NATIVE")) {
                        TrackerEvents.trackViewedPromo(Tracker.instance(), mContextBase, homeAdArticle.getAdId(), homeAdArticle.getTitle(), MMApp.get().getParentChannelName(), homeAdArticle.getNewsType(), MMApp.get().getSubsectionTitlelName(), homeAdArticle.getUrl());
                        Intent intent = new Intent(mContextBase, GameIntroActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cid_key",homeAdArticle.getCustomerId());
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContextBase.startActivity(intent);
                    }

                    if (homeAdArticle.getNewsType().equals("live_NATIVE")) {
                        TrackerEvents.trackViewedPromo(Tracker.instance(), mContextBase, homeAdArticle.getAdId(), homeAdArticle.getTitle(), MMApp.get().getParentChannelName(), homeAdArticle.getNewsType(), MMApp.get().getSubsectionTitlelName(), homeAdArticle.getUrl());
                        Intent intent = new Intent(mContextBase, TimedQuizIntroActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cid_key",homeAdArticle.getCustomerId());
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContextBase.startActivity(intent);

                    } else {

                        try
                        {
                            callAdIntent(position, homeAdArticle);
                        }catch(ClassCastException e){
                            e.printStackTrace();
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }

                });
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds an image-only banner. The image loads only when description, URL and image asset are
     * non-null. There is no placeholder, so the row is hidden when a load fails and shown when the
     * image arrives. A malformed asset URL is only printed and leaves the row as it was. The click
     * listener is set in every case.
     */
    private void bindNativeBanner(int position, HomeAdArticle article, NativeBannerAdViewHolder v_holder) {


        v_holder.adImage.setVisibility(View.VISIBLE);

        if (null != article.getDescription() && null != article.getUrl() && (article.getScreenDpiS() != null)) {

            URL imageUrl = null;

            try {

                URL native_url = new URL(article.getScreenDpiS());
                // Same URI normalization as in bindNativeAdminAd: illegal characters are quoted,
                // and a port of -1 is treated as none.
                URI uri = new URI(native_url.getProtocol(), native_url.getUserInfo(), native_url.getHost(), native_url.getPort(), native_url.getPath(), native_url.getQuery(), native_url.getRef());
                imageUrl = uri.toURL();

                Glide.with(mContextBase).load("" + imageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        v_holder.view.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        v_holder.view.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(v_holder.adImage);

            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }


        }

        // Tracking details and the ad intent use the adapter's current ad article
        v_holder.view.setOnClickListener(v -> {
            // "game" and "live" open the game intro and the timed quiz with the article's customer
            // id. These checks do not end the handler, so every type except covidDairy also
            // reaches callAdIntent afterwards.
            if (article.getNewsType().equals("game")) {
                TrackerEvents.trackViewedPromo(Tracker.instance(), mContextBase, article.getAdId(), homeAdArticle.getTitle(), MMApp.get().getParentChannelName(), homeAdArticle.getNewsType(), MMApp.get().getSubsectionTitlelName(), homeAdArticle.getUrl());
                Intent intent = new Intent(mContextBase, GameIntroActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid_key",article.getCustomerId());
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContextBase.startActivity(intent);
            }
            if (article.getNewsType().equals("live")) {
                TrackerEvents.trackViewedPromo(Tracker.instance(), mContextBase, article.getAdId(), homeAdArticle.getTitle(), MMApp.get().getParentChannelName(), homeAdArticle.getNewsType(), MMApp.get().getSubsectionTitlelName(), homeAdArticle.getUrl());
                Intent intent = new Intent(mContextBase, TimedQuizIntroActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid_key",article.getCustomerId());
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContextBase.startActivity(intent);

            }
            // covidDairy is the only type kept out of callAdIntent. Both catches only print, so a
            // failure there leaves the click without any further effect.
            if (!(article.getNewsType().equals("covidDairy"))){
                try
                {
                    callAdIntent(position, homeAdArticle);
                }
                catch (ClassCastException e)
                {
                    e.printStackTrace();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        });

    }





    /**
     * Routes a promo click by news type, each accepted either bare or with a "_NATIVE" suffix. AD
     * opens the URL, article opens an article screen, pager switches the MainActivity tab, and
     * channel opens a subsection list. Every matched branch logs to Google Analytics and Firebase.
     * A null type, or a context that is not a MainActivity, throws, and the exception is caught
     * and printed, so the click stops at that point.
     */
    public void callAdIntent(int position, HomeAdArticle adArticle) {

        com.google.android.gms.analytics.Tracker t = MMApp.get().getDefaultTracker();
        String newsType;



        try {
            newsType = adArticle.getNewsType();

            String url;
            if(newsType.equals("AD") || newsType.equals("AD_NATIVE")) {
                url = adArticle.getUrl();
                // For AD types the analytics label is the ad URL, and the Firebase event
                // "PromotionAdsSlot" carries the type under articleType.
                t.send(new HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : promoStories type :" + newsType).setLabel(url).build());

                //FireBase Event for Ads
                Bundle bundle = new Bundle();
                bundle.putString("articleType",newsType);
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot",bundle);

                TrackerEvents.trackViewedPromo(Tracker.instance(), mContextBase, adArticle.getAdId(), adArticle.getTitle(), MMApp.get().getParentChannelName(), newsType, MMApp.get().getSubsectionTitlelName(), adArticle.getUrl());
                // An ext of "true" hands the URL to another app through ACTION_VIEW. A null or
                // empty URL opens nothing, and errors from startActivity are swallowed. A null ext
                // throws here and ends the method through the outer catch, after the analytics
                // calls above.
                if (adArticle.getExt().equals("true")) {
                    try {

                        if (url != null && !url.isEmpty()) {
                            Intent in = new Intent(Intent.ACTION_VIEW);
                            in.setData(Uri.parse(url));
                            mContextBase.startActivity(in);
                        }

                    } catch (Exception e) {

                    }

                } else {

                    // Open inside the app
                    Intent intent = new Intent(mContextBase, SpecialPromoActivity.class);
                    // Any other ext value shows the URL as a web page inside SpecialPromoActivity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", "web");
                    intent.putExtra("title", adArticle.getTitle());
                    intent.putExtra("url", url);
                    mContextBase.startActivity(intent);

                }
            }else if (newsType.equals("article") || newsType.equals("article_NATIVE")) { // For Promo Ads having type == "article
                // Article promos use the article URL rather than the ad URL, both as the screen's
                // extra and as the analytics label and tracker URL.
                Intent intent = new Intent(mContextBase, SpecialPromoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "article");
                intent.putExtra("title", adArticle.getTitle());
                intent.putExtra("origin", "Promo Ad");
                String url2 = adArticle.getArticleUrl();
                t.send(new HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : promoStories type :" + newsType).setLabel(url2).build());

                //FireBase Event for Ads
                Bundle bundle = new Bundle();
                bundle.putString("articleType",newsType);
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot",bundle);
                intent.putExtra("url", url2);
                TrackerEvents.trackViewedPromo(Tracker.instance(), mContextBase, adArticle.getAdId(), adArticle.getTitle(), MMApp.get().getParentChannelName(), newsType, MMApp.get().getSubsectionTitlelName(), adArticle.getArticleUrl());
                mContextBase.startActivity(intent);
            }else if (newsType.equals("pager") || newsType.equals("pager_NATIVE")) {

                // Pager and channel types reach the channel list by casting the context to
                // MainActivity. For pager, parentPosition indexes that list for the tracked title
                // and also selects the ViewPager page; for example, parentPosition 2 shows the
                // third tab.
                List<Channel> channels = ((MainActivity) mContextBase).channels;
                TrackerEvents.trackViewedPromo(Tracker.instance(), mContextBase, adArticle.getAdId(), adArticle.getTitle(),channels.get(adArticle.getParentPosition()).getTitle(), newsType, MMApp.get().getSubsectionTitlelName(), adArticle.getUrl());
                int pos_channel = adArticle.getParentPosition();
                ((MainActivity) mContextBase).mViewPager.setCurrentItem(pos_channel);
                t.send(new HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : promoStories type :" + newsType).setLabel("page selection").build());
                //FireBase Event for Ads
                Bundle bundle = new Bundle();
                bundle.putString("articleType",newsType);
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot",bundle);


            } else if (newsType.equals("channel") || newsType.equals("channel_NATIVE")) {

                List<Channel> channels = ((MainActivity) mContextBase).channels;
                // The subsections come from the channel at parentPosition; an index outside the
                // channel list throws and is caught by the outer catch.
                ArrayList<Sub> subs = channels.get(adArticle.getParentPosition()).getSub();

                t.send(new HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : " + newsType).setLabel("").build());
                //FireBase Event for Ads
                Bundle bundle = new Bundle();
                bundle.putString("articleType",newsType);
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot",bundle);
                // childPosition must be below the number of subs. With 3 subs, values 0 to 2 open
                // a list, while 3 sends only the analytics events and skips the tracker.
                if (subs != null && subs.size() > adArticle.getChildPosition()) {
                    Sub sub = subs.get(adArticle.getChildPosition());

                    String parentCode = sub.getParentCode();
                    String title = sub.getTitle();
                    String code = sub.getCode();
                    String channel_title = channels.get(adArticle.getParentPosition()).getTitle();
                    String channel_name = channels.get(adArticle.getParentPosition()).getName();
                    subs.get(adArticle.getChildPosition()).getMultimediaSub();

                    // The home channel name is set before tracking, even when a missing code or
                    // title later skips the launch.
                    MMApp.get().setHomeChannelName(channel_name);
                    TrackerEvents.trackViewedPromo(Tracker.instance(), mContextBase, adArticle.getAdId(), adArticle.getTitle(), channel_title, newsType, MMApp.get().getSubsectionTitlelName(), adArticle.getUrl());
                    // The detail screen opens only when parent code, title and code are all
                    // present.
                    if (parentCode != null && title != null && code != null) {

                        Intent intent = new Intent(mContextBase, ShowcasepageDetailListViewPagerActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        intent.putExtra("parentCode", parentCode);
                        intent.putExtra("title", title);
                        intent.putExtra("code", code);
                        intent.putExtra("channel_title", channel_title);
                        intent.putExtra("channel_name", channel_name);
                        intent.putExtra("currentPosForAnother", adArticle.getParentPosition());
                        // The whole sub list goes through MMApp, and clickedPosition carries the
                        // chosen index into it; currentPosForAnother carries the parent channel's
                        // position.
                        MMApp.get().setTempsubList(subs);
                        intent.putExtra("clickedPosition", adArticle.getChildPosition());

                        mContextBase.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts a new InMobi native request on each call. On success the listener stores the custom
     * content, renders it into the holder passed here and calls notifyDataSetChanged. On failure
     * it only logs the status message and code, so the holder keeps inner_linear hidden as its
     * constructor left it.
     */
    public void bindInmobi(RecyclerView.ViewHolder v_holder, int position) {

        if (mContextBase == null) {
            mContextBase = MMApp.get().getApplicationContext();
        }
        InMobiNative inMobiNative2 = new InMobiNative(mContextBase, 1457579129200L, new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiNative inMobiNative) {

                content = inMobiNative.getCustomAdContent();
                renderInmobi(inMobiNative, content, v_holder);
                notifyDataSetChanged();

            }

            @Override
            public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus requestStatus) {
                Log.e("inmobi", "onAdLoadFailed,message:" + requestStatus.getMessage() + ",status:" + requestStatus.getStatusCode());
                super.onAdLoadFailed(inMobiNative, requestStatus);
            }

            @Override
            public void onAdClicked(InMobiNative inMobiNative) {
                super.onAdClicked(inMobiNative);

            }

            @Override
            public void onAdStatusChanged(InMobiNative inMobiNative) {
                super.onAdStatusChanged(inMobiNative);

            }
        });

        ((InMobiNative) inMobiNative2).load();
    }

    /**
     * The holder must be a ViewHolderTypeInmobi, since the cast comes before any check. The row is
     * filled only when both the ad and its content are present; in every other case it is hidden.
     */
    private void renderInmobi(InMobiNative inMobiNative, JSONObject content, RecyclerView.ViewHolder holder) {


        ViewHolderTypeInmobi viewHolderTypeInmobi = (ViewHolderTypeInmobi) holder;
        if (inMobiNative != null) {
            if (content != null) {

                try {


                    try {
                        // The content must hold an "icon" object with a "url" string, and a
                        // missing key throws JSONException, which hides the row. The title and
                        // description come from the ad object, not from this JSON.
                        JSONObject object = content.getJSONObject("icon");
                        String image_url = object.getString("url");
                        viewHolderTypeInmobi.inner_linear.setVisibility(View.VISIBLE);
                        viewHolderTypeInmobi.adView.setVisibility(View.VISIBLE);
                        Picasso.get().load(image_url).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(viewHolderTypeInmobi.imAds);
                        viewHolderTypeInmobi.txtads.setText((inMobiNative.getAdTitle()));
                        viewHolderTypeInmobi.txtDesc.setText((inMobiNative.getAdDescription()));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        removeInmobiLayout(viewHolderTypeInmobi);

                    }
                } catch (Exception e) {
                    // Any other failure while filling the views also hides the row.
                    removeInmobiLayout(viewHolderTypeInmobi);

                }
            } else {
                removeInmobiLayout(viewHolderTypeInmobi);
            }

        } else {
            removeInmobiLayout(viewHolderTypeInmobi);
        }

    }

    /**
     * Hides both the inner ad layout and the whole item view; only renderInmobi shows them again.
     */
    public void removeInmobiLayout(ViewHolderTypeInmobi viewHolderTypeInmobi) {
        viewHolderTypeInmobi.inner_linear.setVisibility(View.GONE);
        viewHolderTypeInmobi.adView.setVisibility(View.GONE);
    }


    /**
     * Holder for admin native ads. bindNativeAdminAd puts the ad title in name and the description
     * in title. view is the root, hidden or shown by the image load.
     */
    public static class NativeAdminAdViewHolder extends RecyclerView.ViewHolder {


        protected TextView title;
        AppCompatImageView img;
        protected TextView name;
        View view;

        public NativeAdminAdViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            img = (AppCompatImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            view = itemView;

        }


    }

    /**
     * Holder for banner ads: one image plus the root view, which the image load hides or shows.
     */
    public static class NativeBannerAdViewHolder extends RecyclerView.ViewHolder {


        AppCompatImageView adImage;
        View view;

        public NativeBannerAdViewHolder(View itemView) {
            super(itemView);

            adImage = (AppCompatImageView) itemView.findViewById(R.id.adImage);
            view = itemView;

        }


    }

    /**
     * Applies the language typeface when one was loaded, and changes the text size to
     * mediumTextSize only in system-font mode.
     */
    public void setFont(TextView view) {
        if (mTypeface != null) {
            view.setTypeface(mTypeface);
            if (isSystemFont)
                view.setTextSize(mediumTextSize);
        }
    }

    /**
     * Holder that keeps only its root view, for rows with nothing to bind.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        View view;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }
    }

    /**
     * Read from MMApp in setContext; false until then, so setFont leaves text sizes alone.
     */
    boolean isSystemFont;


}
