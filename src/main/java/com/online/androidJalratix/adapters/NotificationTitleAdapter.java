/*
 * Shows topic names as a selectable list of titles and tells the notification hub which topic to
 * load. The adapter keeps the highlighted row in currentPosition. A click moves the highlight and
 * rebinds every row. It then flags the matching Topic objects as selected and calls
 * NotificationHubFragment.loadPage with the chosen topic id, or with "all" for the All topic.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.Topic;
import com.online.AndroidJalratix.fragment.NotificationHubFragment;

import java.util.List;

public class NotificationTitleAdapter extends RecyclerView.Adapter<NotificationTitleAdapter.NotificationViewHolder> {

    List<Topic> planetList;
    Context mContext;
    /**
     * Index of the highlighted row; it starts at 0, so the first topic shows as selected before
     * any click.
     */
    int currentPosition = 0;
    Typeface mTypeface;
    String mChannelClicked;
    private SparseBooleanArray selectedItems;
    int mCurrentPos;

    public NotificationTitleAdapter(List<Topic> planetList, FragmentActivity mContext, String mChannelClicked, int mCurrentPos) {
        this.mCurrentPos = mCurrentPos;
        this.mChannelClicked = mChannelClicked;
        this.planetList = planetList;
        this.mContext = mContext;
        String lang = MMApp.get().lang;
        // The typeface is picked once from the app language and reused for every row.
        mTypeface = MMApp.get().getFont(lang);
        selectedItems = new SparseBooleanArray();
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        //Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subsection_title_item, parent, false);
        NotificationViewHolder gvh = new NotificationViewHolder(v);
        return gvh;
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        holder.text.setText(planetList.get(position).getName());
        holder.text.setTypeface(mTypeface);
        holder.text.setIncludeFontPadding(false);
        // Both branches are needed because holders are recycled: a holder that was highlighted for
        // another row must be cleared.
        if (currentPosition == position) {
            holder.mRelativeLayout.setSelected(true);
        }else{
            holder.mRelativeLayout.setSelected(false);
        }

        holder.view.setOnClickListener(v -> {


            currentPosition = position;
            // Rebinding all rows is what moves the highlight from the old row to the new one.
            notifyDataSetChanged();
            String topicId = planetList.get(position).getTopicId();

            // Every topic whose id matches the clicked one, ignoring case, is selected and all
            // others are cleared, so several topics sharing one id are all flagged.
            for (Topic t : planetList) {
                if (topicId.equalsIgnoreCase(t.getTopicId())) {

                    t.setSelected(true);
                }else{

                    t.setSelected(false);
                }
            }

            // This check is case-sensitive: only exactly "All" is turned into "all", and any other
            // id goes to loadPage unchanged.
            if (topicId.equals("All")){
                NotificationHubFragment.loadPage("all");
            }else {
                NotificationHubFragment.loadPage(planetList.get(position).getTopicId());
            }



        });
    }



    @Override
    public int getItemCount() {
        return planetList.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        protected TextView text;
        RelativeLayout mRelativeLayout;
        View view;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text_title_sub);
            mRelativeLayout=itemView.findViewById(R.id.rel_title_sub);
            this.view = itemView;

        }
    }
}
