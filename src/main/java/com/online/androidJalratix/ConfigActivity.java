/*
 * Lets the user pick a news channel for a home-screen widget and sends the choice to
 * MyWidgetProvider. An edition spinner switches between two channel feeds. Each switch clears the
 * channel spinner and asks MMApp to load that feed. The results come back as bus events, which
 * reach this activity only between onResume and onPause. createUiS parses the channel JSON and
 * keeps only a few named channels and sub-sections. It fills the spinner list and a title-to-code
 * map, which it also writes to the "HASH" preferences. Pressing OK broadcasts a widget update with
 * the selected title, code and language and returns RESULT_OK. Until then the result stays
 * CANCELED.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.MainJsonObj;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.messages.ReceiveChannelMessage;
import com.online.AndroidJalratix.messages.VolleyRequestSuccess;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The configuration screen for the {@link MyWidgetProvider MyWidgetProvider} AppWidget.
 */
public class ConfigActivity extends Activity {

    /**
     * Maps each displayed channel title to its code plus a "<><>" and language suffix, filled by
     * createUiS and read when a channel is picked.
     */
    @SuppressWarnings("unused")
    HashMap<String, String> hash;
    /**
     * Stays INVALID_APPWIDGET_ID unless the launching intent carries a widget id; onCreate
     * finishes early in that case.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    Spinner spinner;
    Button configOkButton;
    /**
     * Backing list of dataAdapter, so clearing it and calling notifyDataSetChanged empties the
     * channel spinner.
     */
    List<String> list;

    String channelname;
    String channelCode;
    ArrayAdapter<String> dataAdapter;
    ProgressBar progressBar;

    /**
     * Edition code sent with the selection and used by createUiS to choose the "eng" or "mal"
     * suffix; it starts as "cy" to match the first feed loaded.
     */
    private String lang;

    /**
     * Receives a copy of any channel message that carries a "fromNet" key, instead of that message
     * being shown.
     */
    private HashMap<String, Object> mHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED);

        setContentView(R.layout.config);

        hash = new HashMap<>();
        list = new ArrayList<>();

        configOkButton = (Button) findViewById(R.id.okconfig);
        configOkButton.setOnClickListener(configOkButtonOnClickListener);

        progressBar=(ProgressBar)findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // finish() does not end onCreate, so return here to skip the setup below; the result
            // stays CANCELED.
            finish();
            return;
        }

        lang="cy";

        if (spinner == null) spinner = (Spinner) findViewById(R.id.widget_spinner);
        // No selection listener until channels arrive, so an empty or stale list cannot set
        // channelname; createUiS installs the real listener.
        spinner.setOnItemSelectedListener(null);
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        // The edition spinner is set up first, then the first edition's channels are requested
        // without waiting for a selection.
        showEditionSpinner();
        showMalayalamchannels();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means channel results that arrive while
        // paused are not delivered to this screen.
        MMApp.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
    }





    private void showMalayalamchannels() {

        // The old channel titles are removed at once, and the progress bar shows until a result
        // event hides it.
        list.clear();
        dataAdapter.notifyDataSetChanged();
        if(progressBar!=null){
            progressBar.setVisibility(View.VISIBLE);
        }
        MMApp.get().callChannelFromDbWidget("https://feeds-ml.news.example/content/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing.feed.json","cy");
    }

    private void showEditionSpinner() {
        Spinner spinner = (Spinner) findViewById(R.id.edition_spinner);

        List<String> list = new ArrayList<>();
        // Position 0 loads the first feed and position 1 the second; onItemSelected relies on this
        // order.
        list.add("MALAYALAM");
        list.add("ENGLISH");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(ConfigActivity.this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(dataAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each switch clears channelname and detaches the channel listener, so OK does
                // nothing until a channel from the new list is picked.
                if (position == 0) {
                    showMalayalamchannels();
                    lang="cy";
                    channelname= null;
                    if (ConfigActivity.this.spinner==null) ConfigActivity.this.spinner = (Spinner) findViewById(R.id.widget_spinner);
                    ConfigActivity.this.spinner.setOnItemSelectedListener(null);
                } else if (position == 1) {
                    showEnglishChannels();
                    lang="us";
                    channelname= null;
                    if (ConfigActivity.this.spinner==null) ConfigActivity.this.spinner = (Spinner) findViewById(R.id.widget_spinner);
                    ConfigActivity.this.spinner.setOnItemSelectedListener(null);


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    protected void showEnglishChannels() {
        list.clear();
        dataAdapter.notifyDataSetChanged();
        if(progressBar!=null){
            progressBar.setVisibility(View.VISIBLE);
        }
        MMApp.get().callChannelFromDbWidget("https://feeds-en.news.example/content/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel.feed.json","us");
    }


    private View.OnClickListener configOkButtonOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {

            // With no channel picked, OK is ignored and the activity stays open.
            if(channelname!=null){
                Intent intent = new Intent(ConfigActivity.this, MyWidgetProvider.class);
                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                // The broadcast carries the ids of every instance of MyWidgetProvider and also
                // this widget's own id.
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), MyWidgetProvider.class)));
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
                intent.putExtra("channelname",channelname);
                intent.putExtra("channelCode",channelCode);
                intent.putExtra("lang",lang);
                sendBroadcast(intent);

                // Make sure we pass back the original appWidgetId
                setResult(RESULT_OK, intent);
                // The same intent is returned as the result, so the host receives the
                // EXTRA_APPWIDGET_ID it expects.
                finish();
            }
        }
    };

    @Subscribe
    public void getChannelList(ReceiveChannelMessage message) {
        // Messages that carry "fromNet" are only copied into mHashMap; all others, including a
        // null map, go straight to createUiS.
        HashMap<String, Object> hashMap = message.hashMap;
        if (hashMap != null) {
            boolean fromNet1 = hashMap.containsKey("fromNet");
            if (fromNet1) {
                mHashMap = new HashMap<>();
                mHashMap.putAll(hashMap);
            } else
                createUiS(hashMap);
        } else
            createUiS(hashMap);
    }

    @Subscribe
    public void onHttpResponseReceived(VolleyRequestSuccess<MainJsonObj> requestSuccess) {
        try {
            if(progressBar!=null){
                progressBar.setVisibility(View.GONE);
            }
                // The bus matches events on the raw VolleyRequestSuccess class, so the payload's
                // runtime class is checked before it is treated as a MainJsonObj.
                boolean isMainJsonObj = requestSuccess.response.getClass().getSimpleName().equals("MainJsonObj");
                if (isMainJsonObj) {
                    MainJsonObj response = requestSuccess.response;
                    String jsonCarouselObject = new Gson().toJson(response);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("channel", jsonCarouselObject);
                    // Stores 86400 (60 × 60 × 24) next to the JSON and the current language; how
                    // that value is applied is up to insertChannelToDatabase.
                    hashMap.put("expiryTime", 60 * 60 * 24);
                    hashMap.put("lang",lang);
                    MMApp.get().insertChannelToDatabase(hashMap);
                    createUiS(hashMap);
                }
        } catch (ClassCastException|NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    private void createUiS(HashMap<String, Object> map) {


        try {

            if(progressBar!=null){
                progressBar.setVisibility(View.GONE);
            }
                // Only a map whose "channel" entry holds a JSON string is handled; other maps
                // leave the list and listener unchanged.
                if (map.containsKey("channel")) {

                    Gson gson = new Gson();
                    String string = (String) map.get("channel");
                    list.clear();
                    if (hash != null)
                        hash.clear();

                    MainJsonObj validrsp1 = gson.fromJson(string, MainJsonObj.class);

                    if (validrsp1 != null) {
                        List<Channel> channels = validrsp1.channel;
                        for (Channel channel : channels) {
                            String name = channel.getName();
                            String title = channel.getTitle();

                            // Top-level channels are kept only when named "LatestNews" or "Just
                            // In"; their value is the channel code plus "<><>eng" when lang is
                            // "us", or plus "<><>mal" otherwise.
                            if(name.equals("LatestNews")||name.equals("Just In")){
                                String parentCode = channel.getCode();
                    if(lang.equals("us")){
                        hash.put(title, parentCode + "<><>"+"eng");
                                    list.add(title);
                    }else{
                        hash.put(title, parentCode + "<><>"+"mal");
                                    list.add(title);
                                }
                            }


                            List<Sub> subs = channel.getSub();
                            if (subs != null && !subs.isEmpty()) {
                                for (Sub sub : subs) {
                                    String subtitle = sub.getTitle();
                                    String subname = sub.getName();
                                    String subcode = sub.getCode();
                                    String subParentCode = sub.getParentCode();

                                    // Five sub-section names are kept; for example, parent code
                                    // "P", code "C" and lang "us" store "PC<><>eng". A repeated
                                    // title replaces its map value, but the list gains a second
                                    // entry.
                                    if(subname.equals("Kerala")||subname.equals("India")||subname.equals("Sports")||subname.equals("World")||subname.equals("Nation")){
                                        if(lang.equals("us")){
                                            hash.put(subtitle, subParentCode+subcode + "<><>"+"eng");
                                            list.add(subtitle);
                                        }else {
                                            hash.put(subtitle, subParentCode+subcode + "<><>"+"mal");
                                            list.add(subtitle);
                                        }
                                    }


                                }
                            }

                            // Runs once per channel and writes every current map entry each time;
                            // keys saved earlier that are no longer in the map are left in the
                            // preferences.
                            SharedPreferences sharedPreferences = getSharedPreferences("HASH", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            Set<Map.Entry<String, String>> entries = hash.entrySet();
                            for (Map.Entry<String, String> entry : entries) {
                                String key = entry.getKey();
                                String value = entry.getValue();
                                editor.putString(key, value);
                            }
                            editor.commit();
                        }

                        // The spinner is refreshed and a new listener installed only after the
                        // list is rebuilt, so each selection reads a title from the current list.
                        dataAdapter.notifyDataSetChanged();
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                channelname=spinner.getItemAtPosition(position).toString();
                                // An unknown title leaves channelCode at its previous value while
                                // channelname changes.
                                if (hash.containsKey(channelname))
                                    channelCode = hash.get(channelname);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }

        } catch (ClassCastException | NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
