/*
 * Shows an app-update prompt built from the arguments given to newInstance, and limits how many
 * times the user may skip it. onCreate loads a stored show count from the "channel_settings"
 * preferences and adds one for this showing. onCreateView compares that count with the allowed
 * skip total and the force flag to decide whether the skip button appears. The count is written
 * back only on cancel, skip or close, and onCancel and the close button finish the host activity
 * once skipping is no longer allowed.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.online.AndroidJalratix.R;

import java.lang.ref.WeakReference;

public class AppVersionDialog extends DialogFragment
        implements View.OnClickListener {

    private static final String ARG_FORCEUPDATE = "force_update";
    private static final String ARG_SKIPTIMES = "skip_times";
    /**
     * Showings including the current one: the stored value plus one, set in onCreate.
     */
    int count;
    String updateUrl;
    Button skipButton;
    /**
     * Skip stays allowed while count is at most this value. It defaults to 0, so with no
     * skip_times argument even the first showing has count 1 and cannot be skipped.
     */
    int SkipTimes = 0;
    /**
     * The value "1" forces the update and hides skip; any other value leaves the decision to
     * count.
     */
    String forceUpdate = "0";
    SharedPreferences appSettings;
    WeakReference<Context> contextWeakReference;
    WeakReference<Activity> activityWeakReference;

    /**
     * All five values are stored as strings; skipTimes must hold a decimal integer because
     * onCreateView passes it to Integer.parseInt.
     */
    public static AppVersionDialog newInstance(String title, String url, String description,
                                               String forceUpdate, String skipTimes) {
        AppVersionDialog frag = new AppVersionDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        args.putString("description", description);
        args.putString(ARG_FORCEUPDATE, forceUpdate);
        args.putString(ARG_SKIPTIMES, skipTimes);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());
        activityWeakReference = new WeakReference<>(getActivity());
        appSettings = getActivity().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.update_dialog);
        // The increment is kept in memory only; it reaches preferences in onCancel or onClick, so
        // pressing update alone does not save it.
        count = appSettings.getInt("version_dialog_show_count",0);
        count ++ ;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.appversion_fragment, container, false);

        if (getArguments() != null) {

            if(getArguments().containsKey(ARG_FORCEUPDATE)){
                forceUpdate = getArguments().getString(ARG_FORCEUPDATE);
            }

            if(getArguments().containsKey(ARG_SKIPTIMES)){
                SkipTimes = Integer.parseInt(getArguments().getString(ARG_SKIPTIMES));
            }

            if (getArguments().containsKey("title")) {
                String title = getArguments().getString("title");
                TextView titltTextView = (TextView) rootView.findViewById(R.id.title);
                titltTextView.setText(Html.fromHtml(title));
            }

            if (getArguments().containsKey("description")) {
                String description = getArguments().getString("description");
                TextView descTextView = (TextView) rootView.findViewById(R.id.descTextView);
                // Html.fromHtml treats plain line breaks as whitespace, so they are turned into br
                // tags to keep the description's lines.
                String desctription =  description.replace("\n","<br/>") ;
                descTextView.setText(Html.fromHtml(desctription));
            }

            if (getArguments().containsKey("url")) {
                updateUrl = getArguments().getString("url");
            }
        }

        Button btnUpdate = (Button) rootView.findViewById(R.id.update);
        btnUpdate.setOnClickListener(this);

        skipButton = (Button) rootView.findViewById(R.id.cancel);
        skipButton.setOnClickListener(this);

        // Example with SkipTimes 2: the first two showings have count 1 and 2 and keep the button,
        // and the third has count 3 and hides it.
        if(count>SkipTimes){
            skipButton.setVisibility(View.GONE);
        }

        if(forceUpdate.equals("1")){
            skipButton.setVisibility(View.GONE);
        }

        ImageView closeButton = (ImageView) rootView.findViewById(R.id.imageViewClose);
        closeButton.setOnClickListener(this);

        PackageInfo packageInfo = null;
        try {
            packageInfo = contextWeakReference.get().getPackageManager().getPackageInfo(contextWeakReference.get().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appVersion = packageInfo.versionName;
        TextView appVersionTextView = (TextView) rootView.findViewById(R.id.textVersion);
        appVersionTextView.setText(appVersion);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // This runs after the dialog exists, so getDialog() has a window whose enter and exit
        // animations can be set.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogupdownAnimation;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        appSettings.edit().putInt("version_dialog_show_count",count).apply();

        // A back press or outside touch cancels the dialog. When the update is forced or skips are
        // used up, the host activity is closed rather than left usable.
        if(forceUpdate.equals("1")){
            getActivity().finish();
        }else {
            if (count > SkipTimes) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.update:
                update();
                break;
            case R.id.cancel:
                // onCreateView has already hidden the skip button in this case, so the dialog
                // stays open. Otherwise dismiss closes it without calling onCancel, which is why
                // the count is saved here.
                if (count > SkipTimes) {

                } else {
                    this.dismiss();
                }
                appSettings.edit().putInt("version_dialog_show_count",count).apply();
                break;

            case R.id.imageViewClose:
                // Mirrors onCancel: close ends the host activity when the update is forced or
                // skips are used up, and only dismisses otherwise.
                if(forceUpdate.equals("1")){
                    getActivity().finish();
                }else {
                    if (count > SkipTimes) {
                        getActivity().finish();
                    } else {
                        this.dismiss();
                    }
                }
                appSettings.edit().putInt("version_dialog_show_count",count).apply();
                break;
        }
    }

    public void update() {
        try {
            // ACTION_VIEW lets the system choose an app for updateUrl. Any exception, such as no
            // matching app, is caught, and the dialog stays open either way.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(updateUrl));
            startActivity(intent);
        } catch (Exception e) {
        }

    }
}
