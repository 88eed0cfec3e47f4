/*
 * Binds a list of Channel objects to side-menu rows. Each row shows a title, an icon looked up by
 * exact title, an arrow when the row has sub sections, and an optional ad block. The constructor
 * picks one of two title-to-icon maps, and onBindViewHolder passes each row to setDataChannel,
 * which paints the row and installs two click listeners. A click on the ad block goes through
 * callAdIntent, which starts an activity or moves MainActivity's pager depending on the item's ad
 * event type. A click on the row updates selectd_postion, repaints every row and then drives
 * MainActivity's pager, popup and drawer, so those paths need the Context to be a MainActivity.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.game.GameIntroActivity;
import com.online.AndroidJalratix.game.TimedQuiz.TimedQuizIntroActivity;
import com.online.AndroidJalratix.mlkit.LivePreviewActivity;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * {@link RecyclerView.Adapter} that displays the channels of the side menu.
 */
public class SideMenuListRecyclerViewAdapter extends RecyclerView.Adapter<SideMenuListRecyclerViewAdapter.ViewHolder> {

    private static final int TYPE_PROMO = 1;
    private static final int TYPE_CHANNEL = 2;
    List<Channel> mChannels;

    private static SparseBooleanArray selectedItems;

    private final TypedValue mTypedValue = new TypedValue();
    Context context;
    private int mBackground;
    private String channelNameAdmob;
    Typeface font;
    public String english;
    private Map<String, Integer> sliderIconsEN;

    /**
     * The list reference is stored, not copied, so rows read whatever the caller's list holds at
     * bind time. english must not be null because it is compared with equals. The value "cy"
     * selects loadMalayalamMenuIcons and any other value selects loadEnglisMenuIcons; both fill
     * sliderIconsEN before any bind can happen.
     */
    public SideMenuListRecyclerViewAdapter(Context context, List<Channel> items, Typeface tf, String english) throws JSONException {
        // Serializes the whole item list with Gson and prints it to standard output on every
        // construction, so this costs more as the list grows.
        System.out.println("SideMenuListRecyclerViewAdapter " +  new Gson().toJson(items));
        this.context = context;
        // With resolveRefs true, the TypedValue ends up holding the final resource id behind
        // selectableItemBackground, which is then kept in mBackground.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
        mBackground = mTypedValue.resourceId;
        mChannels = items;
        font = tf;
        this.english = english;
        this.channelNameAdmob = channelNameAdmob;
        // selectedItems is static, so all instances share one array and each construction replaces
        // it.
        selectedItems = new SparseBooleanArray();
        if (english.equals("cy")) {
            loadMalayalamMenuIcons();
        } else {
            loadEnglisMenuIcons();
        }
    }

    public void setChannel(String channelName) {
        this.channelNameAdmob = channelName;
    }

    /**
     * Provide a reference to the type of views you're using
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView mTextView;
        public final TextView count;
        public final RelativeLayout mMasterLayout;
        public final ImageView mMenuIcon;
        public final ImageView mMenuArrow;
        RelativeLayout channelLayout;
        ImageView adImage;
        TextView adTitle;

        public boolean selected;
        public String countInt;
        public String mCategoryId;
        public String mCategoryName;

        /**
         * Finds each child of list_item_category once per inflated view, so later binds of a
         * recycled holder reuse these references instead of searching the view tree again. The
         * three ad views belong to the block that setDataChannel shows only for ad rows.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTextView = view.findViewById(android.R.id.text1);
            count = view.findViewById(R.id.count);
            mMasterLayout = view.findViewById(R.id.MasterLayout);
            mMenuIcon = view.findViewById(R.id.MenuIcon);
            mMenuArrow = view.findViewById(R.id.MenuArrow);
            channelLayout = view.findViewById(R.id.channeladslayout);
            adImage = view.findViewById(R.id.channelimg);
            adTitle = view.findViewById(R.id.txtchanneltitle);

            selected = false;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mTextView.getText();
        }
    }



    /**
     * Every row uses one view type, so onCreateViewHolder can ignore viewType and always inflate
     * the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_CHANNEL;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching the row to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_category, parent, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;
    }
    private static final int CONTENT_VIEW_ID = 10101010;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The sub list is passed apart from the channel because setDataChannel decides arrow
        // visibility and click handling from it. The listeners built there capture this position.
        Channel channel = mChannels.get(position);
        String title = channel.getTitle();
        ArrayList<Sub> sub = mChannels.get(position).getSub();
        System.out.println("Jane Roe car "+title);
        setDataChannel(holder, sub, title, position, channel);
    }
    /**
     * Dispatches an ad click by the item's ad event type: web, game, live, article, pager or
     * channel, and any other value does nothing. Each handled type records a promo view through
     * TrackerEvents.trackViewedPromo. Any exception thrown inside is caught below and shows the
     * long toast. This includes a null event type, and a Context that is not a MainActivity in the
     * pager and channel cases.
     */
    private void callAdIntent(int position)
    {

        try {
            Channel item = mChannels.get(position);
            String eventType = item.getAdeventType();
            if (eventType.equals("web")){

                String eventUrl = item.getAdUrl();

                TrackerEvents.trackViewedPromo(Tracker.instance(),context,item.getAdId(),
                        item.getAdtitle(), MMApp.get().getParentChannelName(), eventType,
                        MMApp.get().getSubsectionTitlelName(), item.getAdUrl());

                // When ext is "true", the URL goes to whatever app handles ACTION_VIEW. A null or
                // empty URL is skipped. A failure to start, such as no matching app, is swallowed
                // here, so the outer toast does not appear. Any other ext value opens the URL
                // inside SpecialPromoActivity.
                if (item.getExt().equals("true"))
                {
                    try {
                        if (eventUrl != null && !eventUrl.isEmpty()) {
                            Intent launcBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(eventUrl));
                            context.startActivity(launcBrowser);
                        }
                    }catch (Exception e)
                    {

                    }

                }
                else
                {
                    Intent webViewIntent = new Intent(context, SpecialPromoActivity.class);
                    webViewIntent.putExtra("type","web");
                    webViewIntent.putExtra("url",eventUrl);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not
                    // an Activity.
                    webViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(webViewIntent);
                }
            }
            else if (eventType.equals("game"))
            {

                Intent adGameIntent = new Intent(context, GameIntroActivity.class);
                Bundle bundle1 = new Bundle();  //Creating a bundle

                // The customer id travels under the key cid_key. The live branch below builds the
                // same bundle shape for TimedQuizIntroActivity.
                bundle1.putString("cid_key", item.getCustomerId());
                adGameIntent.putExtras(bundle1);
                TrackerEvents.trackViewedPromo(Tracker.instance(),context,item.getAdId(),
                        item.getAdtitle(), MMApp.get().getParentChannelName(), eventType,
                        MMApp.get().getSubsectionTitlelName(), item.getAdUrl());
                adGameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(adGameIntent);
            }
            else if (eventType.equals("live"))
            {


                // Unlike the other branches, this one passes the row title, not the ad title, to
                // the tracker.
                TrackerEvents.trackViewedPromo(Tracker.instance(),context,item.getAdId(),
                        item.getTitle(), MMApp.get().getParentChannelName(), eventType,
                        MMApp.get().getSubsectionTitlelName(), item.getAdUrl());
                Intent adLiveIntent = new Intent(context, TimedQuizIntroActivity.class);
                Bundle bundle1 = new Bundle();  //Creating a bundle

                bundle1.putString("cid_key", item.getCustomerId());
                adLiveIntent.putExtras(bundle1);
                adLiveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(adLiveIntent);
            }
            else if (eventType.equals("article"))
            {
                Intent webViewIntent = new Intent(context, SpecialPromoActivity.class);
                webViewIntent.putExtra("type","article");
                webViewIntent.putExtra("url",item.getAdUrl());

                TrackerEvents.trackViewedPromo(Tracker.instance(),context,item.getAdId(),
                        item.getAdtitle(), MMApp.get().getParentChannelName(), eventType,
                        MMApp.get().getSubsectionTitlelName(), item.getAdUrl());
                webViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(webViewIntent);
            }
            else if (eventType.equals("pager"))
            {

                // parentPosition is used directly as the pager page index. The drawer closes after
                // the pager moves, and the view is tracked last.
                int clickedPos = item.getParentPosition();
                ((MainActivity)context).mViewPager.setCurrentItem(clickedPos);
                ((MainActivity)context).mDrawerLayout.closeDrawers();

                TrackerEvents.trackViewedPromo(Tracker.instance(),context,item.getAdId(),
                        item.getAdtitle(), MMApp.get().getParentChannelName(), eventType,
                        MMApp.get().getSubsectionTitlelName(), item.getAdUrl());
            }
            else if (eventType.equals("channel"))
            {
                // parentPosition selects a channel in MainActivity.channels and childPosition
                // selects a sub section within it. The size check covers only the upper bound: for
                // example, childPosition 3 needs at least four subs. Otherwise nothing opens and
                // no toast is shown.
                ArrayList<Sub> subList = ((MainActivity)context).channels.get( item.getParentPosition()).getSub();
                if(subList != null && subList.size() > item.getChildPosition())
                {
                    Sub sub =  subList.get( item.getChildPosition() );
                    String parentCode = sub.getParentCode();
                    String title = sub.getTitle();
                    String code = sub.getCode();
                    TrackerEvents.trackViewedPromo(Tracker.instance(),context,item.getAdId(),
                            item.getAdtitle(), MMApp.get().getParentChannelName(), eventType,
                            MMApp.get().getSubsectionTitlelName(), item.getAdUrl());

                    int clickedPos = item.getChildPosition();
                    subList.get(clickedPos).getMultimediaSub();

                    // parentCode, title and code must all be non-null to open the showcase page.
                    // The intent carries the three codes, the parent position and the clicked
                    // index, while the sub list itself is stored on the MMApp instance just before
                    // the start.
                    if(parentCode != null && title != null && code != null)
                    {

                        // goto ShowcasePage
                        Intent i = new Intent(context, ShowcasepageDetailListViewPagerActivity.class);
                        i.putExtra("parentCode", parentCode);
                        i.putExtra("title", title);
                        i.putExtra("code", code);
                        i.putExtra("currentPosForAnother", item.getParentPosition() );
                        MMApp.get().setTempsubList( subList);
                        i.putExtra("clickedPosition", clickedPos);
                        context.startActivity(i);

                    }

                }

            }
        } catch (Exception e)
        {
            // Every exception from the branches above reaches here, so the same settings hint is
            // shown whatever failed.
            Toast.makeText(context, "To view this section, uncheck all customized sections from Settings." , Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    private int fromT = 0;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until a row is
     * clicked. It is public, and a change takes effect on the next bind.
     */
    public int selectd_postion = 0;
    private int HOME = 1;
    private int POST = 2;
    /**
     * Paints one row in order: the ad block, the title and icon, the sub-section arrow and the
     * selection colors, then installs the row click handler. Each step sets both the shown and the
     * hidden state because holders are recycled. Without that, a holder last used for an ad row
     * would keep its ad block visible on a plain row.
     */
    public void setDataChannel(final ViewHolder holder, List<Sub> subActualList,  String title,   final int position, final Channel channel) {

        String adType = channel.getAdType();
        String adImage = channel.getAdImage();
        String adtitle = channel.getAdtitle();
        // Only an adType of exactly "ads" shows the ad block. A null adType hides it, like any
        // other value.
        if (adType!= null && adType.equals("ads"))
        {
            holder.channelLayout.setVisibility(View.VISIBLE);
            if (adtitle != null)
            {
                holder.adTitle.setText(Utils.setTextWithoutHtml(adtitle));
            }
            holder.adTitle.setTypeface(font);
            // An empty or null image URL loads the placeholder drawable directly, so a recycled
            // ImageView does not keep an earlier row's ad image. RGB_565 uses two bytes per pixel,
            // half of the default ARGB_8888.
            if (adImage != null && !adImage.equals("")) {
                Picasso.get().load(adImage).placeholder(R.drawable.noimage)
                        .config(Bitmap.Config.RGB_565).error(R.drawable.noimage).into(holder.adImage);
            } else {
                Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage)
                        .config(Bitmap.Config.RGB_565).error(R.drawable.noimage).into(holder.adImage);
            }

        }
        else {
            holder.channelLayout.setVisibility(View.GONE);
        }
        // The listener is installed on every row, even when the block is hidden. A GONE view
        // receives no clicks, so only ad rows reach callAdIntent with this row's position.
        holder.channelLayout.setOnClickListener(v -> {
            callAdIntent(position);

        });


        if (title != null) {

            holder.mTextView.setText(Utils.setTextWithoutHtml(title));
            holder.mTextView.setTypeface(font);
            // The lookup uses the raw title, before setTextWithoutHtml strips markup. It must
            // match a key exactly, including case and trailing spaces; an unmatched title falls
            // back to the default icon.
            if(sliderIconsEN.containsKey(title))
            {
                holder.mMenuIcon.setImageResource(sliderIconsEN.get(title));
            } else{
                holder.mMenuIcon.setImageResource(R.drawable.default_icon_rio_editorspick);
            }
        }

        // The arrow marks channels that open a list of sub sections
        if (mChannels.get(position) != null) {



            // A null or empty sub list hides the arrow.
            if (subActualList != null) {

                if (subActualList.size() > 0 )

                {
                    // Two titles never show the arrow, even with subs: the English one, and the
                    // escaped one that loadMalayalamMenuIcons maps to the notification_hub icon.
                    // Their click moves the pager directly instead of opening a popup.
                    if ( !mChannels.get(position).getTitle().equals("Notification hub") && !mChannels.get(position).getTitle().equals("\u0d28\u0d4b\u0d1f\u0d4d\u0d1f\u0d3f\u0d2b\u0d3f\u0d15\u0d4d\u0d15\u0d47\u0d37\u0d7b \u0d39\u0d2c\u0d4d")  )
                    { holder.mMenuArrow.setVisibility(View.VISIBLE);
                    }else {
                        holder.mMenuArrow.setVisibility(View.GONE);
                    }



                } else {
                    holder.mMenuArrow.setVisibility(View.GONE);
                }

            }
            else {
                holder.mMenuArrow.setVisibility(View.GONE);
            }

        }else {
            holder.mMenuArrow.setVisibility(View.GONE);
        }


        // Both branches set colors because a recycled holder may have been the highlighted row
        // before. With selectd_postion 2, only the row at position 2 gets grey with section_color,
        // and every other row gets bg_color with text_color.
        if (position == selectd_postion) {
            holder.mMasterLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
            holder.mTextView.setTextColor(ContextCompat.getColor(context, R.color.section_color));
        } else {
            holder.mMasterLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color));
            holder.mTextView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        }

        // This listener uses the position captured at bind time. notifyDataSetChanged below
        // rebinds the rows, replacing each listener with one holding a fresh position.
        holder.mView.setOnClickListener(v -> {
            try {

                // The old value is read before the update so the popup logic below can tell a
                // first click on a row from a repeated one.
                int previous_postion = selectd_postion;
                selectd_postion = position;
                notifyDataSetChanged();



                if (mChannels.get(position) != null) {

                    // Two titles open LivePreviewActivity: the English one, and the escaped one
                    // that loadMalayalamMenuIcons maps to the QR icon. Below API level 19, a short
                    // toast is shown and nothing starts.
                    if(mChannels.get(position).getTitle().equals("QR \u0d15\u0d4b\u0d21\u0d4d \u0d38\u0d4d\u0d15\u0d3e\u0d28\u0d7c") || mChannels.get(position).getTitle().equals("QR code scanner")){
                        if (Build.VERSION.SDK_INT >= 19) {

                            Intent qrScanIntent = new Intent(context, LivePreviewActivity.class);
                            context.startActivity(qrScanIntent);



                        } else {
                            Toast.makeText(context, "This feature is not supported in your Mobile", Toast.LENGTH_SHORT).show();
                        }
                    }
                              else if(subActualList != null)
                                   {
                                       if (subActualList.size() > 0) {

                                           // Notification hub rows with subs skip the popup and
                                           // act like rows without subs: any open popup is
                                           // dismissed, the pager moves and the drawer closes.
                                           if (mChannels.get(position).getTitle().equals("Notification hub") || mChannels.get(position).getTitle().equals("\u0d28\u0d4b\u0d1f\u0d4d\u0d1f\u0d3f\u0d2b\u0d3f\u0d15\u0d4d\u0d15\u0d47\u0d37\u0d7b \u0d39\u0d2c\u0d4d")   ) {
                                               ((MainActivity) context).mViewPager.setCurrentItem(position);
                                               if (((MainActivity) context).isPopUpShowing()) {
                                                   ((MainActivity) context).dismissPopup();
                                               }

                                               ((MainActivity) context).mDrawerLayout.closeDrawers();


                                           }

                                           else
                                           {

                                               // A row with subs toggles MainActivity's popup.
                                               // Example: with row 0 highlighted, a tap on row 3
                                               // gives previous 0 and selected 3, so the popup
                                               // opens for 3 and the pager moves. A second tap
                                               // finds 3 equal to 3 with the popup showing and
                                               // dismisses it, and a third tap reopens it. The
                                               // drawer stays open on all these paths.
                                               if (previous_postion != selectd_postion) {


                                                   ((MainActivity) context).setPopupWindow(position);

                                                   ((MainActivity) context).mViewPager.setCurrentItem(position);
                                                   // Paints the highlight on this holder at once. The
                                                   // values match what the rebind requested by
                                                   // notifyDataSetChanged sets for the selected row, so
                                                   // the two agree.
                                                   holder.mMasterLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                                                   holder.mTextView.setTextColor(ContextCompat.getColor(context, R.color.section_color));


                                               } else {

                                                   if (((MainActivity) context).isPopUpShowing()) {

                                                       ((MainActivity) context).dismissPopup();

                                                   } else {

                                                       ((MainActivity) context).setPopupWindow(position);

                                                       ((MainActivity) context).mViewPager.setCurrentItem(position);
                                                       holder.mMasterLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                                                       holder.mTextView.setTextColor(ContextCompat.getColor(context, R.color.section_color));


                                                   }
                                               }
                                           }
                                       } else {
                                           if (((MainActivity) context).isPopUpShowing()) {
                                               ((MainActivity) context).dismissPopup();
                                           }
                                           ((MainActivity) context).mViewPager.setCurrentItem(position);

                                           ((MainActivity) context).mDrawerLayout.closeDrawers();
                                       }


                                   }

                else {
                    // Rows with a null sub list land here, and rows with an empty list take the
                    // same steps above. Both select the pager page with the same index as the menu
                    // position.
                    if (((MainActivity) context).isPopUpShowing()) {
                        ((MainActivity) context).dismissPopup();
                    }
                           ((MainActivity) context).mViewPager.setCurrentItem(position);

                            ((MainActivity) context).mDrawerLayout.closeDrawers();


                        }
                            }
                else {
                    // A null channel at this position still dismisses the popup, moves the pager
                    // and closes the drawer, the same as a row without subs.
                    if (((MainActivity) context).isPopUpShowing()) {
                        ((MainActivity) context).dismissPopup();
                    }
                    ((MainActivity) context).mViewPager.setCurrentItem(position);

                    ((MainActivity) context).mDrawerLayout.closeDrawers();
                }

            } catch (Exception e) {
                // Any failure in the click handler, such as a Context that is not a MainActivity,
                // is only printed. The selection change made above stays applied.
                e.printStackTrace();
            }

        });

    }
    /**
     * Maps English menu titles to drawables. Some sections have two spellings that share one icon,
     * so either form of the title finds it: for example, the key with the entity "&amp;" and the
     * key with a plain "&". This matters because the icon lookup uses the raw, unstripped title.
     */
    private void loadEnglisMenuIcons()
    {
        sliderIconsEN = new HashMap<>();
        sliderIconsEN.put("Notification hub", R.drawable.notification_hub);
        sliderIconsEN.put("Saved news",R.drawable.saved_news);
        sliderIconsEN.put("Home",R.drawable.ic_home);
        sliderIconsEN.put("Currency",R.drawable.vinimaya);
        sliderIconsEN.put("Columns", R.drawable.columns);
        sliderIconsEN.put("Entertainment", R.drawable.entertainment_icon);
        sliderIconsEN.put("Life Style", R.drawable.life_style);
        sliderIconsEN.put("Lifestyle", R.drawable.life_style);
        sliderIconsEN.put("In Depth", R.drawable.in_depth);
        sliderIconsEN.put("Business", R.drawable.business);
        sliderIconsEN.put("Videos", R.drawable.video);
        sliderIconsEN.put("Sports", R.drawable.sports);
        sliderIconsEN.put("News", R.drawable.news);
        sliderIconsEN.put("Just In", R.drawable.just_in);
        sliderIconsEN.put("Wellness", R.drawable.wellness);
        sliderIconsEN.put("Editors Pick", R.drawable.editors_pick_icon);
        sliderIconsEN.put("Rio Olympics", R.drawable.default_icon_rio_editorspick);
        sliderIconsEN.put("Music", R.drawable.musi);
        sliderIconsEN.put("Multimedia", R.drawable.multimedia_icon);
        sliderIconsEN.put("Top News", R.drawable.just_in);
        sliderIconsEN.put("Cuisine", R.drawable.cuisine);
        sliderIconsEN.put("Travel", R.drawable.travel);
        sliderIconsEN.put("Women", R.drawable.vanitha);
        sliderIconsEN.put("Districts", R.drawable.distri_news);
        sliderIconsEN.put("News Capsule", R.drawable.newscapsule);
        sliderIconsEN.put("QR code scanner", R.drawable.qr_code_icon);
        sliderIconsEN.put("Food", R.drawable.food);
        sliderIconsEN.put("Carrer &amp; Campus", R.drawable.career_campus);
        sliderIconsEN.put("Career & Campus",R.drawable.career_campus);
        sliderIconsEN.put("Topics", R.drawable.topics);
        sliderIconsEN.put("Kerala", R.drawable.kerala);
    }
    /**
     * Fills the same sliderIconsEN field as loadEnglisMenuIcons, so each adapter has only one map.
     * Keys are matched exactly, so a key written with a trailing space matches only a title that
     * carries the same space.
     */
    private void loadMalayalamMenuIcons()
    {
        sliderIconsEN = new HashMap<>();
        sliderIconsEN.put("\u0d28\u0d4b\u0d1f\u0d4d\u0d1f\u0d3f\u0d2b\u0d3f\u0d15\u0d4d\u0d15\u0d47\u0d37\u0d7b \u0d39\u0d2c\u0d4d", R.drawable.notification_hub);
        sliderIconsEN.put("\u0d39\u0d4b\u0d02",R.drawable.ic_home);
        sliderIconsEN.put("\u0d15\u0d3e\u0d32\u0d3e\u0d35\u0d38\u0d4d\u0d25",R.drawable.kalavastha);
        sliderIconsEN.put("\u0d35\u0d3f\u0d28\u0d3f\u0d2e\u0d2f \u0d28\u0d3f\u0d30\u0d15\u0d4d\u0d15\u0d4d",R.drawable.vinimaya);
        sliderIconsEN.put("\u0d2e\u0d7e\u0d1f\u0d4d\u0d1f\u0d3f\u0d2e\u0d40\u0d21\u0d3f\u0d2f", R.drawable.multimedia_icon);
        sliderIconsEN.put("\u0d35\u0d3f\u0d21\u0d3f\u0d2f\u0d4b\u0d38\u0d4d", R.drawable.video);
        sliderIconsEN.put("\u0d15\u0d7c\u0d37\u0d15\u0d36\u0d4d\u0d30\u0d40", R.drawable.karshakashree);
        sliderIconsEN.put("\u0d38\u0d2e\u0d17\u0d4d\u0d30\u0d1a\u0d3f\u0d24\u0d4d\u0d30\u0d02", R.drawable.in_depth);
        sliderIconsEN.put("\u0d35\u0d3f\u0d26\u0d4d\u0d2f\u0d3e\u0d2d\u0d4d\u0d2f\u0d3e\u0d38\u0d02", R.drawable.vidyabhyasam);
        sliderIconsEN.put("\u0d2a\u0d30\u0d3f\u0d38\u0d4d\u0d25\u0d3f\u0d24\u0d3f", R.drawable.paristhithi);
        sliderIconsEN.put("\u0d38\u0d47\u0d35\u0d4d\u0d21\u0d4d \u0d28\u0d4d\u0d2f\u0d42\u0d38\u0d4d", R.drawable.saved_news);
        sliderIconsEN.put("\u0d38\u0d3e\u0d39\u0d3f\u0d24\u0d4d\u0d2f\u0d02", R.drawable.sahithyam);
        sliderIconsEN.put("\u0d35\u0d40\u0d1f\u0d4d ", R.drawable.veedu_icon);
        sliderIconsEN.put("\u0d39\u0d4b\u0d02\u0d38\u0d4d\u200c\u0d31\u0d4d\u0d31\u0d48\u0d7d", R.drawable.veedu_icon);
        sliderIconsEN.put("\u0d35\u0d28\u0d3f\u0d24 ", R.drawable.vanitha);
        sliderIconsEN.put("\u0d06\u0d30\u0d4b\u0d17\u0d4d\u0d2f\u0d02", R.drawable.health);
        sliderIconsEN.put("\u0d1c\u0d4d\u0d2f\u0d4b\u0d24\u0d3f\u0d37\u0d02 ", R.drawable.astro);
        sliderIconsEN.put("\u0d32\u0d48\u0d2b\u0d4d\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d48\u0d7d ", R.drawable.life_style);
        sliderIconsEN.put("\u0d2e\u0d4d\u0d2f\u0d42\u0d38\u0d3f\u0d15\u0d4d ", R.drawable.musi);
        sliderIconsEN.put("\u0d2b\u0d3e\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d4d\u0d1f\u0d4d\u0d30\u0d3e\u0d15\u0d4d\u0d15\u0d4d", R.drawable.fasttrack);
        sliderIconsEN.put("\u0d1a\u0d3f\u0d7d\u0d21\u0d4d\u0d30\u0d7b", R.drawable.children);
        sliderIconsEN.put("\u0d38\u0d4d\u0d2a\u0d4b\u0d7c\u0d1f\u0d4d\u0d38\u0d4d", R.drawable.sports);
        sliderIconsEN.put("\u0d1f\u0d46\u0d15\u0d4d\u0d28\u0d4b\u0d33\u0d1c\u0d3f", R.drawable.tech);
        sliderIconsEN.put("\u0d38\u0d3f\u0d28\u0d3f\u0d2e", R.drawable.cinema);
        sliderIconsEN.put("\u0d2a\u0d4d\u0d30\u0d35\u0d3e\u0d38\u0d3f", R.drawable.pravasi);
        sliderIconsEN.put("\u0d1c\u0d3f\u0d32\u0d4d\u0d32\u0d3e \u0d35\u0d3e\u0d7c\u0d24\u0d4d\u0d24", R.drawable.distri_news);
        sliderIconsEN.put("\u0d35\u0d3e\u0d7c\u0d24\u0d4d\u0d24", R.drawable.news);
        sliderIconsEN.put("\u0d1f\u0d4b\u0d2a\u0d4d \u0d28\u0d4d\u0d2f\u0d42\u0d38\u0d4d", R.drawable.just_in);
        // These two puts repeat earlier keys with the same drawables. HashMap.put on an existing
        // key replaces the value, so the map does not change.
        sliderIconsEN.put("\u0d35\u0d3e\u0d7c\u0d24\u0d4d\u0d24", R.drawable.news);
        sliderIconsEN.put("\u0d1f\u0d4b\u0d2a\u0d4d \u0d28\u0d4d\u0d2f\u0d42\u0d38\u0d4d", R.drawable.just_in);
        sliderIconsEN.put("\u0d31\u0d3f\u0d2f\u0d4b 2016", R.drawable.default_icon_rio_editorspick);
        sliderIconsEN.put("\u0d0e\u0d21\u0d3f\u0d31\u0d4d\u0d31\u0d47\u0d34\u0d4d\u0d38\u0d4d \u0d2a\u0d3f\u0d15\u0d4d\u0d15\u0d4d", R.drawable.editors_pick_icon);
        sliderIconsEN.put("\u0d1f\u0d4d\u0d30\u0d3e\u0d35\u0d7d", R.drawable.travel_icon);
        sliderIconsEN.put("\u0d28\u0d3f\u0d30\u0d4d\u0d2f\u0d3e\u0d24\u0d30\u0d3e\u0d2f\u0d3f", R.drawable.obituary_icon);
        sliderIconsEN.put("\u0d2a\u0d3e\u0d1a\u0d15\u0d02", R.drawable.cuisine);
        sliderIconsEN.put("\u0d15\u0d30\u0d3f\u0d2f\u0d7c", R.drawable.careericon);
        sliderIconsEN.put("QR \u0d15\u0d4b\u0d21\u0d4d \u0d38\u0d4d\u0d15\u0d3e\u0d28\u0d7c", R.drawable.qr_code_icon);
        sliderIconsEN.put("\u0d1f\u0d4b\u0d2a\u0d4d \u0d2a\u0d3f\u0d15\u0d4d\u0d38\u0d4d", R.drawable.toppicks);
        sliderIconsEN.put("\u0d2a\u0d02\u0d15\u0d4d\u0d24\u0d3f\u0d15\u0d7e", R.drawable.opinion);
        sliderIconsEN.put("\u0d38\u0d2e\u0d4d\u0d2a\u0d3e\u0d26\u0d4d\u0d2f\u0d02", R.drawable.sampadyam);
    }
    /**
     * Ads are shown inside channel rows rather than as rows of their own, so the row count is
     * simply the list size.
     */
    @Override
    public int getItemCount() {
        return mChannels.size();
    }

}
