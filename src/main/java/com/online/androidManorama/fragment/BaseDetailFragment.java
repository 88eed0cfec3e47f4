/*
 * Builds the pieces of an article detail screen and appends them to LinearLayouts that the caller
 * supplies. The pieces are related-article thumbnails, InMobi native ad cards, a Taboola widget,
 * Google Mobile Ads banners, quote blocks, a newsletter link, a video poster tile, an HTML
 * WebView, promo blocks and images loaded by Glide. Two pairs of calls must run in order:
 * loadNativeAdsUI creates the hidden card that loadNativeAds then fills, and loadTaboolaUI returns
 * the widget that loadTaboolaView configures. The two ad loaders take a HashMap keyed by position
 * that records whether each slot has loaded. That map stops a filled slot from being requested
 * again. The fragment keeps the latest native ad for pause and resume, plus a Taboola property map
 * that is rewritten on each Taboola load.
 */
package com.online.AndroidJalratix.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.online.AndroidJalratix.A4TActivity;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.BrightCoveActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingleton;
import com.online.AndroidJalratix.R;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.Util.AdobeAnalyticsUtil;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.beans.ShareUrl;
import com.online.AndroidJalratix.beans.promoarticle.promoStories;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.LiveWebView;
import com.online.AndroidJalratix.view.TextViewFixTouchConsume;
import com.online.AndroidJalratix.volleyextensions.CustomComment;
import com.squareup.picasso.Picasso;
import com.taboola.android.TaboolaWidget;
import com.taboola.android.listeners.MediationEventListener;
import com.taboola.android.listeners.TaboolaEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseDetailFragment extends Fragment {

    /**
     * Eases the scale and alpha animation in animateIn, starting fast and settling slowly.
     */
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    private static final Interpolator INTERPOLATOR2 = new OvershootInterpolator(1f);
    View sectionView3;

    TaboolaLoadListener mLoadTaboolaListener;
    /**
     * onResume and onPause pass the fragment's lifecycle to the ad in slot 0, which is filled only
     * by onAdLoadSucceeded in loadNativeAds.
     */
    InMobiNative[] inMobiNativeAd = new InMobiNative[1];

    /**
     * Must be set before a Taboola load result arrives, because the mediation listener in
     * reloadWidget calls this listener without a null check.
     */
    public void setOnTaboolaLoadlistener(TaboolaLoadListener mLoadTaboolaListener) {
        this.mLoadTaboolaListener = mLoadTaboolaListener;
    }

    /**
     * Told the outcome of each Taboola fetch started by reloadWidget, after the position's entry
     * in the loading map has been updated.
     */
    public interface TaboolaLoadListener {
        void onTaboolaAdLoaded();

        void onTaboolaAdFailed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Slot 0 stays null until a native ad has loaded, so nothing is resumed before then.
        if (inMobiNativeAd[0] != null)
            inMobiNativeAd[0].resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (inMobiNativeAd[0] != null)
            inMobiNativeAd[0].pause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the ad slot array when the fragment leaves its activity, releasing the reference
        // to the last loaded ad.
        inMobiNativeAd = null;
    }

    /**
     * Returns the article's image description, or "" when it is null or empty, so callers can use
     * the result without a null check.
     */
    protected String getPrimaryImageDes(ArticleDetail detail) {
        String primaryImageDescription = detail.getImageDescription();
        if (primaryImageDescription != null && !primaryImageDescription.equals("")) {
            return primaryImageDescription;
        }
        return "";
    }


    /**
     * Shows the progress bar, then queues a Volley JSON request on the shared queue in
     * MySingleton. Both listeners hide the bar again, and the error listener also shows a toast. A
     * null progress bar is allowed: each step that touches it checks for null first.
     */
    protected void loadModifiedUrl(String finalVideoPath, final ProgressBar pbProgressBar, final Context context) {
        String url = "http://mobilenews.newsportal.example/v3/videos/getUrl/1?lang=eng";
        if (pbProgressBar != null) {
            pbProgressBar.setVisibility(View.VISIBLE);
        }
        CustomComment jsObVolleyReq = new CustomComment(url, createMyReqSuccessListener(finalVideoPath, pbProgressBar, context), createMyReqErrorListener(pbProgressBar, context), null);
        MySingleton.addToRequestQueue(jsObVolleyReq);

    }

    private Response.Listener<JSONObject> createMyReqSuccessListener(final String finalVideoPath, final ProgressBar pbProgressBar, final Context context) {
        // Volley delivers responses on the main thread, so the progress bar can be hidden directly
        // here without posting to a handler.
        return response -> {
            try {
                if (pbProgressBar != null)
                    pbProgressBar.setVisibility(View.GONE);
                if (response.has("ModifiedUrl")) {
                    response.getString("ModifiedUrl");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    }

    private Response.ErrorListener createMyReqErrorListener(final ProgressBar pbProgressBar, final Context context) {
        // A failed request hides the bar and shows "Unable to play". If the context is null, Toast
        // throws, and the catch blocks only print the exception.
        return error -> {
            try {
                if (pbProgressBar != null)
                    pbProgressBar.setVisibility(View.GONE);

                Toast.makeText(context, "Unable to play", Toast.LENGTH_SHORT)
                        .show();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    }

    String rel_color_code = "";
    /**
     * Holds the side chosen for related thumbnails, "Right" or "Left". It keeps its value between
     * calls, so a host that is neither activity type reuses the previous value, which starts as
     * "".
     */
    String rel_thumb_pos = "";

    /**
     * Picks one of three thumbnail ImageViews in v by row index and side, shows it, and loads the
     * article's thumbnail into it with Glide. For example, id 1 with side "Left" selects img2 and
     * pads the title 10 px on its left.
     */
    public void setRelatedThumbnail(Context context, int id, RelatedArticle relatedArticle, View v, TextView txtTiTle) {
        if (getActivity() instanceof A4TActivity) {
            A4TActivity activity = ((A4TActivity) getActivity());
            rel_thumb_pos = activity.rel_thumb_pos;
        }
        // This check runs after the A4TActivity one, so a view-pager host always gets "Left",
        // whatever value was read before.
        if (getActivity() instanceof ArticleDetailViewPagerActivity) {
            rel_thumb_pos = "Left";
        }
        System.out.println("rel_thumb_pos " + rel_thumb_pos);

        ImageView thumbnailView = null;
        // id 0 maps to the first pair, 1 to the second, and any other value, including negative
        // ones, to the third. Only the "Left" cases pad the title, because the image sits before
        // the text on that side.
        switch (id) {
            case 0:
                if (rel_thumb_pos.equals("Right")) {
                    thumbnailView = (ImageView) v.findViewById(R.id.imgr1);
                } else if (rel_thumb_pos.equals("Left")) {
                    thumbnailView = (ImageView) v.findViewById(R.id.img1);
                    txtTiTle.setPadding(10, 0, 0, 0);
                }

                break;
            case 1:
                if (rel_thumb_pos.equals("Right")) {
                    thumbnailView = (ImageView) v.findViewById(R.id.imgr2);
                } else if (rel_thumb_pos.equals("Left")) {
                    thumbnailView = (ImageView) v.findViewById(R.id.img2);
                    txtTiTle.setPadding(10, 0, 0, 0);
                }

                break;
            default:
                if (rel_thumb_pos.equals("Right")) {
                    thumbnailView = (ImageView) v.findViewById(R.id.imgr3);
                } else if (rel_thumb_pos.equals("Left")) {
                    thumbnailView = (ImageView) v.findViewById(R.id.img3);
                    txtTiTle.setPadding(10, 0, 0, 0);
                }

                break;

        }
        // The view stays null when rel_thumb_pos is neither "Right" nor "Left", and then nothing
        // is shown. With a null thumbnail URL, the slot is still made visible but no image is
        // loaded.
        if (thumbnailView != null) {
            thumbnailView.setVisibility(View.VISIBLE);
            if (relatedArticle.getRelatedArticleThumbnailUrl() != null) {
                Utils.setGlideImage(context, relatedArticle.getRelatedArticleThumbnailUrl(), thumbnailView);
            }
        }
    }

    /**
     * Loads one InMobi native ad into the card v, which is the layout returned by loadNativeAdsUI,
     * unless the position is already marked loaded. The map must hold an entry for position: a
     * missing key unboxes null and throws before any request is made.
     */
    protected void loadNativeAds(final Context context, final HashMap<Integer, Boolean> nativeLoadings, final int position, final View v, final LinearLayout linearContainer) {
        // A true entry means this slot already holds an ad, so repeated calls for the same
        // position do not request another.
        if (!nativeLoadings.get(position)) {
            final ImageView imageView = (ImageView) v.findViewById(R.id.imageViewAds);
            final TextView textAdtitle = (TextView) v.findViewById(R.id.textAds);
            final TextView textAdDescription = (TextView) v.findViewById(R.id.textDescription);
            InMobiNative nativeAd = new InMobiNative(context, 1469978879621L, new NativeAdEventListener() {
                @Override
                public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative) {
                    try {

                        if (v != null) {
                            // The slot is marked loaded before the content is filled in. If a
                            // later step throws, the entry stays true and the slot is not
                            // requested again.
                            nativeLoadings.put(position, true);
                            // Slot 0 holds the most recently loaded ad, for pause and resume.
                            // The card keeps its own ad, to which its click handler from
                            // loadNativeAdsUI reports clicks.
                            inMobiNativeAd[0] = inMobiNative;
                            v.setTag(inMobiNative);
                            // Both layouts come from native_card_layout_detail. The SDK sizes its
                            // primary view from cardView and the container, using the width
                            // percent of 25 passed below.
                            RelativeLayout cardView = (RelativeLayout) v.findViewById(R.id.card);
                            RelativeLayout adContent = (RelativeLayout) v.findViewById(R.id.custom_primary_view);
                            DisplayMetrics displaymetrics = new DisplayMetrics();
                            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                            int percent = 25;
                            adContent.addView(inMobiNativeAd[0].getPrimaryViewOfWidth(getActivity(), cardView, linearContainer, percent));
                            // The custom content must carry icon.url, title and description. If
                            // any key is missing, a JSONException is thrown before setVisibility
                            // runs, so the card stays hidden even though its position is marked
                            // loaded.
                            JSONObject content = (JSONObject) inMobiNative.getCustomAdContent();
                            Picasso.get()
                                    .load(content.getJSONObject("icon").getString("url"))
                                    .placeholder(R.drawable.noimage)
                                    .error(R.drawable.noimage)
                                    .into(imageView);
                            v.setVisibility(View.VISIBLE);
                            textAdtitle.setText(content.getString("title"));
                            textAdDescription.setText(content.getString("description"));
                        }

                    } catch (Exception e) {
                        Log.e("hai", e.toString());
                    }

                }

                @Override
                public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                    Log.e("inmobi", "Failed to load ad. " + inMobiAdRequestStatus.getMessage());
                    // Resets the entry to false so that a later call for the same position
                    // requests a new ad.
                    nativeLoadings.put(position, false);
                }

                @Override
                public void onAdFullScreenWillDisplay(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdFullScreenDisplayed(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdFullScreenDismissed(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onUserWillLeaveApplication(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdImpressed(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdClicked(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdStatusChanged(@NonNull InMobiNative inMobiNative) {

                }
            });
            // The request is asynchronous. The result arrives later in the listener above, which
            // fills and reveals the card.
            nativeAd.load();
        }
    }

    /**
     * The card is added to the container hidden (GONE) and becomes visible only in loadNativeAds
     * on a successful load. Until its own ad has loaded, tapping it does nothing.
     */
    protected View loadNativeAdsUI(LinearLayout linearContainer) {
        Resources r = getResources();
        int matchParent = LinearLayout.LayoutParams.MATCH_PARENT;
        int wrapContent = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams llprmForLLImgAndttl;
        llprmForLLImgAndttl = new LinearLayout.LayoutParams(matchParent, wrapContent);
        // setMargins takes pixels, so this is a 30 px top gap above the card.
        llprmForLLImgAndttl.setMargins(0, 30, 0, 0);

        // LinearLayout Initiated
        LinearLayout linearParent = new LinearLayout(getActivity());
        linearParent.setOrientation(LinearLayout.VERTICAL);
        linearParent.setLayoutParams(llprmForLLImgAndttl);


        // Card View Initiate:

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Using the infalter at this point let me inflate the Card Views create manually
        View v = inflater.inflate(R.layout.native_card_layout_detail, null);
        linearParent.addView(v);
        // The tag is read at click time, so once loadNativeAds has stored the ad on this layout,
        // taps are reported to that ad.
        v.setOnClickListener((View v1) -> {
            if (linearParent.getTag() != null) {
                ((InMobiNative) linearParent.getTag()).reportAdClickAndOpenLandingPage();
            }
        });
        // The card is appended in call order and then hidden, so it keeps its place in the
        // container while it waits for an ad.
        linearContainer.addView(linearParent);
        linearParent.setVisibility(View.GONE);
        return linearParent;
    }

    /**
     * Wraps taboola_layout in a vertical LinearLayout with a 30 px top margin and appends it to
     * the container. It returns the TaboolaWidget inside, which the caller passes to
     * loadTaboolaView.
     */
    protected TaboolaWidget loadTaboolaUI(LinearLayout linearContainer) {
        Resources r = getResources();
        int wrapContent = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams llprmForLLImgAndttl;
        llprmForLLImgAndttl = new LinearLayout.LayoutParams(wrapContent, wrapContent);
        llprmForLLImgAndttl.setMargins(0, 30, 0, 0);

        // LinearLayout Initiated
        LinearLayout linearParent = new LinearLayout(getActivity());
        linearParent.setOrientation(LinearLayout.VERTICAL);
        linearParent.setLayoutParams(llprmForLLImgAndttl);


        // Card View Initiate:

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Using the infalter at this point let me inflate the Card Views create manually
        View v = inflater.inflate(R.layout.taboola_layout, null);
        TaboolaWidget mTaboolaWidget = (TaboolaWidget) v.findViewById(R.id.taboola_widget);
        linearParent.addView(v);

        linearContainer.addView(linearParent);
        return mTaboolaWidget;

    }

    /**
     * Set to true once fetchContent has actually started a fetch.
     */
    private boolean isTaboolaFetched = false;

    /**
     * Rewrites the shared property map for this page, then configures the widget and fetches its
     * content. Any exception here is swallowed, which leaves the widget empty.
     */
    protected void loadTaboolaView(final TaboolaWidget mTaboolaWidget, final int position, final HashMap<Integer, Boolean> nativeAdLoadedArray, String pageUrl) {
        try {
            setDefaultProperties(pageUrl);
            reloadWidget(mTaboolaWidget, position, nativeAdLoadedArray);
        } catch (Exception e) {

        }
    }


    /**
     * Shared by setDefaultProperties and reloadWidget. reloadWidget reads only what the latest
     * setDefaultProperties call wrote, so the two must run in that order.
     */
    private Map<String, String> mWidgetProperties = new HashMap<>();

    /**
     * The page URL is used as both the page and the referrer. Boolean settings are stored as the
     * strings "true" or "false" and parsed with Boolean.parseBoolean when read.
     */
    private void setDefaultProperties(String pageUrl) {
        mWidgetProperties.put("PUBLISHER_KEY", "YOUR_TABOOLA_PUBLISHER_ID");
        mWidgetProperties.put("MODE_KEY", "thumbnails-a");
        mWidgetProperties.put("PLACEMENT_KEY", "Mobile");
        mWidgetProperties.put("PAGE_TYPE_KEY", "article");
        mWidgetProperties.put("TARGET_TYPE_KEY", "mix");
        mWidgetProperties.put("PAGE_URL_KEY", pageUrl);
        mWidgetProperties.put("REFERRER_KEY", pageUrl);
        mWidgetProperties.put("ARTICLE_KEY", "");
        mWidgetProperties.put("SCROLL_ENABLED_KEY", "false");
        mWidgetProperties.put("AUTO_RESIZE_HEIGHT_KEY", "true");
        mWidgetProperties.put("ITEM_CLICK_ENABLED_KEY", "true");
    }

    /**
     * The flag is cleared before fetching, so each time mShouldFetch is set it allows at most one
     * fetch.
     */
    private void fetchContent(TaboolaWidget mTaboolaWidget) {
        if (mShouldFetch) {
            mShouldFetch = false;
            mTaboolaWidget.fetchContent();
            isTaboolaFetched = true;
        }
    }


    private boolean mShouldFetch;

    /**
     * Acts only when the map holds false for this position and the widget is non-null. A missing
     * key or a true entry leaves the widget untouched. reset() runs first so that no earlier
     * configuration carries into this load.
     */
    private void reloadWidget(final TaboolaWidget mTaboolaWidget, final int position, final HashMap<Integer, Boolean> nativeAdLoadedArray) {
        try {
            if (nativeAdLoadedArray != null && nativeAdLoadedArray.get(position) != null && !nativeAdLoadedArray.get(position) && mTaboolaWidget != null) {
                mTaboolaWidget.reset();

                mTaboolaWidget.setPublisher(mWidgetProperties.get("PUBLISHER_KEY"));
                mTaboolaWidget.setMode(mWidgetProperties.get("MODE_KEY"));
                mTaboolaWidget.setPlacement(mWidgetProperties.get("PLACEMENT_KEY"));
                mTaboolaWidget.setPageType(mWidgetProperties.get("PAGE_TYPE_KEY"));
                mTaboolaWidget.setPageUrl(mWidgetProperties.get("PAGE_URL_KEY"));
                mTaboolaWidget.setTargetType(mWidgetProperties.get("TARGET_TYPE_KEY"));
                boolean isScrollEnabled = Boolean.parseBoolean(mWidgetProperties.get("SCROLL_ENABLED_KEY"));
                boolean isAutoResizeHeight = Boolean.parseBoolean(mWidgetProperties.get("AUTO_RESIZE_HEIGHT_KEY"));
                mTaboolaWidget.setItemClickEnabled(Boolean.parseBoolean(mWidgetProperties.get("ITEM_CLICK_ENABLED_KEY")));
                // Scroll interception is turned on unconditionally here; the property map has no
                // setting for it.
                mTaboolaWidget.setInterceptScroll(true);


                // Sends the page and referrer URLs to the widget as commands, alongside the
                // setters above.
                HashMap<String, String> pushCommands = new HashMap<String, String>();
                pushCommands.put("PAGE_URL_KEY", mWidgetProperties.get("PAGE_URL_KEY"));
                pushCommands.put("REFERRER_KEY", mWidgetProperties.get("REFERRER_KEY"));
                mTaboolaWidget.pushCommands(pushCommands);

                HashMap<String, String> extraProperties = new HashMap<String, String>();
                extraProperties.put("useOnlineTemplate", "true");
                extraProperties.put("setGUEH", "false");
                mTaboolaWidget.setExtraProperties(extraProperties);

                // Auto-resize is switched on after the fetch with literal true; scrolling follows
                // SCROLL_ENABLED_KEY.
                mTaboolaWidget.fetchContent();
                Log.e("taboola", "fetching content");
                mTaboolaWidget.setAutoResizeHeight(true);
                mTaboolaWidget.setScrollEnabled(isScrollEnabled);

                // Records each result in the caller's map under this position. A true entry stops
                // later reloadWidget calls for this position, while false lets a later call try
                // again.
                mTaboolaWidget.setMediationEventListener(new MediationEventListener() {
                    @Override
                    public void onAdLoaded() {
                        nativeAdLoadedArray.put(position, true);
                        mLoadTaboolaListener.onTaboolaAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(String s) {
                        nativeAdLoadedArray.put(position, false);
                        mLoadTaboolaListener.onTaboolaAdFailed();
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }
                });
                // Returning false tells the widget the app has handled the click. Returning true
                // hands the click back to the widget.
                mTaboolaWidget.setTaboolaEventListener(new TaboolaEventListener() {
                    @Override
                    public boolean taboolaViewItemClickHandler(String s, boolean b) {
                        // Organic items open in the in-app browser; others are left to Taboola
                        if (b) {
                            Intent specialPromoIntent = new Intent(getActivity(), SpecialPromoActivity.class);
                            specialPromoIntent.putExtra("type", "web");
                            specialPromoIntent.putExtra("url", s);
                            specialPromoIntent.putExtra("url_type", "taboola");
                            startActivity(specialPromoIntent);
                            return false;
                        }

                        return true;
                    }

                    @Override
                    public void taboolaViewResizeHandler(TaboolaWidget taboolaWidget, int height) {
                        // Only logs the new height; the widget resizes itself because auto-resize
                        // is enabled above.
                        Log.e("taboola", "taboolaViewResizeHandler" + height);
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    View sectionView1;
    View sectionView2;

    /**
     * Inflates quoteslayout, applies the typeface to both texts, and wraps the quote and the
     * author in bold tags. Because the text goes through Html.fromHtml, any markup inside them is
     * rendered as HTML. A null string leaves that TextView as the layout defines it.
     */
    protected void addtoQuotesView(String quotesStr, String quotesauthor, Typeface typeface, LinearLayout linearLayout) {
        //Create an instance using inflator

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Using the infalter at this point let me inflate the Quotes Views create manually
        View adderQuotesView1 = inflater.inflate(R.layout.quoteslayout, null);
        TextView quotesTxt = (TextView) adderQuotesView1.findViewById(R.id.quotesText);
        TextView quotesAth = (TextView) adderQuotesView1.findViewById(R.id.quotesAuthor);
        // Finally we will set fonts
        if (typeface != null) {
            quotesTxt.setTypeface(typeface);
            quotesAth.setTypeface(typeface);
        }
        // Now let me handle put values
        if (quotesStr != null) {
            quotesTxt.setText(Html.fromHtml("<b>" + quotesStr + "</b>"));
        }
        if (quotesauthor != null) {
            quotesAth.setText(Html.fromHtml("<b>" + quotesauthor + "</b>"));
        }
        linearLayout.addView(adderQuotesView1);
    }

    /**
     * Inflates a banner holder, starts an ad request, and appends the holder to the layout. The
     * progress bar shows until the first result arrives. On failure, the whole holder is set to
     * GONE so that no empty gap remains. The AdView is returned to the caller.
     */
    protected AdView addtoBAnnerAds(LinearLayout linearLayout) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.inflate_detail_bannerads, null);
        AdView adView = (AdView) view.findViewById(R.id.adView);
        ProgressBar pbadsprogress = view.findViewById(R.id.pbadsprogress);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                pbadsprogress.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                pbadsprogress.setVisibility(View.GONE);
                view.setVisibility(View.GONE);

            }
        });

        linearLayout.addView(view);
        return adView;
    }


    /**
     * Works the same way as addtoBAnnerAds, but inflates inflate_detail_bannerads_2.
     */
    protected AdView addtoBAnnerAds2(LinearLayout linearLayout) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.inflate_detail_bannerads_2, null);
        AdView adView = (AdView) view.findViewById(R.id.adView);
        ProgressBar pbadsprogress = view.findViewById(R.id.pbadsprogress);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                pbadsprogress.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int i) {

                pbadsprogress.setVisibility(View.GONE);
                view.setVisibility(View.GONE);

            }
        });

        linearLayout.addView(view);
        return adView;
    }

    /**
     * The isAdded() check matters because the TextView and its colours come from getActivity().
     * The link text is 18 sp, with a 45 px top margin.
     */
    protected void addToSubscribeNewsletter(LinearLayout linearLayout, String articleText) {
        if (isAdded()) {
            TextViewFixTouchConsume textView = new TextViewFixTouchConsume(getActivity());
            textView.setPadding(0, 0, 0, 0);
            textView.setIncludeFontPadding(false);
            LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutparam.setMargins(0, 45, 0, 0);

            textView.setLayoutParams(layoutparam);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));


            textView.setMovementMethod(LinkMovementMethod.getInstance());

            textView.setText(Html.fromHtml("<a href=https://specials.newsportal.example/News/2019/NewsletterRegistration/newsportal.html>Subscribe Newsletter</a>"));
            textView.setTextSize(18);
            textView.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
            // This replaces the LinkMovementMethod set above, so this movement method is the one
            // that handles taps on the link.
            textView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());


            linearLayout.addView(textView);

        }
    }

    /**
     * Builds a poster tile for a video and appends it to LinearRelCont. The tile is the poster
     * image, a centred play icon, thin black bars at the top and bottom, and an optional title.
     * Tapping it records a tracking event and opens BrightCoveActivity.
     */
    protected void addToLinearBrightcove(Context context, final String brightVideoId, final String bcAccount, final String bcPosterImage, String title, LinearLayout LinearRelCont, final Typeface mTypeface, final String brightcoveseek, final ArticleDetail detail) {
        if (isAdded()) {
            Resources r = getResources();
            float paddingFloat = r.getDimension(R.dimen.padding);
            int paddingInt = (int) paddingFloat;

            RelativeLayout relLayOut = new RelativeLayout(context);
            RelativeLayout.LayoutParams rlRelativeLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relLayOut.setLayoutParams(rlRelativeLayout);

            // The tile has a fixed height taken from a dimension resource, and its width matches
            // the parent.
            int detailImgHeight = (int) (r.getDimension(R.dimen.detail_image_size_youtube));
            LinearLayout.LayoutParams lvidPlayerImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, detailImgHeight);


            // These LinearLayout params replace the RelativeLayout ones set above, because the
            // tile's parent is a LinearLayout. The thumbnail is later added with these same
            // params.
            relLayOut.setLayoutParams(lvidPlayerImg);

            relLayOut.setPadding(0, 10, 0, 10);
            ImageView imageVidPlayerNail = null;
            // When the video id is null, nothing is built or appended.
            if (brightVideoId != null) {


                // Here Thumbnail of player will rendered
                imageVidPlayerNail = new ImageView(context);

                imageVidPlayerNail.setScaleType(ImageView.ScaleType.FIT_CENTER);


                // Setting of image values

                if (bcPosterImage != null) {
                    // A non-empty poster is decoded as RGB_565, which needs half the memory of
                    // ARGB_8888, and is cropped to fill the tile. A null or empty poster gets the
                    // noimage drawable instead.
                    if (!bcPosterImage.equals("")) {
                        Picasso.get().load(bcPosterImage)
                                .config(Bitmap.Config.RGB_565)
                                .fit()
                                .centerCrop()
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage)
                                .into(imageVidPlayerNail);
                    } else {
                        Picasso.get().load(R.drawable.noimage)
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage)
                                .into(imageVidPlayerNail);
                    }
                } else {
                    Picasso.get().load(R.drawable.noimage)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(imageVidPlayerNail);
                }
                relLayOut.addView(imageVidPlayerNail, lvidPlayerImg);

                // Video Play Icon

                ImageView videoPlayIcon = new ImageView(context);

                RelativeLayout.LayoutParams RLPRMVideoPlayIcon = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                int videoICon = R.drawable.ic_av_play_circle_fill;
                videoPlayIcon.setImageResource(videoICon);

                RLPRMVideoPlayIcon.addRule(RelativeLayout.CENTER_IN_PARENT);
                // A RelativeLayout draws children in the order they were added, so the icon, the
                // bars and the title appear on top of the thumbnail.
                relLayOut.addView(videoPlayIcon, RLPRMVideoPlayIcon);

                // Lower Black Bar

                ImageView lowerActionBar = new ImageView(context);

                // The bar is 20 px high and pinned to the bottom edge; the upper bar below mirrors
                // it at the top.
                RelativeLayout.LayoutParams RLPRMLowerActionBar = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20);

                RLPRMLowerActionBar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lowerActionBar.setBackgroundColor(Color.BLACK);
                relLayOut.addView(lowerActionBar, RLPRMLowerActionBar);

                // Upper Black Bar

                ImageView upperActionBar = new ImageView(context);

                RelativeLayout.LayoutParams RLPRMUpperActionBar = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20);

                RLPRMUpperActionBar.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                upperActionBar.setBackgroundColor(Color.BLACK);
                relLayOut.addView(upperActionBar, RLPRMUpperActionBar);


                relLayOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tracking event carries the first author's name when the list is
                        // non-empty, and null otherwise. lu is the last-modified time converted by
                        // Utils.getZulu.
                        ArrayList<Authordetail> authordetails = detail.getAuthordetails();

                        String lu = Utils.getZulu(detail.getLastModified());

                        if (authordetails != null && authordetails.size() > 0)
                            TrackerEvents.trackViewedArticleVideo(com.renvofen.lens.Tracker.instance(),
                                    getActivity(), detail.getTitle(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(),
                                    MMApp.get().getSubsectionTitlelName(), brightVideoId, "brightcove", detail.getAuthordetails().get(0).getAuthorname(), lu, detail.getShareUrl());
                        else {
                            TrackerEvents.trackViewedArticleVideo(com.renvofen.lens.Tracker.instance(),
                                    getActivity(), detail.getTitle(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(),
                                    MMApp.get().getSubsectionTitlelName(), brightVideoId, "brightcove", null, lu, detail.getShareUrl());
                        }

                        // The channel from AdobeAnalyticsUtil is passed to the player as "Genre",
                        // together with the account, video id, lu and seek value.
                        String channel = AdobeAnalyticsUtil.getChannel();
                        Log.e("brightcove", "getchannel:" + channel);
                        Intent brightVideoContainerAct1 = new Intent(context, BrightCoveActivity.class);
                        brightVideoContainerAct1.putExtra("brightCodeAccountId", bcAccount);
                        brightVideoContainerAct1.putExtra("brightId", brightVideoId);
                        brightVideoContainerAct1.putExtra("lu", lu);
                        brightVideoContainerAct1.putExtra("Genre", channel);
                        brightVideoContainerAct1.putExtra("brightcoveseek", brightcoveseek);
                        startActivity(brightVideoContainerAct1);

                    }
                });

                // Title of the video

                if (title != null && !title.equals("")) {
                    // A title is drawn only when it is non-empty and a typeface was given. It is
                    // aligned to the bottom and added after the lower bar, so it covers that bar.
                    if (mTypeface != null) {
                        TextView imageTitle = new TextView(context);

                        RelativeLayout.LayoutParams RLPRMimageTitle = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        RLPRMimageTitle.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        imageTitle.setBackgroundColor(r.getColor(R.color.black_overlay_youtube));
                        imageTitle.setTypeface(mTypeface);
                        imageTitle.setTextColor(r.getColor(R.color.white));

                        imageTitle.setPadding(paddingInt, paddingInt, paddingInt, paddingInt);
                        imageTitle.setText(title);

                        relLayOut.addView(imageTitle, RLPRMimageTitle);

                    }
                }
                LinearRelCont.addView(relLayOut);


            }
        }
    }

    /**
     * The url argument is loaded as HTML markup, not fetched as an address. The WebView has
     * JavaScript, DOM storage and pinch zoom enabled, without on-screen zoom buttons. Every link
     * the page tries to open is handed to other apps.
     */
    protected void addtoWebview(String url, boolean showTaboola, LinearLayout linearRelCont, List<WebView> arrTrackWebView) {
        // Before adding to webview we are again inflating the live feed inside another with webview

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.layout_live_feed, null);
        final LiveWebView mWebView = (LiveWebView) view.findViewById(R.id.webViewLiveFeed);


        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setSupportZoom(true);

        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // This second call overrides the first, so the plugin state ends up as ON_DEMAND.
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // This client is replaced by the one set further down, which supplies the default video
        // poster.
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");

        // Views whose markup mentions soundcloud.com, or that were requested with showTaboola, are
        // added to the caller's list.
        if (url.contains("soundcloud.com") || showTaboola) {
            arrTrackWebView.add(mWebView);
        }


        // The check is strictly greater than LOLLIPOP, so third-party cookies are enabled from API
        // 22 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Log.d("hai", "SDk version above android L so forcibaly enabling ThirdPartyCookies");
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }

        // Setting the margin


        int wrapContent = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams llprmLiveFeedsHolder = new LinearLayout.LayoutParams(wrapContent, wrapContent);
        llprmLiveFeedsHolder.setMargins(0, 35, 0, 0);

        view.setLayoutParams(llprmLiveFeedsHolder);
        mWebView.requestFocus(View.FOCUS_DOWN);
        // Requesting focus on touch down and touch up lets form fields inside the page get the
        // keyboard.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                // Returning false lets the WebView still handle the touch itself.
                return false;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.contains("intent") && url.contains("soundcloud")) {

                    // Splits on ';' to find the package segment. For example, "package=pkg" yields
                    // "pkg", which the Play Store fallback below uses.
                    String[] array = url.split(";");
                    String packageName = null;

                    try {
                        for (String s : array) {

                            if (s.contains("package"))
                                packageName = s.replace("package=", "");

                            if (s.contains("scheme"))
                                s.replace("scheme=", "");

                        }

                        if (url.contains("soundcloud")) {
                            String x = url.replace("intent://tracks:", "sounds:");
                            String urix = x.split("#")[0];
                            urix = "soundcloud://" + urix;
                            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(urix));
                            startActivity(intent1);
                            return true;
                        } else if (URLUtil.isValidUrl(url)) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception ex) {

                            }
                        }


                    } catch (ActivityNotFoundException av) {
                        // If no app can handle the rewritten URI, the package's Play Store page
                        // opens instead, but only when Play services report available and a
                        // package was found.
                        if (isPlaystoreInstalled() && packageName != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + packageName));
                            startActivity(intent);
                        }
                    } catch (Exception ex) {

                        // Any other failure falls back to opening the original URL with a plain
                        // VIEW intent, if it is a valid URL.
                        try {
                            if (URLUtil.isValidUrl(url)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            }
                        } catch (Exception ex1) {
                            ex1.printStackTrace();
                        }
                    }
                } else {
                    // A URL that URLUtil rejects is dropped, and the WebView still stays on its
                    // content.
                    if (URLUtil.isValidUrl(url)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception ex1) {

                        }
                    }
                }

                return true;
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // By default this overload calls the String overload above, so newer API levels
                // take the same path.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Once the fragment is detached, getActivity() is null, so a blank 50x50 bitmap is
                // returned instead of the noimage drawable.
                if (getActivity() != null) {
                    return BitmapFactory.decodeResource(
                            getActivity().getResources(), R.drawable.noimage);
                }
                return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
            }
        });


        // The markup is interpreted as UTF-8 HTML. Relative links and cookies inside it resolve
        // against the site base URL.
        mWebView.loadDataWithBaseURL("https://www.newsportal.example/", url, "text/html", "utf-8", null);
        linearRelCont.addView(view);
    }

    /**
     * Posts the article's share URL on the app bus as a ShareUrl event. A null detail or a null
     * URL posts nothing.
     */
    protected void broadCastShareUrl(ArticleDetail detail) {
        if (detail != null) {
            String shareUrl = detail.getShareUrl();
            if (shareUrl != null) {
                MMApp.getBus().post(new ShareUrl(shareUrl));
            }
        }
    }


    /**
     * Appends a vertical list with one promoblock_item per story to promoLayout, and makes
     * promoLayout visible. Each item shows a title and an image, and tapping it opens
     * SpecialPromoActivity for that story's article.
     */
    protected void addtoPromoArticle(ArrayList<promoStories> promoStories, final Typeface mTypeface, Context context, LinearLayout promoLayout, String ticLetterStr) {


        int matchParent = LinearLayout.LayoutParams.MATCH_PARENT;
        int wrapContent = LinearLayout.LayoutParams.WRAP_CONTENT;

        LinearLayout promoContents = new LinearLayout(context);
        promoContents.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams llprmForLCtvSpWr = new LinearLayout.LayoutParams(matchParent, wrapContent);

        promoContents.setLayoutParams(llprmForLCtvSpWr);


        // The margins are set after the params were assigned, but they are the same object, so the
        // 30 px top margin still applies.
        llprmForLCtvSpWr.setMargins(0, 30, 0, 0);
        //Looping all the elements in promo Articles
        for (com.online.AndroidJalratix.beans.promoarticle.promoStories promoStory : promoStories) {
            //Create an instance using inflator


            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // Using the infalter at this point let me inflate the promo item views create manually
            View adderNewsItemView = inflater.inflate(R.layout.promoblock_item, null);
            // Managing the Mandatory view of new item here
            TextView nwsTxtVw = (TextView) adderNewsItemView.findViewById(R.id.newsTextView);
            ImageView newImage = (ImageView) adderNewsItemView.findViewById(R.id.newsImage);
            LinearLayout linearLayout = (LinearLayout) adderNewsItemView.findViewById(R.id.normal_news);
            LinearLayout promo_text_linear = (LinearLayout) adderNewsItemView.findViewById(R.id.promo_text_linear);

            final String articleTitle = promoStory.getTitle();
            // The item is added before it is filled in. The views are configured in place, so this
            // order has no visible effect.
            promoContents.addView(adderNewsItemView);
            // A null or empty title is shown as the read_more string.
            if (articleTitle != null) {

                if (!articleTitle.equals("")) {
                    nwsTxtVw.setText(articleTitle);
                } else {
                    nwsTxtVw.setText(R.string.read_more);
                }
            } else {
                nwsTxtVw.setText(R.string.read_more);
            }

            if (mTypeface != null) {
                nwsTxtVw.setTypeface(mTypeface);
            }
            nwsTxtVw.setTextColor(ContextCompat.getColor(getActivity(), R.color.promo_color));
            String imagePath = promoStory.getImagePath();

            // A null image path hides the image. An empty path also hides it, although noimage is
            // still loaded into it. Any other path is loaded, cropped to fill the view.
            if (imagePath != null) {
                if (imagePath.equals("")) {

                    // Managing the new image here
                    newImage.setVisibility(View.GONE);
                    Picasso.get().load(R.drawable.noimage)
                            .into(newImage);
                } else {
                    Picasso.get().load(imagePath)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .fit()
                            .centerCrop()
                            .into(newImage);
                }
            } else {
                newImage.setVisibility(View.GONE);
            }

            final String type = promoStory.getType();
            // "image" promos show only the picture. Reloading without fit and centerCrop, with
            // adjustViewBounds on, keeps the picture's own aspect ratio.
            if (type != null && type.equals("image")) {
                // Image-type promos hide the text block and show the full image
                promo_text_linear.setVisibility(View.GONE);
                newImage.setAdjustViewBounds(true);

                Picasso.get().load(imagePath)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage)
                        .into(newImage);
            }

            // The promo's article type and path go as "type" and "url". ticLetterStr is passed as
            // the referring article's title, and "Promo Block" is the origin.
            linearLayout.setOnClickListener(view -> {
                Intent specialPromoIntent = new Intent(getActivity(), SpecialPromoActivity.class);
                specialPromoIntent.putExtra("type", promoStory.getArticleType());
                specialPromoIntent.putExtra("url", promoStory.getArticlePath());
                specialPromoIntent.putExtra("refArticleTitle", ticLetterStr);
                specialPromoIntent.putExtra("origin", "Promo Block");
                startActivity(specialPromoIntent);
            });
        }
        // promoLayout is made visible even for an empty list, in which case it holds only an empty
        // container.
        promoLayout.setVisibility(View.VISIBLE);
        promoLayout.addView(promoContents);


    }

    /**
     * A non-empty brightcoveImg always wins. Otherwise, an empty poster is replaced by the YouTube
     * thumbnail for the video id, and a null poster becomes "". For example, if videoId has the v
     * query parameter abcdefghijk, the poster is that id's YouTube image path ending in /0.jpg.
     */
    protected String getYoutubePosterImage(String posterImage, String videoId, String brightcoveImg) {
        if (posterImage != null) {
            if (posterImage.equals("")) {
                posterImage = "http://img.youtube.com/vi/" + getYouTubeVideoId(videoId) + "/0.jpg";
            }
        } else {
            posterImage = "";
        }
        // An empty or null Brightcove image falls back to the poster value worked out above.
        return brightcoveImg == null || brightcoveImg.equals("") ? posterImage : brightcoveImg;
    }

    /**
     * Returns true only when GoogleApiAvailability reports SUCCESS for Play services on this
     * device.
     */
    public boolean isPlaystoreInstalled() {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
        if (status == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the "v" query parameter when there is one, and falls back to the regex parser
     * otherwise. Null or empty input returns null.
     */
    private String getYouTubeVideoId(String youtubeUrl) {
        String video_id = null;

        if (youtubeUrl != null && youtubeUrl.length() > 0) {
            youtubeUrl = youtubeUrl.trim();

            Uri uri = Uri.parse(youtubeUrl);
            String tmp = uri.getQueryParameter("v");
            video_id = tmp == null ? parseYoutubeVideoId(youtubeUrl) : tmp;
        }
        return video_id;
    }

    private String parseYoutubeVideoId(String youtubeUrl) {

        // Group 7 captures everything after a marker such as youtu.be/, v/, embed/ or watch?, up
        // to the first '#', '&' or '?'.
        String pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";

        Pattern compiledPattern = Pattern.compile(pattern);
        // Only input that starts with "http" after trimming is matched. Anything else returns
        // null.
        if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.trim().startsWith("http")) {
            Matcher matcher = compiledPattern.matcher(youtubeUrl);
            if (matcher.matches()) {
                String tmp = matcher.group(7);
                // A capture of 11 characters is returned as it is; for example, a URL whose path
                // after youtu.be/ is abcdefghijk yields abcdefghijk. A 10-character capture gets
                // "v" added in front, making 11. Any other length returns null.
                if (tmp != null && tmp.length() == 11) {
                    return tmp;
                }
                if (tmp != null && tmp.length() == 10) {
                    return "v" + tmp;
                }
            }
        }
        return null;
    }

    /**
     * Appends one image, loaded by Glide, inside a padded RelativeLayout. Glide also plays
     * animated GIFs. A null or empty path shows the noimage drawable. Nothing is added when the
     * fragment is not attached.
     */
    public void addToLinearImageGif(String primaryImage, Context context, LinearLayout linearRelCont) {
        if (isAdded()) {

            Resources r = getResources();

            //Create a relative layout to hold the image
            RelativeLayout relLayOut = new RelativeLayout(context);
            // This 30 px top margin is applied to the image inside its holder, not to the outer
            // layout.
            LinearLayout.LayoutParams lllpForRelCont = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lllpForRelCont.setMargins(0, 30, 0, 0);
            RelativeLayout.LayoutParams rlRelativeLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relLayOut.setLayoutParams(rlRelativeLayout);
            int paddingInt = (int) r.getDimension(R.dimen.padding);

            relLayOut.setPadding(0, paddingInt, 0, paddingInt);

            LinearLayout linearElementsHolder = new LinearLayout(context);
            linearElementsHolder.setOrientation(LinearLayout.VERTICAL);
            linearElementsHolder.setLayoutParams(rlRelativeLayout);

            ImageView desImgView = null;

            desImgView = new ImageView(context);
            // With adjustViewBounds on, the view's height follows the loaded image's aspect ratio
            // at full width.
            desImgView.setAdjustViewBounds(true);

            if (primaryImage != null) {

                if (!primaryImage.equals("")) {
                    Glide.with(context).load(primaryImage).placeholder(
                            R.drawable.noimage
                    ).into(desImgView);

                } else {
                    Glide.with(context).load(R.drawable.noimage).into(desImgView);
                }
            } else {
                Glide.with(context).load(R.drawable.noimage).into(desImgView);
            }
            linearElementsHolder.addView(desImgView, lllpForRelCont);
            relLayOut.addView(linearElementsHolder, rlRelativeLayout);
            linearRelCont.addView(relLayOut, rlRelativeLayout);
        }
    }

    /**
     * After a 100 ms delay, animates scale and alpha up to 1 over 900 ms on a hardware layer,
     * making the view visible when the animation starts. The caller must first set the scale or
     * alpha below 1 for any change to be seen.
     */
    private void animateIn(final View button) {
        if (Build.VERSION.SDK_INT >= 14) {
            new Handler().postDelayed(() -> ViewCompat.animate(button)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .alpha(1.0f)
                    .setInterpolator(INTERPOLATOR)
                    .withLayer()
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            button.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(View view) {

                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    })
                    .setDuration(900)
                    .start(), 100);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void getAdobeRelatedColors(final boolean setTargetCode, OnAdobecolorReceived onAdobeColorReceived) {
        try {
            // AsyncTask.execute runs the block on AsyncTask's shared serial executor, off the main
            // thread.
            AsyncTask.execute(() -> {
                Log.e("target", "related color");
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("MobileApp_UC02_RelatedArticles_Thumbnail_Image", "val1");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback that receives the thumbnail side as a string.
     */
    public interface OnAdobecolorReceived {
        public void ooncolorReceived(String thumbnailPos);
    }

}
