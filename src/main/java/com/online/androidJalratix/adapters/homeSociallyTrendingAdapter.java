/*
 * Binds the articles of one home-feed section as cells. Each position shows the article's HTML
 * title in the base adapter's font and its thumbnail through Glide. A tap reports the position,
 * article, actualType and section to the HomeClickLister. Cells reuse the technology block's item
 * layout and view holder, with a single view type. The ad article list the constructor takes is
 * not stored.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.home.HomeAdArticle;
import com.online.AndroidJalratix.beans.home.HomeArticle;
import com.online.AndroidJalratix.beans.home.HomeClickLister;
import com.online.AndroidJalratix.beans.home.HomeSection;

import java.util.List;

/**
 * The home feed's socially trending block: its articles as the cells of a two-column grid (HomeFeedsAdapter gives
 * the grid and the block's title).
 */
public class homeSociallyTrendingAdapter extends HomeSectionBaseAdapter {
    private static final int TRENDING_ITEM = 1;
    private final HomeSection section;
    private final HomeClickLister mHomeClickLister;
    private final int actualType;
    /**
     * Taken from the section once at construction, so a list set on the section later is not seen
     * here; a null list gives zero cells.
     */
    private final List<HomeArticle> articleList;

    public homeSociallyTrendingAdapter(HomeSection section, Context mContext, HomeClickLister mHomeClickLister, int actualType,
                                       int section_position, List<HomeAdArticle> listAdArticles) {
        this.section = section;
        // section_position and mContextBase belong to HomeSectionBaseAdapter; mContextBase must be
        // set here because binding loads images through it.
        this.section_position = section_position;
        this.actualType = actualType;
        this.articleList = section.getArticleList();
        this.mHomeClickLister = mHomeClickLister;
        super.mContextBase = mContext;
    }

    @Override
    public int getItemCount() {
        return articleList != null ? articleList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TRENDING_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // actualType is handed to the reused technology holder along with the inflated cell.
        return new HomeTechnologyFeedsAdapter.TechnologiesItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_latest_technology_item, parent, false), actualType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeTechnologyFeedsAdapter.TechnologiesItemViewHolder cell = (HomeTechnologyFeedsAdapter.TechnologiesItemViewHolder) holder;
        HomeArticle article = articleList.get(position);
        setFont(cell.title);
        cell.title.setText(Html.fromHtml(article.getTitle()));
        Utils.setGlideImage(mContextBase, article.getThumbnail(), cell.img);
        // The lambda captures the position and article of this bind, so a tap reports the item as
        // it was when bound.
        cell.view.setOnClickListener(view -> mHomeClickLister.onArticleClick(position, article, actualType, section));
    }
}
