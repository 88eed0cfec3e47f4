/*
 * Shows a list of saved Article objects as RecyclerView rows and decides what a tap on a row does.
 * At construction it reads the locale preference and, from the "channel_settings" store, whether
 * offline mode is enabled for that locale. onBindViewHolder fills each row with the headline, an
 * image chosen by a mobile, web, thumbnail fallback chain, and badges for extra images and video,
 * then wires a click to callIntent. callIntent first asks checkTimer whether online mode is
 * usable; if so, a TimerTask one second later restarts MainActivity in a cleared task, otherwise
 * the tap opens an obituary screen or the offline detail pager.
 */
package com.online.AndroidJalratix.Offline;

import com.online.AndroidJalratix.beans.Article;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.R;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OfflineListArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as a FragmentActivity rather than a plain Context because the timer task needs
     * runOnUiThread for its toast and startActivity to launch screens.
     */
    private FragmentActivity mContext;
    private List<Article> mObjects;
    private Typeface mTypeface;
    private String mChannelClicked;
    /**
     * Text sizes are overridden only when this is true and mTypeface is non-null; otherwise the
     * sizes from the row layouts stay.
     */
    boolean mIsSystemFont;
    private String lang;
    private SharedPreferences settings;
    /**
     * Read once from integer resources in the constructor; the large size is used for the
     * first-item headline and card title, mediumTextSize for ordinary news headlines.
     */
    int largeTextSize;
    int mediumTextSize;
    /**
     * View-type codes. onCreateViewHolder gives a distinct layout only to TYPE_FIRST_ITEM;
     * TYPE_NEWS and every other code get the normal news layout.
     */
    private static final int TYPE_FIRST_ITEM = 1;
    private static final int TYPE_ALERT = 2;
    private static final int TYPE_AD = 3;
    private static final int TYPE_NEWS = 4;
    private static final int TYPE_WEB_EXCLUSIVE = 5;
    private static final int TYPE_WEB_EXCLUSIVE_FIRST_ITEM = 6;
    /**
     * Text placed in the first-item card title, set even when the article has no headline.
     */
    String title_card;
    Timer timer;
    MyTimerTask myTimerTask;
    /**
     * Set when a switch to online mode has been scheduled and cleared by MyTimerTask when it runs,
     * so repeated taps within the delay do not queue more switches.
     */
    boolean istimerstarted;
  SharedPreferences appSettings;
    /**
     * When true, checkTimer always returns false, so taps open offline detail screens even while a
     * connection exists.
     */
    boolean isEnableOffline;
    boolean isOfflineConfigured;

    public OfflineListArrayAdapter(FragmentActivity context, List<Article> objects, Typeface typeface,
                                   String channelClicked, boolean isSystemFont,String title_card) {
        mContext = context;
        mObjects = objects;
        mTypeface = typeface;
        mChannelClicked = channelClicked;
        mIsSystemFont = isSystemFont;
        largeTextSize = mContext.getResources().getInteger(R.integer.large_text_size_system);
        mediumTextSize = mContext.getResources().getInteger(R.integer.medium_text_size_system);
        this.title_card=title_card;
        istimerstarted=false;
        settings = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Defaults to "us" when no locale has been saved, which selects the "_eng" keys below.
        lang = settings.getString("pref_locale", "us");

        appSettings =  mContext.getSharedPreferences("channel_settings", Context.MODE_PRIVATE);

        // Locale "cy" reads the "_mal" keys and every other locale the "_eng" keys; both flags
        // default to false, so with nothing stored a connected device is sent back to online mode
        // on tap.
        if(lang.equals("cy")){
           isEnableOffline=appSettings.getBoolean("enable_offline_mal",false);
            isOfflineConfigured=appSettings.getBoolean("is_configured_mal",false);
        }
        else{
            isEnableOffline=appSettings.getBoolean("enable_offline_eng",false);
            isOfflineConfigured=appSettings.getBoolean("is_configured_eng",false);
        }


    }

    /**
     * mObjects is the same list object the caller passed in, so removal changes the caller's list
     * too; notifyItemRemoved lets RecyclerView animate just that row instead of rebinding
     * everything.
     */
    private void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Opens SpecialPromoActivity in "web" mode pointed at the given URL; any exception from
     * building or starting the intent is printed and swallowed.
     */
    private void callAdIntent(String imageUrl) {
        try {
            Intent intent = new Intent(mContext, SpecialPromoActivity.class);
            intent.putExtra("type", "web");
            intent.putExtra("url", imageUrl);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a web-exclusive marker to a view type: null or "" gives TYPE_NEWS (4), any other text
     * such as "yes" gives TYPE_WEB_EXCLUSIVE (5).
     */
    private int checkWebeclusive(String iswebExclusive)
    {
        int viewtype;
        if(iswebExclusive==null||iswebExclusive.equals(""))
        {
            viewtype=TYPE_NEWS;
        }
        else{
            viewtype=TYPE_WEB_EXCLUSIVE;
        }
        return viewtype;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try{

            if(viewType==TYPE_FIRST_ITEM)
            {
                View row = LayoutInflater.from(mContext).inflate(R.layout.newsfirstrow_list_item_offline, parent, false);
                return new ViewHolderTypeFirstItem(row);

            }

            else if(viewType==TYPE_NEWS)
            {
                View row = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, parent, false);
                return new ViewHolderTypeNews(row);
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, parent, false);
            return new ViewHolderTypeNews(view);}
        catch(Exception e)
        {
            e.printStackTrace();
            View view = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, parent, false);
            return new ViewHolderTypeNews(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        try{
            int type = getItemViewType(position);
            Article objectItem = mObjects.get(position);
            if (objectItem != null) {
                if (type == TYPE_FIRST_ITEM) {

                    try {
                        // The cast relies on onCreateViewHolder having built a
                        // ViewHolderTypeFirstItem for this type; a mismatch throws
                        // ClassCastException, which the Exception catch below absorbs.
                        final ViewHolderTypeFirstItem firstItemHolder = (ViewHolderTypeFirstItem) viewHolder;


                        String headline = objectItem.getTitle();
                        // The headline is wrapped in <b> and parsed as HTML, so any markup inside
                        // the title is rendered as well; a null or empty title leaves the previous
                        // text in place.
                        if (headline != null && !headline.equals("")) {

                            firstItemHolder.list_new_item_text.setText(Html.fromHtml("<b>" + headline + "</b>"));
                            if (mTypeface != null) {
                                firstItemHolder.list_new_item_text.setTypeface(mTypeface);

                                if (mIsSystemFont) {
                                    firstItemHolder.list_new_item_text.setTextSize(largeTextSize);

                                }
                            }


                        }

                        // Card-title styling is applied independently of whether the headline was
                        // present.
                        if (mTypeface != null) {
                            firstItemHolder.cardTitle.setTypeface(mTypeface);

                            if (mIsSystemFont) {
                                firstItemHolder.cardTitle.setTextSize(largeTextSize);

                            }
                        }
                        firstItemHolder.cardTitle.setText(title_card);

                        // Fall back from the mobile image to the web image, then to the thumbnail
                        String imageurl;
                        // Worked example: imgMob "" and imgWeb "w.jpg" gives "w.jpg"; imgMob null,
                        // imgWeb null and thumbnail "t.jpg" gives "t.jpg"; a non-empty imgMob is
                        // used as is. The thumbnail is the last fallback and may itself be null or
                        // empty.
                        imageurl = objectItem.getImgMob();
                        if (imageurl != null) {
                            if (imageurl.equals("")) {
                                imageurl = objectItem.getImgWeb();
                                if (imageurl == null || imageurl.equals("")) {
                                    imageurl = objectItem.getThumbnail();
                                }
                            }
                        } else {
                            imageurl = objectItem.getImgWeb();
                            if (imageurl != null) {
                                if (imageurl.equals("")) {
                                    imageurl = objectItem.getThumbnail();
                                }
                            } else {
                                imageurl = objectItem.getThumbnail();
                            }

                        }

                        // Null or empty leaves no URL to fetch, so the bundled noimage drawable is
                        // shown; a real URL loads with noimage as both placeholder and error
                        // image, center-cropped.
                        if(imageurl!=null){
                            if (imageurl.equals("")) {

                                Glide.with(mContext).load(R.drawable.noimage).into(firstItemHolder.newsImage);
                            } else {

                                Glide.with(mContext).load(imageurl).
                                        placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().into(firstItemHolder.newsImage);
                            }
                        }
                        else{
                            Glide.with(mContext).load(R.drawable.noimage).into(firstItemHolder.newsImage);

                        }
                        // The lambda captures the position passed to this bind call and hands it
                        // to callIntent.
                        firstItemHolder.cardView.setOnClickListener(v -> callIntent(position));

                    }

                    catch(NullPointerException e){
                        e.printStackTrace();
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                }

                else {
                    // getItemViewType returns TYPE_NEWS for every position, so rows are bound
                    // here.
                    if (type == TYPE_NEWS) {

                        try{
                            ViewHolderTypeNews viewHolder1 = (ViewHolderTypeNews) viewHolder;

                            String headline = objectItem.getTitle();
                            if (headline != null && !headline.equals("")) {
                                // Set as plain text, unlike the first item's HTML-bold headline.
                                viewHolder1.newsTextView.setText(headline);
                                if (mTypeface != null) {
                                    viewHolder1.newsTextView.setTypeface(mTypeface);

                                    if (mIsSystemFont) {
                                        viewHolder1.newsTextView.setTextSize(mediumTextSize);
                                    }
                                }

                            }

                            String imageurl=null;
                            // Same mobile, web, thumbnail fallback as the first item; a null or
                            // empty result shows noimage.
                            imageurl = objectItem.getImgMob();
                            if (imageurl != null) {
                                if (imageurl.equals("")) {
                                    imageurl = objectItem.getImgWeb();
                                    if (imageurl == null || imageurl.equals("")) {
                                        imageurl = objectItem.getThumbnail();
                                    }
                                }
                            } else {
                                imageurl = objectItem.getImgWeb();
                                if (imageurl != null) {
                                    if (imageurl.equals("")) {
                                        imageurl = objectItem.getThumbnail();
                                    }
                                } else {
                                    imageurl = objectItem.getThumbnail();
                                }

                            }
                            if (imageurl != null) {
                                if (imageurl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage)
                                            .into(viewHolder1.newsImage);

                                } else {
                                    Glide.with(mContext).load(imageurl).
                                            placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().into(viewHolder1.newsImage);

                                }
                            } else {
                                Glide.with(mContext).load(R.drawable.noimage)
                                        .into(viewHolder1.newsImage);

                            }

                            // Any non-null value other than "0" shows the multiple-images badge;
                            // null leaves the badge as the recycled holder had it, since neither
                            // branch runs.
                            String checkforMultiImage=objectItem.getOtherImages();
                            if(checkforMultiImage!=null){
                                if(!checkforMultiImage.equals("0")){
                                    viewHolder1.imageIcon.setVisibility(View.VISIBLE);
                                }
                                else
                                    viewHolder1.imageIcon.setVisibility(View.GONE);

                            }
                            // Any non-null value other than "false" shows the video badge; unlike
                            // the image badge, a null value hides it.
                            String checkforVideo=objectItem.getVideo();
                            if(checkforVideo!=null)
                            {
                                if(!checkforVideo.equals("false")){
                                    viewHolder1.videoIcon.setVisibility(View.VISIBLE);
                                }
                                else{
                                    viewHolder1.videoIcon.setVisibility(View.GONE);
                                }
                            }
                            else{

                                viewHolder1.videoIcon.setVisibility(View.GONE);
                            }



                            // Only normalNews carries the click listener, so taps outside that
                            // layout in the row are not routed to callIntent.
                            viewHolder1.normalNews.setOnClickListener(v -> callIntent(position));
                        }
                        catch(NullPointerException e){
                            e.printStackTrace();
                        }
                    }

                    else {
                        // Binds the same fields as TYPE_NEWS; it differs only in image scaling,
                        // because a real URL is loaded without centerCrop while the noimage
                        // fallback is center-cropped.
                        try{
                            ViewHolderTypeNews viewHolder1 = (ViewHolderTypeNews) viewHolder;

                            String headline = objectItem.getTitle();
                            if (headline != null && !headline.equals("")) {
                                viewHolder1.newsTextView.setText(headline);
                                if (mTypeface != null) {
                                    viewHolder1.newsTextView.setTypeface(mTypeface);

                                    if (mIsSystemFont) {
                                        viewHolder1.newsTextView.setTextSize(mediumTextSize);
                                    }
                                }

                            }

                            String imageurl;
                            imageurl = objectItem.getImgMob();
                            if (imageurl != null) {
                                if (imageurl.equals("")) {
                                    imageurl = objectItem.getImgWeb();
                                    if (imageurl == null || imageurl.equals("")) {
                                        imageurl = objectItem.getThumbnail();
                                    }
                                }
                            } else {
                                imageurl = objectItem.getImgWeb();
                                if (imageurl != null) {
                                    if (imageurl.equals("")) {
                                        imageurl = objectItem.getThumbnail();
                                    }
                                } else {
                                    imageurl = objectItem.getThumbnail();
                                }

                            }
                            if (imageurl != null) {
                                if (imageurl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).
                                            centerCrop().into(viewHolder1.newsImage);
                                } else {
                                    // With no centerCrop, the image scales according to the
                                    // ImageView's own scaleType from the layout.
                                    Glide.with(mContext).load(imageurl)
                                            .placeholder(R.drawable.noimage)
                                            .error(R.drawable.noimage)
                                            .into(viewHolder1.newsImage);
                                }
                            } else {
                                Glide.with(mContext).load(R.drawable.noimage).
                                        centerCrop().into(viewHolder1.newsImage);
                            }

                            String checkforMultiImage=objectItem.getOtherImages();
                            if(checkforMultiImage!=null){
                                if(!checkforMultiImage.equals("0")){
                                    viewHolder1.imageIcon.setVisibility(View.VISIBLE);
                                }
                                else
                                    viewHolder1.imageIcon.setVisibility(View.GONE);

                            }
                            String checkforVideo=objectItem.getVideo();
                            if(checkforVideo!=null)
                            {
                                if(!checkforVideo.equals("false")){
                                    viewHolder1.videoIcon.setVisibility(View.VISIBLE);
                                }
                                else{
                                    viewHolder1.videoIcon.setVisibility(View.GONE);
                                }
                            }
                            else{

                                viewHolder1.videoIcon.setVisibility(View.GONE);
                            }


                            // Same click wiring as news rows, passing the bound position to
                            // callIntent.
                            viewHolder1.normalNews.setOnClickListener(v -> callIntent(position));

                        }
                        catch(NullPointerException e){
                            e.printStackTrace();
                        }


                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so structural changes to it made outside this adapter must be
        // followed by a notify call to keep RecyclerView consistent.
        return mObjects.size();
    }

    /**
     * Builds plain-text share content: the title, a newline, an alert page address whose name ends
     * in "newsalert-" + sl + ".html", a newline, then the Constants.VIAMANORAMA footer, all
     * offered through a chooser titled by R.string.shareto. For sl "123" the address ends
     * "newsalert-123.html". A null title shares nothing.
     */
    public void shareNews(String title, String sl) {
        if (title != null) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "DailyNews: Breaking News");

            StringBuilder messageBuilder = new StringBuilder(title);
            messageBuilder.append('\n');
            try {
                URLEncoder.encode(title, "utf-8");
                String alertUrl = "http://newsalerts.dailynews.example/newsalert-" + sl + ".html";
                messageBuilder.append(alertUrl);
                messageBuilder.append('\n');
            } catch (UnsupportedEncodingException e) {
                //Nothing to do
            }
            // The footer is appended after the try block, so it is included even if the address
            // step is skipped by the exception.
            messageBuilder.append(Constants.VIAMANORAMA);

            sharingIntent.putExtra(Intent.EXTRA_TEXT, messageBuilder.toString());
            sharingIntent.setType("text/plain");

            mContext.startActivity(Intent.createChooser(sharingIntent, mContext.getResources().getText(R.string.shareto)));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns TYPE_NEWS for every position, so every row is created with the normal news
        // layout and bound as a news row.
        return TYPE_NEWS;
    }

    /**
     * Looks up the row's views once per holder so binding only sets values; normalNews is the
     * click target and the two icons are the image and video badges.
     */
    public class ViewHolderTypeNews extends RecyclerView.ViewHolder {

        public TextView newsTextView;
        public ImageView newsImage;
        public LinearLayout normalNews;
        public ImageView videoIcon;
        public ImageView imageIcon;

        public ViewHolderTypeNews(View itemView) {
            super(itemView);
            newsTextView = (TextView) itemView.findViewById(R.id.newsTextView);
            newsImage = (ImageView) itemView.findViewById(R.id.newsImage);
            normalNews = (LinearLayout) itemView.findViewById(R.id.normal_news);
            videoIcon = (ImageView) itemView.findViewById(R.id.videoIcon);
            imageIcon = (ImageView) itemView.findViewById(R.id.imageIcon);

        }
    }

    /**
     * Registers itself as the item view's click listener, but its onClick has no body; navigation
     * for this row comes from the listener set on cardView in onBindViewHolder.
     */
    public class ViewHolderTypeFirstItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView list_new_item_text;
        public FrameLayout cardView;
        public ImageView newsImage;
        public TextView cardTitle;

        public ViewHolderTypeFirstItem(View itemView) {
            super(itemView);
            list_new_item_text = (TextView) itemView.findViewById(R.id.list_new_item_text);
            cardView = (FrameLayout) itemView.findViewById(R.id.newsFirstRow);
            newsImage = (ImageView) itemView.findViewById(R.id.newsImage);
            cardTitle = (TextView) itemView.findViewById(R.id.anotherShowCardTitle);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }


    }

    // Returns true when online mode is available, scheduling a switch back to the online screen
    public boolean checkTimer() {
        // Returns true only when offline mode is disabled and MMApp reports an internet
        // connection. A new Timer and task are created on every call, but one is scheduled, 1000
        // ms ahead, only when no switch is pending. Example: offline off and connected, the first
        // tap schedules the switch and returns true; a second tap within that second returns true
        // without scheduling, and both taps skip the detail screens.
        timer=new Timer();
        myTimerTask=new MyTimerTask();

        if(!isEnableOffline&&MMApp.get().isInternetPresent()) {

            if (!istimerstarted) {
                istimerstarted = true;

                timer.schedule(myTimerTask, 1000);
            }
            return true;

        }
        else{
            return false;
        }
    }
    /**
     * Runs on the Timer's background thread about one second after checkTimer scheduled it, and
     * does nothing if the connection dropped or offline mode was enabled in the meantime.
     */
    class MyTimerTask extends TimerTask {



        @Override
        public void run() {
            // Cleared first so a later tap can schedule a new switch even when this run does not
            // navigate.
            istimerstarted=false;

            if(MMApp.get().isInternetPresent()&&!isEnableOffline)
            {
                Intent intent=new Intent(mContext, MainActivity.class);
                // CLEAR_TASK with NEW_TASK removes the existing activity stack, so MainActivity
                // becomes the only screen and Back does not return to the offline list.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                // The Toast is posted to the activity's UI thread because this code runs on the
                // Timer thread.
                mContext.runOnUiThread(() -> {
                    Toast.makeText(mContext, "Navigating to Online mode",
                            Toast.LENGTH_SHORT).show();

                });
            }


        }
    }
    /**
     * Opens a detail screen only when checkTimer returns false, meaning online mode is not being
     * switched to. An article URL containing "obitSeparation" opens ObituaryDetailActivity with
     * that URL as the "article" extra; anything else opens OfflineDetailViewPagerActivity with the
     * whole list, the tapped position and the list size, so the pager can start at the tapped
     * article. The list must be Serializable at runtime for the cast to succeed.
     */
    private void callIntent(int position)
    {
        if(!checkTimer()) {
            Article objectItem = mObjects.get(position);

            String data = objectItem.getArticleUrl();
            if (objectItem.getArticleUrl().contains("obitSeparation")) {
                Intent detailIntent = new Intent(mContext, ObituaryDetailActivity.class);
                detailIntent.putExtra("article", data);
                mContext.startActivity(detailIntent);
            } else {
                Intent i = new Intent(mContext, OfflineDetailViewPagerActivity.class);
                i.putExtra("obj", (Serializable) mObjects);
                i.putExtra("position", position);
                i.putExtra("count", mObjects.size());
                mContext.startActivity(i);
            }
        }


    }
}
