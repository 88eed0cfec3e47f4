/*
 * Turns one home section's article list into RecyclerView rows: a header row at the top, article
 * rows after it, and an ad slot at the end. The constructor takes the list from the section and a
 * font for the app's current language. getItemCount and getItemViewType decide what each position
 * holds. onCreateViewHolder inflates a layout for each type, and onBindViewHolder sends the ad
 * slot to the inherited bindInmobi and every other row to bindTopStories. The actualType passed in
 * decides which badge views each row shows, and it goes with every article click together with the
 * section.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.home.HomeArticle;
import com.online.AndroidJalratix.beans.home.HomeClickLister;
import com.online.AndroidJalratix.beans.home.HomeSection;

import java.util.List;

public class HomeSportsFeedsAdapter extends HomeSectionBaseAdapter {

    public static final int SPORTS_HEADER = 0;
    public static final int SPORTS_ITEM = 1;

    /**
     * Mode chosen by the caller. Values 2 and 4 change which badges the holder shows, and the
     * value reaches onArticleClick unchanged.
     */
    private final int actualType;
    HomeSection section;
    Context mContext;
    Typeface mTypeface;
    List<HomeArticle> articleList;
    HomeClickLister mHomeClickLister;

    public HomeSportsFeedsAdapter(HomeSection section, Context context, Context application,
                                  HomeClickLister listener,int actualType) {
        this.section = section;
        this.actualType = actualType;
        this.articleList = section.getArticleList();
        // Layouts for the ad and image loads use this application context, not the context
        // argument.
        this.mContext = application;
        String lang = MMApp.get().lang;
        mTypeface = MMApp.get().getFont(lang);
        this.mHomeClickLister = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the ad. A non-null list gets one extra row
        // for the ad, so an empty list still shows the ad alone.
        if (articleList != null){
            return articleList.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three articles give four rows, with position 0 the header, 1 and 2 items and 3
        // the ad. The ad test comes first, so with an empty list position 0 is the ad, not a
        // header.
        int itemCount = getItemCount();
        // The last position holds the InMobi ad slot (type 9)
        if (position == itemCount - 1) {
            return 9;
        } else if (position == 0){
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

        switch (viewType){

            // The header reuses SportsItemViewHolder, so its layout must contain view_count and
            // play, which that constructor dereferences.
            case SPORTS_HEADER:
                view = inflater.inflate(R.layout.home_latest_header_item, parent, false);
                vh = new HomeSportsFeedsAdapter.SportsItemViewHolder(view, actualType);
                break;

            case 9:
                // Only the ad layout is inflated from the stored application context. The other
                // rows use the parent's context.
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.home_inmobi, parent, false);
                vh = new HomeSportsFeedsAdapter.ViewHolderTypeInmobi(mContext, view, false);
                break;

            default:
                view = inflater
                        .inflate(R.layout.home_latest_technology_item, parent, false);
               vh = new HomeSportsFeedsAdapter.SportsItemViewHolder(view, actualType);
                break;

        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder == null){
            return;
        }

        if(holder instanceof HomeSportsFeedsAdapter.ViewHolderTypeInmobi) {
            bindInmobi(holder,position);
        } else {

            // The header at position 0 binds article 0 and item row n binds article n. The ad
            // takes position size, so each index from 0 to size - 1 is bound exactly once.
            HomeArticle articles = articleList.get(position);
            bindTopStories(holder,position, articles);
        }
    }

    private void bindTopStories(RecyclerView.ViewHolder holder,int position, final HomeArticle article) {

        // Header and item rows are both SportsItemViewHolder, so this cast holds for every row
        // that is not the ad.
        HomeSportsFeedsAdapter.SportsItemViewHolder viewHolder = (HomeSportsFeedsAdapter.SportsItemViewHolder) holder;

        if (viewHolder != null) {

            setFont(viewHolder.title);
            viewHolder.title.setText(Html.fromHtml(article.getTitle()));
            // Only mode 2 fills the count text, which matches the holder showing view_count only
            // in mode 2.
            if (actualType == 2) {
                viewHolder.view_count.setText(String.format(" %s Views", article.getUsers()));
            }

            Utils.setGlideImage(mContext,article.getThumbnail(),viewHolder.img);

            // The click reports the position captured at bind time, along with the article, mode
            // and whole section.
            viewHolder.view.setOnClickListener( view ->{
                mHomeClickLister.onArticleClick(position, article, actualType, section);
            });
        }

    }


    /**
     * Badge visibility is set once here from actualType, and binding never changes it.
     */
    public static class SportsItemViewHolder extends RecyclerView.ViewHolder {

        protected TextView title;
        View view1;
        AppCompatImageView img;
        protected TextView view_count;
        AppCompatImageView play;
        View view;

        public SportsItemViewHolder(View view, int actualType) {
            super(view);
            title = view.findViewById(R.id.title);
            img = view.findViewById(R.id.img);
            view_count = view.findViewById(R.id.view_count);
            play = view.findViewById(R.id.play);
            view1 = view.findViewById(R.id.view1);

            this.view = view;
            // Mode 2 shows the count and hides play, mode 4 does the reverse, and any other value
            // hides both.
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
