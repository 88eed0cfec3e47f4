/*
 * Shows a list of VideoDetail items as rows with title, date and thumbnail, and opens
 * BrightCoveActivity when a row is tapped. RecyclerView calls onCreateViewHolder to inflate a row
 * and cache its views in VideoViewHolder, then onBindViewHolder to fill that row from videoList
 * and attach a click handler. A click starts the player and then reports the view through
 * sendDataTolens. The gallery string is read when the click happens, so setGallery also affects
 * rows that are already bound.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.BrightCoveActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.videos.VideoDetail;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoFeedsListAdapter extends RecyclerView.Adapter<VideoFeedsListAdapter.VideoViewHolder> {


    /**
     * Kept by reference and read by index; it must be non-null, and the adapter must be notified
     * before changes to it show.
     */
    List<VideoDetail> videoList;
    Context mContext;
    Typeface mTypeface;
    private SparseBooleanArray selectedItems;
    String gallery ="";

    public VideoFeedsListAdapter(List<VideoDetail> videoList, Context mContext, String gallery) {
        this.videoList = videoList;
        this.mContext = mContext;
        // The font is resolved once from the app's language at construction, so a later language
        // change does not reach this adapter.
        String lang = MMApp.get().lang;
        this.mTypeface = MMApp.get().getFont(lang);
        selectedItems = new SparseBooleanArray();
        this.gallery =  gallery;
        this.mTypeface = MMApp.get().getFont(lang);
    }


    public void setGallery(String gallery) {
        this.gallery = gallery;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.videofeedslistitem, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        holder.text.setText(Utils.fromHtml(videoList.get(position).getTitle()));
        holder.date.setText(Utils.fromHtml(videoList.get(position).getUpdatedDate()));
        // The typeface is set again on every bind because a recycled holder may come from another
        // adapter state.
        holder.text.setTypeface(mTypeface);
        holder.date.setTypeface(mTypeface);

        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha; fit() waits until the
        // ImageView is measured, and one placeholder covers both loading and failure.
        Picasso.get().load(videoList.get(position).getThumbnail()).config(Bitmap.Config.RGB_565)
                .fit().centerCrop()
                .placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)
                .into(holder.imVideo);

        // The lambda keeps this bind's position, so a tap opens whatever sits at that index in
        // videoList when clicked.
        holder.view.setOnClickListener(view -> {
            Intent i = new Intent(mContext, BrightCoveActivity.class);
            // The account id comes from a string resource, not from the item.
            i.putExtra("brightCodeAccountId", mContext.getString(R.string.account1));
            i.putExtra("brightId", videoList.get(position).getVideoId());
            i.putExtra("Genre", gallery);
            mContext.startActivity(i);
            sendDataTolens(videoList.get(position).getVideoId(),videoList.get(position).getTitle(),"brightcove",gallery);
        });
    }

    public void sendDataTolens(String id,String title,String code,String galleryName){
        // The fixed category "VIDEO_PROGRAMMES" is sent, and the arguments are reordered as
        // gallery, title, id, code.
        TrackerEvents.trackViewedVideo(Tracker.instance(), mContext,"VIDEO_PROGRAMMES", galleryName ,title,id,code);
    }
    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        protected TextView text;
        protected TextView text1;
        protected TextView date;
        protected TextView date1;
        protected ImageView imVideo;
        LinearLayout mLinearLayout;
        protected ImageView imVideo1;
        View view;

        public VideoViewHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.txtVideoitemTitle);
            text1 = (TextView) v.findViewById(R.id.txtVideoitemTitle1);
            date = (TextView) v.findViewById(R.id.txtVideoitemDate);
            date1 = (TextView) v.findViewById(R.id.txtVideoitemDate1);
            imVideo = (ImageView) v.findViewById(R.id.imVideoitem);
            imVideo1 = (ImageView) v.findViewById(R.id.imVideoitem1);
            mLinearLayout = (LinearLayout) v.findViewById(R.id.videoFeedsLin);
            view = v;
        }
    }
}
