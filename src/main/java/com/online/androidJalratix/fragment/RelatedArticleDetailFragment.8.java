package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.view.ObservableScrollView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class RelatedArticleDetailFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

    private Typeface mTypeface;


    /**
     * This adapter serves a five-entry mood list. Each position's map carries the count,
     * percentage and the user's own mood under keys numbered by that position plus one.
     */
    private class SpinnerAdapter extends BaseAdapter {
        WeakReference<Typeface> typefaceWeakReference;
        WeakReference<Activity> mActivityWeakReference;
        ArrayList<HashMap<String, String>> mHashMaps;

        private SpinnerAdapter(ArrayList<HashMap<String, String>> hashMaps, Typeface typeface, WeakReference<Activity> activity) {
            typefaceWeakReference = new WeakReference<>(typeface);
            mActivityWeakReference = activity;
            mHashMaps = hashMaps;
        }

        @Override
        public int getCount() {
            return mHashMaps.size();
        }

        @Override
        public Object getItem(int position) {
            return mHashMaps.get(position);
        }

        /**
         * Unlike getItem, this returns null rather than throwing for an out-of-range position. The
         * drop-down code relies on that null to skip binding.
         */
        public HashMap<String, String> getItemAtPosition(int position) {
            HashMap<String, String> map = null;
            if (position < 0 || position >= mHashMaps.size()) {
                return map;
            } else {
                map = mHashMaps.get(position);
            }
            return map;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only if its tag marks it as the closed-spinner layout;
            // otherwise a fresh one is inflated and tagged. Every view inflated here is tagged,
            // which keeps the later getTag() call from seeing null on views from this adapter.
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                // The activity is held weakly, so get() is expected to be non-null only while the
                // activity is alive.
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(
                        R.layout.detailnews_spinner_item, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Drop-down rows use a different layout than the closed spinner, so a recycled view is
            // reused only when its tag is "DROPDOWN".
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(
                        R.layout.detailnews_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }
            ProgressBar progressBar = convertView.findViewById(R.id.progress_bar);
            ImageView imageView = convertView.findViewById(R.id.smileyIcon);
            TextView textView = (TextView) convertView.findViewById(R.id.text);
            // The weak reference may have been cleared once no strong reference to the typeface
            // remains, in which case get() returns null here.
            textView.setTypeface(typefaceWeakReference.get());

            // Only positions 0 to 4 get an icon, and the order must match the mood_count suffixes
            // 1 to 5 below.
            switch (position) {
                case 0:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_ashtonish));
                    break;
                case 1:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_pleasent));
                    break;
                case 2:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_indifferent));
                    break;
                case 3:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_sorry));
                    break;
                case 4:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_worry));
                    break;
                default:
                    break;
            }
            HashMap<String, String> map = getItemAtPosition(position);
            if (map != null) {
                // Position n reads the keys with suffix n + 1. For example, position 2 reads
                // mood_count_3 and mood_percentage_3, and it highlights the row when userMood is
                // "3". Both the count and percentage keys must be present, or the row is left as
                // inflated or recycled.
                switch (position) {
                    case 0:
                        if (map.containsKey("mood_count_1") && map.containsKey("mood_percentage_1")) {
                            String count = map.get("mood_count_1");
                            String percentage = map.get("mood_percentage_1");
                            String userMoodValue = null;
                            // If the percentage does not parse, the bar is left as it was, which
                            // on a recycled row is the previous row's progress.
                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (count != null) {
                                textView.setText(count);
                            }
                            // The background is set only when userMood is present. Without it, a
                            // recycled row keeps its earlier background.
                            if (map.containsKey("userMood") && ((userMoodValue = map.get("userMood")) != null)) {
                                if (userMoodValue.equals("1")) {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                } else {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                        }
                        break;
                    case 1:
                        if (map.containsKey("mood_count_2") && map.containsKey("mood_percentage_2")) {
                            String count = map.get("mood_count_2");
                            String percentage = map.get("mood_percentage_2");
                            String userMoodValue = null;
                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (count != null) {
                                textView.setText(count);
                            }
                            if (map.containsKey("userMood") && ((userMoodValue = map.get("userMood")) != null)) {
                                if (userMoodValue.equals("2")) {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                } else {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                        }
                        break;
                    case 2:
                        if (map.containsKey("mood_count_3") && map.containsKey("mood_percentage_3")) {
                            String count = map.get("mood_count_3");
                            String percentage = map.get("mood_percentage_3");
                            String userMoodValue = null;
                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (count != null) {
                                textView.setText(count);
                            }
                            if (map.containsKey("userMood") && ((userMoodValue = map.get("userMood")) != null)) {
                                if (userMoodValue.equals("3")) {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                } else {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                        }
                        break;
                    case 3:
                        if (map.containsKey("mood_count_4") && map.containsKey("mood_percentage_4")) {
                            String count = map.get("mood_count_4");
                            String percentage = map.get("mood_percentage_4");
                            String userMoodValue = null;
                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (count != null) {
                                textView.setText(count);
                            }
                            if (map.containsKey("userMood") && ((userMoodValue = map.get("userMood")) != null)) {
                                if (userMoodValue.equals("4")) {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                } else {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                        }
                        break;
                    case 4:
                        if (map.containsKey("mood_count_5") && map.containsKey("mood_percentage_5")) {
                            String count = map.get("mood_count_5");
                            String percentage = map.get("mood_percentage_5");
                            String userMoodValue = null;
                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (count != null) {
                                textView.setText(count);
                            }
                            if (map.containsKey("userMood") && ((userMoodValue = map.get("userMood")) != null)) {
                                if (userMoodValue.equals("5")) {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                } else {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                        }
                        break;
                }
            }
            return convertView;
        }
    }


    private int size = 0;

    /**
     * This adapter pages through related articles in groups of up to three per page.
     * mRelatedArticleArray is the flat list that click positions index into.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<ArrayList<RelatedArticle>> mResources;
        Typeface mTypeface;
        ArrayList<RelatedArticle> mRelatedArticleArray;

        public CustomPagerAdapter(Context context, ArrayList<ArrayList<RelatedArticle>> resources, Typeface typeface, ArrayList<RelatedArticle> articleArray) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mResources = resources;
            mTypeface = typeface;
            mRelatedArticleArray = articleArray;
        }

        @Override
        public int getCount() {
            return mResources.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.relatedarticles_layout, container, false);
            final ArrayList<RelatedArticle> articles = mResources.get(position);

            TextView textView1 = (TextView) itemView.findViewById(R.id.relatedArticle1);
            TextView textView2 = (TextView) itemView.findViewById(R.id.relatedArticle2);
            TextView textView3 = (TextView) itemView.findViewById(R.id.relatedArticle3);

            View v1 = itemView.findViewById(R.id.view1);
            View v2 = itemView.findViewById(R.id.view2);

            // With no typeface, the layout's own font is kept.
            if (mTypeface != null) {
                textView1.setTypeface(mTypeface);
                textView2.setTypeface(mTypeface);
                textView3.setTypeface(mTypeface);
            }

            // An empty page hides the first link and its divider; the same pattern follows for the
            // second and third slots.
            if (articles.size() > 0) {
                //set data
                final RelatedArticle article = articles.get(0);
                String relatedArticleUrl = article.getRelatedArticleUrl();
                String label = article.getTitle();

                // The URL is stored as the view tag only when present, so readers of the tag must
                // handle a missing tag.
                if (relatedArticleUrl != null) {
                    textView1.setTag(relatedArticleUrl);
                }
                if (label != null) {
                    // The thumbnail is loaded only for articles with a title; untitled ones keep
                    // the layout default.
                    textView1.setText(label);
                    setRelatedThumbnail(mContext, 0, article, itemView, textView1);
                }

                // Set on click listener
                View v = itemView.findViewById(R.id.c1);
                v.setOnClickListener(clicked -> {
                    try {
                        // indexOf matches by equals and returns the first match, so two equal
                        // articles on one page would both resolve to the earlier slot.
                        int index = articles.indexOf(article);
                        // Each page holds up to three articles, so the page slot plus position * 3
                        // gives the index in the flat mRelatedArticleArray. For example, the third
                        // link on page 2 gives 2 + 2 * 3 = 8. This only holds if mResources splits
                        // that list in order into pages of exactly three.
                        int p = index + (position * 3);
                        callRelated(p, mRelatedArticleArray);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

            } else {
                textView1.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
            }

            if (articles.size() > 1) {
                final RelatedArticle article = articles.get(1);
                String relatedArticleUrl = article.getRelatedArticleUrl();
                String label = article.getTitle();

                if (relatedArticleUrl != null) {
                    textView2.setTag(relatedArticleUrl);
                }
                if (label != null) {
                    textView2.setText(label);
                    setRelatedThumbnail(mContext, 1, article, itemView, textView2);
                }
                // Set on click listener
                View v = itemView.findViewById(R.id.c2);
                v.setOnClickListener(clicked -> {
                    try {
                        int index = articles.indexOf(article);
                        int p = index + (position * 3);
                        callRelated(p, mRelatedArticleArray);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

            } else {
                textView2.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
            }

            if (articles.size() > 2) {

                final RelatedArticle article = articles.get(2);
                String relatedArticleUrl = article.getRelatedArticleUrl();
                String label = article.getTitle();

                if (relatedArticleUrl != null) {
                    textView3.setTag(relatedArticleUrl);
                }
                if (label != null) {
                    textView3.setText(label);
                    setRelatedThumbnail(mContext, 2, article, itemView, textView3);
                }
                // Set on click listener
                View v = itemView.findViewById(R.id.c3);
                v.setOnClickListener(clicked -> {
                    try {
                        int index = articles.indexOf(article);
                        int p = index + (position * 3);
                        callRelated(p, mRelatedArticleArray);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                // The third slot has no divider after it, so only the text is hidden.
                textView3.setVisibility(View.GONE);
            }
            // The view must be added to the container before it is returned as the page key.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of relatedarticles_layout to be a LinearLayout; any other
            // root type fails here.
            container.removeView((LinearLayout) object);
        }
    }


}
