/*
 * Shows a home section's videos as a single row with the first article's thumbnail and title,
 * optionally followed by an admin ad at position 1. The constructor decides whether that ad
 * exists, and getItemCount and getItemViewType lay out the one or two rows. onBindViewHolder sends
 * the video row to bindVideos and the ad row to the base adapter's bindNativeAd.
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
import com.online.AndroidJalratix.beans.home.HomeAdArticle;
import com.online.AndroidJalratix.beans.home.HomeArticle;
import com.online.AndroidJalratix.beans.home.HomeClickLister;
import com.online.AndroidJalratix.beans.home.HomeSection;

import java.util.List;

public class HomeVideoFeedsAdapter extends HomeSectionBaseAdapter {
    HomeSection section;
    Typeface mTypeface;
    Context mContext;
    HomeClickLister mHomeClickLister;
    private final int actualType;
    List<HomeArticle> articleList;

    public static final int VIDEO_ITEM = 1;

    public HomeVideoFeedsAdapter(HomeSection section, Context mContext, HomeClickLister mHomeClickLister, int actualType, int section_position, List<HomeAdArticle> listAdArticles) {

        this.section = section;
        this.section_position=section_position;
        // Only the section at position 4 gets an ad, taken from the fourth entry of the ad list,
        // so the list needs at least four entries.
        if (listAdArticles!=null && listAdArticles.size() > 3 && this.section_position == 4) {
            this.homeAdArticle = listAdArticles.get(3);
        } else {
            this.homeAdArticle = null;
        }
        this.actualType = actualType;
        // Held only for the null check in getItemCount; bindVideos reads the section's list again
        // on each bind.
        this.articleList = section.getArticleList();
        this.mContext = mContext;
        super.mContextBase = mContext;
        String lang = MMApp.get().lang;
        mTypeface = MMApp.get().getFont(lang);
        this.mHomeClickLister = mHomeClickLister;
    }

    /**
     * Always one video row however many articles there are, plus the ad row when an ad is set. A
     * null list gives 0, while an empty list still gives a row that bindVideos hides.
     */
    @Override
    public int getItemCount() {
        if (articleList != null) {
            return homeAdArticle!=null?2:1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 1) {
            // admin ad slot
            return 8;
        }else {
            return VIDEO_ITEM;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // default is placed before case VIDEO_ITEM with no break, so any type other than 8 falls
        // into the video layout; that row gets a bottom padding of one list divider.
        switch (viewType) {
                default:
                case VIDEO_ITEM:
                    view = inflater.inflate(R.layout.home_latest_videos, parent, false);
                    holder = new VideoViewHolder(view);
                    holder.itemView.setPadding(0, 0, 0, holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.list_divider));
                break;
                // The ad row uses a native layout, padded on all four sides, when the news type
                // contains NATIVE, and a banner layout otherwise; with no ad it gets an empty
                // layout.
                case 8:
                    if(homeAdArticle!=null) {
                        if(homeAdArticle.getNewsType().contains("NATIVE")) {
                            view = inflater.inflate(R.layout.home_admin_native_ad, parent, false);
                            holder = new NativeAdminAdViewHolder(view);
                            holder.itemView.setPadding(holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.list_container_side_padding), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.list_divider), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.list_container_side_padding), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.list_divider));
                        }else {
                            view = inflater.inflate(R.layout.home_admin_banner_ad, parent, false);
                            holder = new NativeBannerAdViewHolder(view);
                        }
                    }else{
                        view = inflater.inflate(R.layout.empty_layout, parent, false);
                        holder = new EmptyViewHolder(view);
                    }
                    break;
            }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder!=null) {
            if (viewHolder instanceof NativeBannerAdViewHolder || viewHolder instanceof NativeAdminAdViewHolder) {
                bindNativeAd(viewHolder, position,homeAdArticle,section_position);
            } else if (viewHolder instanceof VideoViewHolder) {
                bindVideos(viewHolder, position, section);
            }
        }
    }

    /**
     * Binds only the first article of the section, whatever pos is. A null first article or an
     * empty list hides the row's view, and the click reports index 0 and the fixed value 4 to the
     * listener.
     */
    private void bindVideos(RecyclerView.ViewHolder holder, int pos, HomeSection section) {
        VideoViewHolder videoviewHolder = (VideoViewHolder) holder;
        if(section.getArticleList().size()>0) {
            HomeArticle article = section.getArticleList().get(0);

            if (article != null) {
                Utils.setGlideImage(mContext, article.getThumbnail(), videoviewHolder.video);
                setFont(videoviewHolder.video_desc);
                videoviewHolder.video_desc.setText(Html.fromHtml(article.getTitle()));
            } else {
                videoviewHolder.view.setVisibility(View.GONE);
            }

            View.OnClickListener onClickListener = view -> mHomeClickLister.onArticleClick(0, article, 4, section);


            videoviewHolder.view.setOnClickListener(onClickListener);
        }else{
            videoviewHolder.view.setVisibility(View.GONE);
        }
    }

    public static class VideoViewHolder extends HomeFeedsAdapter.LatestViewHolder {

        TextView video_desc;
        AppCompatImageView video;
        View view;

        public VideoViewHolder(View itemView) {
            super(itemView);
            video_desc = itemView.findViewById(R.id.video_desc);
            video = itemView.findViewById(R.id.video);
            this.view = itemView;

        }
    }


}
