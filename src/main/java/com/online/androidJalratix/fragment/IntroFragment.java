/*
 * Shows one intro page with an image and a heading. newInstance stores an image resource id and a
 * heading text in the arguments, onCreate copies them into fields, and onCreateView inflates the
 * layout and has initUi bind them. The heading is replaced only by non-empty text, Picasso loads
 * the image, and the progress bar is hidden once loading ends either way; getText_ reads the shown
 * heading back.
 */
package com.online.AndroidJalratix.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.online.AndroidJalratix.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link IntroFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IntroFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Boxed so that null means onCreate found no arguments; with arguments present, getInt fills
     * it, with 0 if the key is missing.
     */
    private Integer mParam1;
    private String mParam2;
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView texHeading;

    public IntroFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment IntroFragment.
     */
    public static IntroFragment newInstance(Integer param1, String param2) {
        IntroFragment fragment = new IntroFragment();
        Bundle args = new Bundle();
        // putInt unboxes param1, so passing null throws NullPointerException here.
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        initUi(view);
        return view;
    }

    private void initUi(View view) {

        imageView = view.findViewById(R.id.iv_thumb);
        progressBar = view.findViewById(R.id.progressbar);
        texHeading = view.findViewById(R.id.textHeading);
        // Null or empty text keeps the heading from the layout.
        if (!TextUtils.isEmpty(mParam2)) {
            texHeading.setText(mParam2);
        }

        // Skipped when there were no arguments; no placeholder or error image is set, so a failed
        // load leaves the view as laid out.
        if (mParam1 != null) {
            Picasso.get().load(mParam1).config(Bitmap.Config.RGB_565).into(imageView, new Callback() {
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

    /**
     * Works only after onCreateView has run; before that, texHeading is null and this call throws.
     */
    public String getText_() {
        return texHeading.getText().toString();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
