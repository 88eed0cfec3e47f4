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
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.FasttrackSpecification;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.ObservableScrollView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class SingleDetailNewsFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

    /**
     * This field is static, so all instances share it. Every viewed event reports whatever value
     * was set last.
     */
    public static String origin = "Direct";
    private String refArticleUrl;
    private String fromEditorsPick;
    ArrayList<FasttrackSpecification> fasttrackSpecifications;
    private Typeface mTypeface;
    private int size;


    /**
     * Two events are sent, a viewed-article event and then a ping. Their channel argument is
     * fromEditorsPick when set, otherwise the home channel name. The sub-channel falls back to the
     * channel name when it is null. The author is the first author's name, or null when the list
     * is empty. Nothing is sent when the argument or the channel name is null.
     */
    private void sendDatatToLensSdk(ArticleDetail mArticleDetail) {

        String lensChannelName = MMApp.get().getParentChannelName();
        String lensSubChannelName = MMApp.get().getSubsectionTitlelName();
        // The article values sent are read through getmArticleDetail(), not the parameter. The
        // parameter only decides whether anything is sent.
        ArrayList<Authordetail> authordetails = getmArticleDetail().getAuthordetails();
        String publishedDate = Utils.getZulu(getmArticleDetail().getLastModified());
        String tags = getTagList();
        if (mArticleDetail != null && lensChannelName != null) {
            if (lensSubChannelName != null) {
                if (authordetails != null && authordetails.size() > 0) {
                    if (fromEditorsPick != null) {
                        // The viewed event goes out before the ping in every branch. Keep that
                        // order when the branches are changed.
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        // The ping always passes 0L and 0 in these two positions, whatever branch
                        // is taken.
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    } else {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    }
                } else {
                    if (fromEditorsPick != null) {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), null, 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    } else {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), null, 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    }
                }
            } else {
                // Here the sub-channel is null, so lensChannelName is passed for both the channel
                // and the sub-channel.
                if (authordetails != null && authordetails.size() > 0) {
                    if (fromEditorsPick != null) {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    } else {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    }
                } else {
                    if (fromEditorsPick != null) {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensChannelName, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensChannelName, getmArticleDetail().getTitle(), null, 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    } else {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensChannelName, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensChannelName, getmArticleDetail().getTitle(), null, 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    }
                }
            }
        }
    }
    private class SpinnerAdapter extends BaseAdapter {
        ArrayList<HashMap<String, String>> mHashMaps;
        WeakReference<Activity> mActivityWeakReference;


        private SpinnerAdapter(ArrayList<HashMap<String, String>> hashMaps, Typeface typeface, WeakReference<Activity> activityWeakReference) {
            mActivityWeakReference = activityWeakReference;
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

        @Override
        public long getItemId(int position) {
            // The item id is the position, so ids are only stable while the list order stays
            // fixed.
            return position;
        }

        public HashMap<String, String> getItemAtPosition(int position) {
            HashMap<String, String> item = null;
            // An out-of-range position yields null instead of throwing, and the caller then skips
            // all data binding.
            if (position >= 0 && position < mHashMaps.size()) {
                item = mHashMaps.get(position);
            }

            return item;
        }


        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            //reuse the views as much as possible.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                // The layout is inflated through the weakly held activity. That activity must
                // still be alive whenever the dropdown is drawn.
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(R.layout.detailnews_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }

            ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.indicator);
            ImageView smileIcon = (ImageView) convertView.findViewById(R.id.smileyIcon);
            TextView counttext = (TextView) convertView.findViewById(R.id.text);


            // Positions 0 to 4 map to five fixed mood icons. Any higher position keeps whatever
            // icon the reused view already had.
            switch (position) {
                case 0:
                    smileIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_ashtonish));
                    break;
                case 1:
                    smileIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_pleasent));
                    break;
                case 2:
                    smileIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_indifferent));
                    break;
                case 3:
                    smileIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_sorry));
                    break;
                case 4:
                    smileIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_worry));
                    break;
            }


            HashMap<String, String> item = this.getItemAtPosition(position);
            if (item != null) {
                // Position n reads the keys with suffix n + 1. For example, position 2 reads
                // mood_count_3 and mood_percentage_3, and it highlights the row when userMood is
                // "3". If either key is absent, the row is left as inflated or reused.
                switch (position) {
                    case 0:
                        if (item.containsKey("mood_count_1") && item.containsKey("mood_percentage_1")) {
                            String textCount = item.get("mood_count_1");
                            String progressPercentageString = item.get("mood_percentage_1");

                            if (progressPercentageString != null) {
                                try {
                                    // The percentage must be a whole-number string. A value like
                                    // "42.5" fails to parse and leaves the progress bar unchanged.
                                    int progress = Integer.parseInt(progressPercentageString);
                                    progressBar.setProgress(progress);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (textCount != null) {
                                counttext.setText(textCount);
                            }
                            // The row matching the user's mood gets the cecece background, and
                            // every other row gets app_back. If userMood is absent or null, the
                            // background is not touched, so a reused view keeps its old color.
                            if (item.containsKey("userMood")) {

                                String userMood = item.get("userMood");
                                if (userMood != null) {
                                    if (userMood.equals("1")) {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));

                                    } else {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }
                        }

                        break;
                    case 1:
                        if (item.containsKey("mood_count_2") && item.containsKey("mood_percentage_2")) {
                            String textCount = item.get("mood_count_2");
                            String progressPercentageString = item.get("mood_percentage_2");
                            String userMood = item.get("userMood");
                            if (progressPercentageString != null) {
                                try {
                                    int progress = Integer.parseInt(progressPercentageString);
                                    progressBar.setProgress(progress);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (textCount != null) {
                                counttext.setText(textCount);
                            }
                            if (item.containsKey("userMood")) {

                                if (userMood != null) {
                                    if (userMood.equals("2")) {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));

                                    } else {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }
                        }
                        break;
                    case 2:
                        if (item.containsKey("mood_count_3") && item.containsKey("mood_percentage_3")) {
                            String textCount = item.get("mood_count_3");
                            String progressPercentageString = item.get("mood_percentage_3");
                            String userMood = item.get("userMood");
                            if (progressPercentageString != null) {
                                try {
                                    int progress = Integer.parseInt(progressPercentageString);
                                    progressBar.setProgress(progress);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (textCount != null) {
                                counttext.setText(textCount);
                            }
                            if (item.containsKey("userMood")) {

                                if (userMood != null) {
                                    if (userMood.equals("3")) {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));

                                    } else {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }
                        }
                        break;
                    case 3:
                        if (item.containsKey("mood_count_4") && item.containsKey("mood_percentage_4")) {
                            String textCount = item.get("mood_count_4");
                            String progressPercentageString = item.get("mood_percentage_4");
                            String userMood = item.get("userMood");
                            if (progressPercentageString != null) {
                                try {
                                    int progress = Integer.parseInt(progressPercentageString);
                                    progressBar.setProgress(progress);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (textCount != null) {
                                counttext.setText(textCount);
                            }
                            if (item.containsKey("userMood")) {

                                if (userMood != null) {
                                    if (userMood.equals("4")) {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));

                                    } else {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        if (item.containsKey("mood_count_5") && item.containsKey("mood_percentage_5")) {
                            String textCount = item.get("mood_count_5");
                            String progressPercentageString = item.get("mood_percentage_5");
                            String userMood = item.get("userMood");

                            if (progressPercentageString != null) {
                                try {
                                    int progress = Integer.parseInt(progressPercentageString);
                                    progressBar.setProgress(progress);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (textCount != null) {
                                counttext.setText(textCount);
                            }
                            if (item.containsKey("userMood")) {


                                if (userMood != null) {
                                    if (userMood.equals("5")) {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));

                                    } else {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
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
            //reuse the views as much as possible.
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                // The closed spinner always shows this fixed layout, and no mood data is bound to
                // it.
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(R.layout.detailnews_spinner_item, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }

            return convertView;
        }
    }

    /**
     * The source list is copied into a fresh ArrayList, so later changes to it do not reach this
     * fragment. The button shows only when at least one specification exists. technicalSpecButton
     * must be bound before this is called.
     */
    public void setFasttrackSpec(ArticleDetailMainObject articleDetail) {
        fasttrackSpecifications = new ArrayList<>();
        fasttrackSpecifications.addAll(articleDetail.getFasttrackSpecifications());

        if (fasttrackSpecifications != null) {
            if (!fasttrackSpecifications.isEmpty()) {
                technicalSpecButton.setVisibility(View.VISIBLE);
            } else {
                technicalSpecButton.setVisibility(View.GONE);
            }
        } else {
            technicalSpecButton.setVisibility(View.GONE);
        }

    }

    Button technicalSpecButton;

    @Override
    public void ooncolorReceived(String newsTextColor) {
    }


    /**
     * Each page is one inner list of mResources. The flat mRelatedArticleArray is kept only so a
     * click can be turned into a position across all pages.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<ArrayList<RelatedArticle>> mResources;
        ArrayList<RelatedArticle> mRelatedArticleArray;
        Typeface mTypeface;

        public CustomPagerAdapter(Context context, ArrayList<ArrayList<RelatedArticle>> relatedArticleBaseArray, Typeface typeface, ArrayList<RelatedArticle> relatedArticleMainArray) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mResources = relatedArticleBaseArray;
            mTypeface = typeface;
            mRelatedArticleArray = relatedArticleMainArray;
        }

        @Override
        public int getCount() {
            // The page count is the number of inner lists, not the number of articles.
            return mResources.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View mItemView = mLayoutInflater.inflate(R.layout.relatedarticles_layout, container, false);

            final ArrayList<RelatedArticle> relatedArticles = mResources.get(position);
            // Each page shows up to three rows. Any row past the size of this page's list is
            // hidden instead of filled.
            TextView relatedText1 = (TextView) mItemView.findViewById(R.id.relatedArticle1);
            TextView relatedText2 = (TextView) mItemView.findViewById(R.id.relatedArticle2);
            TextView relatedText3 = (TextView) mItemView.findViewById(R.id.relatedArticle3);

            View view1 = (View) mItemView.findViewById(R.id.view1);
            View view2 = (View) mItemView.findViewById(R.id.view2);
            if (mTypeface != null) {
                relatedText1.setTypeface(mTypeface);
                relatedText2.setTypeface(mTypeface);
                relatedText3.setTypeface(mTypeface);
            }

            // each page shows up to three related articles; the clicked index is offset by the page
            if (relatedArticles.size() > 0) {
                final RelatedArticle relatedArticle = relatedArticles.get(0);
                final String relStoryUrl1 = relatedArticle.getRelatedArticleUrl();
                String title = relatedArticle.getTitle();
                if (relStoryUrl1 != null) {
                    // The article URL is kept as the row's tag. A null URL leaves whatever tag the
                    // inflated view already had.
                    relatedText1.setTag(relStoryUrl1);
                }
                if (title != null) {
                    relatedText1.setText(title);
                    // A thumbnail is only loaded for a row that has a title. A row without a title
                    // keeps its click handler but shows no text or image.
                    setRelatedThumbnail(mContext, 0, relatedArticle, mItemView, relatedText1);
                }
                mItemView.findViewById(R.id.c1).setOnClickListener(view -> {
                    try {
                        // indexOf returns the first equal entry in this page's list. If the same
                        // article appears twice on one page, both rows open the earlier slot.
                        int index = relatedArticles.indexOf(relatedArticle);
                        // The flat index assumes every earlier page holds exactly three articles,
                        // in the same order as mRelatedArticleArray. For example, the second
                        // article on page 2 gives indexOf 1, so the index is 1 + 2 * 3 = 7.
                        index = index + (position * 3);
                        callRelated(index, mRelatedArticleArray);

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                // With an empty page list, the first row and divider view1 are hidden. Rows two
                // and three are then hidden by the checks below.
                relatedText1.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            }
            if (relatedArticles.size() > 1) {

                final RelatedArticle relatedArticle = relatedArticles.get(1);
                final String relStoryUrl2 = relatedArticle.getRelatedArticleUrl();
                String title = relatedArticle.getTitle();
                if (relStoryUrl2 != null) {
                    relatedText2.setTag(relStoryUrl2);
                }
                if (title != null) {
                    relatedText2.setText(title);
                    setRelatedThumbnail(mContext, 1, relatedArticle, mItemView, relatedText2);
                }
                mItemView.findViewById(R.id.c2).setOnClickListener(view -> {
                    try {
                        // This uses the same page offset as the first row. The third row on page 0
                        // maps to index 2, and the same row on page 1 maps to index 5.
                        int index = relatedArticles.indexOf(relatedArticle);
                        index = index + (position * 3);
                        callRelated(index, mRelatedArticleArray);

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                relatedText2.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }
            if (relatedArticles.size() > 2) {
                final RelatedArticle relatedArticle = relatedArticles.get(2);
                final String relStoryUrl3 = relatedArticle.getRelatedArticleUrl();
                String title = relatedArticle.getTitle();
                if (relStoryUrl3 != null) {
                    relatedText3.setTag(relStoryUrl3);
                }
                if (title != null) {
                    relatedText3.setText(title);
                    setRelatedThumbnail(mContext, 2, relatedArticle, mItemView, relatedText3);
                }
                mItemView.findViewById(R.id.c3).setOnClickListener(view -> {
                    try {
                        int index = relatedArticles.indexOf(relatedArticle);
                        index = index + (position * 3);
                        callRelated(index, mRelatedArticleArray);

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                // Only two dividers exist in the layout, so a missing third row hides only its
                // text.
                relatedText3.setVisibility(View.GONE);
            }
            // ViewPager expects instantiateItem to add the page to the container itself before
            // returning it.
            container.addView(mItemView);

            return mItemView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of relatedarticles_layout to be a LinearLayout. Any other
            // root type throws ClassCastException when a page is destroyed.
            container.removeView((LinearLayout) object);
        }
    }

}
