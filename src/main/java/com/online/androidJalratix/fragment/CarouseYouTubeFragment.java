/*
 * Renders one carousel page for a video: a "page/total" counter, an optional description and a
 * thumbnail that opens YouTubeActivity when tapped. create stores the page data as arguments.
 * onCreateView reads them, derives the video id from the path through getYouTubeVideoId and picks
 * the thumbnail source. The id is kept in videoid and passed to the player on click, and the weak
 * application context from onCreate serves both image loading and the player intent.
 */
package com.online.AndroidJalratix.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.YouTubeActivity;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CarouseYouTubeFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "CarouseYouTubeFragment";
    ImageView networkImageView;
    ProgressBar progressBar;
    WeakReference<Context> contextWeakReference;
    /**
     * These argument keys are written by create and read back in onCreateView.
     */
    public static final String ARG_PAGE = "page";
    public static final String TOTAL_ITEM = "total_item";
    public static final String PATH = "path";
    public static final String VIDEO_PREVIEW_IMAGE = "video_preview_image";
    public static final String PHOTODESC = "description";
    /**
     * Set in onCreateView and sent as the videoId extra; it stays null when the path is empty or
     * no id can be found.
     */
    String videoid;
    LinearLayout descPanel;
    private Typeface typeface;

    public static CarouseYouTubeFragment create(int pageNumber, String videoPreviewImage,
                                                int totalItem, String videoPath, String description) {
        CarouseYouTubeFragment fragment = new CarouseYouTubeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        args.putInt(TOTAL_ITEM, totalItem);
        args.putString(VIDEO_PREVIEW_IMAGE, videoPreviewImage);
        args.putString(PATH, videoPath);
        args.putString(PHOTODESC, description);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Image loads and the player intent go through the application context rather than the
        // host activity instance.
        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView =
                (ViewGroup) inflater.inflate(
                        R.layout.carousel_youtube_video, container, false);
        descPanel = (LinearLayout) rootView.findViewById(R.id.descPanel);
        descPanel.setVisibility(View.VISIBLE);
        String lang = MMApp.get().lang;
        typeface = MMApp.get().getFont(lang);
        TextView textView = (TextView) rootView.findViewById(R.id.count);
        int totalItem = 0;
        if (getArguments() != null) {
            totalItem = getArguments().getInt(TOTAL_ITEM);
        }
        int pageNumber = 0;
        if (getArguments() != null) {
            pageNumber = getArguments().getInt(ARG_PAGE);
        }
        // Page numbers start at 0, so page 0 of 5 shows "1/5".
        textView.setText((pageNumber + 1) + "/" + totalItem);

        networkImageView =  rootView.findViewById(R.id.iv_thumb);
        TextView desctextView = (TextView) rootView.findViewById(R.id.main_image_title);
        String description = "";
        if (getArguments() != null) {
            description = getArguments().getString(PHOTODESC);
        }
        // Html.fromHtml gets an empty string when the argument is missing, and a missing or empty
        // description also hides the whole panel below.
        desctextView.setText(Html.fromHtml(description != null ? description : ""));
        if (description != null) {
            if (description.equals("")) {
                descPanel.setVisibility(View.GONE);
            }
        } else {
            descPanel.setVisibility(View.GONE);
        }

        if (typeface != null) {
            desctextView.setTypeface(typeface);
        }

        String videoPath = "";
        if (getArguments() != null) {
            videoPath = getArguments().getString(PATH);
        }

        videoid = getYouTubeVideoId(videoPath);

        String videoPreviewImage = "";
        if (getArguments() != null) {
            videoPreviewImage = getArguments().getString(VIDEO_PREVIEW_IMAGE);
        }

        ImageView youTubeIcon = (ImageView) rootView.findViewById(R.id.youtTubeIcon);
        youTubeIcon.setOnClickListener(this);
        networkImageView.setOnClickListener(this);

        // The placeholder drawable is requested first; any later Glide load into the same view
        // replaces this request.
        Glide.with(contextWeakReference.get()).load(R.drawable.noimage)
                .placeholder(R.drawable.noimage)
                .error(R.drawable.noimage).into(networkImageView);

        // A non-empty preview image URL wins. A null or empty one falls back to the video
        // service's thumbnail address built from videoid.
        if (videoPreviewImage != null) {
            if (!videoPreviewImage.equals("")){
                Glide.with(contextWeakReference.get()).load(videoPreviewImage)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage).into(networkImageView);
            }else {
                String thumldpath = String.format("http://img.youtube.com/vi/%s/0.jpg", videoid);
                if (thumldpath != null && !thumldpath.equals("")) {
                    Glide.with(contextWeakReference.get()).load(thumldpath)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage).into(networkImageView);
                }
            }
        } else {
            String thumldpath = String.format("http://img.youtube.com/vi/%s/0.jpg", videoid);
            if (thumldpath != null && !thumldpath.equals("")) {
                Glide.with(contextWeakReference.get()).load(thumldpath)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage).into(networkImageView);
            }
        }


        return rootView;
    }




    /**
     * Prefers the v query parameter, so a watch path whose query holds v=ID yields ID directly.
     * Paths without it, such as short links, go through the regex in parseYoutubeVideoId, and null
     * or empty input returns null.
     */
    private String getYouTubeVideoId(String videoPath) {
        String videoId;
        if (videoPath != null && videoPath.length() > 0) {

            videoId = videoPath.trim();
            // The trimmed path is parsed as a URI only to read its query; a path with no query
            // gives null and so reaches the regex.
            Uri uri = Uri.parse(videoId);
            String queryparamid = uri.getQueryParameter("v");

            if (queryparamid == null) {

                videoId = parseYoutubeVideoId(videoId);
            } else {
                videoId = queryparamid;

            }
        } else {
            videoId = null;
        }
        return videoId;
    }

    /**
     * Attempts to parse the youtube video id from youtube video url
     *
     * @param youTubeUrl The youtube video link we are trying to parse
     * @return The youtube video ID of the video
     */
    private String parseYoutubeVideoId(String youTubeUrl) {
        // Group 7 is whatever follows one of the marker segments and an optional "?", "v" and "=",
        // up to the first #, & or ?.
        String pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
        String videoId = null;
        // Only input starting with http is tried; anything else returns null.
        if (youTubeUrl != null && youTubeUrl.trim().length() > 0 && youTubeUrl.trim().startsWith("http")) {
            Pattern compiledPattern = Pattern.compile(pattern);
            Matcher matcher = compiledPattern.matcher(youTubeUrl);
            if (matcher.matches()) {
                String matchedData = matcher.group(7);
                // An id is accepted at 11 characters. A 10-character match gets a leading "v"
                // back, because the optional v? in the pattern consumes a v that begins the id, as
                // in a short link whose id starts with v. Any other length returns null.
                if (matchedData != null && matchedData.length() == 11)
                    videoId = matchedData;
                else if (matchedData != null && matchedData.length() == 10)
                    videoId = "v" + matchedData;
            }
        }
        return videoId;
    }


    @Override
    public void onDestroy() {
        networkImageView = null;
        contextWeakReference = null;
        progressBar = null;
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        // The thumbnail and the play icon both start the same player screen.
        switch (view.getId()) {
            case R.id.iv_thumb:
                callYoutubeActivity();
                break;
            case R.id.youtTubeIcon:
                callYoutubeActivity();
                break;
        }
    }


    private void callYoutubeActivity() {
        // The player receives the id computed in onCreateView under the videoId extra.
        Intent videoIntent = new Intent(contextWeakReference.get(), YouTubeActivity.class);
        videoIntent.putExtra("videoId", videoid);
        startActivity(videoIntent);
    }
}
