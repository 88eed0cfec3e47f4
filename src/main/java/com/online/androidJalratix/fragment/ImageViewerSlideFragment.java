/*
 * Shows one page of a swipeable image or video gallery. create packs the page index, a source
 * string, the total count, a caption and two flags into the fragment's arguments. onCreateView
 * reads them back to set the caption, the counter and the font, then loads the picture with
 * Picasso into a zoomable view while a progress bar spins. On video pages, tapping an overlay
 * sends a Volley request through MySingleton. The progress bar, videoUrl and image0 are set in
 * onCreateView and read later by image and network callbacks, so those callbacks null-check what
 * onDestroy clears.
 */
package com.online.AndroidJalratix.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingleton;
import com.online.AndroidJalratix.R;
import com.online.androidJalratix.utils.view.ImageViewTouch;
import com.online.androidJalratix.utils.view.ImageViewTouchBase;
import com.online.AndroidJalratix.volleyextensions.CustomComment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, and only the video overlay is registered with it.
 */
public class ImageViewerSlideFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_PAGE = "page";
    public static final String ARG_PAGE_IMAGE = "image";
    public static final String TOTAL_ITEM = "total_item";
    public static final String PHOTODESC = "photoDesc";
    public static final String VIDEO = "video";
    public static final String DISTRICT = "district";
    public static final String TAG = "ImageViewerSlideFragment";
    /**
     * Holds the application context and is set to null in onDestroy, so any later use of it
     * dereferences a null field.
     */
    WeakReference<Context> contextWeakReference;
    /**
     * Gets the part of the source before the first "<><>" separator and is sent to the network
     * request when the overlay is tapped.
     */
    String videoUrl;
    /**
     * Gets the part after the separator; on video pages it decides whether the Picasso thumbnail
     * stays or Glide's noimage replaces it.
     */
    String image0;
    RelativeLayout videoRelative;
    LinearLayout descPanel;
    boolean isVideo;
    private Typeface typeface;
    ImageViewTouch networkImageView;

    ProgressBar progressBar;
    /**
     * When true, the bundled font asset is used instead of the per-language app font.
     */
    boolean mDistrictABoolean;


    /**
     * Factory method for this fragment class. Constructs a new fragment for the given page number.
     */
    public static ImageViewerSlideFragment create(int pageNumber, String imageUrl, int totalItem, String photoDesc
            , boolean video, boolean token) {

        ImageViewerSlideFragment fragment = new ImageViewerSlideFragment();

        Bundle args = new Bundle();

        args.putInt(ARG_PAGE, pageNumber);
        args.putString(ARG_PAGE_IMAGE, imageUrl);
        args.putInt(TOTAL_ITEM, totalItem);
        args.putString(PHOTODESC, photoDesc);
        args.putBoolean(VIDEO, video);
        // The token parameter is stored under DISTRICT and later chooses the font.
        args.putBoolean(DISTRICT, token);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dereferences getActivity(), so the fragment must already be attached; the stored context
        // later feeds FontCache, Glide and the error Toast.
        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {


        // Inflate the layout resource that'll be returned
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
        TextView texHeading = rootView.findViewById(R.id.main_image_title);
        // Stays false when there are no arguments.
        mDistrictABoolean = false;
        if (getArguments() != null) {
            mDistrictABoolean = getArguments().getBoolean(DISTRICT);
        }
        descPanel = rootView.findViewById(R.id.descPanel);
        descPanel.setVisibility(View.VISIBLE);


        final String lang = MMApp.get().lang;

        // The language code "cy" keeps noimage, and any other code switches to noimages; this
        // drawable is the placeholder and error image only for the first Picasso load.
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.noimage, null);

        if (lang.equals("cy")) {
            drawable = getActivity().getResources().getDrawable(R.drawable.noimage, null);
        } else {
            drawable = getActivity().getResources().getDrawable(R.drawable.noimages, null);
        }
        if (mDistrictABoolean) {
            typeface = FontCache.get("fonts/Jalratix.otf", contextWeakReference.get());
        } else {
            typeface = MMApp.get().getFont(lang);
        }
        String photoDesc = "";


        int currentPage = 0;
        if (getArguments() != null) {
            photoDesc = getArguments().getString(PHOTODESC);

        }
        // Any exception from the HTML conversion is only printed, and the title is left as laid
        // out.
        try {
            texHeading.setText(Html.fromHtml(photoDesc));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty description hides the whole panel.
        if (photoDesc != null) {
            if (photoDesc.equals("")) {
                descPanel.setVisibility(View.GONE);
            }
        } else {
            descPanel.setVisibility(View.GONE);
        }

        // A null typeface keeps the layout's default font.
        if (typeface != null)
            texHeading.setTypeface(typeface);
        TextView textView = rootView.findViewById(R.id.count);
        int total_item = 0;
        if (getArguments() != null) {
            total_item = getArguments().getInt(TOTAL_ITEM);
        }
        if (getArguments() != null) {
            currentPage = getArguments().getInt(ARG_PAGE);
        }
        isVideo = false;
        if (getArguments() != null) {
            isVideo = getArguments().getBoolean(VIDEO);
        }
        // Pages are zero-based in the arguments but shown one-based, so page 0 of 5 reads "1/5".
        textView.setText("" + (currentPage + 1) + "/" + total_item);
        networkImageView = (ImageViewTouch) rootView.findViewById(R.id.iv_thumb);
        videoRelative = rootView.findViewById(R.id.videoRelative);

        String source = "";
        if (getArguments() != null) {
            source = getArguments().getString(ARG_PAGE_IMAGE);
        }

        // For example, "a.mp4<><>b.jpg" gives [a.mp4, b.jpg], while "a.mp4<><>" gives only [a.mp4]
        // because split drops trailing empty strings; a source with no separator gives a single
        // element holding the whole string.
        if (source != null) {
            // The source holds the video URL and the image URL separated by "<><>"
            String[] urls = source.split("<><>");


            progressBar = rootView.findViewById(R.id.progressbar);
            progressBar.setVisibility(View.VISIBLE);

            // Only a two-part source carries an image URL; with one part the noimage drawable is
            // shown instead.
            if (urls.length > 1) {
                try {
                    image0 = urls[1];
                    if (image0 != null) {
                        if (!image0.equals("")) {

                            // RGB_565 uses two bytes per pixel instead of four; both callbacks
                            // hide the spinner, so it stops on failure as well as on success.
                            Picasso.get().load(image0).config(Bitmap.Config.RGB_565).placeholder(drawable).error(drawable)
                                    .into(networkImageView, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            if (progressBar != null) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            if (progressBar != null) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }
                                    });

                        } else {
                            // An empty image part stops the spinner at once and shows the bundled
                            // noimage drawable.
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            Picasso.get().load(R.drawable.noimage).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(R.drawable.noimage)
                                    .into(networkImageView);
                        }
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }

            } else {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                Picasso.get().load(R.drawable.noimage).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(R.drawable.noimage)
                        .into(networkImageView);
            }
            // The first part becomes videoUrl whether or not this page is a video.
            if (urls.length > 0) {
                videoUrl = urls[0];
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        // Scales the image to fit the view before any zooming.
        networkImageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // On non-video pages the overlay is hidden and the whole, unsplit source string is loaded
        // as an image URL into the same view; an empty source skips this load.
        if (!isVideo) {

            try {
                if (videoRelative != null) {
                    videoRelative.setVisibility(View.GONE);
                    if (source != null) {


                        if (!source.equals("")) {
                            Picasso.get().load(source).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(networkImageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                }
                            });

                        }
                    }

                }


            } catch (Exception e) {
                e.fillInStackTrace();
            }


        } else {
            // Video pages stop the spinner right away and show the tappable overlay.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (videoRelative != null) {


                videoRelative.setVisibility(View.VISIBLE);
                videoRelative.setOnClickListener(this);
                // A non-empty image0 keeps the thumbnail requested earlier, while an empty or null
                // one makes Glide put noimage into the view.
                if (image0 != null) {
                    if (image0.equals("")) {


                        Glide.with(contextWeakReference.get())
                                .load(R.drawable.noimage)
                                .placeholder(R.drawable.noimage)

                                .error(R.drawable.noimage)
                                .into(networkImageView);

                    }
                } else {

                    Glide.with(contextWeakReference.get())
                            .load(R.drawable.noimage)
                            .placeholder(R.drawable.noimage)

                            .error(R.drawable.noimage)
                            .into(networkImageView);
                }

            }
        }
        try {
            // The tap handler checks descPanel each time it runs, so a panel cleared by onDestroy
            // is skipped.
            if (networkImageView != null && descPanel != null) {

                // A single tap toggles the description panel
                networkImageView.setSingleTapListener(() -> {
                    try {
                        if (descPanel != null) {
                            if (descPanel.getVisibility() == View.VISIBLE) {
                                descPanel.setVisibility(View.GONE);
                            } else {
                                descPanel.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Return the root view
        return rootView;
    }


    @Override
    public void onDestroy() {
        // After these fields are cleared, late Picasso and Volley callbacks find nulls, and their
        // null checks and catch blocks stop them from failing.
        typeface = null;
        networkImageView = null;
        contextWeakReference = null;
        videoRelative = null;
        progressBar = null;
        videoUrl = null;
        descPanel = null;
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Acts only when a video URL was split out of the source.
        if (view.getId() == R.id.videoRelative) {
            if (videoUrl != null) {
                loadModifiedUrl(videoUrl);
            }
        }
    }

    /**
     * Shows the spinner and queues a CustomComment request on the shared queue; whichever listener
     * runs hides the spinner again.
     */
    private void loadModifiedUrl(String url) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        String str_default_base = "http://mobilenews.example/v3/videos/getUrl/1?lang=eng";
        MySingleton.addToRequestQueue(
                new CustomComment(str_default_base, createMyReqSuccessListener(url), createMyReqErrorListener(), null));

    }


    private Response.Listener<JSONObject> createMyReqSuccessListener(String url1) {

        // Hides the spinner, then reads ModifiedUrl only when the response has that key, so a
        // missing key raises no JSONException.
        return response -> {
            try {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if (response.has("ModifiedUrl")) response.getString("ModifiedUrl");


            } catch (JSONException e) {
                e.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();

            }
        };

    }

    private Response.ErrorListener createMyReqErrorListener() {

        // Hides the spinner and shows "Unable to play"; after onDestroy the context field is null,
        // and the NullPointerException that follows is caught and printed.
        return error -> {


            try {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                Toast.makeText(contextWeakReference.get(), "Unable to play", Toast.LENGTH_SHORT).show();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };


    }


}
