/*
 * Renders a mixed feed of news articles, promotional slots, a news alert and AdMob banners in a
 * RecyclerView. getItemViewType classifies each entry of mObjects, by its class or by the
 * Article's newsType and webExclusive fields, into one of the TYPE_ constants. onCreateViewHolder
 * inflates a layout and holder for that constant, and onBindViewHolder sends the row to a matching
 * binder. Taps on article rows look the Article up in mNewsArrayList and open a detail pager
 * through callIntent; taps on promo rows go through callAdIntent, which logs analytics and routes
 * by newsType. InMobi native ads are attached per row from the caller-supplied nativePositions and
 * mNativeAdMap.
 */
package com.online.AndroidJalratix;

import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;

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
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem;
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.ArticleDetailRevampViewPager;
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
 * The Context given to this adapter is cast to Activity when an InMobi native view is bound, and
 * to MainActivity for pager and channel promo clicks and alert heading clicks. Outside
 * MainActivity those casts throw, and the surrounding catch blocks swallow the exception.
 */
public class NewsListArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These constants double as RecyclerView view type ids, so they must stay distinct. Zero is
     * not among them; getItemViewType returns 0 for an out-of-range position, and
     * onCreateViewHolder and onBindViewHolder send that to their default news branch.
     */
    private static final int TYPE_FIRST_ITEM = 1;
    private static final int TYPE_ALERT = 2;
    private static final int TYPE_AD = 3;
    private static final int TYPE_NEWS = 4;
    private static final int TYPE_WEB_EXCLUSIVE = 5;
    private static final int TYPE_WEB_EXCLUSIVE_FIRST_ITEM = 6;
    private static final int TYPE_CHANNEL=7;
    private static final int TYPE_ARTICLE=8;
    private static final int TYPE_PAGER =9;
    private static final int TYPE_CHANNEL_NATIVE =10;
    private static final int TYPE_ARTICLE_NATIVE =11;
    private static final int TYPE_PAGER_NATIVE=12;
    private static final int TYPE_AD_NATIVE = 13;
    private static final int TYPE_GAME= 14;
    private static final int TYPE_GAME_NATIVE= 15;
    private static final int TYPE_LIVE= 16;
    private static final int TYPE_LIVE_NATIVE= 17;
    private static final int TYPE_ADMOB_BANNER = 18;

    /**
     * Read once from integer resources in the constructor. They are passed to
     * TextView.setTextSize, which treats the number as scaled pixels. They are applied only when a
     * typeface is set and mIsSystemFont is true.
     */
    int largeTextSize;
    int mediumTextSize;
    /**
     * The caller's list, stored without copying, so remove() changes the caller's data as well.
     * Entries are either Article or AdView; positions in this list are adapter positions.
     */
    private List<Object> mObjects;
    private Typeface mTypeface;
    /**
     * Forwarded unchanged as the "pos" extra when a detail pager is opened.
     */
    private int mNum;
    private String mChannelClicked;
    /**
     * The articles the detail pager can swipe through. It is indexed separately from mObjects, so
     * a row's adapter position is not its index here; click handlers find the index with indexOf.
     */
    private ArrayList<Article> mNewsArrayList;
    boolean mIsSystemFont;
    /**
     * Maps an Article to its loaded InMobi native ad. Because the ad is held weakly, it may be
     * collected at any time, so each use checks both the reference and get() for null.
     */
    private Map<Article, WeakReference<InMobiNative>> mNativeAdMap;
    /**
     * Used only by shareNews to choose the share subject. callIntent reads the language from MMApp
     * instead.
     */
    String lang;
    /**
     * Keys are adapter positions that carry an InMobi native section. The value says whether
     * runEnterAnimation should make that section visible. The constructor replaces the empty
     * initializer with the caller's map, so later changes by the caller are seen on the next bind.
     */
    public HashMap<Integer,Boolean> nativePositions=new HashMap<>();

    private int lastPosition = -1;
    public HashMap<Integer,Boolean> animatedAdsItems=new HashMap<>();

    private Context mContext;

    /**
     * Stores every argument by reference and reads the two text sizes from resources; nothing is
     * bound or loaded until the RecyclerView asks for rows.
     */
    public NewsListArrayAdapter(Context context, List<Object> objects, Typeface typeface, int num, String channelClicked, ArrayList<Article> newsArrayList,
                                boolean isSystemFont, Map<Article, WeakReference<InMobiNative>> nativeAdMap,HashMap<Integer,Boolean> nativePositions, String lang) {
        this.mContext = context;
        this.mObjects = objects;
        this.mTypeface = typeface;
        this.mNum = num;
        this.mChannelClicked = channelClicked;
        this.mNewsArrayList = newsArrayList;
        this.mIsSystemFont = isSystemFont;
        largeTextSize= context.getResources().getInteger(R.integer.large_text_size_system);
        mediumTextSize= context.getResources().getInteger(R.integer.medium_text_size_system);
        this.mNativeAdMap = nativeAdMap;
        this.nativePositions=nativePositions;
        this.lang = lang;
    }

    /**
     * Removes the entry from the shared list and then notifies the RecyclerView. The removal must
     * come first, because the notification makes the view re-query getItemCount and shift the
     * following rows.
     */
    private void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Opens the article detail pager at a given index within mNewsArrayList, not within mObjects.
     * The caller supplies that index from indexOf. An empty or null list returns early, because
     * there is nothing to page through.
     */
    private void callIntent(int position) {

        if (mNewsArrayList == null || mNewsArrayList.isEmpty()) {
            return;
        }

        // The language read from MMApp picks which detail screen opens. For any language other
        // than "cy", the Article list is converted to ArticleItem parcelables; for "cy", the
        // Article list itself is passed as an extra.
        if(!MMApp.get().lang.equalsIgnoreCase("cy")){
            Intent intent = new Intent(mContext, ArticleDetailRevampViewPager.class);
            ArrayList<ArticleItem> articleItemArrayList = new ArrayList<>();

            // Only title, article URL, thumbnail and hybrid content are copied to each
            // ArticleItem. A field added to Article does not reach the revamp viewer unless it is
            // copied here too.
            for(Article article : mNewsArrayList){
                ArticleItem articleItem = new ArticleItem();
                articleItem.setTitle(article.getTitle());
                articleItem.setArticleUrl(article.getArticleUrl());
                articleItem.setThumbnail(article.getThumbnail());
                articleItem.setHybridContent(article.getHybridContent());

                articleItemArrayList.add(articleItem);
            }
            intent.putParcelableArrayListExtra("articlelist", articleItemArrayList);

            intent.putExtra("ChannelClicked", mChannelClicked);
            intent.putExtra("pos", mNum);
            // The receiving screen reads "position" as the index of the first page to show, while
            // "pos" carries mNum. For example, tapping the third article of mNewsArrayList sends
            // position 2, whatever its row in mObjects.
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        } else{
            Intent intent = new Intent(mContext, ArticleDetailViewPagerActivity.class);
            intent.putExtra("ChannelClicked", mChannelClicked);
            intent.putExtra("pos", mNum);
            intent.putExtra("articlelist", mNewsArrayList);
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        }
    }


    /**
     * Handles a tap on a promo row by adapter position and routes it by newsType. "AD" opens a
     * link in-app or externally, "article" opens an in-app article page, "pager" switches
     * MainActivity's ViewPager, and "channel" opens a subsection list. Each route logs a Google
     * Analytics event and a Firebase "PromotionAdsSlot" event. Any exception, such as a bad cast,
     * null field or out-of-range index, is caught and printed at the end.
     */
    private void callAdIntent(int position) {
        Tracker tracker = MMApp.get().getDefaultTracker();
        try {

            // The position comes from getAdapterPosition, which can be RecyclerView.NO_POSITION
            // (-1) while the list is changing. Passing -1 to get throws, and the outer catch
            // absorbs it, so the tap does nothing.
            Article article = (Article) mObjects.get(position);

            // A null newsType throws on equals here and lands in the outer catch. Types not named
            // below, such as "game" or "live", match no branch, and the only effect is fetching
            // the tracker.
            String newsType = article.getNewsType();
            if (newsType.equals("AD") || newsType.equals("AD_NATIVE")) {
                String link = article.getUrl();
                // The plain and "_NATIVE" variants share this branch; the analytics action string
                // keeps them apart by appending newsType.
                tracker.send(new HitBuilders.EventBuilder().setCategory("Promotion Ads slot")
                        .setAction("click : promoStories type :"+newsType)
                        .setLabel(link).build());
                Bundle params = new Bundle();
                params.putString("articleType",newsType);
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", params);

                TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, article.getAdId(), article.getTitle(),MMApp.get().getParentChannelName(), newsType,  MMApp.get().getSubsectionTitlelName(), article.getUrl());

                // Only an ext value of exactly "true" keeps specialLink true and sends the link to
                // an external app. Any other value opens SpecialPromoActivity with type "web". A
                // null ext throws before either path runs.
                boolean specialLink=true;
                    if (!article.getExt().equals("true")) {
                        specialLink=false;
                        Intent intent = new Intent(mContext, SpecialPromoActivity.class);
                        intent.putExtra("type", "web");
                        intent.putExtra("title", article.getTitle());
                        intent.putExtra("url", link);
                        mContext.startActivity(intent);
                    }

                // external links are opened outside the app
                if(specialLink){
                    // A null or empty link skips the ACTION_VIEW launch. Because the in-app launch
                    // above has already been skipped on this path, nothing opens.
                    try {
                        if(link==null)
                            return;
                        if(link.isEmpty())
                            return;
                        // If no app can handle the URI, startActivity throws
                        // ActivityNotFoundException, which the empty catch swallows.
                        Intent in = new Intent(Intent.ACTION_VIEW);
                        in.setData(Uri.parse(link));
                        mContext.startActivity(in);
                    } catch (Exception e) {

                    }
                }
            } else if (newsType.equals("article") || newsType.equals("article_NATIVE")) {
                // Article promos always open in SpecialPromoActivity with type "article" and
                // origin "Promo Ad". They use getArticleUrl rather than getUrl, the field the "AD"
                // branch uses.
                Intent intent = new Intent(mContext, SpecialPromoActivity.class);
                intent.putExtra("type", "article");
                intent.putExtra("title", article.getTitle());
                intent.putExtra("origin", "Promo Ad");
                String articleUrl = article.getArticleUrl();
                tracker.send(new HitBuilders.EventBuilder().setCategory("Promotion Ads slot")
                        .setAction("click : promoStories type :"+newsType)
                        .setLabel(articleUrl).build());

                Bundle params = new Bundle();
                params.putString("articleType",newsType);
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", params);

                intent.putExtra("url", articleUrl);
                TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, article.getAdId(), article.getTitle(), MMApp.get().getParentChannelName(), newsType, MMApp.get().getSubsectionTitlelName(), article.getArticleUrl());
                mContext.startActivity(intent);
            } else if (newsType.equals("pager") || newsType.equals("pager_NATIVE")) {
                // getParentPosition is used as an index into MainActivity's channel list. An index
                // outside that list throws here, before any tracking or page change happens.
                List<Channel> channels= ((MainActivity)mContext).channels;

                TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, article.getAdId(), article.getTitle(), channels.get(article.getParentPosition()).getTitle(), newsType, MMApp.get().getSubsectionTitlelName(), article.getUrl());
                int page=article.getParentPosition();
                ((MainActivity)mContext).mViewPager.setCurrentItem(page);

                tracker.send(new HitBuilders.EventBuilder().setCategory("Promotion Ads slot")
                        .setAction("click : promoStories type :"+newsType)
                        .setLabel("page selection").build());

                Bundle params = new Bundle();
                params.putString("articleType",newsType);
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", params);

            } else if (newsType.equals("channel") || newsType.equals("channel_NATIVE")){
                // Channel promos address a subsection by two indexes: getParentPosition picks the
                // channel and getChildPosition picks the subsection within it.
                List<Channel> channels= ((MainActivity)mContext).channels;
                ArrayList<Sub> subList= channels.get(article.getParentPosition()).getSub();

                tracker.send(new HitBuilders.EventBuilder().setCategory("Promotion Ads slot")
                        .setAction("click : "+newsType)
                        .setLabel("").build());

                Bundle params = new Bundle();
                params.putString("articleType",newsType);
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", params);

                // The size check guards getChildPosition against the list length. A null sub list
                // or an index that is too large silently skips tracking and navigation, although
                // the analytics events above have already been sent.
                if(subList !=null && subList.size() > article.getChildPosition()){
                    Sub sub = subList.get(article.getChildPosition());

                    String parentCode=sub.getParentCode();
                    String title=sub.getTitle();
                    String subCode=sub.getCode();

                    String channelTitle=channels.get(article.getParentPosition()).getTitle();
                    String channelName=channels.get(article.getParentPosition()).getName();
                    subList.get(article.getChildPosition()).getMultimediaSub();
                    // The home channel name is set on MMApp before the activity starts, so the new
                    // screen can read it as shared state.
                    MMApp.get().setHomeChannelName(channelName);

                    TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, article.getAdId(), article.getTitle(), channelTitle, newsType, MMApp.get().getSubsectionTitlelName(), article.getUrl());

                    // The activity starts only when parent code, title and code are all present.
                    // Otherwise the tap has updated the home channel name and logged tracking, but
                    // shows nothing.
                    if(parentCode!=null && title!=null && subCode!=null){
                        Intent intent = new Intent(mContext, ShowcasepageDetailListViewPagerActivity.class);
                        intent.putExtra("parentCode", parentCode);
                        intent.putExtra("title", title);
                        intent.putExtra("code",subCode);

                        intent.putExtra("channel_title",channelTitle);
                        intent.putExtra("channel_name", channelName);

                        // Unlike the other extras, the whole subsection list travels through
                        // MMApp.setTempsubList rather than the intent; clickedPosition tells the
                        // receiver which entry of that list to open first.
                        intent.putExtra("currentPosForAnother", article.getParentPosition());

                        MMApp.get().setTempsubList(subList);
                        intent.putExtra("clickedPosition", article.getChildPosition());

                        mContext.startActivity(intent);
                    }
                }
            }
        } catch(Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Classifies a row in three steps. An AdView entry is an AdMob banner. An Article with a
     * non-empty webExclusive is a web-exclusive row whatever its newsType. Otherwise newsType
     * picks the type. Out-of-range positions give 0, and any exception gives TYPE_NEWS.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            if (mObjects.size() > position) {
                int viewType=-1;

                // This check must stay before the cast below; casting an AdView to Article would
                // throw and the row would be classified TYPE_NEWS instead.
                if(mObjects.get(position) instanceof AdView){
                    return TYPE_ADMOB_BANNER;
                }

                Article article = (Article) mObjects.get(position);
                String newsType = article.getNewsType();
                String webExclusive = article.getWebExclusive();

                if (newsType != null) {

                    // webExclusive takes precedence over newsType. For example, an "AD" Article
                    // with webExclusive "web" becomes TYPE_WEB_EXCLUSIVE and is bound as a news
                    // row, not as a promo.
                    if(webExclusive != null && !webExclusive.equals("")){
                        return checkWebeclusive(webExclusive);
                    }else {

                        // news type -> intermediate index -> view type
                        switch (newsType) {
                            // For example, "game_NATIVE" sets index 11 here and the second switch
                            // maps 11 to TYPE_GAME_NATIVE (15). "NEWS" sets 9 and an unknown
                            // string leaves -1; neither has a case below, so both become TYPE_NEWS
                            // through default.
                            case "AD":
                                viewType = 1;
                                break;
                            case "AD_NATIVE":
                                viewType = 5;
                                break;
                            case "ALERT":
                                viewType = 0;
                                break;
                            case "article":
                                viewType = 2;
                                break;
                            case "pager_NATIVE":
                                viewType = 8;
                                break;
                            case "article_NATIVE":
                                viewType = 6;
                                break;
                            case "channel":
                                viewType = 3;
                                break;
                            case "channel_NATIVE":
                                viewType = 7;
                                break;
                            case "pager":
                                viewType = 4;
                                break;
                            case "NEWS":
                                viewType = 9;
                                break;
                            case "game":
                                viewType = 10;
                                break;
                            case "game_NATIVE":
                                viewType = 11;
                                break;
                            case "live_NATIVE":
                                viewType = 13;
                                break;
                            case "live":
                                viewType = 12;
                                break;
                            default:
                        }

                        // Each index has at most one case, so adding a newsType means adding both
                        // a case above and a matching case here, or it falls back to TYPE_NEWS.
                        switch (viewType) {
                            case 0:
                                viewType = TYPE_ALERT;
                                break;
                            case 1:
                                viewType = TYPE_AD;
                                break;
                            case 2:
                                viewType = TYPE_ARTICLE;
                                break;
                            case 3:
                                viewType = TYPE_CHANNEL;
                                break;
                            case 4:
                                viewType = TYPE_PAGER;
                                break;
                            case 5:
                                viewType = TYPE_AD_NATIVE;
                                break;
                            case 6:
                                viewType = TYPE_ARTICLE_NATIVE;
                                break;
                            case 7:
                                viewType = TYPE_CHANNEL_NATIVE;
                                break;
                            case 8:
                                viewType =TYPE_PAGER_NATIVE;
                                break;
                            case 10:
                                viewType = TYPE_GAME;
                                break;
                            case 11:
                                viewType = TYPE_GAME_NATIVE;
                                break;
                            case 12:
                                viewType = TYPE_LIVE;
                                break;
                            case 13:
                                viewType = TYPE_LIVE_NATIVE;
                                break;
                            default:
                                viewType = TYPE_NEWS;
                                break;
                        }
                        return viewType;
                    }
                }

                // Reached only when newsType is null. A non-empty webExclusive still gives
                // TYPE_WEB_EXCLUSIVE; otherwise the row is TYPE_NEWS.
                return checkWebeclusive(webExclusive);

            } else {
                return 0;
            }
        } catch(ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
            return TYPE_NEWS;
        } catch(Exception e){
            e.printStackTrace();
            return TYPE_NEWS;
        }

    }

    /**
     * Any non-null, non-empty value, whatever its text, gives TYPE_WEB_EXCLUSIVE; null or "" gives
     * TYPE_NEWS.
     */
    private int checkWebeclusive(String webExclusive) {
        if(webExclusive != null && !webExclusive.equals("")){
                return TYPE_WEB_EXCLUSIVE;
        }else {
            return TYPE_NEWS;
        }
    }

    /**
     * Every type maps to a layout plus holder class, and the binder that onBindViewHolder picks
     * for that type casts to the same holder class. The layout and holder pairing here must stay
     * in step with that switch, or the cast fails and the row is left unbound.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        View v;
        try{
        System.out.println("Sam Rivera.............ml + "+viewType);

        switch (viewType){
            case TYPE_FIRST_ITEM:
                v = LayoutInflater.from(mContext).inflate(R.layout.newsfirstrow_list_item, parent, false);
                viewHolder=new ViewHolderTypeFirstItem(v);

                break;
            case TYPE_ALERT:
                v = LayoutInflater.from(mContext).inflate(R.layout.newsalert_list_row, parent, false);
                viewHolder=new ViewHolderTypeAlert(v);

                break;
            case TYPE_AD:
                v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                viewHolder=new ViewHolderTypeAd_BANNER(v);

                break;
            case TYPE_NEWS:
                v = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, parent, false);
                viewHolder=new ViewHolderTypeNews(v);

                break;
            case TYPE_WEB_EXCLUSIVE:

                v = LayoutInflater.from(mContext).inflate(R.layout.news_list_webexclusive_item, parent, false);
                viewHolder=new ViewHolderTypeWebExclusive(v);

                break;

            case TYPE_WEB_EXCLUSIVE_FIRST_ITEM:

                v = LayoutInflater.from(mContext).inflate(R.layout.newsfirstrow_list_item_web, parent, false);
                viewHolder=new ViewHolderTypeFirstItemWebExclusive(v);

                break;
            // Channel, article, pager, live and game promos reuse the banner promo layout and
            // ViewHolderTypeAd_BANNER, the same as TYPE_AD, so all of them go through
            // bindAdsBanner.
            case TYPE_CHANNEL:
                v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                viewHolder=new ViewHolderTypeAd_BANNER(v);

                break;
            case TYPE_ARTICLE:
                v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                viewHolder=new ViewHolderTypeAd_BANNER(v);

                break;
            case TYPE_PAGER:
                v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                viewHolder=new ViewHolderTypeAd_BANNER(v);

                break;
            // Each "_NATIVE" promo type shares ad_image_des_in_news_item and ViewHolderTypeAd,
            // which carry title and description views, and is bound by bindAdsNAtive.
            case TYPE_CHANNEL_NATIVE:
                v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                viewHolder=new ViewHolderTypeAd(v);

                break;
            case TYPE_ARTICLE_NATIVE:
                v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                viewHolder=new ViewHolderTypeAd(v);

                break;
            case TYPE_PAGER_NATIVE:
                v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                viewHolder=new ViewHolderTypeAd(v);

                break;
            case TYPE_AD_NATIVE:
                v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                viewHolder=new ViewHolderTypeAd(v);

                break;
            case TYPE_LIVE:
                v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                viewHolder=new ViewHolderTypeAd_BANNER(v);

                break;
            case TYPE_LIVE_NATIVE:
                v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                viewHolder=new ViewHolderTypeAd(v);

                break;
            case TYPE_GAME:
                v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                viewHolder=new ViewHolderTypeAd_BANNER(v);

                break;
            case TYPE_GAME_NATIVE:
                v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                viewHolder=new ViewHolderTypeAd(v);

                break;

            // The AdMob holder's layout only provides an empty container; the AdView itself comes
            // from mObjects when the row is bound.
            case TYPE_ADMOB_BANNER:
                v = LayoutInflater.from(mContext).inflate(R.layout.inflate_home_bannerads,parent,false);
                viewHolder=new AdmobBannerViewHolder(v);

                break;
            // Catches 0 from an out-of-range position and any type without a case, giving them the
            // plain news layout that bindPhoto expects.
            default:
                v = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, parent, false);
                viewHolder=new ViewHolderTypeNews(v);

        }

    }catch (Exception e){
        e.printStackTrace();
        v = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, parent, false);
        viewHolder=new ViewHolderTypeNews(v);
    }
        return viewHolder;

    }

    /**
     * Binds a plain news row: headline, image with fallbacks, image and video badges, an optional
     * InMobi native section and two click handlers. It also serves the default branch of
     * onBindViewHolder, so it assumes a ViewHolderTypeNews; a different holder throws
     * ClassCastException, which only onBindViewHolder's catch absorbs.
     */
    public void bindPhoto(RecyclerView.ViewHolder holder, int position) {

        // The cast is outside the try, so a non-Article entry throws straight to
        // onBindViewHolder's catch.
        Article article = (Article) mObjects.get(position);
        try {
            ViewHolderTypeNews viewHolder = (ViewHolderTypeNews) holder;
            String headline = article.getTitle();
            // A null or empty headline leaves the TextView unchanged, so a recycled holder keeps
            // its previous row's text.
            if (headline != null && !headline.equals("")) {
                viewHolder.newsTextView.setText(headline);
                if (mTypeface != null) {
                    viewHolder.newsTextView.setTypeface(mTypeface);
                    if(mIsSystemFont){
                        viewHolder.newsTextView.setTextSize(mediumTextSize);
                    }
                }
            }



            // Picks the first usable image among the mobile image, the web image and the
            // thumbnail. For example, imgMob null, imgWeb "" and thumbnail "t.jpg" resolve to
            // "t.jpg", while a non-empty imgMob is used as is.
            String imageUrl = article.getImgMob();
            if(imageUrl != null){
                if(imageUrl.equals("")){
                    imageUrl = article.getImgWeb();
                    if(imageUrl != null){
                        if(imageUrl.equals(""))
                            imageUrl = article.getThumbnail();
                    }
                }
            }else{
                imageUrl = article.getImgWeb();
                if(imageUrl != null){
                    if(imageUrl.equals(""))
                        imageUrl = article.getThumbnail();
                }else{
                    imageUrl = article.getThumbnail();
                }
            }

            // Empty or null URLs load the bundled noimage drawable directly. Real URLs use it as
            // placeholder and error image, so the ImageView never keeps a recycled row's picture
            // while loading.
            if (imageUrl != null) {
                if(imageUrl.equals("")){
                    Glide.with(mContext).load(R.drawable.noimage).into(viewHolder.newsImage);
                }else {
                    Glide.with(mContext)
                            .load(imageUrl)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .centerCrop()
                            .into(viewHolder.newsImage);
                }

            } else {
                Glide.with(mContext).load(R.drawable.noimage).into(viewHolder.newsImage);

            }

            // The badge shows for any value other than "0". A null value leaves the badge's
            // visibility as it was from the holder's previous bind.
            String w_images = article.getOtherImages();
            if(w_images != null){
                if(!w_images.equals("0")){
                    viewHolder.imageIcon.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.imageIcon.setVisibility(View.GONE);
                }
            }

            // Any value other than "false" shows the video badge, and null hides it.
            String videoCountImg = article.getVideo();
            if(videoCountImg != null){
                if(!videoCountImg.equals("false")){
                    viewHolder.videoIcon.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.videoIcon.setVisibility(View.GONE);
                }
            }else{
                viewHolder.videoIcon.setVisibility(View.GONE);
            }

            // Rows whose position is absent from nativePositions have their native section hidden.
            // Rows that are present show it only when the map's value is true and the article has
            // a native ad image.
            if(nativePositions.containsKey(position)){
                String nativeAdImageUrl = article.getNativeadImage();
                WeakReference<InMobiNative> inMobiNative=mNativeAdMap.get(article);
                if(nativeAdImageUrl != null ){

                    if (nativePositions.get(position)) {
                        runEnterAnimation(viewHolder.nativeAdslinear, position);
                    }

                    // The primary view is emptied before the ad's view is added, so rebinding a
                    // recycled holder does not stack several ad views in one container.
                    if (inMobiNative != null && inMobiNative.get() != null) {

                        DisplayMetrics dm = new DisplayMetrics();
                        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                        viewHolder.primaryView.removeAllViews();
                        viewHolder.primaryView.addView(inMobiNative.get().getPrimaryViewOfWidth(mContext, viewHolder.cardView, viewHolder.nativeAdslinear, 25));
                    }

                    // Picasso loads the native ad image into the holder's own ad ImageView; the
                    // title and description below come from the same Article fields.
                    Picasso.get().load(article.getNativeadImage())
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(viewHolder.imAds);

                    viewHolder.txtads.setText(article.getNativeadTitle());
                    viewHolder.txtDesc.setText(article.getNativeadDescription());
                }
            }else{
                viewHolder.nativeAdslinear.setVisibility(View.GONE);
            }
            // Tapping the native ad card reports the click to InMobi and lets it open the landing
            // page. The ad is looked up at tap time, so an ad collected since binding makes the
            // tap do nothing.
            viewHolder.cardView.setOnClickListener((View v) -> {

                        WeakReference<InMobiNative> inMobiNative=mNativeAdMap.get(article);
                        if (inMobiNative != null && inMobiNative.get() != null) {
                            inMobiNative.get().reportAdClickAndOpenLandingPage();
                        }
                }
            );
            // indexOf relies on Article's equals to find this row in mNewsArrayList. If the
            // article is not there, the result is -1 and the tap is ignored.
            viewHolder.normalNews.setOnClickListener((View v) -> {
                if (mNewsArrayList != null) {
                    try {
                        int articleIndex = mNewsArrayList.indexOf(article);
                        if (articleIndex >= 0) {
                            callIntent(articleIndex);
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only makes the view visible; position is not used.
     */
    private void runEnterAnimation(View view, int position) {
        view.setVisibility(View.VISIBLE);
    }
    /**
     * On API 24 (N) and above, the two-argument Html.fromHtml is called with legacy mode; older
     * devices fall back to the one-argument overload, which newer releases deprecate.
     */
    public static Spanned fromHtml(String source){
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return Html.fromHtml(source,Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

    /**
     * Recomputes the type from position rather than asking the holder, then casts the holder for
     * that branch. Any exception, including a mismatched holder, is printed and swallowed, so the
     * row keeps whatever the binder had already set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The default case comes first but runs only for values without a case of their own,
            // such as 0 from an out-of-range position; it binds as a news row.
            switch (getItemViewType(position)) {
                default:
                    bindPhoto(holder, position);
                    break;
                case TYPE_FIRST_ITEM:

                    ViewHolderTypeFirstItem vh1 = (ViewHolderTypeFirstItem) holder;

                    configureViewHolder1(vh1, position);

                    break;
                case TYPE_ALERT:

                    ViewHolderTypeAlert vh2 = (ViewHolderTypeAlert) holder;

                    configureViewHolder2(vh2, position);

                    break;
                case TYPE_AD:
                    bindAdsBanner(holder, position);
                    break;
                case TYPE_NEWS:
                    bindPhoto(holder, position);
                    break;
                case TYPE_WEB_EXCLUSIVE:

                    ViewHolderTypeWebExclusive vh5 = (ViewHolderTypeWebExclusive) holder;

                    configureViewHolderWebExclusive(vh5, position);

                    break;
                case TYPE_WEB_EXCLUSIVE_FIRST_ITEM:

                    ViewHolderTypeFirstItemWebExclusive vh6 = (ViewHolderTypeFirstItemWebExclusive) holder;

                    configureViewHolder1Webexclusive(vh6, position);

                    break;
                case TYPE_CHANNEL:
                    bindAdsBanner(holder, position);
                    break;
                case TYPE_ARTICLE:
                    bindAdsBanner(holder, position);
                    break;
                case TYPE_PAGER:
                    bindAdsBanner(holder, position);
                    break;
                case TYPE_CHANNEL_NATIVE:
                    bindAdsNAtive(holder, position);
                    break;
                case TYPE_ARTICLE_NATIVE:
                    bindAdsNAtive(holder, position);
                    break;
                case TYPE_PAGER_NATIVE:
                    bindAdsNAtive(holder, position);
                    break;
                case TYPE_AD_NATIVE:
                    bindAdsNAtive(holder, position);

                    break;

                case TYPE_GAME: bindAdsBanner(holder,position);
                    break;

                case TYPE_GAME_NATIVE: bindAdsNAtive(holder,position);
                    break;
                case TYPE_LIVE:
                    bindAdsBanner(holder,position);
                    break;
                case TYPE_LIVE_NATIVE:
                    bindAdsNAtive(holder,position);

                    break;

                // For AdMob rows the entry in mObjects is the AdView itself, not an Article.
                case TYPE_ADMOB_BANNER:
                    bindAdmobBanner(holder,position);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }
    /**
     * Treats the whole item view as a LinearLayout and appends an inflated native card to it,
     * keeping references to the card's image, title, description and container. The card is
     * inflated with a null parent, so its own root layout parameters are not applied until it is
     * added.
     */
    public class ViewHolderTypeInmobi extends RecyclerView.ViewHolder {
        LinearLayout nativeAdslinear;
        ImageView imAds;
        View adView;
        TextView txtads,txtDesc;
        RelativeLayout relativeLayout;
        CardView card;

        public ViewHolderTypeInmobi(Context context, View itemview) {
            super(itemview);
            nativeAdslinear = (LinearLayout) itemview;
            adView = LayoutInflater.from(context).inflate(R.layout.native_recycler_card_layout, null);

            imAds = adView.findViewById(R.id.imageViewAds);
            txtads = adView.findViewById(R.id.textAds);
            txtDesc = adView.findViewById(R.id.textDescription);
            relativeLayout = adView.findViewById(R.id.card);

            nativeAdslinear.addView(adView);
        }
    }

    /**
     * Looks up an ad image and an ad card and hides the card at construction. The click handler is
     * empty, so taps do nothing here.
     */
    public class ViewHolderTypePager extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView adImage;
        public LinearLayout adCard;

        public ViewHolderTypePager(View itemView) {
            super(itemView) ;
            adImage = (ImageView) itemView.findViewById(R.id.adImage);
            adCard=(LinearLayout)itemView.findViewById(R.id.adCard);

            adCard.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Has the same structure as ViewHolderTypePager: it finds the ad image and card, hides the
     * card, and has an empty click handler.
     */
    public class ViewHolderTypeArticle extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView adImage;
        public LinearLayout adCard;

        public ViewHolderTypeArticle(View itemView) {
            super(itemView) ;
            adImage = (ImageView) itemView.findViewById(R.id.adImage);
            adCard=(LinearLayout)itemView.findViewById(R.id.adCard);

            adCard.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Has the same structure again: it hides the ad card at construction, and its onClick has no
     * body.
     */
    public class ViewHolderTypeChannel  extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView adImage;
        public LinearLayout adCard;

        public ViewHolderTypeChannel(View itemView) {
            super(itemView) ;
            adImage = (ImageView) itemView.findViewById(R.id.adImage);
            adCard=(LinearLayout)itemView.findViewById(R.id.adCard);

            adCard.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Counts every entry of the shared list, including AdView entries and any alert row.
     */
    @Override
    public int getItemCount() {
        return mObjects.size();
    }

    /**
     * Binds a banner-style promo row (AD, channel, article, pager, game, live). The row's ad card
     * starts hidden and becomes visible only when its banner image loads. Tap handling is wired
     * only when description, URL and screen image are all present.
     */
    public void bindAdsBanner(RecyclerView.ViewHolder holder, int position) {
        Article article = (Article) mObjects.get(position);
        try {
            final ViewHolderTypeAd_BANNER viewHolder = (ViewHolderTypeAd_BANNER) holder;
            // The description field is only tested for null below and never displayed; the banner
            // image comes from getScreenDpiS.
            String title = article.getDescription();
            String iconUrl = article.getUrl();
            String imgUrl = article.getScreenDpiS();
            // The optional native section follows the same rules as in bindPhoto, except that the
            // InMobi view is attached even when the article has no native ad image.
            if(nativePositions.containsKey(position)){
                String nativeAdImageUrl = article.getNativeadImage();
                WeakReference<InMobiNative> inMobiNative=mNativeAdMap.get(article);

                if (inMobiNative != null && inMobiNative.get() != null) {

                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                    viewHolder.primaryView.removeAllViews();
                    viewHolder.primaryView.addView(inMobiNative.get().getPrimaryViewOfWidth(mContext, viewHolder.cardView, viewHolder.nativeAdslinear, 25));
                }

                if(nativeAdImageUrl != null ){

                    if (nativePositions.get(position)) {
                        runEnterAnimation(viewHolder.nativeAdslinear, position);
                    }

                    Picasso.get().load(article.getNativeadImage())
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(viewHolder.imAds);

                    viewHolder.txtads.setText(article.getNativeadTitle());
                    viewHolder.txtDesc.setText(article.getNativeadDescription());
                }
            }else{
                viewHolder.nativeAdslinear.setVisibility(View.GONE);
            }
            // This tap on the native section is independent of the promo tap wired on adCard
            // further down.
            viewHolder.cardView.setOnClickListener((View v) -> {

                WeakReference<InMobiNative> inMobiNative=mNativeAdMap.get(article);
                if (inMobiNative != null && inMobiNative.get() != null) {
                    inMobiNative.get().reportAdClickAndOpenLandingPage();
                }
            }
            );

            // If any of the three fields is null, the card stays hidden, as set in the holder
            // constructor, and gets no click handler.
            if (title != null && iconUrl != null && imgUrl != null){

                URL icon_url= new URL(imgUrl);
                final URL finalIcon_url = new URI(icon_url.getProtocol(), icon_url.getUserInfo(), icon_url.getHost(),
                        icon_url.getPort(), icon_url.getPath(), icon_url.getQuery(), icon_url.getRef()).toURL();

                // Both callbacks return false so Glide still applies its normal result handling;
                // they only toggle the card. A failed load hides the whole promo.
                Glide.with(mContext).load(finalIcon_url + "")
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                viewHolder.adCard.setVisibility(View.GONE); return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                viewHolder.adCard.setVisibility(View.VISIBLE); return false;
                            }
                        })
                        .into(viewHolder.adImage);
                // Routes the tap by newsType. "game" starts the game intro and "live" starts the
                // timed quiz, each with the article's customer id under "cid_key" and after a
                // promo tracking call. Every other type except "covidDairy" goes to callAdIntent.
                viewHolder.adCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The next check is a separate if, so for "game" the else-if after it also
                        // runs and calls callAdIntent. There "game" matches no branch.
                        if(article.getNewsType().equals("game")) {
                            TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, article.getAdId(), article.getTitle(), MMApp.get().getParentChannelName(),article.getNewsType(), MMApp.get().getSubsectionTitlelName(), article.getUrl());

                            Intent intent = new Intent(mContext, GameIntroActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("cid_key", article.getCustomerId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                        // getNewsType is called again on each check; a null value throws inside
                        // the click handler, outside the try below.
                        if(article.getNewsType().equals("live"))
                        {
                            TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, article.getAdId(), article.getTitle(), MMApp.get().getParentChannelName(),article.getNewsType(), MMApp.get().getSubsectionTitlelName(), article.getUrl());

                            Intent intent=new Intent(mContext, TimedQuizIntroActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("cid_key", article.getCustomerId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                        else if(!article.getNewsType().equals("covidDairy")) {
                            try {
                                callAdIntent(viewHolder.getAdapterPosition());
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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
     * Binds a native-style promo row: HTML-rendered title and description, an optional InMobi
     * section, a banner image and tap routing. Unlike bindAdsBanner, the card is shown as soon as
     * description, URL and screen image are all present, whether or not the image loads.
     */
    public void bindAdsNAtive(RecyclerView.ViewHolder holder, int position) {
        Article article = (Article) mObjects.get(position);
        try {
            final ViewHolderTypeAd viewHolder = (ViewHolderTypeAd) holder;

            String title = article.getDescription();
            String iconUrl = article.getUrl();
            String imgUrl = article.getScreenDpiS();
            String titleNT = article.getTitle();
            // The title is parsed as HTML, so tags in it are rendered, not shown as text. Its size
            // changes only when a typeface exists and system font is on, but the typeface itself
            // is not applied to the title.
            if(titleNT != null){
                viewHolder.txtTitle.setText(Html.fromHtml(titleNT));

                if(mTypeface !=null){
                    if(mIsSystemFont){
                        viewHolder.txtTitle.setTextSize(largeTextSize);
                    }
                }

            }
            // This is the same description that gates the card below. Here it is rendered as HTML
            // with the typeface and the large text size.
            String desc = article.getDescription();
            if(desc != null){
                viewHolder.txtdes.setText(Html.fromHtml(desc));
                if (mTypeface != null) {
                    viewHolder.txtdes.setTypeface(mTypeface);
                    if(mIsSystemFont){
                        viewHolder.txtdes.setTextSize(largeTextSize);
                    }

                }

            }



            // The InMobi handling matches bindAdsBanner: a non-null ad fills the primary view, and
            // the native section is made visible only with an image URL and a true map value.
            if(nativePositions.containsKey(position)){
                String nativeAdImageUrl = article.getNativeadImage();
                WeakReference<InMobiNative> inMobiNative=mNativeAdMap.get(article);

                if (inMobiNative != null && inMobiNative.get() != null) {

                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                    viewHolder.primaryView.removeAllViews();
                    viewHolder.primaryView.addView(inMobiNative.get().getPrimaryViewOfWidth(mContext, viewHolder.cardView, viewHolder.nativeAdslinear, 25));
                }

                if(nativeAdImageUrl != null ){

                    if (nativePositions.get(position)) {
                        runEnterAnimation(viewHolder.nativeAdslinear, position);
                    }

                    // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, halving the
                    // memory of the native ad image at the cost of alpha and some colour depth.
                    Picasso.get().load(article.getNativeadImage())
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(viewHolder.imAds);

                    viewHolder.txtads.setText(article.getNativeadTitle());
                    viewHolder.txtadsDesc.setText(article.getNativeadDescription());
                }
            }else{
                viewHolder.nativeAdslinear.setVisibility(View.GONE);
            }
            viewHolder.cardView.setOnClickListener((View v) -> {

                WeakReference<InMobiNative> inMobiNative=mNativeAdMap.get(article);
                if (inMobiNative != null && inMobiNative.get() != null) {
                    inMobiNative.get().reportAdClickAndOpenLandingPage();
                }
            }
            );


            if (title != null && iconUrl != null && imgUrl != null){

                // The card is made visible before any image loads, and both Glide callbacks keep
                // it visible, so a broken image URL still shows the promo with its noimage error
                // drawable.
                viewHolder.adCard.setVisibility(View.VISIBLE);
                URL icon_url = null;

                // "native_image" means there is no banner image URL
                if(!imgUrl.equals("native_image")) {
                    // The same URI rebuilding as in bindAdsBanner escapes illegal characters. A
                    // malformed value throws, is caught at the end, and leaves the row without a
                    // click handler.
                    icon_url= new URL(imgUrl);
                    icon_url = new URI(icon_url.getProtocol(), icon_url.getUserInfo(), icon_url.getHost(),
                            icon_url.getPort(), icon_url.getPath(), icon_url.getQuery(), icon_url.getRef()).toURL();
                }

                // The native ad image is loaded again here into imAds; with a null native image
                // URL, Picasso shows the error drawable instead.
                Picasso.get().load(article.getNativeadImage())
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage)
                        .into(viewHolder.imAds);


                // A null icon_url means the "native_image" sentinel was seen, so the bundled
                // placeholder is shown instead of loading a banner.
                if(icon_url != null) {

                    Glide.with(mContext).load(icon_url + "")
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    viewHolder.adCard.setVisibility(View.VISIBLE);

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    viewHolder.adCard.setVisibility(View.VISIBLE);

                                    return false;
                                }
                            })
                            .into(viewHolder.adImage);
                } else {
                    Picasso.get().load(R.drawable.noimage)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(viewHolder.adImage);
                    viewHolder.adCard.setVisibility(View.VISIBLE);
                }
                // Tap routing mirrors bindAdsBanner but with "_NATIVE" types, and it has no
                // "covidDairy" exclusion. Anything except "live_NATIVE" reaches callAdIntent,
                // including "game_NATIVE" right after its game screen is started.
                viewHolder.adCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(article.getNewsType().equals("game_NATIVE")) {
                            TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, article.getAdId(), article.getTitle(), MMApp.get().getParentChannelName(),article.getNewsType(), MMApp.get().getSubsectionTitlelName(), article.getUrl());

                            Intent intent = new Intent(mContext, GameIntroActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("cid_key", article.getCustomerId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                        if(article.getNewsType().equals("live_NATIVE")){
                            TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, article.getAdId(), article.getTitle(), MMApp.get().getParentChannelName(),article.getNewsType(), MMApp.get().getSubsectionTitlelName(), article.getUrl());

                            Intent intent=new Intent(mContext, TimedQuizIntroActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("cid_key", article.getCustomerId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }

                        else {
                            // getAdapterPosition may be NO_POSITION during a layout change;
                            // callAdIntent catches the resulting out-of-range access itself.
                            try {
                                callAdIntent(viewHolder.getAdapterPosition());
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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
     * Binds the large first-row layout: a bold headline, the image from the same fallback chain as
     * bindPhoto, and a tap that opens the detail pager. All failures, including a non-Article
     * entry, are caught here.
     */
    private void configureViewHolder1(ViewHolderTypeFirstItem vh1, int position) {
        try {
        Article article = (Article) mObjects.get(position);
        String headline = article.getTitle();

        if(headline != null && !headline.equals("")){

            // Wrapping the headline in <b> and parsing it as HTML makes it bold. Any markup
            // already in the headline is interpreted too.
            vh1.list_new_item_text.setText(Html.fromHtml("<b>" + headline + "</b>"));
            if (mTypeface != null) {
                vh1.list_new_item_text.setTypeface(mTypeface);
                if(mIsSystemFont){
                    vh1.list_new_item_text.setTextSize(largeTextSize);
                }
            }
        }

        // Same order as bindPhoto: mobile image, then web image, then thumbnail, with empty
        // strings treated as missing.
        String imageUrl = article.getImgMob();
        if(imageUrl != null){
            if(imageUrl.equals("")){
                imageUrl = article.getImgWeb();
                if(imageUrl != null){
                    if(imageUrl.equals(""))
                        imageUrl = article.getThumbnail();
                }
            }
        }else{
            imageUrl = article.getImgWeb();
            if(imageUrl != null){
                if(imageUrl.equals(""))
                    imageUrl = article.getThumbnail();
            }else{
                imageUrl = article.getThumbnail();
            }
        }

        if (imageUrl != null) {
            if(imageUrl.equals("")){
                Glide.with(mContext).load(R.drawable.noimage).into(vh1.newsImage);
            }else {
                Glide.with(mContext).load(imageUrl).placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage)
                        .centerCrop()
                        .into(vh1.newsImage);
            }

        } else {
            Glide.with(mContext).load(R.drawable.noimage).into(vh1.newsImage);
        }

            // Unlike bindPhoto, there is no null check on mNewsArrayList here; a null list throws
            // inside the click handler, where only ClassCastException and NumberFormatException
            // are caught.
            vh1.cardView.setOnClickListener((View v) -> {
                try {

                    int ArticleIndex = mNewsArrayList.indexOf(article);
                    if (ArticleIndex >= 0) {
                        callIntent(ArticleIndex);
                    }

                } catch (ClassCastException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            });
    }catch (NullPointerException e) {
        e.printStackTrace();
    }catch (Exception e){
        e.printStackTrace();
    }
    }

    /**
     * Binds the alert row: alert text with a share button, an optional heading, an optional
     * sponsor image that opens an external link, and the "ad" label, which is shown only with that
     * sponsor image.
     */
    private void configureViewHolder2(ViewHolderTypeAlert vh2, int position) {
        Article article = (Article) mObjects.get(position);
        try {
            String notification = article.getMmNotification();
            String newsId = article.getmPid();
            String notificationTitle = article.getMmNotificationTitle();

            // The share listener is wired only for non-empty alert text. A recycled holder
            // otherwise keeps the listener from its previous alert.
            if(notification != null && !notification.equals("")){
                vh2.newsAlert.setText(notification);
                if (mTypeface != null) {
                    vh2.newsAlert.setTypeface(mTypeface);
                }
                // The lambda captures the text and id at bind time; shareNews builds the shared
                // message from them.
                vh2.shareButton.setOnClickListener((View v) -> shareNews(notification, newsId));
            }

            if(notificationTitle != null && !notificationTitle.equals("")){
                vh2.newsAlertHeading.setText(notificationTitle);
            }

            // Tapping the heading asks MainActivity to move to its last position. When the context
            // is not MainActivity, the cast throws and is printed.
            vh2.newsAlertHeading.setOnClickListener((View v) -> {
                try {
                    ((MainActivity) mContext).moveToLastPosition();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // The powered-by value is loaded as an image URL. A failed load shows the noimage
            // drawable, but the "ad" label is shown in either case.
            String poweredBy = article.getNotificationPowered();
            if(poweredBy != null && !poweredBy.equals("")){
                Glide.with(mContext).load(poweredBy)
                        .error(R.drawable.noimage)
                        .into(vh2.adImage);
                vh2.adTextView.setVisibility(View.VISIBLE);
                // The sponsor link is read at tap time, and a null link makes the tap do nothing.
                // Tracking is sent before startActivity, so a tap is tracked even when no app can
                // open the link.
                vh2.adImage.setOnClickListener((View v) -> {
                    String engUrl = article.getEngUrl();
                    if(engUrl != null){
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(engUrl));
                            TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, article.getAdId(), null, MMApp.get().getParentChannelName(), "sponsored", MMApp.get().getSubsectionTitlelName(), engUrl);
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mContext, "No Application Found", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                vh2.adTextView.setVisibility(View.GONE);
            }
        }catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the first-row layout for web-exclusive articles. It matches configureViewHolder1, plus
     * a label showing the webExclusive text in upper case.
     */
    private void configureViewHolder1Webexclusive(ViewHolderTypeFirstItemWebExclusive vh1, int position) {
        try {
            Article article = (Article) mObjects.get(position);
            String headline = article.getTitle();

            if(headline != null && !headline.equals("")){
                if (mTypeface != null) {
                    vh1.list_new_item_text.setTypeface(mTypeface);
                    if(mIsSystemFont){
                        vh1.list_new_item_text.setTextSize(largeTextSize);
                    }
                }
                vh1.list_new_item_text.setText(Html.fromHtml("<b>" + headline + "</b>"));

            }

            // The label text comes from the same webExclusive field that made getItemViewType
            // choose a web-exclusive type, upper-cased for display.
            String weblink = article.getWebExclusive();
            if(weblink != null){
                vh1.text_web.setText(weblink.toUpperCase());
            }

            String imageUrl = article.getImgMob();
            if(imageUrl != null){
                if(imageUrl.equals("")){
                    imageUrl = article.getImgWeb();
                    if(imageUrl != null){
                        if(imageUrl.equals(""))
                            imageUrl = article.getThumbnail();
                    }
                }
            }else{
                imageUrl = article.getImgWeb();
                if(imageUrl != null){
                    if(imageUrl.equals(""))
                        imageUrl = article.getThumbnail();
                }else{
                    imageUrl = article.getThumbnail();
                }
            }

            if (imageUrl != null) {
                if(imageUrl.equals("")){
                    Glide.with(mContext).load(R.drawable.noimage).into(vh1.newsImage);
                }else {
                    Glide.with(mContext).load(imageUrl).placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .centerCrop()
                            .into(vh1.newsImage);
                }

            } else {

                Glide.with(mContext).load(R.drawable.noimage).into(vh1.newsImage);
            }

            // Looks the article up in mNewsArrayList as the other news rows do. A missing article
            // gives -1 and the tap is ignored.
            vh1.cardView.setOnClickListener( (View v)  -> {
                try {
                    int ArticleIndex = mNewsArrayList.indexOf(article);
                        if(ArticleIndex >= 0) {
                            callIntent(ArticleIndex);
                        }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            });
        }catch (NullPointerException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Binds a web-exclusive list row: the bindPhoto layout and rules plus the upper-cased
     * webExclusive label. getItemViewType routes every Article with a non-empty webExclusive here,
     * whatever its newsType.
     */
    private void configureViewHolderWebExclusive(ViewHolderTypeWebExclusive holder, int position) {
        try {

        Article article = (Article) mObjects.get(position);
        String headline = article.getTitle();

        if(headline != null && !headline.equals("")){
            holder.newsTextView.setText(headline);
            if (mTypeface != null) {
                holder.newsTextView.setTypeface(mTypeface);
                if(mIsSystemFont){
                    holder.newsTextView.setTextSize(mediumTextSize);
                }
            }
        }
        // Null leaves the label untouched; getItemViewType only routes here for non-empty values,
        // so it is normally set.
        String weblink = article.getWebExclusive();
        if(weblink != null){
            holder.webExclusiveText.setText(weblink.toUpperCase());
        }

        String imageUrl = article.getImgMob();
        if(imageUrl != null){
            if(imageUrl.equals("")){
                imageUrl = article.getImgWeb();
                if(imageUrl != null){
                    if(imageUrl.equals(""))
                        imageUrl = article.getThumbnail();
                }
            }
        }else{
            imageUrl = article.getImgWeb();
            if(imageUrl != null){
                if(imageUrl.equals(""))
                    imageUrl = article.getThumbnail();
            }else{
                imageUrl = article.getThumbnail();
            }
        }

        if (imageUrl != null) {
            if(imageUrl.equals("")){
                Glide.with(mContext).load(R.drawable.noimage).into(holder.newsImage);
            }else {
                Glide.with(mContext).load(imageUrl).placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage)
                        .centerCrop()
                        .into(holder.newsImage);
            }

        } else {
            Glide.with(mContext).load(R.drawable.noimage).into(holder.newsImage);
        }

        String w_images = article.getOtherImages();
        if(w_images != null){
            if(!w_images.equals("0")){
                holder.imageIcon.setVisibility(View.VISIBLE);
            }else{
                holder.imageIcon.setVisibility(View.GONE);
            }
        }

        String videoCountImg = article.getVideo();
        if(videoCountImg != null){
            if(!videoCountImg.equals("false")){
                holder.videoIcon.setVisibility(View.VISIBLE);
            }else{
                holder.videoIcon.setVisibility(View.GONE);
            }
        }else{
            holder.videoIcon.setVisibility(View.GONE);
        }

        holder.normalNews.setOnClickListener( (View v)  -> {
            if (mNewsArrayList != null) {
                try {

                    int ArticleIndex = mNewsArrayList.indexOf(article);
                    if (ArticleIndex >= 0) {
                        callIntent(ArticleIndex);
                    }

                } catch (ClassCastException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }


        });

        // The native section mirrors bindPhoto, except that the InMobi view is attached before the
        // image check, as in the promo binders.
        if(nativePositions.containsKey(position)){
            String nativeAdImageUrl = article.getNativeadImage();
            WeakReference<InMobiNative> inMobiNative=mNativeAdMap.get(article);

            if (inMobiNative != null && inMobiNative.get() != null) {
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                holder.primaryView.removeAllViews();
                holder.primaryView.addView(inMobiNative.get().getPrimaryViewOfWidth(mContext, holder.cardView, holder.nativeAdslinear, 25));
            }

            if(nativeAdImageUrl != null ){

                if (nativePositions.get(position)) {

                    runEnterAnimation(holder.nativeAdslinear, position);
                }

                Picasso.get().load(article.getNativeadImage())
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage)
                        .into(holder.imAds);

                holder.txtads.setText(article.getNativeadTitle());
                holder.txtDesc.setText(article.getNativeadDescription());
            }
        }else{
            holder.nativeAdslinear.setVisibility(View.GONE);
        }
        // As in bindPhoto, the native card's tap reports the click only if the weakly held ad is
        // still alive.
        holder.cardView.setOnClickListener((View v) -> {

                    WeakReference<InMobiNative> inMobiNative=mNativeAdMap.get(article);
                    if (inMobiNative != null && inMobiNative.get() != null) {
                        inMobiNative.get().reportAdClickAndOpenLandingPage();
                    }
                }
        );
        }catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds the plain news row's views plus the optional native ad section. The native ad views
     * are looked up by id in the same row layout, so that layout must contain them or the binders
     * hit null and stop.
     */
    public class ViewHolderTypeNews extends RecyclerView.ViewHolder {
        public TextView newsTextView;
        public ImageView newsImage;
        public LinearLayout normalNews;
        public ImageView videoIcon;
        public ImageView imageIcon;
        public LinearLayout nativeAdslinear;

        ImageView imAds;
        TextView txtads, txtDesc;
        RelativeLayout cardView, primaryView;

        public ViewHolderTypeNews(View v){
            super(v);

            newsTextView = (TextView) v.findViewById(R.id.newsTextView);
            newsImage = (ImageView) v.findViewById(R.id.newsImage);
            normalNews = (LinearLayout) v.findViewById(R.id.normal_news);
            videoIcon = (ImageView) v.findViewById(R.id.videoIcon);
            imageIcon = (ImageView) v.findViewById(R.id.imageIcon);
            nativeAdslinear = v.findViewById(R.id.nativeLinear);

            imAds = v.findViewById(R.id.imageViewAds);
            txtads = v.findViewById(R.id.textAds);
            txtDesc = v.findViewById(R.id.textDescription);
            cardView = v.findViewById(R.id.card);
            primaryView = v.findViewById(R.id.custom_primary_view);
        }


    }

    /**
     * Holds the alert row's text, heading, share and close buttons, and the sponsor image and
     * label. The holder listens to the close button and to the whole row, but only the close
     * button's id does anything.
     */
    public class ViewHolderTypeAlert extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView newsAlert;
        TextView newsAlertHeading;
        Button shareButton;
        ImageButton closeAlertImageButton;
        ImageView adImage;
        TextView adTextView;

        public ViewHolderTypeAlert(View v){
            super(v);

            newsAlert = (TextView) v.findViewById(R.id.newsAlert);
            newsAlertHeading = (TextView) v.findViewById(R.id.newsAlertHeading);
            shareButton = (Button) v.findViewById(R.id.shareButton);
            closeAlertImageButton = (ImageButton) v.findViewById(R.id.closeAlert);

            adImage = (ImageView) v.findViewById(R.id.adImage);
            adTextView = (TextView) v.findViewById(R.id.adTextView);

            // Listening on the close button here rather than in configureViewHolder2 wires it once
            // per holder, so rebinding does not add listeners.
            closeAlertImageButton.setOnClickListener(this);
            v.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Removes the alert from the shared list and records in MMApp that it was shown.
            // NO_POSITION is returned while a removal or layout is pending, and it is skipped,
            // because remove(-1) would throw.
            if (v.getId() == R.id.closeAlert){
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                remove(position);
                MMApp.get().setNewsAlertShown(true);
            }
        }
    }

    /**
     * Holds the first-row layout's headline, frame and image. The row-level listener has an empty
     * body; taps are handled by the listener configureViewHolder1 sets on cardView.
     */
    public class ViewHolderTypeFirstItem extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView list_new_item_text;
        public FrameLayout cardView;
        public ImageView newsImage;

        public ViewHolderTypeFirstItem(View v){
            super(v);

            list_new_item_text = (TextView) v.findViewById(R.id.list_new_item_text);
            cardView = (FrameLayout) v.findViewById(R.id.newsFirstRow);
            newsImage = (ImageView) v.findViewById(R.id.newsImage);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Same as ViewHolderTypeFirstItem with an added web-exclusive label; its own onClick is empty
     * too.
     */
    public class ViewHolderTypeFirstItemWebExclusive extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView list_new_item_text;
        public ImageView newsImage;
        public TextView text_web;
        public FrameLayout cardView;

        public ViewHolderTypeFirstItemWebExclusive(View v) {
            super(v);
            list_new_item_text = (TextView) v.findViewById(R.id.list_new_item_text);
            cardView = (FrameLayout) v.findViewById(R.id.newsFirstRow);
            newsImage = (ImageView) v.findViewById(R.id.newsImage);
            text_web = (TextView) v.findViewById(R.id.text_web_exclusive_first);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Holds the web-exclusive list row's views, the same set as ViewHolderTypeNews plus the
     * web-exclusive label.
     */
    public class ViewHolderTypeWebExclusive extends RecyclerView.ViewHolder{
        public TextView newsTextView;
        public ImageView newsImage;
        public LinearLayout normalNews;
        public ImageView videoIcon;
        public ImageView imageIcon;
        public TextView webExclusiveText;

        public LinearLayout nativeAdslinear;
        ImageView imAds;
        TextView txtads, txtDesc;
        RelativeLayout cardView, primaryView;


        public ViewHolderTypeWebExclusive(View v) {
            super(v);
            newsTextView = (TextView) v.findViewById(R.id.newsTextView);
            newsImage = (ImageView) v.findViewById(R.id.newsImage);

            normalNews = (LinearLayout) v.findViewById(R.id.normal_news);
            videoIcon = (ImageView) v.findViewById(R.id.videoIcon);
            imageIcon = (ImageView) v.findViewById(R.id.imageIcon);
            webExclusiveText = (TextView) v.findViewById(R.id.text_web_exclusive);

            nativeAdslinear = v.findViewById(R.id.nativeLinear);

            imAds = v.findViewById(R.id.imageViewAds);
            txtads = v.findViewById(R.id.textAds);
            txtDesc = v.findViewById(R.id.textDescription);
            cardView = v.findViewById(R.id.card);
            primaryView = v.findViewById(R.id.custom_primary_view);
        }
    }

    /**
     * Holder for every "_NATIVE" promo type. Its adImage is the layout's newsImage view, not an
     * adImage id.
     */
    public class ViewHolderTypeAd  extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView adImage;
        public LinearLayout adCard;
        TextView txtTitle,txtdes,txtads,txtadsDesc;
        public LinearLayout nativeAdslinear;

        ImageView imAds;
        RelativeLayout cardView, primaryView;

        public ViewHolderTypeAd(View itemView) {
            super(itemView) ;
            adImage = (ImageView) itemView.findViewById(R.id.newsImage);
            txtTitle = itemView.findViewById(R.id.newsTextView);
            adCard=(LinearLayout)itemView.findViewById(R.id.adCard);

            nativeAdslinear = itemView.findViewById(R.id.nativeLinear);

            imAds = itemView.findViewById(R.id.imageViewAds);
            txtads = itemView.findViewById(R.id.textAds);
            txtadsDesc = itemView.findViewById(R.id.textDescription);
            cardView = itemView.findViewById(R.id.card);
            txtdes=itemView.findViewById(R.id.text_des_promo);
            primaryView = itemView.findViewById(R.id.custom_primary_view);

            // The card starts hidden; bindAdsNAtive shows it only when description, URL and screen
            // image are all present.
            adCard.setVisibility(View.GONE);


        }

        @Override
        public void onClick(View view) {

        }


    }
    /**
     * Holder for banner-style promos. The card stays hidden until bindAdsBanner's Glide request
     * succeeds, so a promo whose image fails never appears.
     */
    public class ViewHolderTypeAd_BANNER extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView adImage;
        public LinearLayout adCard;
        public LinearLayout nativeAdslinear;

        ImageView imAds;
        TextView txtads, txtDesc;
        RelativeLayout cardView, primaryView;


        public ViewHolderTypeAd_BANNER(View itemView) {
            super(itemView) ;
            adImage = (ImageView) itemView.findViewById(R.id.adImage);
            adCard=(LinearLayout)itemView.findViewById(R.id.adCard);
            nativeAdslinear = itemView.findViewById(R.id.nativeLinear);

            imAds = itemView.findViewById(R.id.imageViewAds);
            txtads = itemView.findViewById(R.id.textAds);
            txtDesc = itemView.findViewById(R.id.textDescription);
            cardView = itemView.findViewById(R.id.card);
            primaryView = itemView.findViewById(R.id.custom_primary_view);

            adCard.setVisibility(View.GONE);


        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Shares a breaking-news alert as plain text through the system chooser. The subject depends
     * on lang, and the body holds the message, a link built from newsId and two app constants,
     * each on its own line. A null message shares nothing.
     */
    public void shareNews(String message, String newsId) {
        if(message != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            if(lang.equals("cy")){
                intent.putExtra(Intent.EXTRA_SUBJECT, "ExampleNews: Breaking News");
            }
            else {
                intent.putExtra(Intent.EXTRA_SUBJECT, "ExampleNews English: Breaking News");
            }
            // For example, message "M" and id "42" give "M", a newline, the alert link ending in
            // "newsalert-42.html", a newline, then the two constants separated by a newline.
            StringBuilder builder = new StringBuilder(message);
            builder.append('\n');
            try {
                URLEncoder.encode(message, "utf-8");

                String link = "http://newsalerts.news.example/" + "newsalert-" + newsId + ".html";
                builder.append(link);
                builder.append('\n');
            } catch (UnsupportedEncodingException e) {
            }
            builder.append(Constants.VIAMANORAMA);
            builder.append('\n');
            builder.append(Constants.MOBILEMANORAMA);
            intent.putExtra(Intent.EXTRA_TEXT, builder.toString());
            intent.setType("text/plain");

            // createChooser lets the user pick the target app each time, titled with the shareto
            // string resource.
            mContext.startActivity(Intent.createChooser(intent, this.mContext.getResources().getText(R.string.shareto)));
        }
    }

    /**
     * Holds only the container that an AdView from mObjects is placed into at bind time.
     */
    public class AdmobBannerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout adLayout;

        AdmobBannerViewHolder(View itemView) {
            super(itemView);
            adLayout = (RelativeLayout) itemView.findViewById(R.id.adLayout);
        }
    }
    /**
     * Moves the AdView stored in mObjects into this holder's container. The same AdView object is
     * reused on every bind, so it keeps its loaded ad instead of requesting a new one.
     */
    private void bindAdmobBanner(RecyclerView.ViewHolder holder, int position) {
        final AdmobBannerViewHolder viewHolder = (AdmobBannerViewHolder) holder;
        AdView adView = (AdView) mObjects.get(position);

        // A recycled holder may still hold the AdView of another row, so it is emptied first to
        // show exactly one banner.
        if (viewHolder.adLayout.getChildCount() > 0) {
            viewHolder.adLayout.removeAllViews();
        }

        // an AdView can only have one parent
        if(adView.getParent() != null)
            ((ViewGroup) adView.getParent()).removeView(adView);
        // Without the detach above, addView would throw IllegalStateException when the AdView is
        // still attached to the holder that showed it before.
        viewHolder.adLayout.addView(adView);
    }

}
