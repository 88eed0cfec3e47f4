/*
 * Shows a row of notification topic titles as tabs and switches the notification list when one is
 * tapped. One position at a time is highlighted. A tap moves the highlight and marks matching
 * topics as selected in the shared list. It then asks NotificationRewampEnglish to load that topic
 * for the position given at construction.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.notification.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.EnglishRevamp.Data.Models.notification.TopicsItem;
import com.online.AndroidJalratix.EnglishRevamp.UI.notification.NotificationRewampEnglish;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;

import java.util.List;

public class NotificationTitleEnglishAdapter extends RecyclerView.Adapter<NotificationTitleEnglishAdapter.NotificationViewHolder> {

    private SparseBooleanArray selectedItems;
    List<TopicsItem> planetList;
    Context mContext;
    /**
     * Highlighted row; starts at 0, so the first topic is highlighted before any tap.
     */
    int currentPosition = 0;
    Typeface mTypeface;
    int mCurrentPos;
    String mChannelClicked;
    public NotificationTitleEnglishAdapter(List<TopicsItem> planetList,
                                           FragmentActivity activity, String mChannelClicked, int pos) {
        this.mCurrentPos = pos;
        this.mChannelClicked = mChannelClicked;
        this.planetList = planetList;
        this.mContext = activity;
        String lang = MMApp.get().lang;
        // The font is chosen once from the application's current language and reused for every
        // row.
        mTypeface = MMApp.get().getFont(lang);
        selectedItems=new SparseBooleanArray();

    }

    @Override
    public NotificationViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subsection_title_item_eng, parent, false);

        return new NotificationViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, final int position) {

        holder.text.setText(planetList.get(position).getName());

        holder.text.setTypeface(mTypeface);
        holder.text.setIncludeFontPadding(false);

        // Sets the selected or unselected background on every bind, because a recycled view keeps
        // whatever background it had before.
        if (currentPosition == position) {

            holder.mRelativeLayout.setBackground(mContext.getDrawable(R.drawable.notificationhub_selector_eng));
        } else {
            holder.mRelativeLayout.setBackground(mContext.getDrawable(R.drawable.notificationhub_unselector_eng));
        }
        holder.view.setOnClickListener(view -> {

            // The click uses the position captured at bind time. notifyDataSetChanged rebinds all
            // rows, so the old highlight is cleared.
            currentPosition = position;

            notifyDataSetChanged();

            String CategoyId = planetList.get(position).getTopicId();

            // Marks every item whose topic id matches the tapped one, ignoring case, so duplicate
            // ids are all flagged; every other item is cleared.
            for (TopicsItem modelRow : planetList) {
                if (CategoyId.equalsIgnoreCase(modelRow.getTopicId())) {
                    modelRow.setSelected(true);
                } else {
                    modelRow.setSelected(false);
                }
            }
            // Only the exact id All becomes the lowercase key all; any other id is passed as it
            // stands.
            if (CategoyId.equals("All")) {
                NotificationRewampEnglish.loadPage(mCurrentPos, "all");
            } else {
                NotificationRewampEnglish.loadPage(mCurrentPos, planetList.get(position).getTopicId());
            }

        });
    }

    @Override
    public int getItemCount() {
        return planetList.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        protected TextView text;
        View view;
        RelativeLayout mRelativeLayout;

        public NotificationViewHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.text_title_sub);
            mRelativeLayout = (RelativeLayout) v.findViewById(R.id.rel_title_sub);
            this.view = v;
        }
    }




}
