/*
 * Shows trending topics as a clickable list of titles. Each AdobeItem's name is a key into
 * channelTitleNameMap, whose value is rendered as HTML text. A tap on a title forwards the row
 * index and item to the HomeClickLister. setTopicsList swaps in a new list and redraws every row.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.home.AdobeItem;
import com.online.AndroidJalratix.beans.home.HomeClickLister;

import java.util.HashMap;
import java.util.List;

public class HomeAdobeTrendingTopicsAdapter extends RecyclerView.Adapter<HomeAdobeTrendingTopicsAdapter.TopicsFeedsViewHolder> {

    List<AdobeItem> topicsList;
    Context mContext;
    Typeface mTypeface;
    HomeClickLister mHomeClickLister;
    /**
     * Maps an item's name to its display title. A name with no entry shows as empty text.
     */
    HashMap<String, String> channelTitleNameMap;
    public HomeAdobeTrendingTopicsAdapter(List<AdobeItem> topicsList, Context mContext, HomeClickLister homeClickLister, HashMap<String, String> channelTitleNameMap) {
        this.topicsList = topicsList;
        this.mContext = mContext;
        this.mTypeface = MMApp.get().getFont(MMApp.get().lang);
        this.mHomeClickLister = homeClickLister;
        this.channelTitleNameMap = channelTitleNameMap;
    }

    /**
     * The new list is kept as given. notifyDataSetChanged rebinds all rows rather than animating
     * individual changes.
     */
    public void setTopicsList(List<AdobeItem> topicsList) {
        this.topicsList = topicsList;
        notifyDataSetChanged();
    }

    public static class TopicsFeedsViewHolder extends RecyclerView.ViewHolder {

        protected TextView name;
        View view;

        public TopicsFeedsViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.topic);
            view = v;
        }
    }

    @Override
    public int getItemCount() {
        return topicsList.size();
    }


    @Override
    public TopicsFeedsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_adobe_topics, viewGroup, false);

        TopicsFeedsViewHolder topicsFeedsViewHolder = new TopicsFeedsViewHolder(itemView);
        return topicsFeedsViewHolder;
    }

    @Override
    public void onBindViewHolder(TopicsFeedsViewHolder contactViewHolder, int i) {
        if (contactViewHolder != null) {
            bindTopStories(contactViewHolder, i,topicsList.get(i));

        }
    }



    private void bindTopStories(TopicsFeedsViewHolder mViewHolder, int i, AdobeItem adobeItem) {
        // Any exception during binding is only printed. The row stays visible with its earlier text.
        try {
            String id = adobeItem.getName();

            // Each bind makes the row visible, whatever state a recycled view had.
            mViewHolder.view.setVisibility(View.VISIBLE);

            String text = channelTitleNameMap.get(id);
            // Html.fromHtml turns markup and entities into styled text, so "A &amp; B" displays as
            // "A & B".
            mViewHolder.name.setText(text != null ? Html.fromHtml(text) : "");
            // The listener captures the bind-time index i along with the item.
            mViewHolder.name.setOnClickListener(view -> {
                mHomeClickLister.onAdobeTargetSectionNameClick(i, adobeItem);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
