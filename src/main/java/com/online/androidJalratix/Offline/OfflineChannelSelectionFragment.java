/*
 * Shows a dialog that lets the user pick channels and sub-channels for offline use, then hands the
 * picks to the host activity and the app database. The dialog listens on the app's event bus only
 * while resumed. onCreateView calls MMApp.callOffline. The offline-list subscriber seeds
 * selectedChannels with stored keys and requests the channel feed for the chosen language. The
 * channel subscriber parses that JSON into channels and attaches the inner expandable adapter. The
 * adapter reads and edits the fragment's selectedChannels set directly as rows are tapped, so that
 * set is the one shared selection state that saveDismiss later turns into Channel objects.
 */
package com.online.AndroidJalratix.Offline;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.MainJsonObj;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.messages.ReceiveChannelMessage;
import com.online.AndroidJalratix.messages.ReceiveOfflineChannelMessage;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

public class OfflineChannelSelectionFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Builds the dialog with the language code in its arguments; onCreate reads it back under the
     * same "lang" key and compares it with "cy" to pick the feed URL.
     */
    public static OfflineChannelSelectionFragment newInstance(String lang) {
        OfflineChannelSelectionFragment f = new OfflineChannelSelectionFragment();
        Bundle args = new Bundle();
        args.putString("lang", lang);
        f.setArguments(args);
        return f;
    }

    OfflineChannelAdapter listAdapter;
    ExpandableListView mExpandableList;
    List<Channel> channels;
    /**
     * Index of the one group currently open, or -1 while no group has been expanded yet.
     */
    private int lastExpandedPosition = -1;
    WeakReference<Activity> activityWeakReference;
    WeakReference<Context> contextWeakReference;
    /**
     * Selection keys shared with the adapter: a leaf group adds its plain channel code, and a
     * sub-channel adds parentCode, then "<>" twice, then its own code.
     */
    Set<String> selectedChannels;
    Typeface tf;
    SharedPreferences appSettings;
    String lang;
    /**
     * The host activity cast to the exit callback in onCreate, so any activity that shows this
     * dialog must implement OnOfflineDialogExitListner or the cast throws ClassCastException.
     */
    OnOfflineDialogExitListner listener;


    /**
     * Feed address chosen in onCreate from mLang; getOfflineChannelList appends " <>offline" to it
     * before passing it to callChannelFromDb.
     */
    String url;
    String mLang;
    /**
     * Passed to the adapter; true for every language other than "cy".
     */
    boolean isEnglish;
    boolean isOfflineConfigured;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both weak references are taken from the activity the fragment is attached to, so
        // onCreate needs getActivity() to be non-null.
        contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());
        activityWeakReference = new WeakReference<Activity>(getActivity());
        listener = (OnOfflineDialogExitListner) getActivity();
        // The configured flags that saveDismiss clears live in this private "channel_settings"
        // preferences file.
        appSettings=contextWeakReference.get().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
        lang = MMApp.get().lang;
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.condatctDialog);
        if (getArguments() != null) {
            if (getArguments().containsKey("lang")) {
                mLang=(getArguments().getString("lang"));
            }
        }
        // Only "cy" selects the first feed; any other language falls to the second, English
        // branch.
        if(mLang.equals("cy")){
            url = "https://feeds-ml.news.example/public-feeds/feed_listing.feed.json";
            isEnglish = false;
        }else {
            isEnglish=true;
            url = "https://feeds-en.news.example/hybrid-feed/hybrid_feed_channel.feed.json";
        }
        channels = new ArrayList<>();
        selectedChannels = new HashSet<>();
        // The font comes from the app-wide language in MMApp, not from the mLang argument, so the
        // two may differ.
        tf=MMApp.get().getFont(lang);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so both bus subscribers below
        // only receive messages while the dialog is in the foreground.
        MMApp.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offlinechannelselection_fragment, container, false);
        Button save=(Button)view.findViewById(R.id.save);
        save.setOnClickListener(this);
        Button cancel=(Button)view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        mExpandableList=(ExpandableListView)view.findViewById(R.id.channelList);
        mExpandableList.setSmoothScrollbarEnabled(true);
        mExpandableList.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
        // keep only one group expanded at a time
        mExpandableList.setOnGroupExpandListener(groupPosition -> {
            if (lastExpandedPosition != -1
                    && groupPosition != lastExpandedPosition) {
                mExpandableList.collapseGroup(lastExpandedPosition);
            }
            lastExpandedPosition = groupPosition;
        });

        // Starts the loading sequence; the list stays empty until the subscribers below have
        // filled channels and set an adapter.
        MMApp.get().callOffline();
        return view;
    }
    /**
     * Receives the channel feed as a map and rebuilds the list from its "channel" entry.
     */
    @Subscribe
    public void getChannelList(ReceiveChannelMessage channelMama) {

        HashMap<String, Object> map = channelMama.hashMap;
        createUiS(map);
    }
    /**
     * Seeds the selection from previously stored offline entries and only then asks for the
     * channel feed, so the checkboxes drawn later already reflect the stored picks.
     */
    @Subscribe
    public void getOfflineChannelList(ReceiveOfflineChannelMessage channelMama) {

        ArrayList<HashMap<String, Object>> maps=channelMama.hashMaps;
        try
        {
            if (maps != null) {
                for (HashMap<String, Object> map : maps) {
                    // Entries without an "offlineListName" value are skipped instead of adding a
                    // null key.
                    if (map.containsKey("offlineListName")) {
                        selectedChannels.add(map.get("offlineListName").toString());
                    }
                }
            }
            // The request joins the feed URL with the "<>" separator and the word "offline", and
            // tags the request with this dialog's name.
            MMApp.get().callChannelFromDb(url+" " + "<>" + "offline","OfflineChannelSelection");
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Parses the JSON string under "channel" with Gson, refills channels in place and swaps in a
     * fresh adapter; a map without that key, or JSON that parses to null, leaves the list
     * untouched.
     */
    public void createUiS(HashMap<String, Object> map) {

        if (map.containsKey("channel")) {
            Gson gson = new Gson();
            MainJsonObj mainObj = gson.fromJson((String) map.get("channel"), MainJsonObj.class);
            if (channels != null) {
                channels.clear();

                if (mainObj != null) {

                    // The adapter keeps a reference to this same list rather than a copy, so
                    // clearing and refilling it here also changes what any adapter already
                    // attached sees.
                    channels.addAll(mainObj.channel);
                    try {

                        listAdapter = new OfflineChannelAdapter(activityWeakReference.get(), channels, tf,isEnglish);
                        mExpandableList.setAdapter(listAdapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

   public void disMiss(){
        dismiss();
   }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                saveDismiss();
            case R.id.cancel:
                disMiss();
                break;

        }

    }

  /**
   * Walks every channel's sub entries, rebuilds the same key the child rows store, and makes a new
   * Channel for each selected key. Leaf group codes in selectedChannels are not turned into
   * channels here. The listener is told only when at least one channel was picked. The configured
   * flag is cleared and the list, empty or not, is written to the database before the dialog
   * closes.
   */
  public void saveDismiss() {
     ArrayList<Channel> newChannels=new ArrayList<>();
      for (Channel channel : channels
              ) {
                List<Sub> sub = channel.getSub();
                if (sub != null && !sub.isEmpty()) {
                    for (Sub sub1 : sub) {
                        String subCode = sub1.getCode();
                        String parentCode = sub1.getParentCode();
                        // Must match the key built in getChildView character for character; for
                        // parent "news" and sub "sports" both produce "news<><>sports".
                        String key = parentCode + "<>" + "<>" + subCode;
                        if (selectedChannels.contains(key)) {
                            Channel ch = new Channel();
                            ch.setCode(key);
                            ch.setName(sub1.getName());
                            ch.setTitle(sub1.getTitle());
                            ch.setType(sub1.getType());
                            newChannels.add(ch);
                        }

                    }
                }
            }
      if(newChannels.size()>0){
        listener.onOfflineExit(newChannels);
      }
        // Chooses the flag by the app-wide language from MMApp: "cy" clears is_configured_mal and
        // any other language clears is_configured_eng.
        if(lang.equals("cy")){
            appSettings.edit().putBoolean("is_configured_mal", false).apply();
        }else{
            appSettings.edit().putBoolean("is_configured_eng", false).apply();
        }
        MMApp.get().insertOfflineListToDatabase(newChannels);
        dismiss();

    }

    /**
     * Callback the host activity implements to receive the channels picked when the dialog is
     * saved.
     */
    public interface OnOfflineDialogExitListner {

        void onOfflineExit(ArrayList<Channel> newChannelList);
    }

    /**
     * Expandable list adapter whose groups are channels and whose children are each channel's sub
     * entries. It draws checkboxes from, and toggles entries in, the enclosing fragment's
     * selectedChannels. Rows whose offline value is "0" are shrunk and hidden rather than removed,
     * so positions still match the channels list.
     */
    public class OfflineChannelAdapter extends BaseExpandableListAdapter {
        private LayoutInflater inflater;
        List<Channel> mChannels;
        Typeface font;
        Context mContext;
        boolean english;

        /**
         * When channels is null, mChannels stays unset.
         */
        public OfflineChannelAdapter(Context context, List<Channel> channels, Typeface font, boolean eng) throws JSONException {
            inflater = LayoutInflater.from(context);
            this.font = font;
            if (channels != null) {
                this.mChannels = channels;
            }
            english=eng;
            mContext = context;
        }

        @Override
        public int getGroupCount() {
            return mChannels.size();
        }

        /**
         * A group with a null sub list counts as having no children; any exception while reading
         * the list also yields 0.
         */
        @Override
        public int getChildrenCount(int groupPosition) {

            try {
                List<Sub> sub = mChannels.get(groupPosition).getSub();
                if (sub != null) {
                    return mChannels.get(groupPosition).getSub().size();
                } else {
                    return 0;
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
                return 0;
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                return 0;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }

        }


        public void notifyAdapter() {

            notifyDataSetChanged();
        }

        /**
         * Returns the channel title, or the Integer 0 when the title is null or lookup fails,
         * which getGroupView shows as the text "0".
         */
        @Override
        public Object getGroup(int groupPosition) {
            try {
                String title = mChannels.get(groupPosition).getTitle();
                if (title != null) {
                    return title;
                } else {
                    return 0;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                return 0;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }

        }

        /**
         * Returns the sub entry's title; a null sub list keeps the empty string, a null title
         * gives Integer 0, and any thrown error gives "".
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            String subMenu = "";
            try {
                List<Sub> sub = mChannels.get(groupPosition).getSub();
                if (sub != null) {
                    subMenu = sub.get(childPosition).getTitle();
                }
                if (subMenu != null) {
                    return subMenu;
                } else {
                    return 0;
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                return "";
            } catch (NullPointerException e) {
                e.printStackTrace();
                return "";
            }catch (Throwable e){
                return "";
            }

        }
        /**
         * A group is shown unless its offline value is exactly "0"; a null value or bad position
         * throws inside the try and counts as not offline, which hides the row.
         */
        public boolean isOffline(int pos){
            boolean imOffLine;
            try {
                imOffLine=!(mChannels.get(pos).getOffline().equals("0"));
            } catch (Exception e) {
                imOffLine=false;
            }
            return imOffLine;
        }
        /**
         * Returns the sub entry's offline value as it is, or "" when the lookup throws, so
         * getChildView treats only an exact "0" as hidden.
         */
        public Object getOffline(int groupPosition, int childPosition) {
            String subMenu="";
            try {
                List<Sub> sub=mChannels.get(groupPosition).getSub();
                if(sub!=null){
                    subMenu=sub.get(childPosition).getOffline();
                }
                if(subMenu!=null){
                    return subMenu;
                }else {
                    return 0;
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                return "";
            } catch (NullPointerException e) {
                e.printStackTrace();
                return "";
            }catch (Throwable e){
                return "";
            }

        }
        /**
         * True only when the sub entry has a non-null multimedia sub; such children are hidden in
         * getChildView.
         */
        public boolean isHavingSubsection(int groupPosition, int childPosition) {
            Boolean isHavingSubsection = false;

            try {
                List<Sub> sub = mChannels.get(groupPosition).getSub();
                if (sub != null && sub.get(childPosition).getMultimediaSub() != null) {
                    isHavingSubsection = true;
                }
                if (isHavingSubsection != null) {
                    return isHavingSubsection;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                if (isHavingSubsection != null) {
                    return isHavingSubsection;
                }
            } catch (NullPointerException e) {
                if (isHavingSubsection != null) {
                    return isHavingSubsection;
                }
            }catch (Throwable e){
                if (isHavingSubsection != null) {
                    return isHavingSubsection;
                }
            }
            return false;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * Child ids are only unique within their group, since the group position is not folded in.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Groups with children act as expandable headers with an indicator image; groups without
         * children act as leaf rows with a checkbox toggled by tapping the row. Any exception is
         * printed and the view is returned as it stands.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
            try {
                CheckBoxItem item; // declare the ViewHolder here

                // View holder pattern: a recycled row keeps its child views in the tag, so
                // findViewById runs only when a row is first inflated.
                if (view == null) {
                    view = inflater.inflate(R.layout.offline_list_item_parent, viewGroup, false);
                    item = new CheckBoxItem();
                    item.textchild = ((TextView) view.findViewById(R.id.list_item_text_view));
                    item.image = (ImageView) view.findViewById(R.id.group_indicator);
                    item.checkBox = (CheckBox) view.findViewById(R.id.offline_mode_checkbox);
                    item.checkBox.setFocusable(false);
                    view.setTag(item);
                } else {
                    item = (CheckBoxItem) view.getTag();
                }
                if (getChildrenCount(groupPosition)>0)
                {
                    item.image.setVisibility(View.VISIBLE);
                    item.checkBox.setVisibility(View.GONE);
                    // setOnClickListener marks a view clickable even when given null, so the
                    // explicit setClickable(false) is what hands the tap back to the list to
                    // expand or collapse the group.
                    view.setOnClickListener(null);
                    view.setClickable(false);
                    if(isExpanded){
                        item.image.setBackgroundResource(R.drawable.ic_expanded);
                    }else{
                        item.image.setBackgroundResource(R.drawable.ic_collapse);
                    }
                } else {
                    item.image.setVisibility(View.INVISIBLE);
                    item.checkBox.setVisibility(View.VISIBLE);
                    final String code = mChannels.get(groupPosition).getCode();
                    if (selectedChannels.contains(code)) {
                        item.checkBox.setChecked(true);
                    } else {
                        item.checkBox.setChecked(false);
                    }
                    final CheckBoxItem item1 = item;
                    // The listener captures this row's code; since recycled rows are rebound each
                    // time, the listener is replaced on every call and never points at a stale
                    // channel.
                    view.setOnClickListener(view1 -> {
                        if (item1.checkBox.isChecked()) {
                            item1.checkBox.setChecked(false);
                            selectedChannels.remove(code);
                        } else {
                            item1.checkBox.setChecked(true);
                            selectedChannels.add(code);
                        }
                    });
                }
                // A focusable checkbox inside a list row would take the clicks meant for the row,
                // so focus is turned off again on every bind.
                item.checkBox.setFocusable(false);
                if(isOffline(groupPosition)){
                    view.setVisibility(View.VISIBLE);
                    view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }else{
                    view.setVisibility(View.GONE);
                    // Hidden rows keep a 1-pixel height because the list still reserves a slot for
                    // every group position; GONE alone does not drop the row from the adapter.
                    view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }

                item.textchild.setTypeface(font);
                String group = getGroup(groupPosition).toString();
                item.textchild.setText(group);
                item.checkBox.setFocusable(false);
                return view;
            } catch (Exception e) {
                e.printStackTrace();
            }


            return view;
        }

        /**
         * Binds a sub entry row: shows its title, hides it when its offline value is "0" or it has
         * a multimedia sub, and toggles its "parent<><>sub" key in selectedChannels when tapped.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
            CheckBoxItemchild itemchild; // declare the ViewHolder here

            if (view == null) {
                view = inflater.inflate(R.layout.offline_list_item_child, viewGroup, false);
                itemchild = new CheckBoxItemchild();
                itemchild.refresh_description = (TextView) view.findViewById(R.id.refresh_description);
                itemchild.offline_mode_checkbox = (CheckBox) view.findViewById(R.id.offline_mode_checkbox);
                itemchild.offline_mode_checkbox.setFocusable(false);
                view.setTag(itemchild);
            } else {
                itemchild = (CheckBoxItemchild) view.getTag();
            }
            itemchild.refresh_description.setTypeface(font);
            String text1 = getChild(groupPosition, childPosition).toString();
            itemchild.refresh_description.setText(text1);
            // getOffline may return Integer 0 for a null value, whose string form is also "0", so
            // such children are hidden as well.
            String key=getOffline(groupPosition,childPosition).toString();
            if(key.equals("0")){
                view.setVisibility(View.GONE);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }else{
                view.setVisibility(View.VISIBLE);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // This second check decides the final visibility, adding the multimedia sub case to
            // the "0" case tested just above.
            if (key.equals("0") || isHavingSubsection(groupPosition, childPosition)) {
                view.setVisibility(View.GONE);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                view.setVisibility(View.VISIBLE);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            List<Sub> sub = mChannels.get(groupPosition).getSub();
            if(sub!=null) {
                final String subCode = sub.get(childPosition).getCode();
                final String parentCode = sub.get(childPosition).getParentCode();
                // Same key format that saveDismiss rebuilds; if either side changes, saved
                // selections stop matching.
                final String key2 = parentCode + "<>" + "<>" + subCode;
                if (selectedChannels.contains(key2)) {
                    itemchild.offline_mode_checkbox.setChecked(true);
                } else {
                    itemchild.offline_mode_checkbox.setChecked(false);
                }
                final CheckBoxItemchild item1 = itemchild;
                // Tapping the row flips the checkbox and the shared set together, so the shown
                // state and selectedChannels stay in step.
                view.setOnClickListener(view1 -> {
                    if (item1.offline_mode_checkbox.isChecked()) {
                        item1.offline_mode_checkbox.setChecked(false);
                        selectedChannels.remove(parentCode + "<>" + "<>" + subCode);
                    } else {
                        item1.offline_mode_checkbox.setChecked(true);
                        selectedChannels.add(parentCode + "<>" + "<>" + subCode);
                    }
                });
            }
            itemchild.offline_mode_checkbox.setFocusable(false);


            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * View holder for group rows, kept in the row's tag.
         */
        private class CheckBoxItem {
            TextView textchild;
            ImageView image;
            CheckBox checkBox;
        }

        /**
         * View holder for child rows, kept in the row's tag.
         */
        private class CheckBoxItemchild {
            TextView refresh_description;
            CheckBox offline_mode_checkbox;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {


            super.registerDataSetObserver(observer);
        }

    }


}
