/*
 * Lists video sections, with each row showing the section title and up to two of its videos with
 * thumbnail, title and date. Tapping either video starts BrightCoveActivity with the video id and
 * section title, then records a viewed-video event through sendDataTolens. The "view all" text
 * opens VideoFeedsListActivity with the section's full video list, its path, this row's position
 * and the section titles set through setSectionTitles.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.BrightCoveActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.VideoFeedsListActivity;
import com.online.AndroidJalratix.beans.VideoFeedsSectionTitles;
import com.online.AndroidJalratix.beans.videos.VideoFeed;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoFeedsAdapter extends RecyclerView.Adapter<VideoFeedsAdapter.VideoViewHolder> {

    List<VideoFeed> videoList;
    Context mContext;
    Typeface mTypeface;
    private SparseBooleanArray selectedItems;
    /**
     * Section titles handed to the list screen on "view all"; filled by setSectionTitles and
     * emptied by clear.
     */
    List<VideoFeedsSectionTitles> mTitles = new ArrayList<VideoFeedsSectionTitles>();


    public VideoFeedsAdapter(List<VideoFeed> planetList, Context mContext) {
        this.videoList = planetList;
        this.mContext = mContext;
        String lang = MMApp.get().lang;
        // The font is chosen once from the app language and applied to every text in each row.
        mTypeface = MMApp.get().getFont(lang);
        selectedItems = new SparseBooleanArray();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoitem, parent, false);
        VideoViewHolder gvh = new VideoViewHolder(v);
        return gvh;
    }

    /**
     * Replaces the stored titles with the given list's elements; the passed list itself is not
     * kept.
     */
    public void setSectionTitles(List<VideoFeedsSectionTitles> ShowcaseSectionPojoList) {
        mTitles.clear();
        notifyDataSetChanged();
        mTitles.addAll(ShowcaseSectionPojoList);


    }

    public void clear() {
        if (mTitles != null)
            mTitles.clear();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        //Use the provided View Holder on the onCreateViewHolder method to populate the current row on the RecyclerView

        holder.mainTitle.setText(Utils.fromHtml(videoList.get(position).getVideoTitle()));

        holder.mainTitle.setTypeface(mTypeface);
        // The first slot is filled only when the section has at least one video.
        if(videoList.get(position).getVideoDetails().size()>0){
            holder.text.setText(Utils.fromHtml(videoList.get(position).getVideoDetails().get(0).getTitle()));
            holder.date.setText(Utils.fromHtml(videoList.get(position).getVideoDetails().get(0).getUpdatedDate()));
	    holder.text.setTypeface(mTypeface);
	    holder.date.setTypeface(mTypeface);

            // RGB_565 decodes thumbnails at two bytes per pixel instead of four; noimage shows
            // while loading and when the load fails.
            Picasso.get().load(videoList.get(position).getVideoDetails().get(0).getThumbnail())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.noimage)
                    .into(holder.imVideo);



        }

        // The second slot needs at least two videos.
        if(videoList.get(position).getVideoDetails().size()>1){
            holder.text1.setText(Utils.fromHtml(videoList.get(position).getVideoDetails().get(1).getTitle()));
            holder.date1.setText(Utils.fromHtml(videoList.get(position).getVideoDetails().get(1).getUpdatedDate()));
	    holder.text1.setTypeface(mTypeface);
	    holder.date1.setTypeface(mTypeface);

            Picasso.get().load(videoList.get(position).getVideoDetails().get(1).getThumbnail())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.noimage)
                    .into(holder.imVideo1);



        }



        // With fewer than two videos the second slot is reset. Cancelling the pending Picasso
        // request stops an earlier row's thumbnail from landing in this recycled view after it is
        // cleared.
        if(videoList.get(position).getVideoDetails().size()<2){
            holder.text1.setText("");
            holder.date1.setText("");
            Picasso.get().cancelRequest(holder.imVideo1);
            holder.imVideo1.setImageDrawable(null);
        }

        // Listeners read videoList at tap time using the bound position, so they see the list as
        // it is then.
        holder.relView1.setOnClickListener(views -> {
            Intent i=new Intent(mContext, BrightCoveActivity.class);
            // The account id comes from a string resource, while the video id comes from the feed
            // entry.
            i.putExtra("brightCodeAccountId",mContext.getString(R.string.account1));
            i.putExtra("brightId",videoList.get(position).getVideoDetails().get(0).getVideoId());
            i.putExtra("Genre",videoList.get(position).getVideoTitle());
            mContext.startActivity(i);
            // The event is sent after startActivity, with "brightcove" as the player name and the
            // section title as the genre.
            sendDataTolens(videoList.get(position).getVideoDetails().get(0).getVideoId(),
                    videoList.get(position).getVideoDetails().get(0).getTitle(),"brightcove",
                    videoList.get(position).getVideoTitle());


        });

        holder.relView2.setOnClickListener(views -> {
            // The second video launches only when the row has two or more videos, matching the
            // cleared second slot.
            if(videoList.get(position).getVideoDetails().size()<2){
                return;
            }
            Intent i=new Intent(mContext, BrightCoveActivity.class);
            i.putExtra("brightCodeAccountId",mContext.getString(R.string.account1));
            i.putExtra("brightId",videoList.get(position).getVideoDetails().get(1).getVideoId());
            i.putExtra("Genre",videoList.get(position).getVideoTitle());
            mContext.startActivity(i);
            sendDataTolens(videoList.get(position).getVideoDetails().get(1).getVideoId(),
                    videoList.get(position).getVideoDetails().get(1).getTitle(),"brightcove",
                    videoList.get(position).getVideoTitle());


        });

        holder.viewAll.setOnClickListener(views -> {
            Intent i=new Intent(mContext, VideoFeedsListActivity.class);
            // The casts require the video list and the titles list to be Serializable at runtime;
            // otherwise a ClassCastException is thrown before the activity starts.
            i.putExtra("videodata", (Serializable) videoList.get(position).getVideoDetails());
            i.putExtra("title",videoList.get(position).getVideoTitle());
            i.putExtra("sectionPath",videoList.get(position).getSectionPath());
            i.putExtra("sectionTitle", (Serializable) mTitles);
            i.putExtra("position",position);
            mContext.startActivity(i);



        });

    }

    /**
     * Forwards a viewed-video event to the tracker under the fixed category VIDEO_PROGRAMMES. The
     * arguments are reordered so the genre comes before the video name and id.
     */
    public void sendDataTolens(String videoId, String videoName,String playerName,String genreName) {
        TrackerEvents.trackViewedVideo(Tracker.instance(), mContext, "VIDEO_PROGRAMMES", genreName, videoName,videoId , playerName);
    }


    @Override
    public int getItemCount() {
        // Rows map one to one to video sections, not to single videos.
        return videoList.size();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        /**
         * text, date and imVideo belong to the first video slot; text1, date1 and imVideo1 belong
         * to the second.
         */
        protected TextView text, text1, date, date1, mainTitle;
        protected ImageView imVideo, imVideo1;
        LinearLayout mLinearLayout;
        TextView viewAll;
        RelativeLayout relView1, relView2;


        View view;

        public VideoViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.txtVideoitemTitle);
            text1 = (TextView) itemView.findViewById(R.id.txtVideoitemTitle1);
            date = (TextView) itemView.findViewById(R.id.txtVideoitemDate);
            date1 = (TextView) itemView.findViewById(R.id.txtVideoitemDate1);
            imVideo = (ImageView) itemView.findViewById(R.id.imVideoitem);
            imVideo1 = (ImageView) itemView.findViewById(R.id.imVideoitem1);
            mainTitle = (TextView) itemView.findViewById(R.id.txtVideoHeder);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.videoFeedsLin);
            viewAll = (TextView) itemView.findViewById(R.id.txtVideoFeedlists);

            relView1 = (RelativeLayout) itemView.findViewById(R.id.relVideo1);
            relView2 = (RelativeLayout) itemView.findViewById(R.id.relVideo2);

            this.view = itemView;

        }
    }
}
