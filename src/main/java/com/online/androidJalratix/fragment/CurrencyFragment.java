/*
 * Shows exchange rates for a chosen base currency in a pull-to-refresh list. onCreateView builds a
 * fixed list of five currencies, each mapping a display name ("key") to a feed URL ("value"), and
 * binds it to a spinner. Choosing an entry stores that URL and name and asks the application
 * object to fetch the feed. The answer comes back as an event-bus message, which this fragment
 * receives only between onResume and onPause. A success message is parsed off the main thread into
 * one map per forexrate element and shown through CricketList; a failure message swaps the list
 * for the retry layout.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.CurrencyFailedMessage;
import com.online.AndroidJalratix.beans.CurrentSuccessmessage;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;
import com.squareup.otto.Subscribe;

import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CurrencyFragment extends ListFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String KEY_POSITION = "position";
    /**
     * Feed URL of the selected spinner entry. It stays null until the first selection, so retry
     * rebuilds the spinner instead of requesting a feed, and refresh requests nothing.
     */
    String currentKey;
    Spinner currencySpinner;
    boolean remove_data;
    /**
     * Rows from the latest parse, written on the parseXml background thread. Each parse assigns a
     * new list, so an adapter built from an earlier result keeps its own list.
     */
    ArrayList<HashMap<String, String>> xmlFeed;
    ArrayList<ArrayList<String>> serializedata, arraylist;
    CricketList cricketlist;
    /**
     * The activity reference supplies the layout inflater that SpinnerAdapter uses for its rows.
     */
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;
    View refreshview;
    ProgressBar progress;
    CustomSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Spinner entries in display order. The spinner position is used directly as an index into
     * this list.
     */
    ArrayList<HashMap<String, String>> hashMaps;
    Button retryButton;
    LinearLayout unableView;
    private boolean isVisibleToUser;
    /**
     * Set when the "viewed currency" event has to wait for the next successful response.
     * getCurrencyResponse clears it after reporting.
     */
    private boolean isTrackAttemptFailed;

    /**
     * Display name of the selected currency, sent to the tracker.
     */
    private String key;

    public CurrencyFragment() {

    }

    /**
     * The position goes into the arguments bundle so it is restored when the framework re-creates
     * the fragment through the empty constructor.
     */
    public static CurrencyFragment newInstance(int position) {
        CurrencyFragment f = new CurrencyFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.currency_layout, container, false);

        mSwipeRefreshLayout = v.findViewById(R.id.swipe_refresh_layout);


        progress = (ProgressBar) v.findViewById(R.id.progress);
        currencySpinner = v.findViewById(R.id.currencySpinner);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The references are taken here because getActivity() is attached by the time the view is
        // created.
        activityWeakReference = new WeakReference<Activity>(getActivity());
        contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());

        unableView = v.findViewById(R.id.unable_to_load_layout);
        // The layout starts with the list shown and the error layout hidden. loadPage and the two
        // bus handlers switch between these states later.
        unableView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        retryButton = v.findViewById(R.id.retry);
        // Retry reloads the selected feed. Before any selection it rebuilds the currency list and
        // the spinner adapter, and the feed request is made from the selection callback.
        retryButton.setOnClickListener(view -> {
            if (currentKey != null) {
                loadPage(currentKey);
            } else {
                loadCurrerncyBasePage();
            }
        });
        // This only fills the spinner. The first feed request comes from the spinner's selection
        // callback, not from this call.
        loadCurrerncyBasePage();
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering while paused means success or failure messages posted in that window are
        // not delivered to this fragment.
        MMApp.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MMApp.getBus().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (key != null) {
                TrackerEvents.trackViewedCurrency(Tracker.instance(), getContext(), key);
            } else {
                isTrackAttemptFailed = true;
            }
        }
    }


    /**
     * A new list is built on every call, including from retry, so the adapter always gets a fresh
     * copy of the five entries. The progress bar shown here is hidden only by a response handler
     * or by the offline branch of loadPage.
     */
    private void loadCurrerncyBasePage() {

        progress.setVisibility(View.VISIBLE);
        hashMaps = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("key", "INDIAN RUPEE");
        map.put("value", "https://forex-feed.example/rates?CurrencyType=INR");
        hashMaps.add(map);
        map = new HashMap<>();
        map.put("key", "US DOLLAR");
        map.put("value", "https://forex-feed.example/rates?CurrencyType=USD");
        hashMaps.add(map);

        map = new HashMap<>();
        map.put("key", "UK POUND");
        map.put("value", "https://forex-feed.example/rates?CurrencyType=GBP");
        hashMaps.add(map);

        map = new HashMap<>();
        map.put("key", "EURO");
        map.put("value", "https://forex-feed.example/rates?CurrencyType=EUR");
        hashMaps.add(map);

        map = new HashMap<>();
        map.put("key", "SWISS FRANC");
        map.put("value", "https://forex-feed.example/rates?CurrencyType=CHF");
        hashMaps.add(map);


        SpinnerAdapter adapter = new SpinnerAdapter(hashMaps, activityWeakReference.get());
        if (null != currencySpinner) {
            currencySpinner.setAdapter(adapter);
            currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // The adapter was given this same list, so the selected position maps to the
                    // same entry here.
                    HashMap<String, String> map = hashMaps.get(position);
                    if (map.containsKey("value")) {
                        currentKey = map.get("value");
                        key = map.get("key");
                        loadPage(currentKey);
                        // While the page is visible, switching currency defers tracking until the
                        // new feed arrives. That way the tracker gets the name that was just
                        // chosen.
                        if (isVisibleToUser) {
                            isTrackAttemptFailed = true;
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

    }


    /**
     * With a connection, this only shows progress; the result returns later as a bus message.
     * Without one, it shows the error layout and stops both indicators, but unlike
     * getCurrencyErrorResponse it leaves the list visible.
     */
    private void loadPage(String s) {
        if (MMApp.get().isInternetPresent()) {
            progress.setVisibility(View.VISIBLE);
            MMApp.get().callCurrencyFeed(s);
        } else {
            unableView.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Subscribe
    public void getCurrencyResponse(final CurrentSuccessmessage response) {
        // Any success resets the screen to its normal state, even if an earlier attempt showed the
        // error layout.
        mSwipeRefreshLayout.setRefreshing(false);
        progress.setVisibility(View.GONE);
        unableView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        if (isTrackAttemptFailed) {
            TrackerEvents.trackViewedCurrency(Tracker.instance(), getContext(), key);
            isTrackAttemptFailed = false;
        }
        // A new task is created for each response, because an AsyncTask instance can only be
        // executed once.
        new parseXml().execute(response.response);
    }

    @Subscribe
    public void getCurrencyErrorResponse(CurrencyFailedMessage response) {
        mSwipeRefreshLayout.setRefreshing(false);
        progress.setVisibility(View.GONE);
        unableView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        progress.setVisibility(View.VISIBLE);
        if (currentKey != null) {
            loadPage(currentKey);
        }
    }

    /**
     * Shows the "key" names of the currency maps. The closed spinner and its dropdown use
     * different layouts, so each view is tagged "NON_DROPDOWN" or "DROPDOWN" and a recycled view
     * is reused only for its own kind.
     */
    private class SpinnerAdapter extends BaseAdapter {

        private ArrayList<HashMap<String, String>> mItems = new ArrayList<>();
        WeakReference<Activity> activityWeakReference;

        private SpinnerAdapter(ArrayList<HashMap<String, String>> spinnerItems, Activity activity) {
            mItems = spinnerItems;
            activityWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void clear() {
            mItems.clear();
        }

        @Override
        public View getDropDownView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null
                    || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = activityWeakReference.get().getLayoutInflater().inflate(
                        R.layout.currency_spinner_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }

            TextView textView = (TextView) convertView
                    .findViewById(android.R.id.text1);
            textView.setText(getTitle(position));

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null
                    || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = activityWeakReference.get().getLayoutInflater().inflate(
                        R.layout.currency_spinner_heading, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }

            TextView textView = (TextView) convertView
                    .findViewById(android.R.id.text1);
            // Only the closed spinner view uses this serif font; dropdown rows keep their layout's
            // font.
            Typeface typeface = FontCache.get("fonts/pt_serif_web_regular.ttf", activityWeakReference.get());
            textView.setTypeface(typeface);
            textView.setText(getTitle(position));
            return convertView;
        }

        /**
         * Returns an empty title for a negative position, an empty list, or a map without "key".
         */
        private String getTitle(int position) {
            if (position >= 0 && mItems != null && !mItems.isEmpty()) {
                HashMap<String, String> map = mItems.get(position);
                if (map.containsKey("key"))
                    return map.get("key");
            }
            return "";
        }
    }

    @Override
    public void onListItemClick(ListView l, View view, int position, long id) {

    }

    /**
     * Turns the XML feed string into a list of maps, one per forexrate element, then installs a
     * new CricketList with that list.
     */
    private class parseXml extends
            AsyncTask<String, Integer, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(
                String... response) {

            try {

                // Stays null until the first forexrate start tag, so child tags that come before
                // any forexrate are ignored.
                HashMap<String, String> map = null;

                XmlPullParserFactory factory = XmlPullParserFactory
                        .newInstance();
                // With namespace awareness on, getName returns the local tag name, which is what
                // the "forexrate" comparisons and the map keys use.
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();

                xpp.setInput(new StringReader(response[0]));

                int eventType = xpp.getEventType();

                xmlFeed = new ArrayList<>();

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String name = null;

                    //Switch to find the beginning and ending tags of the
                    //xml, find text, and respectively start the arraylist
                    //and insert the data into the hashmap
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            name = xpp.getName();

                            // For example, a forexrate element containing symbol "USD", current
                            // "1.00" and change "-0.25" becomes one map with keys symbol, current
                            // and change. nextText moves the parser to the child's end tag, so the
                            // following next() goes past it.
                            if (name.equals("forexrate")) {
                                //Hashmap, used for inserting the data
                                map = new HashMap<String, String>();

                            } else if (map != null) {

                                //Store the child element's text under its tag name
                                map.put(name, xpp.nextText());
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            name = xpp.getName();

                            // The map is stored only when its forexrate element closes.
                            if (name.equalsIgnoreCase("forexrate")) {
                                if (map != null) {
                                    xmlFeed.add(map);
                                }
                            }
                            break;

                        case XmlPullParser.END_DOCUMENT:
                            break;
                    }

                    eventType = xpp.next();
                }


            } catch (Exception e) {
                e.printStackTrace();

            }

            return xmlFeed;

        }

        @Override
        protected void onPostExecute(
                ArrayList<HashMap<String, String>> xmlResults) {
            // An empty result is replaced by a single map keyed "empty". CricketList draws that
            // map as a header row instead of a rate row.
            if (xmlResults.isEmpty()) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("empty", "empty");
                xmlResults.add(map);
            }
            //Class call to load the list with the content of from the arraylist
            cricketlist = new CricketList(xmlResults);

            //Display the content of the arraylist
            setListAdapter(cricketlist);

        }

    }

    /**
     * Builds one row per parsed rate from its "symbol", "current" and "change" values.
     */
    public class CricketList extends BaseAdapter {

        ArrayList<HashMap<String, String>> xmlFeed;


        public CricketList(ArrayList<HashMap<String, String>> xmlFeed) {
            this.xmlFeed = xmlFeed;

        }

        @Override
        public int getCount() {
            // This is 1 for the empty-result marker list.
            return xmlFeed.size();
        }


        public void remove_data() {
            xmlFeed.clear();

        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /*
        Code to display items, overrides base getView
        */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Only the first entry is checked, because the marker list holds exactly one map. In
            // that state, clicks on the list are also switched off.
            if (xmlFeed.get(0).containsKey("empty")) {

                convertView = getActivity().getLayoutInflater().inflate(R.layout.cricket_header, parent,
                        false);
                getListView().setOnItemClickListener(null);

            } else
                try {
                    // A new row keeps its views in a ViewHolder stored as the tag, and recycled
                    // rows read it back.
                    if (convertView == null) {
                        convertView = getActivity().getLayoutInflater().inflate(R.layout.currency, parent, false);
                        holder = new ViewHolder();
                        holder.currency = (TextView) convertView.findViewById(R.id.currency);
                        holder.rates = (TextView) convertView.findViewById(R.id.rates);
                        holder.value = (TextView) convertView.findViewById(R.id.value);
                        holder.up_down = (ImageView) convertView.findViewById(R.id.up_down);
                        convertView.setTag(holder);
                    } else {
                        holder = (ViewHolder) convertView.getTag();
                    }

                    holder.currency.setText(xmlFeed.get(position).get("symbol"));
                    holder.rates.setText(xmlFeed.get(position).get("current"));
                    // A change containing "-", such as "-0.25", shows in red with a down arrow.
                    // Any other value, such as "0.10", shows in green with an up arrow.
                    if (xmlFeed.get(position).get("change").contains("-")) {
                        holder.value.setTextColor(Color.parseColor("#CC0000"));

                        holder.up_down.setBackgroundResource(R.drawable.ic_arrow_drop_down_black_24dp);
                    } else {
                        holder.value.setTextColor(Color.parseColor("#00AA00"));

                        holder.up_down.setBackgroundResource(R.drawable.ic_arrow_drop_up_black_24dp);

                    }
                    holder.value.setText(xmlFeed.get(position).get("change"));


                } catch (Exception e) {

                    e.printStackTrace();
                }

            return convertView;
        }

        private class ViewHolder {
            public TextView currency;
            public TextView rates;

            public TextView value;
            public ImageView up_down;

        }


    }
}
