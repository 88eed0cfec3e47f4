/*
 * Adapts a mixed feed list for a RecyclerView, where each entry is either an Article or an AdMob
 * AdView. getItemViewType sorts each entry into a view-type code, using its class, its
 * web-exclusive label and its newsType string. onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it either inline or through bindPhoto, bindAdsBanner and
 * bindAdsNAtive. A tap on a news row finds that article's index in a separate news-only list and
 * opens the detail pager through callIntent. A tap on a promotion logs analytics and navigates by
 * type through callAdIntent. The caller shares the feed list, the position map for native strips
 * and the weak native-ad map, and the adapter reads all three again on every bind.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.inmobi.ads.InMobiNative;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem;
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.ArticleDetailRevampViewPager;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.game.GameIntroActivity;
import com.online.AndroidJalratix.game.TimedQuiz.TimedQuizIntroActivity;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter used for news items listing
 */

public class NewsListArrayAdapterEng extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes that getItemViewType returns and that both onCreateViewHolder and
     * onBindViewHolder switch on. Each plain promotion type (AD, pager, channel, article, game,
     * live) has a _NATIVE twin. The plain ones use the ad_in_news_item layout with
     * ViewHolderTypeAd_BANNER, and the twins use ad_image_des_in_news_item with ViewHolderTypeAd,
     * so any new code needs a case in all three switches.
     */
    private static final int TYPE_FIRST_ITEM = 1;
    private static final int TYPE_ALERT = 2;
    private static final int TYPE_AD = 3;
    private static final int TYPE_NEWS = 4;
    private static final int TYPE_WEB_EXCLUSIVE = 5;
    private static final int TYPE_WEB_EXCLUSIVE_FIRST_ITEM = 6;
    private static final int TYPE_CHANNEL = 7;
    private static final int TYPE_ARTICLE = 8;
    private static final int TYPE_PAGER = 9;
    private static final int TYPE_CHANNEL_NATIVE = 10;
    private static final int TYPE_ARTICLE_NATIVE = 11;
    private static final int TYPE_PAGER_NATIVE = 12;
    private static final int TYPE_AD_NATIVE = 13;
    private static final int TYPE_GAME = 14;
    private static final int TYPE_GAME_NATIVE = 15;
    private static final int TYPE_LIVE = 16;
    private static final int TYPE_LIVE_NATIVE = 17;
    private static final int TYPE_ADMOB_BANNER = 18;


    /**
     * Adapter positions that carry a native ad strip. The Boolean value decides whether bind makes
     * the strip visible. The constructor replaces this empty map with the caller's, so entries the
     * caller adds later are seen on the next bind.
     */
    public HashMap<Integer, Boolean> nativePositions = new HashMap<>();
    private int lastPosition = -1;
    public HashMap<Integer, Boolean> animatedAdsItems = new HashMap<>();
    private Context mContext;
    /**
     * The entries shown, kept as the caller's own list object. Each entry is expected to be an
     * Article or an AdView. Any other class fails the Article cast in getItemViewType and is shown
     * as TYPE_NEWS.
     */
    private List<Object> mObjects;
    /**
     * Forwarded unchanged as the "ChannelClicked" extra when callIntent opens the article detail
     * screen.
     */
    private String mChannelClicked;
    private Typeface mTypeface;
    /**
     * Forwarded as the "pos" extra in callIntent. It is kept apart from the tapped item's index,
     * which travels as "position".
     */
    private int mNum;
    /**
     * Text sizes read from integer resources in the constructor. They are applied only when a
     * typeface was given and mIsSystemFont is true.
     */
    int largeTextSize = 0;
    int mediumTextSize = 0;
    /**
     * Language code read only by shareNews to pick the share subject. callIntent reads MMApp's
     * language instead.
     */
    String lang;
    boolean mIsSystemFont = false;
    /**
     * The news-only list. Click handlers turn a feed item into its index in this list, and
     * callIntent sends that list and index on to the detail screen.
     */
    private ArrayList<Article> mNewsArrayList;

    /**
     * Native ad objects keyed by their Article, held weakly so that an ad can be collected. When a
     * reference has been cleared, the primary-view insertion and the click report are skipped for
     * that row. Lookups go through Article's equals and hashCode.
     */
    private Map<Article, WeakReference<InMobiNative>> mNativeAdMap;
    /**
     * Inflates the layout for a view type. TYPE_NEWS, the 0 that getItemViewType returns for
     * positions past the end, and any unknown code all fall to the normal news row. The holder
     * class chosen here must be the one onBindViewHolder casts to for the same code. Otherwise the
     * bind fails its cast and the error is only logged.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        try {
            switch (viewType) {
                case TYPE_FIRST_ITEM:
                    v = LayoutInflater.from(mContext).inflate(R.layout.newsfirstrow_list_item, parent, false);
                    return new ViewHolderTypeFirstItem(v);
                case TYPE_WEB_EXCLUSIVE_FIRST_ITEM:
                    v = LayoutInflater.from(mContext).inflate(R.layout.newsfirstrow_list_item_web, parent, false);
                    return new ViewHolderTypeFirstItemWebExclusive(v);
                case TYPE_ALERT:
                    v = LayoutInflater.from(mContext).inflate(R.layout.newsalert_list_row, parent, false);
                    return new ViewHolderTypeAlert(v);
                case TYPE_AD:
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    return new ViewHolderTypeAd_BANNER(v);
                case TYPE_PAGER:
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    return new ViewHolderTypeAd_BANNER(v);
                case TYPE_CHANNEL:
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    return new ViewHolderTypeAd_BANNER(v);
                case TYPE_ARTICLE:
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    return new ViewHolderTypeAd_BANNER(v);
                case TYPE_WEB_EXCLUSIVE:
                    v = LayoutInflater.from(mContext).inflate(R.layout.news_list_webexclusive_item, parent, false);
                    return new ViewHolderTypeWebExclusive(v);
                case TYPE_CHANNEL_NATIVE:
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    return new ViewHolderTypeAd(v);
                case TYPE_ARTICLE_NATIVE:
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    return new ViewHolderTypeAd(v);
                case TYPE_PAGER_NATIVE:
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    return new ViewHolderTypeAd(v);
                case TYPE_AD_NATIVE:
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    return new ViewHolderTypeAd(v);
                case TYPE_GAME:
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    return new ViewHolderTypeAd_BANNER(v);
                case TYPE_GAME_NATIVE:
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    return new ViewHolderTypeAd(v);
                case TYPE_LIVE:
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    return new ViewHolderTypeAd_BANNER(v);
                case TYPE_LIVE_NATIVE:
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    return new ViewHolderTypeAd(v);
                case TYPE_ADMOB_BANNER:
                    v = LayoutInflater.from(mContext).inflate(R.layout.inflate_home_bannerads, parent, false);
                    return new AdmobBannerViewHolder(v);

                default:
                    v = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, parent, false);
                    return new ViewHolderTypeNews(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If inflating the chosen layout throws, the normal news row is inflated instead. A
            // later bind for an ad type at that position then fails its holder cast inside
            // onBindViewHolder's catch, so the row keeps whatever the layout shows by default.
            v = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, parent, false);
            return new ViewHolderTypeNews(v);
        }
    }
    /**
     * Stores the list and maps by reference rather than copying them, so later changes the caller
     * makes to objects, nativePositions or the native ad map reach the next bind. RecyclerView
     * still needs a notify call to rebind the affected rows.
     */
    public NewsListArrayAdapterEng(Context context, List<Object> objects, Typeface typeface,
                                   int num, String mChannelClicked,ArrayList<Article> newsArrayList,boolean isSystemFont,Map<Article, WeakReference<InMobiNative>> mNativeAdMap,HashMap<Integer,Boolean> nativePositions,String lang) {
        mContext = context;
        this.mObjects = objects;
        this.mTypeface = typeface;
        mNum = num;
        this.mChannelClicked = mChannelClicked;
        mNewsArrayList = newsArrayList;
        mIsSystemFont = isSystemFont;
        // The system-font sizes are read once here. A resource change after construction does not
        // affect this adapter.
        largeTextSize = context.getResources().getInteger(R.integer.large_text_size_system);
        mediumTextSize = context.getResources().getInteger(R.integer.medium_text_size_system);
        this.mNativeAdMap = mNativeAdMap;
        this.nativePositions = nativePositions;
        this.lang = lang;
    }



    /**
     * Removes one feed entry and tells RecyclerView to animate it out. Only mObjects changes.
     * mNewsArrayList and the position keys in nativePositions are not adjusted, so any key after
     * the removed position now names the row that moved into its place.
     */
    private void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(position);
    }
    /**
     * Opens the article detail pager at an index into mNewsArrayList, and does nothing when that
     * list is null or empty. For any app language other than "cy" (case-insensitive), each Article
     * is copied into a parcelable ArticleItem for the revamp pager. For "cy", the Article list
     * itself goes to the older pager. Both intents carry the same channel, "pos" and "position"
     * extras.
     */
    private void callIntent(int position) {
        ArrayList<Article> newsArrayList = mNewsArrayList;
        if (newsArrayList != null && !newsArrayList.isEmpty()) {
            if (!MMApp.get().lang.equalsIgnoreCase("cy")) {
                Intent article = new Intent(mContext, ArticleDetailRevampViewPager.class);
                ArrayList<ArticleItem> articleItems = new ArrayList<>();
                // Only seven fields are copied: title, article URL, thumbnail, hybrid content,
                // video, image and slideshow icon. Any other Article field never reaches the
                // revamp detail screen.
                for(Article a:mNewsArrayList){
                    ArticleItem item = new ArticleItem();
                    item.setTitle(a.getTitle());
                    item.setArticleUrl(a.getArticleUrl());
                    item.setThumbnail(a.getThumbnail());
                    item.setHybridContent(a.getHybridContent());
                    item.setVideo(a.getVideo());
                    item.setImage(a.getImage());
                    item.setSlideshowIcon(a.getSlideshowIcon());
                    articleItems.add(item);
                }
                article.putParcelableArrayListExtra("articlelist", articleItems);
                article.putExtra("ChannelClicked", mChannelClicked);
                // "position" is the index in the news-only list, not the feed position. For
                // example, the second news item gives 1 even when an alert and an ad sit before it
                // in the feed.
                article.putExtra("pos", mNum);
                article.putExtra("position", position);
                mContext.startActivity(article);
            } else {
                Intent intent4 = new Intent(mContext, ArticleDetailViewPagerActivity.class);
                intent4.putExtra("ChannelClicked", mChannelClicked);
                intent4.putExtra("pos", mNum);
                // The list goes through Intent's Serializable overload because ArrayList
                // implements Serializable. Each Article element must therefore serialize for the
                // activity start to succeed.
                intent4.putExtra("articlelist", mNewsArrayList);
                intent4.putExtra("position", position);
                mContext.startActivity(intent4);
            }
        }
    }
    /**
     * Handles a tap on a promotion row by reading the Article again at the given adapter position
     * and branching on its newsType. Each plain type shares a branch with its _NATIVE twin. The
     * matching branches log the tap to Google Analytics, to Firebase under "PromotionAdsSlot" and
     * through trackViewedPromo, and then navigate. Any exception ends the handling in the final
     * catch, where it is only printed. Examples are a null newsType or ext, a position of -1 or
     * past the end, and a context that is not MainActivity.
     */
    private void callAdIntent(int position) {
        Tracker tracker = MMApp.get().getDefaultTracker();
        try {
            Article article5 = (Article) mObjects.get(position);
            String item_type = article5.getNewsType();
            // AD types use getUrl as the target, and the same value goes into the analytics label
            // and into trackViewedPromo.
            if (item_type.equals("AD") || item_type.equals("AD_NATIVE")) {
                String url = article5.getUrl();
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Promotion Ads slot")
                        .setAction("click : promoStories type :" + item_type).setLabel(url)
                        .build());
                Bundle params = new Bundle();
                params.putString("articleType", item_type);
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", params);

                TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(),mContext,article5.getAdId(),article5.getTitle(),MMApp.get().getParentChannelName(),item_type,MMApp.get().getSubsectionTitlelName(),article5.getUrl());

                String pageExt = article5.getExt();
                // An ext other than "true" opens the URL in the in-app SpecialPromoActivity in
                // "web" mode. "true" hands the URL to whatever app handles ACTION_VIEW, and any
                // failure there, such as no app for the link, is swallowed silently. A null ext
                // throws here, after the events above were already sent.
                if (!pageExt.equals("true")) {
                    Intent promoIntent = new Intent(mContext, SpecialPromoActivity.class);
                    promoIntent.putExtra("type", "web");
                    promoIntent.putExtra("title", article5.getTitle());
                    promoIntent.putExtra("url", url);
                    mContext.startActivity(promoIntent);
                }
                else {
                    try {
                        if (url != null && !url.isEmpty()) {
                            Intent intent7 = new Intent(Intent.ACTION_VIEW);
                            intent7.setData(Uri.parse(url));
                            mContext.startActivity(intent7);
                        }
                    } catch (Exception e) {

                    }
                }

                return;
            } else if (item_type.equals("article") || item_type.equals("article_NATIVE")) {
                Intent promoIntent = new Intent(mContext, SpecialPromoActivity.class);
                promoIntent.putExtra("type", "article");
                promoIntent.putExtra("title", article5.getTitle());
                promoIntent.putExtra("origin", "Promo Ad");
                String url = article5.getArticleUrl();
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Promotion Ads slot")
                        .setAction("click : promoStories type :" + item_type).setLabel(url)
                        .build());
                Bundle params = new Bundle();
                params.putString("articleType", item_type);
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", params);
                promoIntent.putExtra("url", url);

                TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(),mContext,article5.getAdId(), article5.getTitle(),MMApp.get().getParentChannelName(),item_type,MMApp.get().getSubsectionTitlelName(),article5.getArticleUrl());


                mContext.startActivity(promoIntent);
                return;
            } else if (item_type.equals("pager") || item_type.equals("pager_NATIVE")) {
                // Pager types start no screen. They switch MainActivity's own ViewPager to the
                // channel at parentPosition. trackViewedPromo runs first and reads channels at
                // that index, so an out-of-range parentPosition throws before the page moves or
                // the other events are sent.
                List<Channel> channelList = ((MainActivity) mContext).channels;

                TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(),mContext, article5.getAdId(), article5.getTitle(),channelList.get(article5.getParentPosition()).getTitle(),item_type,MMApp.get().getSubsectionTitlelName(),article5.getUrl());

                int parentPosition = article5.getParentPosition();
                ((MainActivity) mContext).mViewPager.setCurrentItem(parentPosition);
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Promotion Ads slot")
                        .setAction("click : promoStories type :" + item_type).setLabel("page selection")
                        .build());
                Bundle params = new Bundle();
                params.putString("articleType", item_type);
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", params);
                return;
            } else if (item_type.equals("channel") || item_type.equals("channel_NATIVE")) {
                // Channel types open a sub-section. For example, parentPosition 2 with
                // childPosition 1 selects channels.get(2).getSub().get(1). The two analytics
                // events are sent before any check, but trackViewedPromo and navigation need a
                // non-null sub list, a childPosition below its size, and non-null parentCode,
                // title and code.
                List<Channel> channels = ((MainActivity) mContext).channels;
                ArrayList<Sub> subList = (channels.get(article5.getParentPosition()).getSub());
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Promotion Ads slot")
                        .setAction("click : " + item_type).setLabel("")
                        .build());
                Bundle params = new Bundle();
                params.putString("articleType", item_type);
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", params);
                if (subList != null) {
                    if (subList.size() > article5.getChildPosition()) {
                        Sub subRef = subList.get(article5.getChildPosition());
                        String parentCode = subRef.getParentCode();
                        String subTitle = subRef.getTitle();
                        String code = subRef.getCode();
                        List<Channel> channelList = ((MainActivity) mContext).channels;
                        String channelTitle = channelList.get(article5.getParentPosition()).getTitle();
                        String channelName = channelList.get(article5.getParentPosition()).getName();
                        subList.get(article5.getChildPosition()).getMultimediaSub();
                        // The home channel name is set before the null check on the codes, so it
                        // changes even when no screen opens.
                        MMApp.get().setHomeChannelName(channelName);
                        TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(),mContext, article5.getAdId(), article5.getTitle(),channelTitle,item_type,MMApp.get().getSubsectionTitlelName(),article5.getUrl());

                        if (parentCode != null && subTitle != null && code != null) {
                            Intent intent = new Intent(mContext, ShowcasepageDetailListViewPagerActivity.class);
                            intent.putExtra("parentCode", parentCode);
                            intent.putExtra("title", subTitle);
                            intent.putExtra("code", code);
                            intent.putExtra("channel_title", channelTitle);
                            intent.putExtra("channel_name", channelName);
                            intent.putExtra("currentPosForAnother", article5
                                    .getParentPosition());
                            // The whole sub list is handed over through MMApp rather than in the
                            // intent, and "clickedPosition" tells the detail screen which entry of
                            // it to show.
                            MMApp.get().setTempsubList(subList);
                            intent.putExtra("clickedPosition", article5.getChildPosition());
                            mContext.startActivity(intent);
                        }
                    }

                }
                return;
            } else {
                // Every other type, including game and live, does nothing here. Those types are
                // routed in the adCard click handlers before they ever get here.
                return;
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Works out the view type of one entry. AdView entries are checked first, because the Article
     * cast would fail on them. For an Article, a non-empty web-exclusive label takes priority over
     * newsType, so newsType "AD" with label "X" gives TYPE_WEB_EXCLUSIVE. Otherwise newsType is
     * matched exactly and case-sensitively, and unknown strings give TYPE_NEWS. A position past
     * the end gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        try{
            if (mObjects.size() > position) {

                if (mObjects.get(position) instanceof com.google.android.gms.ads.AdView){
                    return TYPE_ADMOB_BANNER;
                }

                Article item = (Article) mObjects.get(position);
                String newsType = item.getNewsType();
                String webExclusive = item.getWebExclusive();
                // The label is checked again in the non-null branch because an empty label must
                // fall through to the newsType switch rather than through checkWebeclusive, which
                // would give TYPE_NEWS and lose the ad types.
                if (newsType != null) {
                    if (null != webExclusive) {
                        if (!webExclusive.equals("")) {
                            return checkWebeclusive(webExclusive);
                        }
                    }
                    switch (newsType) {
                        case "AD":
                            return TYPE_AD;
                        case "ALERT":
                            return TYPE_ALERT;
                        case "pager":
                            return TYPE_PAGER;
                        case "channel":
                            return TYPE_CHANNEL;
                        case "article":
                            return TYPE_ARTICLE;
                        case "AD_NATIVE":
                            return TYPE_AD_NATIVE;
                        case "channel_NATIVE":
                            return TYPE_CHANNEL_NATIVE;
                        case "article_NATIVE":
                            return TYPE_ARTICLE_NATIVE;
                        case "pager_NATIVE":
                            return TYPE_PAGER_NATIVE;
                        case "NEWS":
                            return TYPE_NEWS;
                        case "game_NATIVE":
                            return TYPE_GAME_NATIVE;
                        case "game":
                            return TYPE_GAME;
                        case "live_NATIVE":
                            return TYPE_LIVE_NATIVE;
                        case "live":
                            return TYPE_LIVE;
                        default:
                            return TYPE_NEWS;
                    }
                } else {
                    // With no newsType, the label alone decides between TYPE_WEB_EXCLUSIVE and
                    // TYPE_NEWS.
                    return checkWebeclusive(webExclusive);

                }
            } else {
                // 0 matches no type constant, so both onCreateViewHolder and onBindViewHolder
                // treat it through their defaults as a normal news row.
                return 0;
            }
        }catch (ArrayIndexOutOfBoundsException e)
        {
            // Both catches fall back to TYPE_NEWS. An entry that is neither an AdView nor an
            // Article ends up here through the ClassCastException in the general catch.
            e.printStackTrace();
        return TYPE_NEWS;
        }

        catch (Exception e) {
            e.printStackTrace();
            return TYPE_NEWS;
        }


    }
    /**
     * Returns TYPE_WEB_EXCLUSIVE for a non-null, non-empty label and TYPE_NEWS otherwise. For
     * example, "X" gives TYPE_WEB_EXCLUSIVE, while both "" and null give TYPE_NEWS.
     */
    private int checkWebeclusive(String value) {
        if (null != value) {
            if (!value.equals("")) {
                return TYPE_WEB_EXCLUSIVE;
            } else {
                return TYPE_NEWS;
            }
        } else {
            return TYPE_NEWS;
        }
    }
    /**
     * Binds a normal news row, and also serves as onBindViewHolder's default. It sets the title,
     * picks an image through the fallback chain, toggles the gallery and video icons, fills the
     * native strip when this position has one, and wires two tap targets. cardView reports a
     * native ad click, and normalNews opens the article. Only NullPointerException is caught here.
     * A holder of the wrong class throws ClassCastException, which reaches onBindViewHolder's
     * catch.
     */
    public void bindPhoto(RecyclerView.ViewHolder holder, int position) {
        Article newsArticle = (Article) mObjects.get(position);
        try {
            ViewHolderTypeNews viewHolder = (ViewHolderTypeNews) holder;
            String newsTitle = newsArticle.getTitle();
            // The title is set before any check, so a null title clears the text. The typeface and
            // medium size are applied only for a non-empty title.
            viewHolder.newsTextView.setText(newsTitle);
            if (null != newsTitle) {
                if (!newsTitle.equals("")) {
                    viewHolder.newsTextView.setText(newsTitle);
                    if (mTypeface != null) {
                        viewHolder.newsTextView.setTypeface(mTypeface);
                        if (mIsSystemFont) {
                            viewHolder.newsTextView.setTextSize(mediumTextSize);
                        }
                    }

                }
            }
            // The image source falls back from getImgMob to getImgWeb to getThumbnail, and an
            // empty value counts as missing. The thumbnail is reached when imgWeb is null or
            // empty.
            String imageLink = newsArticle.getImgMob();
            if (null != imageLink) {
                if (imageLink.equals("")) {
                    imageLink = newsArticle.getImgWeb() != null ? newsArticle.getImgWeb() : "";
                    if (null != imageLink) {
                        if (imageLink.equals("")) {
                            imageLink = newsArticle.getThumbnail();
                        }
                    }
                }
            } else {
                imageLink = newsArticle.getImgWeb();
                if (null != imageLink) {
                    if (imageLink.equals("")) {
                        imageLink = newsArticle.getThumbnail();
                    }
                } else {
                    imageLink = newsArticle.getThumbnail();
                }
            }
            // A null or empty link loads the noimage drawable directly. A real link loads
            // centre-cropped, with noimage as both the placeholder and the error image, so a
            // failed download still replaces the previous row's picture.
            if (null != imageLink) {
                if (imageLink.equals("")) {
                    Glide.with(mContext).load(R.drawable.noimage).into(viewHolder.newsImage);
                } else {

                    Glide.with(mContext).load(imageLink).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().into(viewHolder.newsImage);
                }
            } else {
                Glide.with(mContext).load(R.drawable.noimage).into(viewHolder.newsImage);
            }
            // Any count other than "0" shows the gallery icon, including an empty string. A null
            // count leaves the icon's visibility as the holder had it from its previous bind.
            String otherImages = newsArticle.getOtherImages();
            if (null != otherImages) {
                if (!otherImages.equals("0")) {
                    viewHolder.imageIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imageIcon.setVisibility(View.GONE);
                }
            }
            // The video icon shows for any value other than the literal "false", including an
            // empty string. A null value hides it.
            String videoLink = newsArticle.getVideo();
            if (null != videoLink) {
                if (!videoLink.equals("false")) {
                    viewHolder.videoIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.videoIcon.setVisibility(View.GONE);
                }
            } else {
                viewHolder.videoIcon.setVisibility(View.GONE);
            }

            // The native strip is handled only for positions present in nativePositions, and it is
            // hidden when the key is missing. With a key present, the strip is filled only when
            // the Article has a native image URL, and made visible only when the mapped value is
            // true. A key mapped to null throws on unboxing and lands in this method's
            // NullPointerException catch.
            if (nativePositions.containsKey(position)) {
                String nativeImageUrl = newsArticle.getNativeadImage();
                WeakReference<InMobiNative> weakReference = mNativeAdMap.get(newsArticle);
                if (nativeImageUrl != null) {
                    if (nativePositions.get(position)) {
                        runEnterAnimation(viewHolder.nativeAdslinear, position);
                    }
                    // The live native ad's primary view replaces whatever primaryView held from an
                    // earlier bind. The native ad map is looked up by the Article, not by
                    // position.
                    if (weakReference != null && weakReference.get() != null) {
                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        ((ViewHolderTypeNews) holder).primaryView.removeAllViews();
                        View adPrimaryView = weakReference.get().getPrimaryViewOfWidth(mContext, ((ViewHolderTypeNews) holder).cardView, ((ViewHolderTypeNews) holder).nativeAdslinear, 25);
                        // addView throws when a view already has a parent, so the ad view is first
                        // detached from any container it was placed in before.
                        if (adPrimaryView.getParent() != null) {
                            ((ViewGroup) adPrimaryView.getParent()).removeView(adPrimaryView);
                        }
                        ((ViewHolderTypeNews) holder).primaryView.addView(adPrimaryView);
                    }
                    // Picasso loads the native image into imAds with noimage as the placeholder
                    // and the error image, and the native title and description come straight from
                    // the Article.
                    Picasso.get().load(newsArticle.getNativeadImage()).placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage).into(((ViewHolderTypeNews) holder).imAds);
                    ((ViewHolderTypeNews) holder).txtads.setText(newsArticle.getNativeadTitle());
                    ((ViewHolderTypeNews) holder).txtDesc.setText(newsArticle.getNativeadDescription());

                }
            } else {
                ((ViewHolderTypeNews) holder).nativeAdslinear.setVisibility(View.GONE);
            }
            // A tap on the card reports a native ad click and opens its landing page only while
            // the ad object is alive. On rows with no native ad the tap does nothing.
            viewHolder.cardView.setOnClickListener(view -> {
                WeakReference<InMobiNative> weakReference = mNativeAdMap.get(newsArticle);
                if (weakReference != null) {
                    if (weakReference.get() != null) {
                        weakReference.get().reportAdClickAndOpenLandingPage();
                    }
                }
            });

            ((ViewHolderTypeNews) holder).normalNews.setOnClickListener(view -> {
                // The feed also holds alerts and ads, so the adapter position is not the index in
                // the news list. indexOf finds the index by equals. For example, feed [alert, ad,
                // A, B] with news list [A, B] turns a tap on B into index 1. A result of -1 means
                // no navigation.
                if (mNewsArrayList != null) {
                    try {
                        int index = mNewsArrayList.indexOf(newsArticle);
                        if (index >= 0) {
                            callIntent(index);
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e1) {
                        e1.printStackTrace();
                    }
                }

            });

        } catch (NullPointerException noe) {
            noe.printStackTrace();
        }
    }
    /**
     * Makes the view visible and nothing more. The position argument is not read.
     */
    private void runEnterAnimation(View view, int position) {
        view.setVisibility(View.VISIBLE);
    }
    /**
     * On API 24 and above, the two-argument Html.fromHtml is called with FROM_HTML_MODE_LEGACY.
     * Older versions get the one-argument form, which is the only one they have.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Dispatches on the view type computed again for this position and binds the holder to match.
     * Any exception that escapes a branch is printed here. The row then keeps whatever its
     * recycled holder showed for the parts not yet bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            switch (getItemViewType(position)) {
                case TYPE_WEB_EXCLUSIVE_FIRST_ITEM: {
                    // Binds the web-exclusive lead row: a bold title in the large size, the label
                    // in upper case, a fallback image, and a card tap that opens the article.
                    final Article newsArticle = (Article) mObjects.get(position);
                    try {
                        ViewHolderTypeFirstItemWebExclusive viewHolder = (ViewHolderTypeFirstItemWebExclusive) holder;
                        String newsTitle = newsArticle.getTitle();
                        if (null != newsTitle) {
                            if (!newsTitle.equals("")) {
                                if (mTypeface != null) {
                                    viewHolder.list_new_item_text.setTypeface(mTypeface);
                                    if (mIsSystemFont) {
                                        viewHolder.list_new_item_text.setTextSize(largeTextSize);
                                    }
                                }
                                // The title is wrapped in <b> and parsed as HTML, so any markup
                                // already in the title is interpreted too.
                                viewHolder.list_new_item_text.setText(Html.fromHtml("<b>" + newsTitle + "</b>"));

                            }
                        }
                        String webExclusive = newsArticle.getWebExclusive();
                        if (null != webExclusive) {
                            viewHolder.text_web.setText(webExclusive.toUpperCase());
                        }
                        // Unlike bindPhoto, an empty imgMob with a null imgWeb leaves the link
                        // null, and the thumbnail is never tried. The thumbnail is used only when
                        // imgMob is null and imgWeb is null or empty, or when both are empty. For
                        // example, imgMob "", imgWeb null and a set thumbnail show noimage here
                        // but the thumbnail in bindPhoto.
                        String imageLink = newsArticle.getImgMob();
                        if (null != imageLink) {
                            if (imageLink.equals("")) {
                                imageLink = newsArticle.getImgWeb();
                                if (null != imageLink) {
                                    if (imageLink.equals("")) {
                                        imageLink = newsArticle.getThumbnail();
                                    }
                                }
                            }
                        } else {
                            imageLink = newsArticle.getImgWeb();
                            if (null != imageLink) {
                                if (imageLink.equals("")) {
                                    imageLink = newsArticle.getThumbnail();
                                }
                            } else {
                                imageLink = newsArticle.getThumbnail();
                            }
                        }
                        if (null != imageLink) {
                            if (imageLink.equals("")) {
                                Glide.with(mContext).load(R.drawable.noimage).into(viewHolder.newsImage);
                            } else {
                                Glide.with(mContext).load(imageLink).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().into(viewHolder.newsImage);
                            }
                        } else {
                            Glide.with(mContext).load(R.drawable.noimage).into(viewHolder.newsImage);
                        }
                        // The card tap maps the Article to its index in mNewsArrayList as
                        // bindPhoto does. -1 means no navigation.
                        viewHolder.cardView.setOnClickListener(view -> {
                            try {
                                int index = mNewsArrayList.indexOf(newsArticle);
                                if (index >= 0) {
                                    callIntent(index);
                                }
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            } catch (NumberFormatException e1) {
                                e1.printStackTrace();
                            }

                        });

                    } catch (NullPointerException noe) {
                        noe.printStackTrace();
                    } catch (Exception Exe) {
                        Exe.printStackTrace();
                    }
                    break;
                }
                case TYPE_FIRST_ITEM: {
                    // Binds the plain lead row. It matches the web-exclusive lead row except that
                    // there is no label and the bold title is set before the typeface.
                    final Article newsArticle = (Article) mObjects.get(position);
                    try {
                        ViewHolderTypeFirstItem viewHolder = (ViewHolderTypeFirstItem) holder;
                        String newsTitle = newsArticle.getTitle();
                        if (null != newsTitle) {
                            if (!newsTitle.equals("")) {
                                viewHolder.list_new_item_text.setText(Html.fromHtml("<b>" + newsTitle + "</b>"));
                                if (mTypeface != null) {
                                    viewHolder.list_new_item_text.setTypeface(mTypeface);
                                    if (mIsSystemFont) {
                                        viewHolder.list_new_item_text.setTextSize(largeTextSize);
                                    }
                                }
                            }
                        }
                        // Same image chain as the web-exclusive lead row, so an empty imgMob with
                        // a null imgWeb also ends on noimage here.
                        String imageLink = newsArticle.getImgMob();
                        if (null != imageLink) {
                            if (imageLink.equals("")) {
                                imageLink = newsArticle.getImgWeb();
                                if (null != imageLink) {
                                    if (imageLink.equals("")) {
                                        imageLink = newsArticle.getThumbnail();
                                    }
                                }
                            }
                        } else {
                            imageLink = newsArticle.getImgWeb();
                            if (null != imageLink) {
                                if (imageLink.equals("")) {
                                    imageLink = newsArticle.getThumbnail();
                                }
                            } else {
                                imageLink = newsArticle.getThumbnail();
                            }
                        }
                        if (null != imageLink) {
                            if (imageLink.equals("")) {
                                Glide.with(mContext).load(R.drawable.noimage).into(viewHolder.newsImage);
                            } else {
                                Glide.with(mContext).load(imageLink).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().into(viewHolder.newsImage);
                            }
                        } else {
                            Glide.with(mContext).load(R.drawable.noimage).into(viewHolder.newsImage);
                        }
                        // The tap target is the whole lead card, and it maps the Article to its
                        // news-list index before calling callIntent.
                        viewHolder.cardView.setOnClickListener(view -> {
                            try {
                                int index = mNewsArrayList.indexOf(newsArticle);
                                if (index >= 0) {
                                    callIntent(index);
                                }
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            } catch (NumberFormatException e1) {
                                e1.printStackTrace();
                            }

                        });

                    } catch (NullPointerException noe) {
                        noe.printStackTrace();
                    } catch (Exception Exe) {
                        Exe.printStackTrace();
                    }
                    break;
                }
                case TYPE_ALERT: {
                    // Binds the breaking-news alert: the alert text with its share button, the
                    // heading, which jumps to MainActivity's last position, and an optional
                    // sponsor image.
                    final Article newsAlertArticle = (Article) mObjects.get(position);
                    try {
                        ViewHolderTypeAlert viewHolderAlert = (ViewHolderTypeAlert) holder;
                        String breakingNewsAlert = newsAlertArticle.getMmNotification();
                        String pid = newsAlertArticle.getmPid();
                        String newsAlertHeading = newsAlertArticle.getMmNotificationTitle();
                        // The share listener is attached only for non-empty alert text. It
                        // captures that text and the pid, which shareNews uses to build the link.
                        if (null != breakingNewsAlert) {
                            if (!breakingNewsAlert.equals("")) {
                                viewHolderAlert.newsAlert.setText(breakingNewsAlert);
                                if (mTypeface != null)
                                    viewHolderAlert.newsAlert.setTypeface(mTypeface);
                                viewHolderAlert.shareButton.setOnClickListener(view -> {
                                    shareNews(breakingNewsAlert,pid);
                                });
                            }
                        }

                        if (null != newsAlertHeading) {
                            if (!newsAlertHeading.equals("")) {
                                viewHolderAlert.newsAlertHeading.setText(newsAlertHeading);
                            }
                        }
                        // A heading tap asks MainActivity to move to its last position. In any
                        // other context the cast fails, and the error is only printed.
                        viewHolderAlert.newsAlertHeading.setOnClickListener(view -> {
                            try {
                                ((MainActivity) mContext).moveToLastPosition();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        // A non-empty notificationPowered value is loaded as the sponsor image.
                        // The sponsor label is then shown, and a tap on the image opens engUrl in
                        // an external app. A null or empty value hides the label, but this branch
                        // does not change the image's own visibility.
                        String powered = newsAlertArticle.getNotificationPowered();
                        if (powered != null) {
                            if (powered.equals("")) {
                                viewHolderAlert.adTextView.setVisibility(View.GONE);
                            } else {
                                Glide.with(mContext).load(powered).error(R.drawable.noimage).into(viewHolderAlert.adImage);
                                viewHolderAlert.adTextView.setVisibility(View.VISIBLE);
                                viewHolderAlert.adImage.setOnClickListener(view -> {
                                    String engUrl = newsAlertArticle.getEngUrl();
                                    if (engUrl != null) {
                                        try {
                                            Intent locMore = new Intent(Intent.ACTION_VIEW, Uri.parse(engUrl));
                                            TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(),mContext,newsAlertArticle.getAdId(),null,MMApp.get().getParentChannelName(),"sponsored",MMApp.get().getSubsectionTitlelName(),engUrl);
                                            mContext.startActivity(locMore);
                                        } catch (ActivityNotFoundException ferror) {
                                            Toast.makeText(mContext, "No Application Found", Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } else {
                            viewHolderAlert.adTextView.setVisibility(View.GONE);
                        }

                    } catch (NullPointerException noe) {
                        noe.printStackTrace();
                    }
                    break;
                }
                // Plain promotion rows go to bindAdsBanner and their _NATIVE twins to
                // bindAdsNAtive. These are the same holder classes onCreateViewHolder creates for
                // them.
                case TYPE_AD:
                    bindAdsBanner(holder, position);
                    break;
                case TYPE_NEWS:
                    bindPhoto(holder, position);
                    break;
                case TYPE_CHANNEL:
                case TYPE_ARTICLE:
                case TYPE_PAGER:
                case TYPE_GAME:
                case TYPE_LIVE:
                    bindAdsBanner(holder, position);
                    break;
                case TYPE_CHANNEL_NATIVE:
                case TYPE_PAGER_NATIVE:
                case TYPE_GAME_NATIVE:
                case TYPE_LIVE_NATIVE:
                case TYPE_ARTICLE_NATIVE:
                case TYPE_AD_NATIVE:
                    bindAdsNAtive(holder, position);
                    break;
                case TYPE_WEB_EXCLUSIVE: {
                    // Binds a web-exclusive news row: the same parts as bindPhoto plus the
                    // upper-cased label. Unlike bindPhoto, a null or empty title is not written,
                    // so the recycled text stays.
                    final Article newsArticle = (Article) mObjects.get(position);
                    try {
                        ViewHolderTypeWebExclusive viewHolder = (ViewHolderTypeWebExclusive) holder;
                        String newsTitle = newsArticle.getTitle();
                        if (null != newsTitle) {
                            if (!newsTitle.equals("")) {
                                viewHolder.newsTextView.setText(newsTitle);
                                if (mTypeface != null) {
                                    viewHolder.newsTextView.setTypeface(mTypeface);
                                    if (mIsSystemFont) {
                                        viewHolder.newsTextView.setTextSize(mediumTextSize);
                                    }
                                }

                            }
                        }
                        String webExclusive = newsArticle.getWebExclusive();
                        if (null != webExclusive) {
                            viewHolder.webExclusiveText.setText(webExclusive.toUpperCase());
                        }
                        // Same chain as the lead rows: an empty imgMob with a null imgWeb ends on
                        // noimage without trying the thumbnail.
                        String imageLink = newsArticle.getImgMob();
                        if (null != imageLink) {
                            if (imageLink.equals("")) {
                                imageLink = newsArticle.getImgWeb();
                                if (null != imageLink) {
                                    if (imageLink.equals("")) {
                                        imageLink = newsArticle.getThumbnail();
                                    }
                                }
                            }
                        } else {
                            imageLink = newsArticle.getImgWeb();
                            if (null != imageLink) {
                                if (imageLink.equals("")) {
                                    imageLink = newsArticle.getThumbnail();
                                }
                            } else {
                                imageLink = newsArticle.getThumbnail();
                            }
                        }
                        if (null != imageLink) {
                            if (imageLink.equals("")) {
                                Glide.with(mContext).load(R.drawable.noimage).into(viewHolder.newsImage);
                            } else {
                                Glide.with(mContext).load(imageLink).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().into(viewHolder.newsImage);
                            }
                        } else {
                            Glide.with(mContext).load(R.drawable.noimage).into(viewHolder.newsImage);
                        }
                        String otherImages = newsArticle.getOtherImages();
                        if (null != otherImages) {
                            if (!otherImages.equals("0")) {
                                viewHolder.imageIcon.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.imageIcon.setVisibility(View.GONE);
                            }
                        }
                        String videoLink = newsArticle.getVideo();
                        if (null != videoLink) {
                            if (!videoLink.equals("false")) {
                                viewHolder.videoIcon.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.videoIcon.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolder.videoIcon.setVisibility(View.GONE);
                        }
                        // Same index mapping as in bindPhoto. A null news list or an Article
                        // missing from it means the tap opens nothing.
                        viewHolder.normalNews.setOnClickListener(view -> {
                            if (mNewsArrayList != null) {
                                try {
                                    int index = mNewsArrayList.indexOf(newsArticle);
                                    if (index >= 0) {
                                        callIntent(index);
                                    }
                                } catch (ClassCastException e) {
                                    e.printStackTrace();
                                } catch (NumberFormatException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        });

                        // Here the live ad's primary view is inserted before the native image URL
                        // is checked, so it appears even for an Article with no native image.
                        // bindPhoto inserts it only when that URL is present.
                        if (nativePositions.containsKey(position)) {
                            String nativeImageUrl = newsArticle.getNativeadImage();
                            WeakReference<InMobiNative> weakReference = mNativeAdMap.get(newsArticle);
                            if (weakReference != null && weakReference.get() != null) {
                                DisplayMetrics displaymetrics = new DisplayMetrics();
                                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                                ((ViewHolderTypeWebExclusive) holder).primaryView.removeAllViews();
                                View adPrimaryView = weakReference.get().getPrimaryViewOfWidth(mContext, ((ViewHolderTypeWebExclusive) holder).cardView, ((ViewHolderTypeWebExclusive) holder).nativeAdslinear, 25);
                                if (adPrimaryView.getParent() != null) {
                                    ((ViewGroup) adPrimaryView.getParent()).removeView(adPrimaryView);
                                }
                                ((ViewHolderTypeWebExclusive) holder).primaryView.addView(adPrimaryView);
                            }
                            if (nativeImageUrl != null) {
                                if (nativePositions.get(position)) {
                                    runEnterAnimation(viewHolder.nativeAdslinear, position);
                                }
                                Picasso.get().load(newsArticle.getNativeadImage()).placeholder(R.drawable.noimage)
                                        .error(R.drawable.noimage).into(((ViewHolderTypeWebExclusive) holder).imAds);
                                ((ViewHolderTypeWebExclusive) holder).txtads.setText(newsArticle.getNativeadTitle());
                                ((ViewHolderTypeWebExclusive) holder).txtDesc.setText(newsArticle.getNativeadDescription());

                            }
                        } else {
                            ((ViewHolderTypeWebExclusive) holder).nativeAdslinear.setVisibility(View.GONE);
                        }
                        viewHolder.cardView.setOnClickListener(view -> {
                            WeakReference<InMobiNative> weakReference = mNativeAdMap.get(newsArticle);
                            if (weakReference != null) {
                                if (weakReference.get() != null) {
                                    weakReference.get().reportAdClickAndOpenLandingPage();
                                }
                            }
                        });

                    } catch (NullPointerException noe) {
                        noe.printStackTrace();
                    }
                    break;
                }
                case TYPE_ADMOB_BANNER: {
                    AdmobBannerViewHolder bannerHolder = (AdmobBannerViewHolder) holder;
                    // For this type the feed entry is the AdView itself, not an Article. The
                    // container is cleared because a recycled holder may still hold the banner of
                    // another position.
                    AdView adView = (AdView) mObjects.get(position);
                    ViewGroup adLayout = bannerHolder.adLayout;
                    if (adLayout.getChildCount() > 0) {
                        adLayout.removeAllViews();
                    }
                    // An AdView can only have one parent, detach it before re-adding
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    adLayout.addView(adView);
                    break;
                }
                default:
                    bindPhoto(holder, position);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Counts every entry in the shared feed list, so alerts, promotions and banners are included,
     * not only news.
     */
    @Override
    public int getItemCount() {
        return mObjects.size();
    }

    /**
     * Binds a plain promotion row. The native strip is handled as in the news rows. The promotion
     * card shows only after its image from screenDpiS loads. Its tap goes to the game screen, the
     * quiz screen or callAdIntent depending on newsType. Description, url and screenDpiS must all
     * be non-null for the card to be set up.
     */
    public void bindAdsBanner(RecyclerView.ViewHolder holders, int position) {
        Article item = (Article) mObjects.get(position);
        try {
            ViewHolderTypeAd_BANNER holder = (ViewHolderTypeAd_BANNER) holders;
            // The description is used here only as a presence check and is never displayed in this
            // row.
            final String url = item.getDescription();
            final String promoUrl = item.getUrl();
            String imageLink = item.getScreenDpiS();

            if (nativePositions.containsKey(position)) {
                String nativeImageUrl = item.getNativeadImage();
                WeakReference<InMobiNative> weakReference = mNativeAdMap.get(item);
                if (weakReference != null && weakReference.get() != null) {
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    holder.primaryView.removeAllViews();
                    View adPrimaryView = weakReference.get().getPrimaryViewOfWidth(mContext, holder.cardView, holder.nativeAdslinear, 25);
                    if (adPrimaryView.getParent() != null) {
                        ((ViewGroup) adPrimaryView.getParent()).removeView(adPrimaryView);
                    }
                    holder.primaryView.addView(adPrimaryView);
                }
                if (nativeImageUrl != null) {
                    if (nativePositions.get(position)) {
                        runEnterAnimation(holder.nativeAdslinear, position);
                    }
                    Picasso.get().load(item.getNativeadImage()).placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage).into(holder.imAds);
                    holder.txtads.setText(item.getNativeadTitle());
                    holder.txtDesc.setText(item.getNativeadDescription());

                }
            } else {
                holder.nativeAdslinear.setVisibility(View.GONE);
            }
            holder.cardView.setOnClickListener(view -> {
                WeakReference<InMobiNative> weakReference = mNativeAdMap.get(item);
                if (weakReference != null) {
                    if (weakReference.get() != null) {
                        weakReference.get().reportAdClickAndOpenLandingPage();
                    }
                }
            });
            // The image, click handling and visibility are set only when description, url and
            // screenDpiS are all non-null. Otherwise adCard stays GONE.
            holder.adCard.setVisibility(View.GONE);
            if (url != null && promoUrl != null && imageLink != null) {

                // Rebuild through URI so that unsafe characters in the link get escaped
                URL imageLinkUrl = new URL(imageLink);
                URI imageLinkUri = new URI(imageLinkUrl.getProtocol(), imageLinkUrl.getUserInfo(),
                        imageLinkUrl.getHost(), imageLinkUrl.getPort(), imageLinkUrl.getPath(),
                        imageLinkUrl.getQuery(), imageLinkUrl.getRef());
                imageLinkUrl = imageLinkUri.toURL();

                // For example, a path "/a b.png" comes out of toURL as "/a%20b.png". The string
                // form of that URL is what Glide loads.
                Glide.with(mContext)
                        .load(imageLinkUrl + "")
                        .listener(new RequestListener<Drawable>() {
                            // Both callbacks return false, so Glide still puts the drawable or the
                            // error result into adImage itself. The callbacks only hide or show
                            // the card.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.adCard.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.adCard.setVisibility(View.VISIBLE);
                                return false;
                            }
                        }).into(holder.adImage);
                // The card tap branches on newsType, which must be non-null here. A null value
                // throws inside the listener, outside every catch in this method.
                holder.adCard.setOnClickListener(view -> {
                    if(item.getNewsType().equals("game")){
                        TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(),mContext,item.getAdId(), item.getTitle(), MMApp.get().getParentChannelName(),item.getNewsType(),MMApp.get().getSubsectionTitlelName(),item.getUrl());
                        Intent intent = new Intent(mContext, GameIntroActivity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("cid_key", item.getCustomerId());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    // This check is a separate if, so a "game" item also reaches the else below
                    // and calls callAdIntent, which has no game branch and returns. A "live" item
                    // opens only the quiz, and "covidDairy" does nothing.
                    if (item.getNewsType().equals("live")){
                        TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(),mContext,item.getAdId(), item.getTitle(), MMApp.get().getParentChannelName(),item.getNewsType(),MMApp.get().getSubsectionTitlelName(),item.getUrl());
                        Intent intent = new Intent(mContext, TimedQuizIntroActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cid_key", item.getCustomerId());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    else if(!item.getNewsType().equals("covidDairy")) {
                        // Other types go through callAdIntent, which reads the item again from
                        // mObjects at the holder's current adapter position.
                        try {
                            // holder.getAdapterPosition gives the row's current place, so an item
                            // that moved since binding is still found. A detached holder gives -1,
                            // which fails inside callAdIntent's catch.
                            callAdIntent(holder.getAdapterPosition());
                        } catch (ClassCastException cce) {
                            cce.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }}


                });
            }
        } catch (NullPointerException noe) {
            noe.printStackTrace();
        } catch (MalformedURLException e) {
            // A screenDpiS that is not a valid URL is logged here, and the card stays hidden.
            e.printStackTrace();
        } catch (URISyntaxException e) {
            // A screenDpiS whose parts cannot form a URI is only printed as well. The card stays
            // hidden because it was set GONE before the URL work.
            e.printStackTrace();
        }
    }


    /**
     * Binds a native promotion card: an HTML title and description, the native strip as in the
     * other rows, and a card image from screenDpiS. The special value "native_image" skips the URL
     * parsing and shows noimage. Unlike bindAdsBanner, the card is shown as soon as description,
     * url and screenDpiS are all non-null, before any image loads.
     */
    public void bindAdsNAtive(RecyclerView.ViewHolder holders, int position) {
        Article item = (Article) mObjects.get(position);
        try {

            ViewHolderTypeAd holder = (ViewHolderTypeAd) holders;
            final String url = item.getDescription();
            final String promoUrl = item.getUrl();
            String imageLink = item.getScreenDpiS();
            String title = item.getTitle();
            if (null != title) {
                // The title is parsed as HTML and gets the large size only when a typeface is set
                // and system font is on. The typeface itself is applied only to the description.
                holder.txtTitle.setText(Html.fromHtml(title));
                if (mTypeface != null) {
                    if (mIsSystemFont)
                        holder.txtTitle.setTextSize(largeTextSize);
                }
            }
            String desc = item.getDescription();
            if (null != desc) {
                holder.txtdes.setText(Html.fromHtml(desc));
                if (mTypeface != null) {
                    holder.txtdes.setTypeface(mTypeface);
                    if (mIsSystemFont) {
                        holder.txtdes.setTextSize(largeTextSize);
                    }
                }
            }
            if (nativePositions.containsKey(position)) {
                String nativeImageUrl = item.getNativeadImage();
                WeakReference<InMobiNative> weakReference = mNativeAdMap.get(item);
                if (weakReference != null && weakReference.get() != null) {
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    holder.primaryView.removeAllViews();
                    View adPrimaryView = weakReference.get().getPrimaryViewOfWidth(mContext, holder.cardView, holder.nativeAdslinear, 25);
                    if (adPrimaryView.getParent() != null) {
                        ((ViewGroup) adPrimaryView.getParent()).removeView(adPrimaryView);
                    }
                    holder.primaryView.addView(adPrimaryView);
                }
                if (nativeImageUrl != null) {
                    if (nativePositions.get(position)) {
                        runEnterAnimation(holder.nativeAdslinear, position);
                    }
                    // RGB_565 stores two bytes per pixel instead of ARGB_8888's four, which halves
                    // the memory of the native thumbnail at the cost of alpha.
                    Picasso.get().load(item.getNativeadImage()).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage).into(holder.imAds);
                    holder.txtads.setText(item.getNativeadTitle());
                    holder.txtadsDesc.setText(item.getNativeadDescription());

                }
            } else {
                holder.nativeAdslinear.setVisibility(View.GONE);
            }
            holder.cardView.setOnClickListener(view -> {
                WeakReference<InMobiNative> weakReference = mNativeAdMap.get(item);
                if (weakReference != null) {
                    if (weakReference.get() != null) {
                        weakReference.get().reportAdClickAndOpenLandingPage();
                    }
                }
            });
            // The card is made visible here, before any URL parsing. A malformed screenDpiS then
            // throws with the card shown, but with no new image loaded and no click listener set.
            if (url != null && promoUrl != null && imageLink != null) {
                holder.adCard.setVisibility(View.VISIBLE);
                URL imageLinkUrl = null;
                if (!imageLink.equals("native_image")) {
                    imageLinkUrl = new URL(imageLink);
                    URI imageLinkUri = new URI(imageLinkUrl.getProtocol(), imageLinkUrl.getUserInfo(),
                            imageLinkUrl.getHost(), imageLinkUrl.getPort(), imageLinkUrl.getPath(),
                            imageLinkUrl.getQuery(), imageLinkUrl.getRef());
                    imageLinkUrl = imageLinkUri.toURL();
                }


                // imAds is loaded again from the native image URL, whether or not this position
                // has a native strip.
                Picasso.get().load(item.getNativeadImage()).placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage).into(holder.imAds);
                if (imageLinkUrl != null) {
                    // Both callbacks keep the card visible, so a failed load shows the noimage
                    // error drawable instead of hiding the card as bindAdsBanner does.
                    Glide.with(mContext).load(imageLinkUrl + "").placeholder(R.drawable.noimage).error(R.drawable.noimage).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.adCard.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.adCard.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                            .into(holder.adImage);
                } else {
                    // For "native_image" there is no URL to load, so noimage fills adImage and the
                    // card is shown.
                    Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage)
                            .into(holder.adImage);
                    holder.adCard.setVisibility(View.VISIBLE);
                }

                // game_NATIVE opens the game screen and live_NATIVE the quiz, each with the
                // customer id under "cid_key". As in bindAdsBanner, game_NATIVE also reaches the
                // else. callAdIntent gets the position captured at bind time, not the holder's
                // current adapter position.
                holder.adCard.setOnClickListener(view -> {
                    if(item.getNewsType().equals("game_NATIVE")){
                        TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(),mContext,item.getAdId(), item.getTitle(), MMApp.get().getParentChannelName(),item.getNewsType(),MMApp.get().getSubsectionTitlelName(),item.getUrl());

                        Intent intent = new Intent(mContext, GameIntroActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cid_key", item.getCustomerId());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    if (item.getNewsType().equals("live_NATIVE")){
                        TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(),mContext,item.getAdId(), item.getTitle(), MMApp.get().getParentChannelName(),item.getNewsType(),MMApp.get().getSubsectionTitlelName(),item.getUrl());
                        Intent intent = new Intent(mContext, TimedQuizIntroActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cid_key", item.getCustomerId());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    else {
                        try {
                            callAdIntent(position);
                        } catch (ClassCastException cce) {
                            cce.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }


                });

            }
        } catch (NullPointerException noe) {
            // Each failure here is only printed, and the row keeps whatever parts were already
            // bound.
            noe.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * ViewHolderTypeNews
     */
    public class ViewHolderTypeNews extends RecyclerView.ViewHolder {
        public TextView newsTextView;
        public ImageView newsImage;
        public LinearLayout normalNews;
        public LinearLayout nativeAdslinear;
        public ImageView videoIcon;
        public ImageView imageIcon;
        RelativeLayout cardView;
        RelativeLayout primaryView;
        ImageView imAds;
        TextView txtads;
        TextView txtDesc;

        /**
         * Finds the views of normalnew_list_item. nativeLinear, card and custom_primary_view form
         * the native strip that bindPhoto fills and hides.
         */
        public ViewHolderTypeNews(View v) {
            super(v);
            newsTextView = v.findViewById(R.id.newsTextView);
            newsImage = v.findViewById(R.id.newsImage);
            normalNews = v.findViewById(R.id.normal_news);
            videoIcon = v.findViewById(R.id.videoIcon);
            imageIcon = v.findViewById(R.id.imageIcon);
            nativeAdslinear = v.findViewById(R.id.nativeLinear);
            imAds = v.findViewById(R.id.imageViewAds);
            txtads = v.findViewById(R.id.textAds);
            txtDesc = v.findViewById(R.id.textDescription);
            cardView = v.findViewById(R.id.card);
            primaryView = v.findViewById(R.id.custom_primary_view);

        }
    }

    public class ViewHolderTypeChannel extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView adImage;
        public LinearLayout adCard;

        /**
         * Finds the promotion image and card, and hides the card as soon as it is created.
         */
        public ViewHolderTypeChannel(View v) {
            super(v);
            adImage = v.findViewById(R.id.adImage);
            adCard = v.findViewById(R.id.adCard);
            adCard.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public class ViewHolderTypePager extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView adImage;
        public LinearLayout adCard;

        /**
         * Finds the promotion image and card, and hides the card as soon as it is created.
         */
        public ViewHolderTypePager(View v) {
            super(v);
            adImage = v.findViewById(R.id.adImage);
            adCard = v.findViewById(R.id.adCard);
            adCard.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public class ViewHolderTypeArticle extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView adImage;
        public LinearLayout adCard;

        /**
         * Finds the promotion image and card, and hides the card as soon as it is created.
         */
        public ViewHolderTypeArticle(View v) {
            super(v);
            adImage = v.findViewById(R.id.adImage);
            adCard = v.findViewById(R.id.adCard);
            adCard.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public class ViewHolderTypeAd_BANNER extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView adImage;
        public LinearLayout adCard;
        public LinearLayout nativeAdslinear;
        RelativeLayout cardView;
        RelativeLayout primaryView;
        ImageView imAds;
        TextView txtads;
        TextView txtDesc;

        /**
         * Holder for ad_in_news_item. adCard starts hidden, and bindAdsBanner shows it only after
         * the promotion image loads. The native strip views match those of the news row.
         */
        public ViewHolderTypeAd_BANNER(View v) {
            super(v);
            adImage = v.findViewById(R.id.adImage);
            adCard = v.findViewById(R.id.adCard);
            adCard.setVisibility(View.GONE);
            nativeAdslinear = v.findViewById(R.id.nativeLinear);
            imAds = v.findViewById(R.id.imageViewAds);
            txtads = v.findViewById(R.id.textAds);
            txtDesc = v.findViewById(R.id.textDescription);
            cardView = v.findViewById(R.id.card);
            primaryView = v.findViewById(R.id.custom_primary_view);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public class ViewHolderTypeAd extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView adImage;
        public LinearLayout adCard;
        TextView txtTitle;
        TextView txtdes;
        public LinearLayout nativeAdslinear;
        RelativeLayout cardView;
        RelativeLayout primaryView;
        ImageView imAds;
        TextView txtads, txtadsDesc;

        /**
         * Holder for ad_image_des_in_news_item. In this layout the promotion image has the id
         * newsImage and the description has text_des_promo, and txtadsDesc holds the native
         * strip's description. adCard starts hidden until bindAdsNAtive shows it.
         */
        public ViewHolderTypeAd(View v) {
            super(v);
            adImage = v.findViewById(R.id.newsImage);
            txtTitle = v.findViewById(R.id.newsTextView);
            adCard = v.findViewById(R.id.adCard);
            nativeAdslinear = v.findViewById(R.id.nativeLinear);
            imAds = v.findViewById(R.id.imageViewAds);
            txtads = v.findViewById(R.id.textAds);
            txtadsDesc = v.findViewById(R.id.textDescription);
            cardView = v.findViewById(R.id.card);
            txtdes = v.findViewById(R.id.text_des_promo);
            primaryView = v.findViewById(R.id.custom_primary_view);
            adCard.setVisibility(View.GONE);

        }

        @Override
        public void onClick(View view) {

        }
    }

    public class ViewHolderTypeFirstItemWebExclusive extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView list_new_item_text;
        public FrameLayout cardView;
        public ImageView newsImage;
        public TextView text_web;

        /**
         * Registers itself as the root view's click listener. The tap that opens the article is
         * set on cardView during bind.
         */
        public ViewHolderTypeFirstItemWebExclusive(View v) {
            super(v);
            list_new_item_text = v.findViewById(R.id.list_new_item_text);
            cardView = v.findViewById(R.id.newsFirstRow);
            newsImage = v.findViewById(R.id.newsImage);
            text_web = v.findViewById(R.id.text_web_exclusive_first);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public class ViewHolderTypeFirstItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView list_new_item_text;
        public FrameLayout cardView;
        public ImageView newsImage;

        /**
         * Registers itself as the root view's click listener. The tap that opens the article is
         * set on cardView during bind.
         */
        public ViewHolderTypeFirstItem(View v) {
            super(v);
            list_new_item_text = v.findViewById(R.id.list_new_item_text);
            cardView = v.findViewById(R.id.newsFirstRow);
            newsImage = v.findViewById(R.id.newsImage);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public class ViewHolderTypeAlert extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView newsAlert;
        TextView newsAlertHeading;
        Button shareButton;
        ImageButton closeAlertImageButton;
        ImageView adImage;
        TextView adTextView;

        /**
         * Both the close button and the root view send clicks to onClick. The share button and the
         * sponsor image get their listeners during bind.
         */
        public ViewHolderTypeAlert(View v) {
            super(v);
            newsAlert = v.findViewById(R.id.newsAlert);
            newsAlertHeading = v.findViewById(R.id.newsAlertHeading);
            shareButton = v.findViewById(R.id.shareNews);
            closeAlertImageButton = v.findViewById(R.id.closeAlert);
            adImage = v.findViewById(R.id.adImage);
            adTextView = v.findViewById(R.id.adTextView);
            closeAlertImageButton.setOnClickListener(this);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the close button acts, and root clicks pass through. getAdapterPosition returns
            // NO_POSITION when the holder is no longer tied to an item, for example during its own
            // removal, so the guard keeps remove from being called with -1. MMApp then records
            // that the alert was shown.
            int id = view.getId();
            if (id == R.id.closeAlert) {
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                remove(pos);
                MMApp.get().setNewsAlertShown(true);
            }


        }
    }

    public class ViewHolderTypeWebExclusive extends RecyclerView.ViewHolder {
        public TextView newsTextView;
        public ImageView newsImage;
        public LinearLayout normalNews;
        public LinearLayout nativeAdslinear;
        public ImageView videoIcon;
        public ImageView imageIcon;
        public TextView webExclusiveText;
        RelativeLayout cardView;
        RelativeLayout primaryView;
        ImageView imAds;
        TextView txtads;
        TextView txtDesc;

        /**
         * Same views as the news row plus text_web_exclusive, where the upper-cased label is
         * written.
         */
        public ViewHolderTypeWebExclusive(View v) {
            super(v);
            newsTextView = v.findViewById(R.id.newsTextView);
            newsImage = v.findViewById(R.id.newsImage);
            normalNews = v.findViewById(R.id.normal_news);
            videoIcon = v.findViewById(R.id.videoIcon);
            imageIcon = v.findViewById(R.id.imageIcon);
            webExclusiveText = v.findViewById(R.id.text_web_exclusive);
            nativeAdslinear = v.findViewById(R.id.nativeLinear);
            imAds = v.findViewById(R.id.imageViewAds);
            txtads = v.findViewById(R.id.textAds);
            txtDesc = v.findViewById(R.id.textDescription);
            cardView = v.findViewById(R.id.card);
            primaryView = v.findViewById(R.id.custom_primary_view);
        }
    }

    public class ViewHolderTypeInmobi extends RecyclerView.ViewHolder {
        View adView;
        RelativeLayout relativeLayout;
        CardView card;
        LinearLayout nativeAdslinear;
        ImageView imAds;
        TextView txtads;
        TextView txtDesc;

        /**
         * The given view is cast to LinearLayout, so any other root class throws here.
         * native_recycler_card_layout is inflated without a parent and then appended, which is why
         * its views are searched in the inflated card rather than in the root.
         */
        public ViewHolderTypeInmobi(Context context, View view) {
            super(view);
            nativeAdslinear = (LinearLayout) view;
            adView = LayoutInflater.from(context).inflate(R.layout.native_recycler_card_layout, null);
            imAds = adView.findViewById(R.id.imageViewAds);
            txtads = adView.findViewById(R.id.textAds);
            txtDesc = adView.findViewById(R.id.textDescription);
            relativeLayout = adView.findViewById(R.id.card);
            nativeAdslinear.addView(adView);

        }
    }

    public class AdmobBannerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout adLayout;


        /**
         * adLayout is the container that the AdView is moved into during bind.
         */
        AdmobBannerViewHolder(View itemView) {
            super(itemView);
            adLayout = itemView.findViewById(R.id.adLayout);
        }
    }

    /**
     * Shares a breaking-news alert as plain text through the system chooser titled by
     * R.string.shareto, and does nothing for null text. The subject depends on lang being "cy".
     * The text is the alert, a newline, an alert page link built from pid (pid "123" gives a page
     * named "newsalert-123.html"), a newline, and then two constant lines, each followed by a
     * newline.
     */
    public void shareNews(String breakingNews,String pid) {

        if (breakingNews != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            if (lang.equals("cy"))
                share.putExtra(Intent.EXTRA_SUBJECT, "DailyNewsApp: Breaking News");
            else
                share.putExtra(Intent.EXTRA_SUBJECT, "NewsApp: Breaking News");
            StringBuilder shareTitle = new StringBuilder(breakingNews);
            shareTitle.append('\n');
            // The link and its newline are appended inside the try. If UTF-8 encoding threw, the
            // shared text would carry no link.
            try {
                URLEncoder.encode(breakingNews, "utf-8");
                shareTitle.append("http://newsalerts.news.example/newsalert-"+pid+".html");
                shareTitle.append('\n');
            } catch (UnsupportedEncodingException e) {

            }

            share.putExtra(Intent.EXTRA_TEXT, shareTitle.append(Constants.VIAMANORAMA).append('\n').append(Constants.MOBILEMANORAMA).toString());
            share.setType("text/plain");
            mContext.startActivity(Intent.createChooser(share, mContext.getResources().getText(R.string.shareto)));
        }


    }
}
