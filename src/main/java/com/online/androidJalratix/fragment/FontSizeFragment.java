/*
 * Lets the user pick a reading text size for one language through a seek bar with a live preview.
 * newInstance stores the language code under "lang"; onCreate reads it and loads the current size
 * from MMApp, and onCreateView shows the preview at that size plus 13 sp. Moving the bar changes
 * mRatio and the preview only; Save writes mRatio to the default shared preferences under a
 * per-language key and to a static MMApp field, while Cancel just closes. The fragment is
 * registered with the event bus from onResume to onPause.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;

import java.lang.ref.WeakReference;

public class FontSizeFragment extends DialogFragment implements View.OnClickListener {

    WeakReference<Context> contextWeakReference;
    WeakReference<Activity> activityWeakReference;
    /**
     * Size offset added to 13 sp for display; it holds 1.0 only until onCreate replaces it with
     * the stored value.
     */
    float mRatio = 1.0f;
    TextView textView;
    String mLang;
    SharedPreferences settings;



    public static FontSizeFragment newInstance(String lang) {
        FontSizeFragment fontSizeFragment = new FontSizeFragment();
        Bundle args = new Bundle();
        args.putString("lang", lang);
        fontSizeFragment.setArguments(args);
        return fontSizeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());
        activityWeakReference = new WeakReference<Activity>(getActivity());

        setStyle(DialogFragment.STYLE_NO_TITLE,
                android.R.style.Theme_Holo_Light_Dialog);

        // The language code decides both the preview text and which preference key Save writes.
        if (getArguments() != null && getArguments().containsKey("lang")) {

            mLang = getArguments().getString("lang");
        }
        // The stored size is looked up per language, so this call must come after the argument
        // lookup.
        mRatio = MMApp.get().getTextSize(mLang);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration in onResume is paired with unregistration in onPause; the two must stay
        // balanced because Otto rejects unregistering an object that is not registered.
        MMApp.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.fontsize_fragment, container,
                false);

        SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.seekBar);
        textView =  (TextView) dialog.findViewById(R.id.textView);

        // Preview size is mRatio + 13 sp, e.g. a stored 3 shows at 16 sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,mRatio+13);
        // "cy" shows R.string.malayalam and "us" shows R.string.english; any other code keeps the
        // text from the layout.
        if (mLang.equals("cy")) {

            textView.setText(R.string.malayalam);
        }

        else if(mLang.equals("us")) {

            textView.setText(R.string.english);
        }
        Button save = (Button) dialog.findViewById(R.id.save);
        save.setOnClickListener(this);

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());

        // Progress is an int, so a fractional stored size is rounded, e.g. 2.6 starts the bar at
        // 3.
        seekbar.setProgress(Math.round(mRatio));


        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The progress becomes the ratio directly, so dragging to 5 previews at 18 sp;
                // nothing is stored until Save.
                mRatio = progress;

                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        return dialog;

    }

    public void disMiss() {

        dismiss();
    }

    public void saveDismiss() {

        // Every code other than "cy" is saved under the english key.
        if (mLang.equals("cy")) {

            // apply() writes asynchronously, and the static MMApp field is set alongside it so the
            // new size is in memory at once without rereading preferences.
            settings.edit().putFloat("text_size_malayalam", mRatio).apply();
            MMApp.textSizeMalayalam = mRatio;
        } else {

            settings.edit().putFloat("text_size_english", mRatio).apply();
            MMApp.textSizeEnglish = mRatio;
        }
        dismiss();
    }



    @Override
    public void onClick(View v) {

        // Cancel discards any seek bar change, since the change lives only in mRatio.
        switch (v.getId()) {

            case R.id.cancel:
                disMiss();
                break;

            case R.id.save:
                saveDismiss();
                disMiss();
                break;

        }
    }
}
