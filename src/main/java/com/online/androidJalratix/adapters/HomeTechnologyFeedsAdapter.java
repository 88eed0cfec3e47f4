/*
 * Turns one home section's article list into RecyclerView rows with no header: article rows, then
 * one ad slot at the end. The constructor takes the list from the section and a font for the
 * current language. getItemViewType gives the last position to the ad, onCreateViewHolder inflates
 * the ad or item layout, and onBindViewHolder sends the ad to the inherited bindInmobi and
 * articles to bindItems. The actualType passed in sets badge visibility and goes with each article
 * click.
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

public class HomeTechnologyFeedsAdapter extends HomeSectionBaseAdapter {

    public static final int TECH_ITEM = 1;

    /**
     * Mode chosen by the caller. Values 2 and 4 change badges, and 2 also fills the count text.
     */
    private final int actualType;
    HomeSection section;
    Context mContext;
    Typeface mTypeface;
    List<HomeArticle> articleList;
    HomeClickLister mHomeClickLister;

    public HomeTechnologyFeedsAdapter(HomeSection section, Context application,
                                  HomeClickLister listener,int actualType) {
        this.section = section;
        this.actualType = actualType;
        this.articleList = section.getArticleList();
        // This application context is used for the ad layout and for thumbnail loading.
        this.mContext = application;
        String lang = MMApp.get().lang;
        mTypeface = MMApp.get().getFont(lang);
        this.mHomeClickLister = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows. Otherwise there is one extra row for the ad, so an empty list
        // shows the ad alone.
        if (articleList != null){
            return articleList.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: two articles give three rows, with 0 and 1 items and 2 the ad. With an empty
        // list the single row is the ad.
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
                // The ad layout is inflated from the stored application context, while item rows
                // use the parent's context.
                vh = new HomeTechnologyFeedsAdapter.ViewHolderTypeInmobi(mContext, view, false);
                break;

            default:
                view = inflater
                        .inflate(R.layout.home_latest_technology_item, parent, false);
                vh = new HomeTechnologyFeedsAdapter.TechnologiesItemViewHolder(view, actualType);
                break;

        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder == null){
            return;
        }

        // Ad holders go to the inherited bindInmobi, and every other holder is an article row.
        if(holder instanceof HomeTechnologyFeedsAdapter.ViewHolderTypeInmobi) {
            bindInmobi(holder,position);
        } else {

            // With no header, position n is list index n, and the ad sits at index size, past the
            // list.
            HomeArticle articles = articleList.get(position);
            bindItems(holder,position, articles);
        }
    }

    private void bindItems(RecyclerView.ViewHolder holder, int position, final HomeArticle article) {

        HomeTechnologyFeedsAdapter.TechnologiesItemViewHolder viewHolder = (HomeTechnologyFeedsAdapter.TechnologiesItemViewHolder) holder;

        if (viewHolder != null) {

            // The inherited setFont is applied on every bind, because holders are recycled between
            // rows.
            setFont(viewHolder.title);
            viewHolder.title.setText(Html.fromHtml(article.getTitle()));
            if (actualType == 2) {
                viewHolder.view_count.setText(String.format(" %s Views", article.getUsers()));
            }

            // Only the thumbnail is loaded, through the Utils helper, with the stored context.
            Utils.setGlideImage(mContext,article.getThumbnail(),viewHolder.img);

            // The whole row is clickable. It reports the position captured at bind time, the
            // article, the mode and the section.
            viewHolder.view.setOnClickListener( view ->{
                mHomeClickLister.onArticleClick(position, article, actualType, section);
            });
        }

    }

    /**
     * Holds one row's views. Badge visibility is set once here from actualType, and bindItems
     * never changes it.
     */
    public static class TechnologiesItemViewHolder extends RecyclerView.ViewHolder {

        protected TextView title;
        View view1;
        AppCompatImageView img;
        protected TextView view_count;
        AppCompatImageView play;
        View view;

        public TechnologiesItemViewHolder(View view, int actualType) {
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
