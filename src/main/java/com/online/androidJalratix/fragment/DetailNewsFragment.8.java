package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.FasttrackSpecification;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.view.ObservableScrollView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Article detail screen. Besides the BaseDetailFragment callbacks it implements, it hosts the mood
 * spinner adapter and the related-articles pager adapter.
 */
public class DetailNewsFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks,
        ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener,
		BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

    
    private boolean isPingEventSent;
    private Typeface mTypeface;
    private int position;

    private int size;
    Button technicalSpecButton;
    ArrayList<FasttrackSpecification> fasttrackSpecifications;

    /**
     * Precondition: technicalSpecButton must already be bound. The specifications are copied into
     * a fresh list, and the button is shown only when at least one is present.
     */
    public void setFasttrackSpec(ArticleDetailMainObject articleObj){
        fasttrackSpecifications=new ArrayList<>();
        fasttrackSpecifications.addAll(articleObj.getFasttrackSpecifications());
        if(fasttrackSpecifications!=null) {
            if(!fasttrackSpecifications.isEmpty())
                technicalSpecButton.setVisibility(View.VISIBLE);
            else
                technicalSpecButton.setVisibility(View.GONE);
        }else
            technicalSpecButton.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Utils.LOGD("tag", "hide" + hidden+position);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The ping goes out once, when the view is torn down, unless it has already been sent.
        if(!isPingEventSent){

            sendPingEvent();
        }

    }

    /**
     * Backs the mood spinner with one map per row. The activity is held through a WeakReference so
     * the adapter does not keep it alive.
     */
    private class SpinnerAdapter extends BaseAdapter {

        ArrayList<HashMap<String, String>> mHashMaps;
        WeakReference<Activity> mActivityWeakReference;

        private SpinnerAdapter(ArrayList<HashMap<String, String>> hashMaps,Typeface tf,WeakReference<Activity> activityWeakReference) {
            mActivityWeakReference = activityWeakReference;
            mHashMaps = hashMaps;
            // Every new adapter starts with isFirst set to true.
            isFirst=true;
        }

        @Override
        public int getCount() {
            return mHashMaps.size();
        }

        @Override
        public Object getItem(int i) {
            return mHashMaps.get(i);
        }

        /**
         * Unlike getItem, an out-of-range position returns null here instead of throwing.
         * getDropDownView relies on this and skips binding when it gets null.
         */
        public HashMap<String, String> getItemAtPosition(int position) {
            if (position >= 0 && position < mHashMaps.size())
                return mHashMaps.get(position);
            else
                return null;
        }

        boolean isFirst = true;

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // A recycled view may come from getView with the "NON_DROPDOWN" tag and a different
            // layout, so it is re-inflated instead of being reused.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(R.layout.detailnews_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }

            ProgressBar progressBar = ((ProgressBar) convertView.findViewById(R.id.moodspinnerProgressBar));
            ImageView iconView = (ImageView) convertView.findViewById(R.id.smileyIcon);
            TextView textView = (TextView) convertView.findViewById(R.id.text);

            // Only positions 0 to 4 set an icon. Any later position keeps the icon from the
            // inflated or recycled view.
            switch (position) {
                case 0:
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_ashtonish));
                    break;
                case 1:
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_pleasent));
                    break;
                case 2:
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_indifferent));
                    break;
                case 3:
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_sorry));
                    break;
                case 4:
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_worry));
                    break;
            }

            HashMap<String, String> map = getItemAtPosition(position);

            if (map != null) {
                // Row position n reads keys with suffix n+1, so position 0 uses "mood_count_1" and
                // "mood_percentage_1". A row whose map lacks either key keeps whatever count,
                // progress and background the inflated or recycled view already had.
                switch (position) {
                    case 0: {
                        if (map.containsKey("mood_count_1") && map.containsKey("mood_percentage_1")) {
                            String count = map.get("mood_count_1");
                            String percentage = map.get("mood_percentage_1");

                            // A non-numeric percentage is caught and logged, leaving the bar's
                            // progress unchanged. ProgressBar clamps out-of-range values to its
                            // min and max.
                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                            if (count != null)
                                textView.setText(count);
                            // Only the row whose number ("1" to "5") equals userMood gets the
                            // cecece highlight; every other row is reset to app_back. If userMood
                            // is missing or null, the background is left as it was.
                            if (map.containsKey("userMood")) {
                                String user_mood = map.get("userMood");
                                if (user_mood != null) {
                                    if(user_mood.equals("1")){
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    }else{
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }
                        }
                    }
                    break;
                    case 1: {
                        if (map.containsKey("mood_count_2") && map.containsKey("mood_percentage_2")) {
                            String count = map.get("mood_count_2");
                            String percentage = map.get("mood_percentage_2");

                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                            if (count != null)
                                textView.setText(count);

                            if (map.containsKey("userMood")) {
                                String user_mood = map.get("userMood");
                                if (user_mood != null) {
                                    if(user_mood.equals("2")){
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    }else{
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }

                        }
                    }
                    break;
                    case 2: {
                        if (map.containsKey("mood_count_3") && map.containsKey("mood_percentage_3")) {
                            String count = map.get("mood_count_3");
                            String percentage = map.get("mood_percentage_3");

                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }

                            if (count != null)
                                textView.setText(count);

                            if (map.containsKey("userMood")) {
                                String user_mood = map.get("userMood");
                                if (user_mood != null) {
                                    if(user_mood.equals("3")){
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    }else{
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }


                        }
                    }
                    break;
                    case 3: {
                        if (map.containsKey("mood_count_4") && map.containsKey("mood_percentage_4")) {
                            String count = map.get("mood_count_4");
                            String percentage = map.get("mood_percentage_4");

                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }

                            if (count != null)
                                textView.setText(count);

                            if (map.containsKey("userMood")) {
                                String user_mood = map.get("userMood");

                                if (user_mood != null) {
                                    if(user_mood.equals("4")){
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    }else{
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }

                        }
                    }
                    break;
                    case 4: {
                        if (map.containsKey("mood_count_5") && map.containsKey("mood_percentage_5")) {
                            String count = map.get("mood_count_5");
                            String percentage = map.get("mood_percentage_5");

                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (count != null)
                                textView.setText(count);
                            if (map.containsKey("userMood")) {
                                String user_mood = map.get("userMood");
                                if (user_mood != null) {
                                    if(user_mood.equals("5")){
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    }else{
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            }

            return convertView;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The closed spinner always shows the same layout and binds no item data. The tag
            // keeps it apart from dropdown rows, which share the recycling pool.
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(R.layout.detailnews_spinner_item, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }

            return convertView;
        }

        @Override
        public long getItemId(int i) {
            // The id is just the row position, so ids are not stable across data changes.
            return i;
        }
    }

    /**
     * Each page holds up to three related articles. mRelatedArticleArray is the flat list that the
     * click handlers index into.
     */
    class CustomPagerAdapter extends PagerAdapter {

        ArrayList<ArrayList<RelatedArticle>> mResources;
        Typeface mTypeface;
        Context              mContext;
        LayoutInflater       mLayoutInflater;
        ArrayList<RelatedArticle> mRelatedArticleArray;

        public CustomPagerAdapter(Context context, ArrayList<ArrayList<RelatedArticle>> objects,
                                  Typeface typeface, ArrayList<RelatedArticle> relatedArticleBeen) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mResources = objects;
            mTypeface = typeface;
            mRelatedArticleArray=relatedArticleBeen;
        }

        @Override
        public int getCount() {
            return mResources.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, because the page is added to the container explicitly
            // further down.
            View view = mLayoutInflater.inflate(R.layout.relatedarticles_layout, container, false);

            final ArrayList<RelatedArticle> tripleObject=mResources.get(position);

            TextView text1=(TextView)view.findViewById(R.id.relatedArticle1);
            TextView text2=(TextView)view.findViewById(R.id.relatedArticle2);
            TextView text3=(TextView)view.findViewById(R.id.relatedArticle3);

            ImageView img1=(ImageView)view.findViewById(R.id.img1);
            ImageView img2=(ImageView)view.findViewById(R.id.img2);
            ImageView img3=(ImageView)view.findViewById(R.id.img3);

            View v1=(View)view.findViewById(R.id.view1);
            View v2=(View)view.findViewById(R.id.view2);


            if (mTypeface != null) {
                text1.setTypeface(mTypeface);
                text2.setTypeface(mTypeface);
                text3.setTypeface(mTypeface);
            }

            // Slots beyond the page's size are hidden. Divider v1 goes with slot 1 and v2 with
            // slot 2; slot 3 has no divider.
            if(tripleObject.size()>0){

                final RelatedArticle object1=tripleObject.get(0);
                String tag1 = object1.getRelatedArticleUrl();
                String title1 = object1.getTitle();

                // The article URL is stored as the view's tag. A null URL leaves any existing tag
                // in place.
                if (tag1 != null)
                    text1.setTag(tag1);

                // The thumbnail is loaded only when a title exists. Index 0 selects the first
                // image slot.
                if(title1!=null){
                    text1.setText(title1);
                    setRelatedThumbnail(mContext, 0, object1, view, text1);
                }

                // Copied into a final local so the anonymous listener can capture the page index.
                final int pos=position;

                // The click target is the container c1, not just the text.
                view.findViewById(R.id.c1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       try{
                        // each page shows three articles, so map back to the index in the full list
                        int item=tripleObject.indexOf(object1)+pos*3;
                        callRelated(item,mRelatedArticleArray);
                       }
                        catch (NumberFormatException e){
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });



            }
            else{
                     text1.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
            }
            if(tripleObject.size()>1){
                final RelatedArticle object2=tripleObject.get(1);
                String tag2 = object2.getRelatedArticleUrl();
                String title2 = object2.getTitle();

                if (tag2 != null)
                    text2.setTag(tag2);

                if(title2!=null){
                    text2.setText(title2);
                    setRelatedThumbnail(mContext, 1, object2, view, text2);
                }

                final int pos=position;

                view.findViewById(R.id.c2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                        // Worked example: the second slot on page 1 maps to 1 + 1*3 = 4 in the
                        // full list.
                        int item=tripleObject.indexOf(object2)+pos*3;
                        callRelated(item,mRelatedArticleArray);
                        }
                        catch (NumberFormatException e){
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }else {
                text2.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
            }
            if(tripleObject.size()>2){
                final RelatedArticle object3=tripleObject.get(2);
                String tag3 = object3.getRelatedArticleUrl();
                String title3 = object3.getTitle();

                if (tag3 != null)
                    text3.setTag(tag3);

                if(title3!=null){
                    text3.setText(title3);
                    setRelatedThumbnail(mContext, 2, object3, view, text3);
                }

                final int pos=position;

                view.findViewById(R.id.c3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                        // Unlike the first two slots, only NumberFormatException is caught here,
                        // so other exceptions thrown by callRelated reach the click dispatcher.
                        int item=tripleObject.indexOf(object3)+pos*3;
                        callRelated(item,mRelatedArticleArray);
                        }
                        catch (NumberFormatException e){
                            e.printStackTrace();
                        }
                    }
                });

            }else {
                text3.setVisibility(View.GONE);
            }
            // Adding the page to the container is required because it was inflated unattached;
            // ViewPager only shows views that are children of the container.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view returned by instantiateItem. The cast assumes
            // relatedarticles_layout has a LinearLayout root, and throws ClassCastException
            // otherwise.
            container.removeView((LinearLayout) object);
        }
    }


}
