/*
 * Shows one home-screen section of popular articles in a RecyclerView with ad slots interleaved,
 * using English layouts. The constructor picks the section's ad, then builds a padded article list
 * where empty HomeArticle placeholders mark ad positions, and reads the title text size from
 * resources. getItemViewType sorts positions into header, article, admin-ad (8) and type 9 slots.
 * onBindViewHolder sends each holder class to its binder. Header and item rows have separate
 * holder classes and binders, which set a topic slug chip, load an image with a fallback chain,
 * and wire clicks.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.TopicsListingActivity;
import com.online.AndroidJalratix.EnglishRevamp.Utils.ExtensionsKt;
import com.online.AndroidJalratix.beans.home.HomeAdArticle;
import com.online.AndroidJalratix.beans.home.HomeArticle;
import com.online.AndroidJalratix.beans.home.HomeClickLister;
import com.online.AndroidJalratix.beans.home.HomeSection;

import java.util.ArrayList;
import java.util.List;

public class HomeMostPopularFeedsAdapterEng extends HomeSectionBaseAdapter {

    /**
     * Article list padded with empty HomeArticle placeholders at ad positions; it stays null when
     * the section has no articles.
     */
    private List<HomeArticle> articleList;
    private HomeClickLister mHomeClickLister;
    private HomeSection section;
    /**
     * 2 shows view counts and 4 shows the play icon; the value is also forwarded to
     * onArticleClick.
     */
    private int actualType;

    private static final int TOP_STORIES_HEADER = 0;
    private static final int TOP_STORIES_ITEM = 1;
    Typeface mTypeface;


    Context mContext;

    HomeMostPopularFeedsAdapterEng(HomeSection section, Context context, HomeClickLister homeClickLister, int type, int sectionPosition, List<HomeAdArticle> ads) {
        this.section = section;
        mContext = context;
        mContextBase = context;
        this.section_position = sectionPosition;
        this.content = null;
        this.mHomeClickLister = homeClickLister;
        this.actualType = type;
        // Runs before the list is built, since placeholder insertion checks homeAdArticle.
        getAdItem(sectionPosition, ads);
        manipulateAdPositions(section, sectionPosition);
        // Applied to every title in both binders so titles follow the size set in resources.
        mediumTextSize = context.getResources().getInteger(R.integer.medium_text_size_system);
    }

    /**
     * An ad needs more than one entry in the list: section 2 uses index 1, and section 4 uses
     * index 3 only when there are four or more entries. Every other section gets null.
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
     * For section 2 with 5 articles and an ad, a slot goes in at 3 (size 6), then size 6 > 5 adds
     * one at 5, giving [a0, a1, a2, slot, a3, slot, a4]. Other sections append a trailing slot
     * and, when there is an ad, insert one at 1.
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
                // This trailing slot is the last position, which getItemViewType renders as type
                // 9.
                articleList.add(new HomeArticle());
                if (articleList.size() > 1 && homeAdArticle != null)
                    articleList.add(1, new HomeArticle());
            }


        }
    }

    @Override
    public int getItemCount() {
        // Null when the section had no articles, giving an empty list.
        if (articleList != null) {

            return articleList.size();
        }

        return 0;
    }


    // View types: 8 is the admin ad slot, 9 is the Inmobi slot
    @Override
    public int getItemViewType(int position) {

        // No header in section 2; positions 3 and 5 are its ad slots.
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
            // Tested before the position-1 admin check, so the last position is always type 9
            // outside section 2.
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

            // The header gets its own holder class so onBindViewHolder can send it to
            // bindMostPopularHeader.
            case TOP_STORIES_HEADER:
                v1 = inflater.inflate(R.layout.home_latest_header_item_eng, parent, false);
                viewHolder = new TopStoriesItemViewHolderHeader(v1, actualType);

                break;
            case 9:
                View view = LayoutInflater.from(mContext).inflate(R.layout.home_inmobi, parent, false);
                viewHolder = new HomeSectionBaseAdapter.ViewHolderTypeInmobi(mContext, view, false);

                break;
            case 8:
                // Without an ad, an empty layout keeps the slot non-null.
                if (homeAdArticle != null) {
                    // Ads whose news type contains "NATIVE" use the native layout; all others use
                    // the banner layout.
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
            case TOP_STORIES_ITEM:

            // Article rows and any unexpected type use the English item layout.
            default:
                View v3 = inflater.inflate(
                        R.layout.home_latest_technology_item_eng, parent, false);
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
        if (viewHolder instanceof ViewHolderTypeInmobi) {
            bindInmobi(viewHolder, position);
        }else
        if (viewHolder instanceof NativeBannerAdViewHolder || viewHolder instanceof NativeAdminAdViewHolder) {
            bindNativeAd(viewHolder, position, homeAdArticle, section_position);

        } else if (viewHolder instanceof TopStoriesItemViewHolder) {
            // Placeholders are never bound here as long as they sit only at the ad positions
            // chosen by getItemViewType.
            TopStoriesItemViewHolder woahHolder = (TopStoriesItemViewHolder) viewHolder;
                bindMostPopular(woahHolder, position, articleList.get(position));
        }else if (viewHolder instanceof TopStoriesItemViewHolderHeader){
            TopStoriesItemViewHolderHeader woahHolder=(TopStoriesItemViewHolderHeader) viewHolder;
                bindMostPopularHeader(woahHolder, position, articleList.get(position));
        }

    }



    /**
     * Item row holder. The visibility of view count and play icon is fixed at creation from the
     * display type, just as in the header holder.
     */
    public static class TopStoriesItemViewHolder extends RecyclerView.ViewHolder {
        protected TextView title,slugName,view_count;
        AppCompatImageView img;

        CardView slugColor;
        View view;
        AppCompatImageView play;
        public TopStoriesItemViewHolder(View v, int type) {
            super(v);

            title = (TextView) v.findViewById(R.id.title);
            img = (AppCompatImageView) v.findViewById(R.id.img);
            view_count = (TextView) v.findViewById(R.id.view_count);
            play = (AppCompatImageView) v.findViewById(R.id.play);
            slugName=(TextView) v.findViewById(R.id.slug_name);
            slugColor=(CardView) v.findViewById(R.id.slug_color);

            view = v;
            // Type 2 shows only the view count, type 4 only the play icon, and other types hide
            // both.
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
     * Binds an article row: HTML title, an optional coloured slug chip, view count for type 2, and
     * an image chosen as square image, then image, then thumbnail. It then wires the title and
     * image to onArticleClick and the slug to the topic listing.
     */
    private void bindMostPopular(RecyclerView.ViewHolder woahHolder, int position, HomeArticle articles) {
        TopStoriesItemViewHolder holder = (TopStoriesItemViewHolder) woahHolder;
        if (holder != null) {
            holder.title.setText(Html.fromHtml(articles.getTitle()));
            // A null or empty slug hides the chip container.
            if(articles.getSlugName()!=null && !articles.getSlugName().isEmpty()){
                holder.slugName.setText(Html.fromHtml(articles.getSlugName().toUpperCase()));
                System.out.println("Devan tag MostPopular "+articles.getSlugName().toLowerCase());
                // The colour is chosen from the lowercased slug, while the label shows it
                // uppercased.
                ExtensionsKt.color(holder.slugColor,articles.getSlugName().toLowerCase());
                holder.slugColor.setVisibility(View.VISIBLE);
            }else {
                holder.slugColor.setVisibility(View.GONE);
            }

            if (articles.getChannel() != null) {
                articles.getChannel().isEmpty();
            }
            holder.title.setTextSize(mediumTextSize);

            if (actualType == 2) {
                holder.view_count.setText(String.format(" %s Views", articles.getUsers()));
            }

            // The first non-null URL wins; the noimages drawable covers both loading and failure.
            if (articles.getSquareImageUrl() != null) {

                Glide.with(mContext).load(articles.getSquareImageUrl())
                        .error(R.drawable.noimages)

                        .placeholder(R.drawable.noimages)
                        .centerCrop().into(holder.img);
            } else if (articles.getImage() != null) {

                Glide.with(mContext).load(articles.getImage()).error(R.drawable.noimages)

                        .placeholder(R.drawable.noimages)
                        .centerCrop()
                        .into(holder.img);
            } else {
                Glide.with(mContext).load(articles.getThumbnail()).error(R.drawable.noimages)

                        .placeholder(R.drawable.noimages)
                        .centerCrop()
                        .into(holder.img);
            }

            // For example, in section 2 with both slots placed, position 4 reports 3 and position
            // 6 reports 4. Other sections, including section 4, report the raw adapter position.
            int nPosition = position;

            // Skip the inserted ad slots when reporting the article position
            if (section_position == 2) {
                if (position > 5 && homeAdArticle != null)
                    nPosition = position - 2;
                else if (position > 3)
                    nPosition = position - 1;

            }
            final int clickPosition = nPosition;
            // Only the title and image react to clicks here, not the whole row.
            holder.title.setOnClickListener(view ->
                    mHomeClickLister.onArticleClick(clickPosition, articles, actualType, section));
            holder.img.setOnClickListener(view ->
                    mHomeClickLister.onArticleClick(clickPosition, articles, actualType, section));
            // Opens the topic listing, passing the slug path as "url" and the slug name as
            // "title".
            holder.slugName.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), TopicsListingActivity.class);
                intent.putExtra("url", articles.getSlugPath());
                intent.putExtra("title",articles.getSlugName());
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * Header row holder. It finds the same view ids as the item holder but exists as a separate
     * class so the header is routed to its own binder.
     */
    public static class TopStoriesItemViewHolderHeader extends RecyclerView.ViewHolder {
        protected TextView title,slugName,view_count;
        AppCompatImageView img;

        CardView slugColor;
        View view;
        AppCompatImageView play;
        public TopStoriesItemViewHolderHeader(View v, int type) {
            super(v);

            title = (TextView) v.findViewById(R.id.title);
            img = (AppCompatImageView) v.findViewById(R.id.img);
            view_count = (TextView) v.findViewById(R.id.view_count);
            play = (AppCompatImageView) v.findViewById(R.id.play);
            slugName=(TextView) v.findViewById(R.id.slug_name);
            slugColor=(CardView) v.findViewById(R.id.slug_color);
            view = v;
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
     * Like bindMostPopular, but the image falls back from image straight to thumbnail with no
     * square-image step.
     */
    private void bindMostPopularHeader(RecyclerView.ViewHolder woahHolder, int position, HomeArticle articles) {
        TopStoriesItemViewHolderHeader holder = (TopStoriesItemViewHolderHeader) woahHolder;
        if (holder != null) {
            holder.title.setText(Html.fromHtml(articles.getTitle()));
            if(articles.getSlugName()!=null && !articles.getSlugName().isEmpty()){
                holder.slugName.setText(Html.fromHtml(articles.getSlugName().toUpperCase()));
                System.out.println("Devan tag MostPopular "+articles.getSlugName().toLowerCase());
                ExtensionsKt.color(holder.slugColor,articles.getSlugName().toLowerCase());
                holder.slugColor.setVisibility(View.VISIBLE);
            }else {
                holder.slugColor.setVisibility(View.GONE);
            }

            if (articles.getChannel() != null) {
                articles.getChannel().isEmpty();
            }
            holder.title.setTextSize(mediumTextSize);

            if (actualType == 2) {
                holder.view_count.setText(String.format(" %s Views", articles.getUsers()));
            }

            if (articles.getImage() != null) {

                Glide.with(mContext).load(articles.getImage()).error(R.drawable.noimages)

                        .placeholder(R.drawable.noimages)
                        .centerCrop()
                        .into(holder.img);
            } else {
                Glide.with(mContext).load(articles.getThumbnail()).error(R.drawable.noimages)

                        .placeholder(R.drawable.noimages)
                        .centerCrop()
                        .into(holder.img);
            }

            int nPosition = position;

            // Skip the inserted ad slots when reporting the article position
            if (section_position == 2) {
                // Unlike the item binder, this offset does not check homeAdArticle, so any
                // position past 5 in section 2 is lowered by 2.
                if (position > 5)
                    nPosition = position - 2;
                else if (position > 3)
                    nPosition = position - 1;

            }
            final int clickPosition = nPosition;
            holder.title.setOnClickListener(view ->
                    mHomeClickLister.onArticleClick(clickPosition, articles, actualType, section));
            holder.img.setOnClickListener(view ->
                    mHomeClickLister.onArticleClick(clickPosition, articles, actualType, section));
            // Same topic-listing launch as in article rows, using this header article's slug path
            // and name.
            holder.slugName.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), TopicsListingActivity.class);
                intent.putExtra("url", articles.getSlugPath());
                intent.putExtra("title",articles.getSlugName());
                mContext.startActivity(intent);
            });
        }
    }
}
