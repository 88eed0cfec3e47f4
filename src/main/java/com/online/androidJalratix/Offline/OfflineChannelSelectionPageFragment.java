/*
 * Lets the user choose which channels and sub-channels to keep for offline reading, shown as an
 * expandable list of top-level channels with their subs. onCreate picks a feed address and an
 * English flag from the lang argument, and onCreateView sets up the list and calls
 * MMApp.callOffline. The event-bus handlers then work in turn: getOfflineChannelList seeds
 * selectedChannels from stored entries and asks for the channel list, and getChannelList passes
 * its JSON to createUiS, which parses it with Gson into channels and binds a new adapter. Clicks
 * toggle keys in selectedChannels. Save turns the selected sub keys into Channel records, tells
 * the host activity, reports the names to tracking and hands the records to MMApp for storage.
 */
package com.online.AndroidJalratix.Offline;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.MainJsonObj;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.messages.ReceiveChannelMessage;
import com.online.AndroidJalratix.messages.ReceiveOfflineChannelMessage;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * The hosting activity must implement OnOfflineDialogExitListner, because onCreate casts
 * getActivity() to it without a check.
 */
public class OfflineChannelSelectionPageFragment extends Fragment implements View.OnClickListener {
    ExpandableListView mExpandableList;

    String url;
    Typeface tf;
    List<Channel> channels;
    /**
     * Holds leaf group codes as they are and sub selections as parentCode + "<><>" + code. It is a
     * HashSet, so adding the same key twice keeps one entry and removing an absent key does
     * nothing.
     */
    Set<String> selectedChannels;
    WeakReference<Context> contextWeakReference;
    WeakReference<Activity> activityWeakReference;
    private static final String LANG_CODE = "lang";
    private static final String IS_FROM_INTRO = "bl";
    String mLang, lang;
    boolean isEnglish;
    SharedPreferences appSettings;
    SharedPreferences appprefs;
    OnOfflineDialogExitListner listener;
    OfflineChannelAdapter listAdapter;
    /**
     * -1 means no group has been expanded yet. The expand listener uses this to keep at most one
     * group open.
     */
    private int lastExpandedPosition = -1;
    private LinearLayout layoutHeading;
    private ImageView imageLogo;
    private boolean isFromIntro = false;
    boolean isOfflineConfigured;

    /**
     * The lang argument later chooses the feed url and the English flag. isFromIntro hides Save
     * and Cancel and shows the heading and logo instead.
     */
    public static OfflineChannelSelectionPageFragment newInstance(String lang, boolean isFromIntro) {
        OfflineChannelSelectionPageFragment fragment = new OfflineChannelSelectionPageFragment();
        Bundle args = new Bundle();
        args.putString(LANG_CODE, lang);
        args.putBoolean(IS_FROM_INTRO, isFromIntro);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context is held weakly and is used to open the "channel_settings"
        // preferences. The activity reference is later given to the adapter for inflating rows.
        contextWeakReference = new WeakReference(getActivity().getApplicationContext());
        activityWeakReference = new WeakReference(getActivity());
        // This cast throws ClassCastException if the activity does not implement the listener
        // interface.
        listener = (OnOfflineDialogExitListner) getActivity();
        appSettings = contextWeakReference.get().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
        appprefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Two language values are kept. lang comes from the app and drives the list font and the
        // configured flag written on save, while mLang comes from the argument and picks the feed
        // address and the English flag.
        lang = MMApp.get().lang;
        if (getArguments() != null) {
            if (getArguments().containsKey(LANG_CODE)) {
                mLang = getArguments().getString(LANG_CODE);
            }
            if (getArguments().containsKey(IS_FROM_INTRO)) {
                isFromIntro = getArguments().getBoolean(IS_FROM_INTRO);
            }
        }
        // Only "cy" selects the non-English feed and sets isEnglish to false. Any other argument
        // value, for example "en", selects the English hybrid feed.
        if (mLang.equals("cy")) {
            url = "https://feeds-ml.news.example/content/ml/public-feeds/feed_listing.feed.json";
            isEnglish = false;
        } else {
            isEnglish = true;
            url = "https://feeds.news.example/content/en/hybrid-feed/hybrid_feed_channel.feed.json";
        }
        channels = new ArrayList<>();
        selectedChannels = new HashSet<>();
        tf = MMApp.get().getFont(lang);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the first-launch intro preference each time this page is resumed.
        appprefs.edit().putBoolean("firstLaunchIntrover4", false).apply();
        // Registers for bus events. It is paired with unregister in onPause, so the @Subscribe
        // handlers below fire only while the fragment is resumed.
        MMApp.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offlinechannelselection_fragment, container, false);
        Button mSaveBtn = view.findViewById(R.id.save);
        mSaveBtn.setOnClickListener(this);
        Button mCancelBtn = view.findViewById(R.id.cancel);
        mCancelBtn.setOnClickListener(this);

        TextView header1 = view.findViewById(R.id.setupofflinreading);
        TextView header2 = view.findViewById(R.id.setup_offline_description);

        // This local tf shadows the field: the two headers use the Georgia font, while list rows
        // use the field's language font.
        Typeface tf = FontCache.get("fonts/Georgia.ttf", getActivity());
        header1.setTypeface(tf);
        header2.setTypeface(tf);

        layoutHeading = view.findViewById(R.id.setupoffline_lin);
        imageLogo = view.findViewById(R.id.img_intro_logo);

        // In intro mode both buttons are hidden, so no click here reaches saveDismiss or disMiss.
        // The heading and logo show only in this mode.
        if (isFromIntro) {
            mCancelBtn.setVisibility(View.GONE);
            mSaveBtn.setVisibility(View.GONE);
            layoutHeading.setVisibility(View.VISIBLE);
            imageLogo.setVisibility(View.VISIBLE);
        } else {
            layoutHeading.setVisibility(View.GONE);
            imageLogo.setVisibility(View.GONE);
        }

        mExpandableList = view.findViewById(R.id.channelList);
        mExpandableList.setSmoothScrollbarEnabled(true);

        mExpandableList.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);

        // Groups that have subs toggle their expansion. On expand, the list scrolls so the flat
        // position just after the group, which is its first child when no other group is open,
        // sits at the top. Groups without subs toggle their own code in selectedChannels and then
        // refresh the adapter so the checkbox redraws. Returning true consumes the click, so the
        // list's default expand and collapse does not run as well.
        mExpandableList.setOnGroupClickListener((parent, v, groupPosition, id) -> {

            if (channels.get(groupPosition).getSub()!=null&&channels.get(groupPosition).getSub().size() > 0) {
                if (mExpandableList.isGroupExpanded(groupPosition)) {
                    mExpandableList.collapseGroup(groupPosition);
                } else {
                    mExpandableList.expandGroup(groupPosition);
                    mExpandableList.smoothScrollToPositionFromTop(groupPosition + 1, 0);
                }
            } else {

                //  set group check (for items that don't have a children)
                if (selectedChannels.contains(channels.get(groupPosition).getCode())) {
                    selectedChannels.remove(channels.get(groupPosition).getCode());
                } else {
                    selectedChannels.add(channels.get(groupPosition).getCode());
                }
                listAdapter.notifyDataSetChanged();
            }
            return true;
        });
        // Keeps a single group open. For example, with group 2 open, expanding group 5 collapses
        // group 2 and records 5.
        mExpandableList.setOnGroupExpandListener(groupPosition -> {

            if (lastExpandedPosition != -1
                    && groupPosition != lastExpandedPosition) {
                mExpandableList.collapseGroup(lastExpandedPosition);
            }
            lastExpandedPosition = groupPosition;
        });

        // mExpandableList is assigned above this call, and createUiS relies on that when a bus
        // result arrives and it sets the adapter.
        MMApp.get().callOffline();

        return view;
    }

    @Subscribe
    public void getChannelList(ReceiveChannelMessage message) {
        createUiS(message.hashMap);
    }

    @Subscribe
    public void getOfflineChannelList(ReceiveOfflineChannelMessage message) {

        ArrayList<HashMap<String, Object>> arrayList = message.hashMaps;

        try {
            if (arrayList != null) {
                for (HashMap<String, Object> map : arrayList) {
                    if (map.containsKey("offlineListName")) {
                        selectedChannels.add(map.get("offlineListName").toString());
                    }
                }
            }
            MMApp.get().callChannelFromDb(url + " <>offline", "OfflineChannelSelection");
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the map holds "channel". It refills channels in place and binds a fresh
     * adapter each time. If Gson returns null, channels is still cleared but no new adapter is
     * set.
     */
    public void createUiS(HashMap<String, Object> map) {
        if (map.containsKey("channel")) {
            String jsonString = (String) map.get("channel");
            Gson gson = new Gson();
            MainJsonObj mainChannel = gson.fromJson(jsonString, MainJsonObj.class);
            if (channels != null) {
                channels.clear();
                if (mainChannel != null) {
                    channels.addAll(mainChannel.channel);
                    try {
                        // The adapter keeps this same channels list rather than a copy, so the
                        // group click listener and the adapter index the same data.
                        listAdapter = new OfflineChannelAdapter(activityWeakReference.get(), channels, tf, isEnglish);
                        mExpandableList.setAdapter(listAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Cancel reports no change to the host.
     */
    public void disMiss() {
        listener.onOfflineExit(false);
    }

    /**
     * Only sub-channel selections become records here. Leaf group codes in selectedChannels are
     * not saved by this method. Each record's code is the composite key; for example, parent code
     * "news" and sub code "sport" give "news<><>sport". Name, title and type are copied from the
     * Sub.
     */
    public void saveDismiss() {
        ArrayList<Channel> channelHashMaps = new ArrayList<>();
        for (Channel channel : channels) {
            List<Sub> mSubs = channel.getSub();
            if (mSubs != null && !mSubs.isEmpty()) {
                for (Sub mSub : mSubs) {
                    String keyName = mSub.getCode();
                    String parentcodeString = mSub.getParentCode();
                    String codeString = parentcodeString + "<><>" + keyName;
                    if (selectedChannels.contains(codeString)) {
                        Channel channel1 = new Channel();
                        channel1.setCode(codeString);
                        channel1.setName(mSub.getName());
                        channel1.setTitle(mSub.getTitle());
                        channel1.setType(mSub.getType());
                        channelHashMaps.add(channel1);
                    }
                }
            }
        }
        // Writes false to the configured flag for the app language: "is_configured_mal" for "cy"
        // and "is_configured_eng" for any other value.
        if (lang.equals("cy")) {
            appSettings.edit().putBoolean("is_configured_mal", false).apply();
        } else {
            appSettings.edit().putBoolean("is_configured_eng", false).apply();
        }
        // The host is told true when at least one sub was saved and false when none was. This
        // happens before the tracking and storage calls below.
        if (channelHashMaps.size() > 0) {
            listener.onOfflineExit(true);
        } else {
            listener.onOfflineExit(false);
        }
        // Builds the names joined by commas with no trailing comma. With three names A, B and C, i
        // equals the size only on the third pass, so the result is "A,B,C". An empty list gives
        // "".
        String offlinElist = "";
        int i = 1;
        for (Channel hashMap : channelHashMaps) {
            String titleString = hashMap.getName();
            if (channelHashMaps.size() == i) {
                offlinElist = offlinElist + titleString;
            } else {
                offlinElist = offlinElist + titleString + ',';
            }
            i++;
        }
        TrackerEvents.trackSetupOffline(Tracker.instance(), getContext(), offlinElist);
        // The records are handed to MMApp for storage after the host has already been notified.
        MMApp.get().insertOfflineListToDatabase(channelHashMaps);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                saveDismiss();
                break;
            case R.id.cancel:
                disMiss();
                break;
        }
    }

    /**
     * An inner, non-static class, so its rows read and write the fragment's selectedChannels
     * directly.
     */
    public class OfflineChannelAdapter extends BaseExpandableListAdapter {
        List<Channel> mChannels;
        private LayoutInflater inflater;
        Context mContext;
        Typeface font;
        boolean english;

        public OfflineChannelAdapter(Context context, List<Channel> channelHashMaps, Typeface font, boolean english) throws JSONException {
            inflater = LayoutInflater.from(context);
            this.font = font;
            if (channelHashMaps != null) {
                this.mChannels = channelHashMaps;
            }
            this.english = english;
            this.mContext = context;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are the positions themselves, as getGroupId and getChildId show.
            return true;
        }

        @Override
        public int getGroupCount() {
            return mChannels.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            try {
                List<Sub> mSubs = mChannels.get(groupPosition).getSub();
                if (mSubs != null) {
                    return mSubs.size();
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public void notifyAdapter() {
            this.notifyDataSetChanged();
        }

        @Override
        public Object getGroup(int groupPosition) {
            try {
                String title = mChannels.get(groupPosition).getTitle();
                if (title != null) {
                    return title;
                }
            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            String title = "";
            try {
                List<Sub> mSubs = mChannels.get(groupPosition).getSub();
                if (mSubs != null) {
                    title = mSubs.get(childPosition).getTitle();
                }
            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();
                return "";
            } catch (NullPointerException ex) {
                ex.printStackTrace();
                return "";
            } catch (Throwable e) {
                return "";
            }
            if (title != null) {
                return title;
            }
            return 0;
        }

        /**
         * A group counts as offline-capable unless its offline value is exactly "0". A null value
         * or a bad position throws inside the try, and the method then returns false.
         */
        public boolean isOffline(int groupPosition) {
            try {
                String offlineKey = mChannels.get(groupPosition).getOffline();
                if (offlineKey.equals("0")) {
                    return false;
                } else {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Returns the sub's offline value as an Object: "" on failure, and the Integer 0 when the
         * value is null. getChildView compares its toString with "0", so a null value hides the
         * row exactly as "0" does.
         */
        public Object getOffline(int groupPosition, int childPosition) {
            String offlineKey = "";
            try {
                List<Sub> mSubs = mChannels.get(groupPosition).getSub();
                if (mSubs != null) {
                    offlineKey = mSubs.get(childPosition).getOffline();
                }
            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();
                return "";
            } catch (NullPointerException ex) {
                ex.printStackTrace();
                return "";
            } catch (Throwable e) {
                return "";
            }
            if (offlineKey != null) {
                return offlineKey;
            }
            return 0;
        }

        /**
         * True only when the sub at that position has a non-null multimedia sub. Any exception
         * leaves the result false.
         */
        public boolean isHavingSubsection(int groupPosition, int childPosition) {
            Boolean result = false;
            try {
                List<Sub> mSubs = mChannels.get(groupPosition).getSub();
                if (mSubs != null && mSubs.get(childPosition).getMultimediaSub() != null) {
                    result = true;
                }
            } catch (Throwable e) {
                // any failure keeps the result found so far
            }
            if (result != null) {
                return result;
            }
            return false;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }


        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View view = convertView;
            try {
                // Holder pattern
                CheckBoxItem checkBoxItem;
                if (view == null) {
                    view = inflater.inflate(R.layout.offline_list_item_parent, parent, false);
                    checkBoxItem = new CheckBoxItem(view);
                    view.setTag(checkBoxItem);
                } else {
                    checkBoxItem = (CheckBoxItem) view.getTag();
                }

                // Groups with children show the expand indicator and hide the checkbox. Leaf
                // groups hide the indicator and show a checkbox ticked from selectedChannels,
                // using the bare group code.
                if (getChildrenCount(groupPosition) > 0) {

                    checkBoxItem.image.setVisibility(View.VISIBLE);
                    checkBoxItem.checkBox.setVisibility(View.GONE);
                    if (isExpanded) {
                        checkBoxItem.image.setBackgroundResource(R.drawable.ic_expanded);
                    } else {
                        checkBoxItem.image.setBackgroundResource(R.drawable.ic_collapse);
                    }
                } else {
                    checkBoxItem.image.setVisibility(View.INVISIBLE);
                    checkBoxItem.checkBox.setVisibility(View.VISIBLE);
                    String codeString = mChannels.get(groupPosition).getCode();
                    if (selectedChannels.contains(codeString)) {
                        checkBoxItem.checkBox.setChecked(true);
                    } else {
                        checkBoxItem.checkBox.setChecked(false);
                    }
                }


                // Rows that are not offline-capable are hidden and also given a 1-pixel height.
                // New layout params are set on each bind because recycled views may carry the
                // other state.
                if (isOffline(groupPosition)) {
                    view.setVisibility(View.VISIBLE);
                    view.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    view.setVisibility(View.GONE);
                    view.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                checkBoxItem.textchild.setTypeface(font);
                checkBoxItem.textchild.setText(getGroup(groupPosition).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = convertView;
            // Holder pattern
            CheckBoxItemchild checkBoxItem;

            if (view == null) {
                view = inflater.inflate(R.layout.offline_list_item_child, parent, false);
                checkBoxItem = new CheckBoxItemchild(view);
                view.setTag(checkBoxItem);
            } else {
                checkBoxItem = (CheckBoxItemchild) view.getTag();
            }

            checkBoxItem.refresh_description.setTypeface(font);
            checkBoxItem.refresh_description.setText(getChild(groupPosition, childPosition).toString());
            // The later check below sets visibility again, so the state that finally holds is
            // hidden when the offline value is "0" or the sub has a multimedia sub, and visible
            // otherwise.
            if (getOffline(groupPosition, childPosition).toString().equals("0")) {
                view.setVisibility(View.GONE);
                view.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));

            } else {
                view.setVisibility(View.VISIBLE);
                view.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            if (getOffline(groupPosition, childPosition).toString().equals("0") || isHavingSubsection(groupPosition, childPosition)) {
                view.setVisibility(View.GONE);
                view.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                view.setVisibility(View.VISIBLE);
                view.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            List<Sub> mSubs = mChannels.get(groupPosition).getSub();
            if (mSubs != null) {


                // Builds the same composite key format that saveDismiss rebuilds when it turns
                // selections into records.
                String keyName = mSubs.get(childPosition).getCode();
                String parentcodeString = mSubs.get(childPosition).getParentCode();
                String codeString = parentcodeString + "<><>" + keyName;
                if (selectedChannels.contains(codeString)) {
                    checkBoxItem.offline_mode_checkbox.setChecked(true);
                } else {
                    checkBoxItem.offline_mode_checkbox.setChecked(false);
                }
                // An effectively final copy, so the click lambda can refer to this row's holder.
                CheckBoxItemchild finalCheckBoxItem = checkBoxItem;
                // The row's listener is replaced on each bind. It flips the checkbox and updates
                // selectedChannels together, so no adapter refresh is needed as it is for group
                // clicks.
                view.setOnClickListener(v -> {
                    if (finalCheckBoxItem.offline_mode_checkbox.isChecked()) {
                       finalCheckBoxItem.offline_mode_checkbox.setChecked(false);
                        selectedChannels.remove(parentcodeString + "<><>" + keyName);
                    } else {
                        finalCheckBoxItem.offline_mode_checkbox.setChecked(true);
                        selectedChannels.add(parentcodeString + "<><>" + keyName);
                    }
                });
            }
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        private class CheckBoxItemchild {
            public TextView refresh_description;
            CheckBox offline_mode_checkbox;

            CheckBoxItemchild(View view) {
                refresh_description = view.findViewById(R.id.refresh_description);
                // The inner views are made non-focusable so the row itself receives the click.
                refresh_description.setFocusable(false);
                offline_mode_checkbox = view.findViewById(R.id.offline_mode_checkbox);
                offline_mode_checkbox.setFocusable(false);
            }
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
        }

        private class CheckBoxItem {
            TextView textchild;
            CheckBox checkBox;
            public ImageView image;

            CheckBoxItem(View view) {
                textchild = view.findViewById(R.id.list_item_text_view);
                textchild.setFocusable(false);
                image = view.findViewById(R.id.group_indicator);
                image.setFocusable(false);
                checkBox = view.findViewById(R.id.offline_mode_checkbox);
                checkBox.setFocusable(false);
            }
        }

    }

    /**
     * Implemented by the hosting activity. true means at least one sub-channel was saved; false
     * covers cancel and an empty selection.
     */
    public interface OnOfflineDialogExitListner {
        void onOfflineExit(boolean updated);
    }
}
