/*
 * Shows one home-screen section of popular articles as a RecyclerView list with ad slots mixed in.
 * The constructor first picks the section's ad from the shared ads list by section position, then
 * copies the articles and inserts empty HomeArticle placeholders where ads go. getItemViewType
 * maps each adapter position to a header, article, admin-ad (8) or type 9 slot using the same
 * position rules. onCreateViewHolder builds a holder per type, and onBindViewHolder sends it to
 * the matching binder. Article clicks report a position with the ad slots taken out.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.home.HomeAdArticle;
import com.online.AndroidJalratix.beans.home.HomeArticle;
import com.online.AndroidJalratix.beans.home.HomeClickLister;
import com.online.AndroidJalratix.beans.home.HomeSection;

import java.util.ArrayList;
import java.util.List;

public class HomeMostPopularFeedsAdapter extends HomeSectionBaseAdapter {

    /**
     * Copy of the section's articles plus empty HomeArticle placeholders at the ad slots; it stays
     * null when the section has no articles.
     */
    private List<HomeArticle> articleList;
    private HomeClickLister mHomeClickLister;
    private HomeSection section;
    /**
     * Display type passed to each holder and to the click callback: 2 shows view counts, 4 shows
     * the play icon.
     */
    private int actualType;

    private static final int TOP_STORIES_HEADER = 0;
    private static final int TOP_STORIES_ITEM = 1;
    Typeface mTypeface;


    Context mContext;

    HomeMostPopularFeedsAdapter(HomeSection section, Context context, HomeClickLister homeClickLister, int type, int sectionPosition, List<HomeAdArticle> ads) {
        this.section = section;
        mContext = context;
        mContextBase = context;
        this.section_position = sectionPosition;
        this.content = null;
        this.mHomeClickLister = homeClickLister;
        this.actualType = type;
        // Must run before manipulateAdPositions, because whether the admin-ad placeholder is
        // inserted depends on homeAdArticle being set.
        getAdItem(sectionPosition, ads);
        manipulateAdPositions(section, sectionPosition);
    }

    /**
     * Only sections 2 and 4 get an ad, and only when more than one ad exists: section 2 takes
     * index 1, and section 4 takes index 3 when there are at least four. For example, three ads in
     * section 4 leave homeAdArticle null.
     */
    private void getAdItem(int sectionPosition, List<HomeAdArticle> ads) {
        if (ads != null && ads.size() > 1) {
            if (sectionPosition == 2) {
                homeAdArticle = ads.get(1);

            } else if (sectionPosition == 4) {
                if (ads != null && ads.size() > 3)
                    homeAdArticle = ads.get(3);
                else homeAdArticle = null;

            } else homeAdArticle = null;

        } else homeAdArticle = null;
    }

    /**
     * Placeholders shift the real articles so that positions line up with getItemViewType. For
     * section 2 with 8 articles and an ad, a slot goes in at 3 (size 9) and another at 5 (size
     * 10). Other sections get one slot appended at the end, plus one at index 1 when there is an
     * ad. For example, 3 articles in section 4 give [a0, ad, a1, a2, slot].
     */
    private void manipulateAdPositions(HomeSection section, int sectionPosition) {
        if (section.getArticleList() != null && section.getArticleList().size() > 0) {
            articleList = new ArrayList<>();
            articleList.addAll(section.getArticleList());
            if (sectionPosition == 2) {

                if (articleList.size() > 3) {
                    articleList.add(3, new HomeArticle());
                }
                if (articleList.size() > 5 && homeAdArticle != null)
                    articleList.add(5, new HomeArticle());

            } else {
                // The appended slot becomes the last position, which getItemViewType turns into
                // type 9.
                articleList.add(new HomeArticle());
                if (articleList.size() > 1 && homeAdArticle != null)
                    articleList.add(1, new HomeArticle());
            }


        }
    }

    @Override
    public int getItemCount() {
        // Null only when the section had no articles, so the list then shows nothing.
        if (articleList != null) {

            return articleList.size();
        }

        return 0;
    }


    // View types: 8 is the admin ad slot, 9 is the Inmobi slot
    @Override
    public int getItemViewType(int position) {

        // Section 2 has no header row; only positions 3 and 5 are ad slots here.
        if (section_position == 2) {

            if (position == 3) {
                return 9;
            } else if (position == 5 && homeAdArticle != null) {
                return 8;
            } else {
                return TOP_STORIES_ITEM;
            }
        } else {
            if (position == 0) {
                return TOP_STORIES_HEADER;
            }
            // Checked before the position-1 admin slot, so in a one-article section with an ad the
            // last position wins.
            if (position == getItemCount() - 1) {
                return 9;
            } else if (position == 1 && section_position == 4 && homeAdArticle != null) {
                return 8;
            } else {
                return TOP_STORIES_ITEM;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View v1;

        switch (viewType) {

            // The header reuses TopStoriesItemViewHolder with a header layout, so bindMostPopular
            // binds it like any article.
            case TOP_STORIES_HEADER:
                v1 = inflater.inflate(R.layout.home_latest_header_item, parent, false);
                viewHolder = new TopStoriesItemViewHolder(v1, actualType);

                break;
            case 9:
                View view = LayoutInflater.from(mContext).inflate(R.layout.home_inmobi, parent, false);
                viewHolder = new HomeSectionBaseAdapter.ViewHolderTypeInmobi(mContext, view, false);

                break;
            case 8:
                // When there is no ad, an empty layout fills the slot so the holder is never null.
                if (homeAdArticle != null) {
                    if (homeAdArticle.getNewsType().contains("NATIVE")) {
                        View native_ad_layout = inflater.inflate(R.layout.home_admin_native_ad, parent, false);
                        viewHolder = new NativeAdminAdViewHolder(native_ad_layout);

                    } else {
                        View native_ad_banner = inflater.inflate(R.layout.home_admin_banner_ad, parent, false);
                        viewHolder = new NativeBannerAdViewHolder(native_ad_banner);
                    }
                } else {
                    View empty = inflater.inflate(R.layout.empty_layout, parent, false);
                    viewHolder = new EmptyViewHolder(empty);
                }
                break;
            // Article rows and any unknown type share the item layout.
            case TOP_STORIES_ITEM:

            default:
                View v3 = inflater.inflate(
                        R.layout.home_latest_top_stories_item, parent, false);
                viewHolder = new TopStoriesItemViewHolder(v3, actualType);

                break;
        }


        return viewHolder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder == null) {
            return;
        }
        // Holders are matched by class. Empty ad holders match none of the branches and stay
        // unbound.
        if (viewHolder instanceof ViewHolderTypeInmobi) {
            bindInmobi(viewHolder, position);
        }else
        if (viewHolder instanceof NativeBannerAdViewHolder || viewHolder instanceof NativeAdminAdViewHolder) {
            bindNativeAd(viewHolder, position, homeAdArticle, section_position);

        } else if (viewHolder instanceof TopStoriesItemViewHolder) {
            TopStoriesItemViewHolder woahHolder = (TopStoriesItemViewHolder) viewHolder;
                // The position indexes articleList directly, so this relies on placeholders
                // sitting only at positions that getItemViewType turns into ad types.
                bindMostPopular(woahHolder, position, articleList.get(position));
        }

    }

    /**
     * Used for both header and item rows. Which extra views are visible is fixed once at creation
     * from the display type.
     */
    public static class TopStoriesItemViewHolder extends RecyclerView.ViewHolder {
        protected TextView name, title,view_count;
        AppCompatImageView img;
        View view, view1;
        AppCompatImageView play;
        public TopStoriesItemViewHolder(View v, int type) {
            super(v);
            name = (TextView) v.findViewById(R.id.name);
            title = (TextView) v.findViewById(R.id.title);
            img = (AppCompatImageView) v.findViewById(R.id.img);
            play = (AppCompatImageView) v.findViewById(R.id.play);
            view1 = v.findViewById(R.id.view1);
            view_count = (TextView) v.findViewById(R.id.view_count);
            view = v;
            // Type 2 shows the view count only, type 4 shows the play icon only, and every other
            // type hides both.
            if (type == 2) {
                view_count.setVisibility(View.VISIBLE);
                play.setVisibility(View.GONE);
            } else {
                if (type == 4) {
                    view_count.setVisibility(View.GONE);
                    play.setVisibility(View.VISIBLE);
                } else {
                    view_count.setVisibility(View.GONE);
                    play.setVisibility(View.GONE);

                }
            }
        }
    }

    /**
     * Fills the title (as HTML), channel, optional view count and thumbnail, then sets a row click
     * that reports the article's position without the ad slots.
     */
    private void bindMostPopular(RecyclerView.ViewHolder woahHolder, int position, HomeArticle mostViewedListPojo) {
        TopStoriesItemViewHolder holder = (TopStoriesItemViewHolder) woahHolder;
        if (holder != null) {
            holder.title.setText(Html.fromHtml(mostViewedListPojo.getTitle()));
            // findViewById returns null when the inflated layout has no R.id.name view, hence this
            // guard.
            if (holder.name != null) {
                if (mostViewedListPojo.getChannel() != null) {
                    holder.name.setText(mostViewedListPojo.getChannel());
                    holder.name.setVisibility(View.VISIBLE);
                } else {
                    holder.name.setVisibility(View.GONE);
                }

            }

            setFont(holder.title);
            if (actualType == 2) {
                // Only type 2 shows the count view, so the text is set only then.
                holder.view_count.setText(String.format(" %s Views", mostViewedListPojo.getUsers()));
            }
            Utils.setGlideImage(mContext, mostViewedListPojo.getThumbnail(), holder.img);
            int nPosition = position;

            // Skip the inserted ad slots when reporting the article position
            if (section_position == 2) {
                // With both slots placed, position 4 reports 3 and position 6 reports 4. Section 4
                // skips its admin slot; other sections report the raw adapter position.
                if (position > 5 && homeAdArticle != null)
                    nPosition = position - 2;
                else if (position > 3)
                    nPosition = position - 1;

            } else if (section_position == 4 && homeAdArticle != null && position > 1) {
                nPosition = position - 1;
            }
            final int clickPosition = nPosition;
            // The whole row is clickable. The position is captured per bind, so a recycled view
            // always reports its current article.
            holder.view.setOnClickListener(view ->
                    mHomeClickLister.onArticleClick(clickPosition, mostViewedListPojo, actualType, section));
        }
    }
}
