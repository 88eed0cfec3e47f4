/*
 * Dialog that lets the user choose channels and stores the chosen channel codes as a string set in
 * the "channel_settings" preferences, with one key per language. onCreate loads the saved set for
 * the current locale preference and asks the application object for the channel list. That list
 * arrives as a bus event, received only while the dialog is resumed, and is parsed with Gson into
 * Channel objects that fill the list adapter. Tapping a row toggles both its checkbox and the
 * shared selectedChannels set. Save writes the set back, reports the chosen channel names to the
 * tracker and closes; Cancel closes without writing.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.MainJsonObj;
import com.online.AndroidJalratix.messages.ReceiveChannelMessage;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CustomizeChannelDialogFragment extends DialogFragment
        implements View.OnClickListener {

    SharedPreferences appSettings;
    ChannelArrayAdapter listAdapter;
    List<Channel> channels;
    /**
     * Codes of the channels currently ticked. Row click handlers and saveDismiss share this set.
     */
    Set<String> selectedChannels;
    WeakReference<Context> contextWeakReference;
    WeakReference<Activity> activityWeakReference;
    String mLang;

    /**
     * Maps channel code to name, filled from the received list. saveDismiss uses it to turn saved
     * codes into names for tracking.
     */
    private HashMap<String, String> codeTitleMap = new HashMap<>();

    private SharedPreferences settings;

    public static CustomizeChannelDialogFragment newInstance(String lang) {
        CustomizeChannelDialogFragment f = new CustomizeChannelDialogFragment();
        Bundle b = new Bundle();
        b.putString("lang", lang);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());
        activityWeakReference = new WeakReference<Activity>(getActivity());
        appSettings = contextWeakReference.get().getSharedPreferences("channel_settings", Activity.MODE_PRIVATE);
        settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.condatctDialog);
        if (getArguments() != null && getArguments().containsKey("lang")) {
            mLang = getArguments().getString("lang");
        }


        // The locale preference picks the language, and "cy" is used when it is unset.
        mLang = settings.getString("pref_locale", "cy");
        if (selectedChannels == null) {
            selectedChannels = new HashSet<>();
        } else {
            selectedChannels.clear();
        }
        // "cy" reads the malayalam key; any other value reads the english key. The same test picks
        // the feed URL and the key that saveDismiss writes.
        if (mLang.equals("cy")) {
            if (null != appSettings.getStringSet("custom_channel_malayalam", null))
                selectedChannels.addAll(appSettings.getStringSet("custom_channel_malayalam", null));
        } else {
            if (null != appSettings.getStringSet("custom_channel_english", null))
                selectedChannels.addAll(appSettings.getStringSet("custom_channel_english", null));
        }

        String url;
        if (mLang.equals("cy"))
            url = "https://feeds-ml.example/content/ml/public-feeds/feed_listing.feed.json";
        else
            url = "https://feeds-en.example/content/en/hybrid-feed/hybrid_feed_channel.feed.json";
        // The answer to this request arrives later as a ReceiveChannelMessage handled by
        // getChannelList.
        MMApp.get().callChannelFromDb(url, "CustomizeChannelDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        MMApp.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.customchannel, container, false);
        ListView listView = v.findViewById(R.id.listView);
        ((Button) v.findViewById(R.id.save)).setOnClickListener(this);
        ((Button) v.findViewById(R.id.cancel)).setOnClickListener(this);
        channels = new ArrayList<>();
        // The adapter wraps this same list object, so createUiS only has to change the list and
        // notify the adapter.
        listAdapter = new ChannelArrayAdapter(activityWeakReference.get(), channels);
        listView.setAdapter(listAdapter);
        return v;
    }

    @Subscribe
    public void getChannelList(ReceiveChannelMessage receiveChannelMessage) {

        this.createUiS(receiveChannelMessage.hashMap);

    }

    /**
     * Only a map holding a JSON string under "channel" is used. The list is cleared before
     * refilling, so repeated events do not create duplicates. Entries whose code is
     * "/par/feed_sub_section" are left out. If the view has not been created yet, channels is null
     * and the event is dropped.
     */
    public void createUiS(HashMap<String, Object> hashMap) {
        if (hashMap.containsKey("channel")) {
            MainJsonObj mainJsonObj = new Gson().fromJson((String) hashMap.get("channel"), MainJsonObj.class);
            if (null != channels) {
                channels.clear();
                if (null != mainJsonObj) {
                    for (Channel c : mainJsonObj.channel) {
                        String key = c.getCode();
                        if (!key.equals("/par/feed_sub_section")) {
                            channels.add(c);
                            codeTitleMap.put(key, c.getName());
                        }
                    }
                    try {
                        listAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Shows each channel's title, with its checkbox ticked when its code is in selectedChannels.
     */
    private class ChannelArrayAdapter extends ArrayAdapter<Channel> {
        List<Channel> mObjects;
        Activity mContext;

        public ChannelArrayAdapter(Activity context, List<Channel> objects) {
            super(context, R.layout.custom_channel_list_layout, objects);
            mObjects = objects;
            mContext = context;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;

            // reuse views
            if (convertView == null) {
                rowView = mContext.getLayoutInflater().inflate(
                        R.layout.custom_channel_list_layout, null);
                // configure view holder
                ViewHolder newHolder = new ViewHolder();
                newHolder.refresh_description = (TextView) rowView
                        .findViewById(R.id.refresh_description);
                newHolder.offline_mode_checkbox = (CheckBox) rowView
                        .findViewById(R.id.offline_mode_checkbox);
                rowView.setTag(newHolder);
            }

            // fill data
            final ViewHolder holder = (ViewHolder) rowView.getTag();
            final Channel c = mObjects.get(position);
            final String key = c.getTitle();
            final String key2 = c.getCode();
            if (null != key) {
                holder.refresh_description.setText(key);
            }
            // The checkbox is set on every bind, because a recycled row may still show the
            // previous channel's state.
            if (selectedChannels != null) {
                if (selectedChannels.contains(key2)) {
                    holder.offline_mode_checkbox.setChecked(true);
                } else {
                    holder.offline_mode_checkbox.setChecked(false);

                }
            }

            // The listener is replaced on each bind so it acts on this row's code. The checkbox
            // and the set are changed together so they stay in step.
            rowView.setOnClickListener(v -> {
                if (holder.offline_mode_checkbox.isChecked()) {
                    holder.offline_mode_checkbox.setChecked(false);
                    selectedChannels.remove(key2);
                } else {
                    holder.offline_mode_checkbox.setChecked(true);
                    selectedChannels.add(key2);
                }
            });

            return rowView;
        }

    }

    public void disMiss() {
        dismiss();
    }

    /**
     * Overwrites the stored set for the current language, then reads it back from the preferences.
     */
    public void saveDismiss() {
        // Replace the stored channel set with the current selection


        if (mLang.equals("cy")) {
            appSettings.edit().remove("custom_channel_malayalam").apply();
            appSettings.edit().putStringSet("custom_channel_malayalam", selectedChannels).apply();
        } else {
            appSettings.edit().remove("custom_channel_english").apply();
            appSettings.edit().putStringSet("custom_channel_english", selectedChannels).apply();
        }
        if (mLang.equals("cy"))
            selectedChannels = appSettings.getStringSet("custom_channel_malayalam", null);
        else
            selectedChannels = appSettings.getStringSet("custom_channel_english", null);
        // j counts from 1, so only the last name has no trailing comma. For example, names News
        // and Sports give "News,Sports", in the set's iteration order.
        int j = 1;
        String channelName = "";
        for (String s : selectedChannels) {
            String channel = codeTitleMap.get(s);
            if (j == selectedChannels.size()) {
                channelName += channel;
            } else {
                channelName += channel + ",";
            }
            ++j;
        }
        TrackerEvents.trackCustomizeSection(Tracker.instance(), getContext(), channelName);
        Toast.makeText(contextWeakReference.get(),
                getString(R.string.Channels_saved), Toast.LENGTH_SHORT)
                .show();
        dismiss();

    }

    @Override
    public void onClick(View v) {
        // Save writes the selection and then closes; Cancel only closes.
        switch (v.getId()) {
            case R.id.save:
                saveDismiss();
                disMiss();
                break;
            case R.id.cancel:
                disMiss();
                break;
        }
    }

    /**
     * The view holder design pattern
     */
    static class ViewHolder {
        CheckBox offline_mode_checkbox;
        TextView refresh_description;
    }
}
