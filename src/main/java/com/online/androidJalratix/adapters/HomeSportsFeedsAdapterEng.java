/*
 * Turns one home section's article list into RecyclerView rows: a header row, article rows and a
 * trailing ad slot, using the _eng layouts. Header and item rows get separate holder classes, and
 * onBindViewHolder tells them apart with instanceof, sending each to its own bind method. Both
 * bind methods fill a slug badge, the title and an image, then attach click listeners. Title and
 * image clicks go to the HomeClickLister with the mode and section. A slug click opens
 * TopicsListingActivity for that slug. The actualType passed in sets badge visibility in both
 * holders and travels with every article click.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.TopicsListingActivity;
import com.online.AndroidJalratix.EnglishRevamp.Utils.ExtensionsKt;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.home.HomeArticle;
import com.online.AndroidJalratix.beans.home.HomeClickLister;
import com.online.AndroidJalratix.beans.home.HomeSection;

import java.util.List;

public class HomeSportsFeedsAdapterEng extends HomeSectionBaseAdapter {

    public static final int SPORTS_HEADER = 0;
    public static final int SPORTS_ITEM = 1;

    /**
     * Mode chosen by the caller. Value 2 also makes the bind methods fill the view count text.
     */
    private final int actualType;
    HomeSection section;
    Context mContext;
    Typeface mTypeface;
    List<HomeArticle> articleList;
    HomeClickLister mHomeClickLister;

    public HomeSportsFeedsAdapterEng(HomeSection section, Context context, Context application,
                                     HomeClickLister listener, int actualType) {
        this.section = section;
        this.actualType = actualType;
        this.articleList = section.getArticleList();
        // Image loads and the slug-click activity start both use this stored application context.
        this.mContext = application;
        String lang = MMApp.get().lang;
        mTypeface = MMApp.get().getFont(lang);
        this.mHomeClickLister = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. Otherwise the count is size + 1, so an empty list shows
        // only the ad.
        if (articleList != null) {
            return articleList.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: four articles give five rows, with 0 the header, 1 to 3 items and 4 the ad. The
        // ad test comes first, so an empty list puts the ad at position 0.
        int itemCount = getItemCount();
        // The last position holds the InMobi ad slot (type 9)
        if (position == itemCount - 1) {
            return 9;
        } else if (position == 0) {
            return SPORTS_HEADER;
        } else {
            return SPORTS_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {

            case SPORTS_HEADER:
                // The header uses its own holder class, which is what lets onBindViewHolder route
                // it to bindTopStoriesHeader.
                view = inflater.inflate(R.layout.home_latest_header_item_eng, parent, false);
                vh = new SportsItemViewHolderHeader(view, actualType);
                break;

            case 9:
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.home_inmobi, parent, false);
                // The ad holder is named through the sibling adapter, and the instanceof test
                // below uses the same name, so the two must change together.
                vh = new HomeSportsFeedsAdapter.ViewHolderTypeInmobi(mContext, view, false);
                break;

            default:
                view = inflater
                        .inflate(R.layout.home_latest_technology_item_eng, parent, false);
                vh = new SportsItemViewHolder(view, actualType);
                break;

        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder == null) {
            return;
        }

        // The checks run in order: ad, then item holder, then anything else, which is treated as
        // the header.
        if (holder instanceof HomeSportsFeedsAdapter.ViewHolderTypeInmobi) {
            bindInmobi(holder, position);
        } else if(holder instanceof SportsItemViewHolder){
            // No header offset is applied, so item row n shows article n and article 0 goes only
            // to the header.
            HomeArticle articles = articleList.get(position);
            bindTopStories(holder, position, articles);
        }
        else {

            // Position 0 is the only header row, so this binds article 0.
            HomeArticle articles = articleList.get(position);
            bindTopStoriesHeader(holder, position, articles);
        }
    }

    private void bindTopStories(RecyclerView.ViewHolder holder, int position, final HomeArticle article) {

        SportsItemViewHolder viewHolder = (SportsItemViewHolder) holder;


        if (viewHolder != null) {
            // A slug needs a non-null, non-empty name. Otherwise only the colour card is hidden,
            // and slugName's text is left as it is.
            if (article.getSlugName() != null && !article.getSlugName().isEmpty()) {
                viewHolder.slugName.setText(Html.fromHtml(article.getSlugName().toUpperCase()));
                // The badge shows the name in upper case, while the colour lookup gets it in lower
                // case. For example, "Cricket" shows as "CRICKET" and is coloured by "cricket".
                ExtensionsKt.color(viewHolder.slugColor, article.getSlugName().toLowerCase());
                System.out.println("Alex tag Sorts " + article.getSquareImageUrl() + article.getImage());
                viewHolder.slugColor.setVisibility(View.VISIBLE);
            } else {
                viewHolder.slugColor.setVisibility(View.GONE);
            }
            if (article.getChannel() != null) {
                article.getChannel().isEmpty();
            }

            // The inherited mediumTextSize sets the title size on every bind.
            viewHolder.title.setTextSize(mediumTextSize);
            // The title is trimmed before HTML parsing, so surrounding whitespace in the source
            // text never shows.
            viewHolder.title.setText(Html.fromHtml(article.getTitle().trim()));

            if (actualType == 2) {
                viewHolder.view_count.setText(String.format(" %s Views", article.getUsers()));
            }

            // Image choice: square image URL first, then image, then thumbnail. For example, a
            // null square URL with a non-null image loads the image. Each branch shows the
            // noimages drawable while loading and on error, centre-cropped.
            if (article.getSquareImageUrl() != null) {
                Glide.with(mContext).load(article.getSquareImageUrl())
                        .error(R.drawable.noimages)
                        .placeholder(R.drawable.noimages)
                        .centerCrop()
                        .into(viewHolder.img);
            } else if (article.getImage() != null) {
                Glide.with(mContext).load(article.getImage())
                        .error(R.drawable.noimages)
                        .placeholder(R.drawable.noimages).centerCrop()
                        .into(viewHolder.img);
            } else {
                Glide.with(mContext).load(article.getThumbnail())
                        .error(R.drawable.noimages)
                        .placeholder(R.drawable.noimages).centerCrop()
                        .into(viewHolder.img);
            }

            // The title and the image each get their own article listener. The row's root view
            // gets none here.
            viewHolder.title.setOnClickListener(view -> {
                mHomeClickLister.onArticleClick(position, article, actualType, section);
            });

            viewHolder.img.setOnClickListener(view -> {
                mHomeClickLister.onArticleClick(position, article, actualType, section);
            });
            // The slug listener is attached even when the slug is empty. It passes the slug path
            // as "url" and the slug name as "title".
            viewHolder.slugName.setOnClickListener(view -> {
                Intent newIntent = new Intent(view.getContext(),
                        TopicsListingActivity.class);
                newIntent.putExtra("url", article.getSlugPath());
                newIntent.putExtra("title", article.getSlugName());

                // The activity is started from the stored application context, not from the
                // clicked view's context.
                mContext.startActivity(newIntent);
            });
        }

    }

    /**
     * Binds the header row the same way as an item, except that the image choice skips the square
     * URL.
     */
    private void bindTopStoriesHeader(RecyclerView.ViewHolder holder, int position, final HomeArticle article) {

        SportsItemViewHolderHeader viewHolder = (SportsItemViewHolderHeader) holder;

        if (viewHolder != null) {
            if (article.getSlugName() != null && !article.getSlugName().isEmpty()) {
                viewHolder.slugName.setText(Html.fromHtml(article.getSlugName().toUpperCase()));
                ExtensionsKt.color(viewHolder.slugColor, article.getSlugName().toLowerCase());
                System.out.println("Alex tag Sorts " + article.getSquareImageUrl() + article.getImage());
                viewHolder.slugColor.setVisibility(View.VISIBLE);
            } else {
                viewHolder.slugColor.setVisibility(View.GONE);
            }
            if (article.getChannel() != null) {
                article.getChannel().isEmpty();
            }

            viewHolder.title.setTextSize(mediumTextSize);
            viewHolder.title.setText(Html.fromHtml(article.getTitle().trim()));

            if (actualType == 2) {
                viewHolder.view_count.setText(String.format(" %s Views", article.getUsers()));
            }

            // The header prefers the image and falls back to the thumbnail, with the same
            // placeholder and error drawables.
            if (article.getImage() != null) {
                Glide.with(mContext).load(article.getImage())
                        .error(R.drawable.noimages)
                        .placeholder(R.drawable.noimages).centerCrop()
                        .into(viewHolder.img);
            } else {
                Glide.with(mContext).load(article.getThumbnail())
                        .error(R.drawable.noimages)
                        .placeholder(R.drawable.noimages).centerCrop()
                        .into(viewHolder.img);
            }

            viewHolder.title.setOnClickListener(view -> {
                mHomeClickLister.onArticleClick(position, article, actualType, section);
            });

            viewHolder.img.setOnClickListener(view -> {
                mHomeClickLister.onArticleClick(position, article, actualType, section);
            });
            viewHolder.slugName.setOnClickListener(view -> {
                Intent newIntent = new Intent(view.getContext(),
                        TopicsListingActivity.class);
                newIntent.putExtra("url", article.getSlugPath());
                newIntent.putExtra("title", article.getSlugName());

                mContext.startActivity(newIntent);
            });
        }

    }


    /**
     * Holds an item row's views, including the slug name text and its colour card. Visibility is
     * fixed once from actualType.
     */
    public static class SportsItemViewHolder extends RecyclerView.ViewHolder {

        protected TextView title;
        AppCompatImageView img;
        protected TextView view_count;
        AppCompatImageView play;
        View view;
        protected TextView slugName;
        CardView slugColor;

        public SportsItemViewHolder(View view, int actualType) {
            super(view);
            title = view.findViewById(R.id.title);
            img = view.findViewById(R.id.img);
            view_count = view.findViewById(R.id.view_count);
            play = view.findViewById(R.id.play);
            slugName = (TextView) view.findViewById(R.id.slug_name);
            slugColor = (CardView) view.findViewById(R.id.slug_color);

            this.view = view;
            // Mode 2 shows the count and hides play, mode 4 does the reverse, and other values
            // hide both.
            if (actualType == 2) {
                view_count.setVisibility(View.VISIBLE);
                play.setVisibility(View.GONE);
            } else if (actualType == 4) {
                view_count.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
            } else {
                view_count.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Has the same fields and setup as the item holder. It is a separate class only so that
     * instanceof in onBindViewHolder can pick the header path.
     */
    public static class SportsItemViewHolderHeader extends RecyclerView.ViewHolder {

        protected TextView title;
        AppCompatImageView img;
        protected TextView view_count;
        AppCompatImageView play;
        View view;
        protected TextView slugName;
        CardView slugColor;

        public SportsItemViewHolderHeader(View view, int actualType) {
            super(view);
            title = view.findViewById(R.id.title);
            img = view.findViewById(R.id.img);
            view_count = view.findViewById(R.id.view_count);
            play = view.findViewById(R.id.play);
            slugName = (TextView) view.findViewById(R.id.slug_name);
            slugColor = (CardView) view.findViewById(R.id.slug_color);

            this.view = view;
            if (actualType == 2) {
                view_count.setVisibility(View.VISIBLE);
                play.setVisibility(View.GONE);
            } else if (actualType == 4) {
                view_count.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
            } else {
                view_count.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
            }
        }
    }
}
