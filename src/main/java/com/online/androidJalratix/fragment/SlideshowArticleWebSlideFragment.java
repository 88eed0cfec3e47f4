/*
 * Shows one slideshow page: an image loaded with Picasso into a zoomable view, a "current/total"
 * counter and an optional caption panel. Every input comes from the arguments Bundle written by
 * create and read in onCreateView. Tapping the caption, or single-tapping the image when both type
 * and articleurl are non-empty, opens SpecialPromoActivity with those values. The progress bar is
 * shown until Picasso reports success or failure, or is hidden at once when there is no image URL.
 */
package com.online.AndroidJalratix.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.androidJalratix.utils.view.ImageViewTouch;
import com.online.androidJalratix.utils.view.ImageViewTouchBase;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class SlideshowArticleWebSlideFragment extends Fragment implements
        View.OnClickListener {

    public static final String TAG = "SlideshowArticleWebSlideFragment";

    /**
     * The argument key for the page number this fragment represents.
     */
    public static final String ARG_PAGE = "page";
    public static final String ARG_PAGE_IMAGE = "image";
    public static final String PHOTODESC = "photoDesc";
    public static final String TYPE = "type";
    public static final String ARTICLEURL = "articleurl";
    public static final String TOTAL_ITEM = "total_item";

    WeakReference<Context> contextWeakReference;
    ImageViewTouch networkImageView;
    RelativeLayout videoRelative;
    String image0;
    String videoUrl, type, articleurl;
    ProgressBar progressBar;
    LinearLayout descPanel;
    private Typeface typeface;

    /**
     * pageNumber is zero-based; the counter adds one when it is shown.
     */
    public static SlideshowArticleWebSlideFragment create(int pageNumber,
                                                          String image0, int totalItem, String photoDesc, String type, String articleurl) {
        SlideshowArticleWebSlideFragment fragment = new SlideshowArticleWebSlideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        args.putString(ARG_PAGE_IMAGE, image0);
        args.putInt(TOTAL_ITEM, totalItem);
        args.putString(PHOTODESC, photoDesc);
        args.putString(TYPE, type);
        args.putString(ARTICLEURL, articleurl);
        fragment.setArguments(args);
        return fragment;
    }

    public SlideshowArticleWebSlideFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs an attached activity at onCreate to reach the application context.
        contextWeakReference = new WeakReference<Context>(getActivity()
                .getApplicationContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_screen_slide_page, container, false);
        TextView descTitle = (TextView) rootView.findViewById(R.id.main_image_title);
        descPanel = (LinearLayout) rootView.findViewById(R.id.descPanel);

        descPanel.setVisibility(View.VISIBLE);

        String lang = MMApp.get().lang;
        typeface = MMApp.get().getFont(lang);
        // These fallbacks apply only when the fragment has no arguments; create always sets them.
        int total_item = getArguments() != null ? getArguments().getInt(TOTAL_ITEM) : 0;
        
        int current_item = getArguments() != null ?
                getArguments().getInt(ARG_PAGE) : 0;

        type = getArguments() != null ? getArguments().getString(TYPE) : "";
        articleurl = getArguments() != null ? getArguments().getString(ARTICLEURL) : "";
        String photo_description = getArguments() != null ? getArguments().getString(PHOTODESC) : "";

        try {
            // For type "web" the caption is underlined and turned blue; other types render the
            // caption HTML as given. A null type throws here, the exception is caught, and the
            // caption then gets no click listener.
            if (type.equals("web")){
                descTitle.setText(Html.fromHtml("<u>" + photo_description + "</u>"));
                descTitle.setTextColor(Color.BLUE);
            } else {
                descTitle.setText(Html.fromHtml(photo_description));
            }

            // The caption tap sends no "origin" extra, unlike the image single tap below.
            descTitle.setOnClickListener((v) -> {
                Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("url", articleurl);
                startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty caption hides the panel that was made visible above.
        if (photo_description!=null){

            if (photo_description.equals("")){
                descPanel.setVisibility(View.GONE);
            }
        }else{
            descPanel.setVisibility(View.GONE);
        }

        if(typeface!=null){
            descTitle.setTypeface(typeface);
        }
        TextView counterTxt = (TextView) rootView.findViewById(R.id.count);

        // The int addition is evaluated before the string concatenation, so page 2 of 5 shows
        // "3/5".
        counterTxt.setText(current_item + 1 + "/" + total_item);

        networkImageView = (ImageViewTouch) rootView
                .findViewById(R.id.iv_thumb);
        videoRelative = (RelativeLayout) rootView
                .findViewById(R.id.videoRelative);
        image0 = getArguments() != null ? getArguments().getString(
                ARG_PAGE_IMAGE) : "";

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);

        // Tints the spinner with the theme colour. Before Lollipop this is done by wrapping the
        // drawable with DrawableCompat; later versions apply an SRC_IN colour filter directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            Drawable icon = DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
            DrawableCompat.setTint(icon, ContextCompat.getColor(getContext(), R.color.thememalayalam_color));
            progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(icon));
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.thememalayalam_color), PorterDuff.Mode.SRC_IN);
        }
        progressBar.setVisibility(View.VISIBLE);

        try{
            // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. Both callbacks hide the
            // spinner and check for null, because onDestroy clears progressBar and a load can
            // finish after that.
            if(image0!=null && !image0.equals("")){
                Picasso.get()
                        .load(image0)
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage)
                        .into(networkImageView,new Callback() {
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
                progressBar.setVisibility(View.GONE);
            }
        }
        catch(Exception e){
            e.fillInStackTrace();
        }

        // The image starts scaled to fit the screen.
        networkImageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Shows the panel again for a non-empty caption, matching the hide rule above.
        if (photo_description != null && !photo_description.equals("")) {
            descPanel.setVisibility(View.VISIBLE);
        }

        try {
            if (networkImageView != null && descPanel != null) {
                networkImageView
                        .setSingleTapListener(() -> {
                            try {

                                // Both values must be non-empty before anything opens; a null
                                // articleurl or type throws and is caught below, so the tap does
                                // nothing.
                                if (!articleurl.equals("") && !type.equals("")) {
                                    Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("url", articleurl);
                                    intent.putExtra("origin", "Slideshow");
                                    startActivity(intent);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return rootView;
    }

    @Override
    public void onDestroy() {
        // View and context references are cleared before super.onDestroy; the Picasso callbacks
        // test progressBar for null because of this.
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
    public void onClick(View v) {
        v.getId();
    }


}
