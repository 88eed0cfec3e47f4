/*
 * Lists the sections of one channel, each row showing a title in the supplied typeface and an
 * image loaded with Picasso. The image URL is built from a base URL and the section name. A tap
 * computes a target position adjusted by the saved default district, looks up the channel at
 * currentpos in MMApp's channel list, and opens ShowcasepageDetailListViewPagerActivity with those
 * details. Before launching, it also updates shared state in MMApp: the subsection title and, when
 * present, the channel's sub list.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.Section;
import com.online.AndroidJalratix.beans.Sub;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChuttuvattomAdapter extends RecyclerView.Adapter<ChuttuvattomAdapter.ViewHolder>   {

    Context con;

    List<Section> mSections;

    Typeface mTypeface;

    SharedPreferences appSettings;

    String channelClicked, category;
    private String categoryId;

    /**
     * Index into MMApp's channel list, read on each tap, so it must be a valid index there.
     */
    int currentpos;

    public ChuttuvattomAdapter(Context con, List<Section> mSections, Typeface mTypeface, boolean d, String channelClicked, int currentpos) {
        this.con = con;
        this.mSections = mSections;
        this.channelClicked = channelClicked;
        this.currentpos = currentpos;
        this.mTypeface = mTypeface;
        // Preferences handle for the "channel_settings" file. The default district is read from it
        // at tap time, so later changes are picked up.
        appSettings = con.getSharedPreferences(
                "channel_settings", Context.MODE_PRIVATE);
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtViewTitle;
        public ImageView image;
        public View view;

        public ViewHolder(View v) {
            super(v);

            txtViewTitle = (TextView) v.findViewById(R.id.text_chuttuvattom_item);
            image = (ImageView) v.findViewById(R.id.image_chuttuvattom_item);
            view = v;
        }
    }
    @Override
    public ChuttuvattomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent, the inflated row's root layout_* attributes are not turned into
        // layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chuttuvattom_item, null);
        ChuttuvattomAdapter.ViewHolder viewHolder = new ChuttuvattomAdapter.ViewHolder(v);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.txtViewTitle.setText(mSections.get(position).getSectiontitle());

        // The lambda captures the position passed to this bind.
        holder.view.setOnClickListener(view ->
                callAnotherShowcasePage(mSections.get(position).getSectiontitle(),
                mSections.get(position).getSectioncode(), position)
        );

        // For example, a section named "North Zone" gives the base URL followed by
        // "North_Zone.jpg".
        String url = MMApp.get().getChuttuvattomImageUrl()
                + mSections.get(position).getSectionname().replace(" ", "_") + ".jpg";


        holder.txtViewTitle.setTypeface(mTypeface);

        // RGB_565 uses two bytes per pixel and no alpha. The noimage drawable shows both while
        // loading and on failure.
        Picasso.get()
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)
                .into(holder.image);
    }

    private void callAnotherShowcasePage(String title, String code,
                                         final int position) {

        List<Channel> channels = MMApp.get().getChannels();

        int clickedPosition;

        // A tap does nothing unless the channel code, title and section code are all non-null.
        if (channelClicked != null && title != null && code != null) {
            int default_district = appSettings.getInt("default_district", 0);


            // Worked through with default_district 3: position 0 gives 3, position 2 gives 1
            // (since 3 >= 2), and position 5 gives 5. With default_district 0, the position is
            // used unchanged.
            if (default_district > 0) {
                if (position != 0) {

                    if (default_district >= position)
                        clickedPosition = position - 1;
                    else
                        clickedPosition = position;
                } else {
                    clickedPosition = default_district;
                }

            } else {
                clickedPosition = position;
            }


            String channelTitle = channels.get(currentpos).getTitle();
            String channelName = channels.get(currentpos).getName();
            ArrayList<Sub> sub = channels.get(currentpos).getSub();

            // MMApp's subsection title is set to "nil" before each launch.
            MMApp.get().setSubsectionTitlelName("nil");

            Intent intent = new Intent(con,
                    ShowcasepageDetailListViewPagerActivity.class);
            // Pass details to the PagerActivity
            intent.putExtra("parentCode", channelClicked);
            intent.putExtra("title", title);
            intent.putExtra("code", code);
            intent.putExtra("clickedPosition", clickedPosition);
            intent.putExtra("channel_title", channelTitle);
            intent.putExtra("channel_name", channelName);
            intent.putExtra("currentPosForAnother", position);
            // The temporary sub list in MMApp is replaced only when this channel has one,
            // otherwise the earlier value stays.
            if (sub != null) {
                MMApp.get().setTempsubList(sub);
            }
            con.startActivity(intent);

        }
    }




    @Override
    public int getItemCount() {
        return mSections.size();
    }



}
