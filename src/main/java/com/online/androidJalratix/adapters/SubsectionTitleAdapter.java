/*
 * Shows the section titles of a channel and, on a tap, opens the pager for that channel at the
 * tapped section. Binding only sets text and typeface. The click hands the section name, section
 * code and row position to callShowCaseListIntent. That method looks up the channel at mCurrentPos
 * in the app's channel list, stores its Sub list in the app object and starts either the obituary
 * pager or the showcase pager. For district lists it first maps the shown position back through
 * the default district saved in the "channel_settings" preferences.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.ObituarylListViewPagerActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.Section;
import com.online.AndroidJalratix.beans.Sub;

import java.util.ArrayList;
import java.util.List;

public class SubsectionTitleAdapter extends RecyclerView.Adapter<SubsectionTitleAdapter.PlanetViewHolder> {

    ArrayList<Section> planetList;
    Context mContext;
    Typeface mTypeface;
    String mChannelClicked;
    SharedPreferences appSettings;
    int mCurrentPos;
    Boolean isDistrict;

    public SubsectionTitleAdapter(ArrayList<Section> planetList, FragmentActivity mContext, String mChannelClicked, int mCurrentPos, boolean isDistrict) {
        this.mCurrentPos = mCurrentPos;
        this.mChannelClicked = mChannelClicked;
        this.planetList = planetList;
        this.mContext = mContext;
        String lang = MMApp.get().lang;
        mTypeface = MMApp.get().getFont(lang);
        // These private preferences hold the saved default district that is read during the click.
        appSettings = this.mContext.getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
        this.isDistrict=isDistrict;

    }



    @NonNull
    @Override
    public PlanetViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        //Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subsection_title_item, parent, false);
        PlanetViewHolder gvh = new PlanetViewHolder(v);
        return gvh;
    }



    @Override
    public void onBindViewHolder(@NonNull PlanetViewHolder holder, int position) {
        holder.text.setText(planetList.get(position).getSectiontitle());
        holder.text.setTypeface(mTypeface);
        holder.text.setIncludeFontPadding(false);

        holder.view.setOnClickListener(v -> {
            // The section name is passed as the parentCode argument and the section code as title,
            // so the intent's "title" extra carries the name and its "code" extra carries the
            // code.
            callShowCaseListIntent(planetList.get(position).getSectionname(), planetList.get(position).getSectioncode(), position);
        });

    }

    @Override
    public int getItemCount() {
        return planetList.size();
    }

    public static class PlanetViewHolder extends RecyclerView.ViewHolder {

        protected TextView text;

        View view;

        public PlanetViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text_title_sub);
            this.view = itemView;

        }
    }

    private void callShowCaseListIntent(String parentCode, String title, int position) {


        // Nothing happens unless mChannelClicked and both section values are non-null.
        if (mChannelClicked != null && parentCode != null && title != null) {
            List<Channel> channels = MMApp.get().getChannels();
            // The channel is read from the app's global list by mCurrentPos, so that index must
            // still be valid there when the tap happens.
            ArrayList<Sub> s = channels.get(mCurrentPos).getSub();

            // The Obituary channel gets its own pager, with the channel title and the unmapped
            // position.
            if (channels.get(mCurrentPos).getName().equals("Obituary")) {

                String channer_title = channels.get(mCurrentPos).getTitle();
                if (s != null) {
                    MMApp.get().setTempsubList(s);
                }
                Intent intent = new Intent(mContext, ObituarylListViewPagerActivity.class);
                intent.putExtra("clickedPosition", position);
                intent.putExtra("title", channer_title);
                mContext.startActivity(intent);

            } else {
                String channer_title = channels.get(mCurrentPos).getTitle();
                String channelName=channels.get(mCurrentPos).getName();
                // The saved default district is listed first, so map the shown position back to the original one
                if(isDistrict){
                   int district= appSettings.getInt("default_district",0);
                    // A saved value of 0 leaves positions as shown. For district 3, shown 0
                    // becomes 3 and shown 2 becomes 1, because rows before the moved one shift
                    // down by one, while shown 4 stays 4.
                    if(district>0){
                       if(position==0){
                           position=district;
                       }else if(district>=position){
                           position=--position;
                       }

                    }
                }

                Intent intent = new Intent(mContext, ShowcasepageDetailListViewPagerActivity.class);
                // parentCode carries mChannelClicked, the value given to the constructor, not
                // anything from the section.
                intent.putExtra("parentCode", mChannelClicked);
                intent.putExtra("title", parentCode);
                intent.putExtra("code", title);
                intent.putExtra("clickedPosition", position);
                intent.putExtra("channel_title", channer_title);
                intent.putExtra("channel_name", channelName);
                intent.putExtra("currentPosForAnother", mCurrentPos);
                // The Sub list is stored only when present; a null list leaves the app's temp list
                // untouched by this call.
                if (s != null) {
                    MMApp.get().setTempsubList(s);
                }
                mContext.startActivity(intent);


            }

        }
    }
}
