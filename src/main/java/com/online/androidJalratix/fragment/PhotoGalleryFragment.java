/*
 * Shows a grid of images taken from the image_ids array resource, each paired with a text label,
 * through PhotoGalleyGridViewAdapter and the row_grid layout. newInstance puts the two positions
 * in the argument Bundle, but stores the typeface reference in a static field that all instances
 * share.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.online.AndroidJalratix.ImageItem;
import com.online.AndroidJalratix.PhotoGalleyGridViewAdapter;
import com.online.AndroidJalratix.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PhotoGalleryFragment extends Fragment {

    private static final String KEY_POSITION = "position";
    private static final String POS = "posi";
    /**
     * Static, so each newInstance call replaces the typeface reference for every instance.
     */
    private static WeakReference<Typeface> mTypefaceWeakReference;
    private GridView gridView;
    private PhotoGalleyGridViewAdapter customGridAdapter;
    WeakReference<Activity> activityWeakReference;
    WeakReference<Context> contextWeakReference;

    public static PhotoGalleryFragment newInstance(int position, WeakReference<Typeface> mTypeface, int posi) {
        mTypefaceWeakReference = mTypeface;
        PhotoGalleryFragment f = new PhotoGalleryFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_POSITION, position);
        b.putInt(POS, posi);
        f.setArguments(b);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activityWeakReference = new WeakReference<Activity>(getActivity());
        contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());
        View weatherPageInViewPager = inflater.inflate(
                R.layout.photo_gallery_fragment_layout, container, false);
        gridView = (GridView) weatherPageInViewPager
                .findViewById(R.id.gridView);
        // The data list is built fresh each time the view is created, and the adapter receives the
        // activity from the weak reference.
        customGridAdapter = new PhotoGalleyGridViewAdapter(activityWeakReference.get(), R.layout.row_grid, getData());
        gridView.setAdapter(customGridAdapter);
        return weatherPageInViewPager;
    }


    /**
     * Pairs index i of image_ids with label i. Index 0 gives the first resource id with "Current
     * Affairs", and index 3 gives "My Snaps". The 18 labels repeat "Movies" through "Fashion" from
     * index 11 onward. getResourceId returns -1 when an entry has no resource.
     */
    private ArrayList getData() {
        final ArrayList imageItems = new ArrayList();

        TypedArray imgs = getResources().obtainTypedArray(R.array.image_ids);
        ArrayList<String> colorNames = new ArrayList<String>();
        colorNames.add("Current Affairs") ;
        colorNames.add("Lifestyle") ;
        colorNames.add("Models") ;
        colorNames.add("My Snaps") ;
        colorNames.add("Movies") ;
        colorNames.add("Kollywood") ;
        colorNames.add("Bollywood") ;
        colorNames.add("Hollywood") ;
        colorNames.add("Environment") ;
        colorNames.add("Music") ;
        colorNames.add("Fashion") ;
        colorNames.add("Movies") ;
        colorNames.add("Kollywood") ;
        colorNames.add("Bollywood") ;
        colorNames.add("Hollywood") ;
        colorNames.add("Environment") ;
        colorNames.add("Music") ;
        colorNames.add("Fashion") ;
        for (int i = 0; i < imgs.length(); i++) {
            Integer drawable = imgs.getResourceId(i, -1);
            imageItems.add(new ImageItem( drawable,colorNames.get(i)));}
        return imageItems;
    }
}
