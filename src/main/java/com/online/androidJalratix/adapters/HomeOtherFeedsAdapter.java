/*
 * RecyclerView adapter that lists the home screen's other sections, one row per HomeArticle. Each
 * row's label is looked up in homeChannelMap by the article's lowercased title and rendered as
 * HTML. The row is styled with the app-wide font for the current language. Tapping the row or its
 * label sends the article's title to the HomeClickLister.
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
import com.online.AndroidJalratix.beans.home.HomeArticle;
import com.online.AndroidJalratix.beans.home.HomeClickLister;

import java.util.HashMap;
import java.util.List;

public class HomeOtherFeedsAdapter extends RecyclerView.Adapter<HomeOtherFeedsAdapter.OtherFeedsViewHolder> {
    List<HomeArticle> articleList;

    Context mContext;
    Typeface mTypeface;
    HomeClickLister mHomeClickLister;
    /**
     * Keys are lowercased article titles; values are HTML strings shown as row labels.
     */
    private final HashMap<String, String> homeChannelMap;

    public static final int OTHER_ITEM = 0;
    private final int largeTextSize;
    private final int mediumTextSize;
    private final boolean isSystemFont;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (articleList != null) {
            return articleList.size();
        }
        return 0;
    }

    @Override
    public OtherFeedsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_latest_other_item, parent, false);
        return new OtherFeedsViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull OtherFeedsViewHolder holder, int position) {
        HomeArticle article = articleList.get(position);
        if (holder == null)
            return;

        bindTopStories(holder, position, article);
    }

    private void bindTopStories(@NonNull OtherFeedsViewHolder holder, int position, HomeArticle item) {
        HomeArticle article = (HomeArticle) item;
        // Both branches are needed because holders are recycled: a holder first bound at position
        // 0 and later reused at position 3 would otherwise keep view1 GONE.
        if (position == 0) {
            holder.view1.setVisibility(View.GONE);
        } else {
            holder.view1.setVisibility(View.VISIBLE);
        }
        // Visibility is reset on every bind so a reused holder never keeps an earlier state.
        changeVisibility(holder, View.VISIBLE);

        // The lookup uses the lowercased title, so a title "Sports" reads the key "sports".
        holder.name.setText(Html.fromHtml(homeChannelMap.get(article.getTitle().toLowerCase())));

        setFont(holder.name);

        // The label and the whole row share one handler, and item is captured at bind time.
        holder.name.setOnClickListener(view -> handleOtherSectionClick(item, holder));

        holder.view.setOnClickListener(view -> handleOtherSectionClick(item, holder));


    }

    private void handleOtherSectionClick(HomeArticle item, @NonNull OtherFeedsViewHolder holder) {
        // The listener receives the raw article title, not the mapped display label.
        mHomeClickLister.onOtherSectionClick(item.getTitle());
    }

    private void changeVisibility(OtherFeedsViewHolder holder, int vis) {
        holder.name.setVisibility(vis);
        holder.view.setVisibility(vis);
        holder.arrow.setVisibility(vis);
    }

    private void setFont(TextView viewToSet) {
        // The text size changes only when a typeface exists and the system-font flag is set; an
        // int passed to setTextSize is read as scaled pixels.
        if (mTypeface != null) {
            viewToSet.setTypeface(mTypeface);
            if (this.isSystemFont) {
                viewToSet.setTextSize(mediumTextSize);
            }
        }
    }

    /**
     * Resources are read through context, while mContext is only stored; font and system-font
     * settings come from MMApp when the adapter is built.
     */
    public HomeOtherFeedsAdapter(List<HomeArticle> articleList, Context context, Context mContext, HomeClickLister homeItemClickLister,
                                 HashMap<String, String> homeChannelMap) {
        this.articleList = articleList;
        this.mContext = mContext;
        String lang = MMApp.get().lang;
        this.mTypeface = MMApp.get().getFont(lang);
        this.mHomeClickLister = homeItemClickLister;
        this.homeChannelMap = homeChannelMap;
        this.largeTextSize = context.getResources().getInteger(R.integer.large_text_size_system);
        this.mediumTextSize = context.getResources().getInteger(R.integer.medium_text_size_system);
        this.isSystemFont = MMApp.get().getSystemFont();
    }

    /**
     * Caches the row's child views; view is the whole item view, used as the row's click target.
     */
    public static class OtherFeedsViewHolder extends RecyclerView.ViewHolder {
        protected TextView name;
        View view1;
        protected AppCompatImageView arrow;
        View view;

        public OtherFeedsViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            view1 = itemView.findViewById(R.id.view1);
            arrow = itemView.findViewById(R.id.arrow);
            view = itemView;
        }
    }

    /**
     * Every row uses the same layout, so there is a single view type.
     */
    @Override
    public int getItemViewType(int position) {
        return OTHER_ITEM;
    }

}
