/*
 * Lays out a home section's articles as rows followed by one ad slot at the end, using the _eng
 * item layout. The constructor takes the list from the section and a font for the current
 * language. getItemViewType gives the last position to the ad. onBindViewHolder sends the ad to
 * the inherited bindInmobi and each article row to bindItems with the article at the same index.
 * The holder also looks up slug views, and actualType sets its badge visibility.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.home.HomeArticle;
import com.online.AndroidJalratix.beans.home.HomeClickLister;
import com.online.AndroidJalratix.beans.home.HomeSection;

import java.util.List;

public class HomeTechnologyFeedsAdapterEng extends HomeSectionBaseAdapter {

    public static final int TECH_ITEM = 1;

    /**
     * Mode chosen by the caller. Only the holder constructor reads it.
     */
    private final int actualType;
    HomeSection section;
    Context mContext;
    Typeface mTypeface;
    List<HomeArticle> articleList;
    HomeClickLister mHomeClickLister;

    public HomeTechnologyFeedsAdapterEng(HomeSection section, Context application,
                                         HomeClickLister listener,int actualType) {
        this.section = section;
        this.actualType = actualType;
        this.articleList = section.getArticleList();
        // This application context is used to inflate the ad layout.
        this.mContext = application;
        String lang = MMApp.get().lang;
        mTypeface = MMApp.get().getFont(lang);
        this.mHomeClickLister = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. Otherwise the count is size + 1, so an empty list shows
        // just the ad.
        if (articleList != null){
            return articleList.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three articles give four rows, with 0 to 2 items and 3 the ad. No header is
        // reserved.
        int itemCount = getItemCount();
        // The last position holds the InMobi ad slot (type 9)
        if (position == itemCount - 1) {
            return 9;
        } else {
            return TECH_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType){

            case 9:
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.home_inmobi, parent, false);
                // The ad holder gets the stored application context and its own inflated ad
                // layout.
                vh = new HomeTechnologyFeedsAdapterEng.ViewHolderTypeInmobi(mContext, view, false);
                break;

            default:
                view = inflater
                        .inflate(R.layout.home_latest_technology_item_eng, parent, false);
                vh = new HomeTechnologyFeedsAdapterEng.TechnologiesItemViewHolder(view, actualType);
                break;

        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder == null){
            return;
        }

        // The instanceof test picks the ad path. Any other holder is an article row.
        if(holder instanceof HomeTechnologyFeedsAdapterEng.ViewHolderTypeInmobi) {
            bindInmobi(holder,position);
        } else {

            // Position n is list index n, which is in range for every row before the ad.
            HomeArticle articles = articleList.get(position);
            bindItems(holder,position, articles);
        }
    }

    private void bindItems(RecyclerView.ViewHolder holder, int position, final HomeArticle article) {

        HomeTechnologyFeedsAdapterEng.TechnologiesItemViewHolder viewHolder = (HomeTechnologyFeedsAdapterEng.TechnologiesItemViewHolder) holder;

    }


    /**
     * Holds an article row's views for the _eng layout, including the slug name and its colour
     * card next to the title, image and badges.
     */
    public static class TechnologiesItemViewHolder extends RecyclerView.ViewHolder {

        protected TextView title;
        View view1;
        ImageView img;
        protected TextView view_count;
        ImageView play;
        View view;
        protected TextView slugName;
        CardView slugColor;
        public TechnologiesItemViewHolder(View view, int actualType) {
            super(view);
            title = view.findViewById(R.id.title);
            img = view.findViewById(R.id.img);
            view_count = view.findViewById(R.id.view_count);
            play = view.findViewById(R.id.play);
            view1 = view.findViewById(R.id.view1);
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
}
