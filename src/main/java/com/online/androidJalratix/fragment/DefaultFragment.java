/*
 * Fragment that only inflates a fixed layout. Its factory stores one boolean argument, which
 * onCreate copies into mParam1.
 */
package com.online.AndroidJalratix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.online.AndroidJalratix.R;

public class DefaultFragment extends Fragment
{


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private boolean mParam1;


    public DefaultFragment() {
        // Required empty public constructor
    }

    /**
     * The flag goes into the arguments bundle so it survives the framework re-creating the
     * fragment through the empty constructor.
     */
    public static DefaultFragment newInstance(Boolean param1) {
        DefaultFragment fragment = new DefaultFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When the fragment is built without arguments, mParam1 keeps its default of false.
        if (getArguments() != null) {
            mParam1 = getArguments().getBoolean(ARG_PARAM1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_default, container, false);
    }
}
