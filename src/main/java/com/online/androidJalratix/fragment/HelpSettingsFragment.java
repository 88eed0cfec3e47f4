/*
 * Settings screen that switches the app language between "cy" and "us" and adjusts a per-language
 * text size with plus and minus controls and a sample text. On view creation it reads pref_locale
 * (default "cy"), writes it back, stores it in MMApp.lang, applies it to the resources' locale and
 * requests the channel feed for that language. Tapping a language row repeats that sequence behind
 * a progress overlay and swaps the sample's font, text and size. The overlay is hidden when the
 * event bus delivers a channel message, a successful MainJsonObj response (which is also stored in
 * the database) or a failure. Bus registration spans onStart to onStop, and a load whose overlay
 * is still showing is requested again on restart.
 */
package com.online.AndroidJalratix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.MainJsonObj;
import com.online.AndroidJalratix.messages.ReceiveChannelMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailedChannel;
import com.online.AndroidJalratix.messages.VolleyRequestSuccess;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Locale;


public class HelpSettingsFragment extends Fragment {

    private Locale myLocale;
    /**
     * Holds the current language code: "cy" by default and after the first row is chosen, "us"
     * after the second.
     */
    private String englishDefault;
    private SharedPreferences appSettings;
    private SharedPreferences settings;
    /**
     * Size offset shown as mRatio + 13 sp; the plus control only acts below 26 and the minus
     * control only above 1, so from 25 one tap on plus gives 26 and further taps do nothing.
     */
    private float mRatio;
    RelativeLayout progressBarRelative;
    SharedPreferences prefs;

    Typeface typeface;


    public static HelpSettingsFragment newInstance() {
        return new HelpSettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mSettingsView = inflater.inflate(R.layout.help_settings1, container, false);
        TextView langplusmal=(TextView)mSettingsView.findViewById(R.id.text_prefer_noti_lang);
        final TextView langplus = (TextView) mSettingsView.findViewById(R.id.langplus);
        final TextView langminus = (TextView) mSettingsView.findViewById(R.id.langminus);
        final TextView fontSize=(TextView)mSettingsView.findViewById(R.id.fontsize);

        appSettings = getActivity().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
        settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Writing the value just read back stores the "cy" default on first run, so later reads of
        // pref_locale find an explicit entry.
        englishDefault = settings.getString("pref_locale", "cy");
        settings.edit().putString("pref_locale", englishDefault).apply();
        progressBarRelative = (RelativeLayout) mSettingsView.findViewById(R.id.progressBarRelative);



        // MMApp.lang must be set before switchLanguage, which picks the feed from MMApp.lang
        // rather than from englishDefault.
        MMApp.get().lang = englishDefault;
        refreshApplication(englishDefault);
        switchLanguage();

        // Font and size are both looked up for the language just settled, so the sample matches
        // what the rest of the app will use.
        typeface = MMApp.get().getFont(englishDefault);
        mRatio = MMApp.get().getTextSize(englishDefault);
        final TextView sampleTextView = (TextView) mSettingsView.findViewById(R.id.sampleTextView);

        ((LinearLayout) mSettingsView.findViewById(R.id.langmal_lin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ((LinearLayout) mSettingsView.findViewById(R.id.langeng_lin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // There is no save step: each tap stores the new size at once, under the preference key
        // and the static MMApp field of the current language.
        langplus.setOnClickListener(v -> {
            if (mRatio < 26) {

                mRatio = mRatio + 1;
                sampleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13);
                if (englishDefault.equals("cy")) {

                    settings.edit().putFloat("text_size_malayalam", mRatio).apply();
                    MMApp.textSizeMalayalam = mRatio;
                } else {

                    settings.edit().putFloat("text_size_english", mRatio).apply();
                    MMApp.textSizeEnglish = mRatio;
                }
            }

        });

        langminus.setOnClickListener(v -> {
            if (mRatio >1) {

                mRatio = mRatio - 1;
                sampleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio+ 13);

                // As with plus, "cy" writes the malayalam key and every other code writes the
                // english key.
                if (englishDefault.equals("cy")) {

                    settings.edit().putFloat("text_size_malayalam", mRatio).apply();
                    MMApp.textSizeMalayalam = mRatio;
                } else {

                    settings.edit().putFloat("text_size_english", mRatio).apply();
                    MMApp.textSizeEnglish = mRatio;
                }
            }
        });

        // For "cy" the sample uses the font from MMApp and a string resource; for any other code
        // it uses the serif font from FontCache and a fixed English sentence.
        if (englishDefault.equals("cy")) {

            sampleTextView.setTypeface(typeface);
            sampleTextView.setText(R.string.setting_string);
        } else {
            sampleTextView.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", getActivity()));
            sampleTextView.setText("Read the latest news from Kerala.");
        }
        // The size is applied after either branch so both languages start at mRatio + 13 sp.
        sampleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13);

        final Button currentcheck = (Button) mSettingsView.findViewById(R.id.petty1);
        final Button currentcheck1 = (Button) mSettingsView.findViewById(R.id.petty2);
        final TextView malayalam = (TextView) mSettingsView.findViewById(R.id.langauage_mal_noti);
        final TextView english = (TextView) mSettingsView.findViewById(R.id.langauage_english_noti);
        final LinearLayout mal = (LinearLayout) mSettingsView.findViewById(R.id.langmal_lin);
        final LinearLayout eng = (LinearLayout) mSettingsView.findViewById(R.id.langeng_lin);


        // Only "us" marks the second row; any other value, the default included, greys the English
        // label and shows the first check button.
        if (englishDefault.equals("us")) {
            malayalam.setTextColor(ContextCompat.getColor(getActivity(),R.color.lang_select_gray));
            english.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color));
            currentcheck.setVisibility(View.INVISIBLE);
            currentcheck1.setVisibility(View.VISIBLE);
        } else {
            english.setTextColor(ContextCompat.getColor(getActivity(),R.color.lang_select_gray));
            malayalam.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color));
            currentcheck.setVisibility(View.VISIBLE);
            currentcheck1.setVisibility(View.INVISIBLE);
        }


        // The overlay is shown first and stays until one of the bus handlers hides it. mRatio is
        // reloaded from MMApp.textSizeEnglish so the sample and the plus/minus controls continue
        // from the stored size of the newly chosen language. MMApp.lang is updated before
        // refreshApplication and switchLanguage run.
        eng.setOnClickListener(v -> {
            progressBarRelative.setVisibility(View.VISIBLE);
            englishDefault = "us";
            mRatio = MMApp.textSizeEnglish;
            typeface = MMApp.get().getFont(englishDefault);
            sampleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio+ 13);
            sampleTextView.setText("Read the latest news from Kerala.");
            sampleTextView.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", getActivity()));
            settings.edit().putString("pref_locale", englishDefault).apply();
            MMApp.get().lang = englishDefault;
            refreshApplication(englishDefault);
            malayalam.setTextColor(ContextCompat.getColor(getActivity(),R.color.lang_select_gray));
            english.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color));
            currentcheck1.setVisibility(View.VISIBLE);
            currentcheck.setVisibility(View.INVISIBLE);

            switchLanguage();

        });

        // Same sequence as the English row, using "cy", MMApp.textSizeMalayalam and the MMApp
        // font.
        mal.setOnClickListener(v -> {
            progressBarRelative.setVisibility(View.VISIBLE);
            englishDefault = "cy";
            mRatio = MMApp.textSizeMalayalam;
            typeface = MMApp.get().getFont(englishDefault);
            sampleTextView.setText(R.string.setting_string);
            sampleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13);
            sampleTextView.setTypeface(typeface);
            settings.edit().putString("pref_locale", englishDefault).apply();
            MMApp.get().lang = englishDefault;
            refreshApplication(englishDefault);
            english.setTextColor(ContextCompat.getColor(getActivity(),R.color.lang_select_gray));
            malayalam.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color));
            currentcheck.setVisibility(View.VISIBLE);
            currentcheck1.setVisibility(View.INVISIBLE);

            switchLanguage();

        });

        return mSettingsView;
    }

    // Loads the channel feed for the current language
    private void switchLanguage() {


        // Any language value other than "cy" selects the second feed.
        String url = MMApp.get().lang.equals("cy") ? "https://feeds-ml.news.example/content/ml/public-feeds/feed_listing.feed.json" :
                "https://feeds-en.news.example/content/en/hybrid-feed/hybrid_feed_channel.feed.json";
        MMApp.get().callChannelFromDb(url,"HelpSettings");

    }

    @Override
    public void onStart() {
        // Registering before the pending-load check lets this fragment receive the result of the
        // repeated request.
        MMApp.getBus().register(this);
        // A load still pending from before the stop is requested again, since its result was not
        // delivered here.
        if (progressBarRelative.getVisibility() == View.VISIBLE) {
            switchLanguage();
        }

        super.onStart();
    }

    @Override
    public void onStop() {
        // Unregistering here means events posted while stopped are not delivered, which is why
        // onStart requests a still-pending load again.
        MMApp.getBus().unregister(this);
        super.onStop();
    }

    private void refreshApplication(String language) {
        // The code is used as is as a locale language, e.g. "us" gives new Locale("us").
        myLocale = new Locale(language);

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Each branch applies the locale in the way its API level supports, and every branch ends
        // in updateConfiguration.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(myLocale);
            LocaleList localeList = new LocaleList(myLocale);
            // LocaleList.setDefault changes the process-wide default locale list, so
            // locale-dependent formatting elsewhere also follows the chosen language.
            LocaleList.setDefault(localeList);
            conf.setLocales(localeList);

            if (getContext() != null)
                getContext().createConfigurationContext(conf);

            // updateConfiguration changes this Resources object in place, so strings and resources
            // loaded from it afterwards use the new locale.
            res.updateConfiguration(conf, dm);

        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(myLocale);
            if (getContext() != null)
                getContext().createConfigurationContext(conf);
            res.updateConfiguration(conf, dm);
        } else {
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
        }
    }

    /**
     * Any channel message hides the overlay, whichever language it belongs to.
     */
    @Subscribe
    public void getChannelList(ReceiveChannelMessage receiveChannelMessage) {

        progressBarRelative.setVisibility(View.GONE);
    }

    /**
     * The bus delivers events by class, so every VolleyRequestSuccess posted reaches this method;
     * the simple-name check limits handling to MainJsonObj responses.
     */
    @Subscribe
    public void onHttpResponseReceived(VolleyRequestSuccess<MainJsonObj> event) {
        try {
            if (event.response.getClass().getSimpleName().equals("MainJsonObj")) {
                progressBarRelative.setVisibility(View.GONE);
                MainJsonObj jsonObj = event.response;
                Gson gson = new Gson();
                String channel = gson.toJson(jsonObj);
                HashMap<String, Object> values = new HashMap<>();
                values.put("channel", channel);
                // The stored row carries the Gson JSON of the response, an expiryTime of 86400 and
                // the value of MMApp.lang at the moment the response arrives.
                values.put("expiryTime", 86400);
                values.put("lang", MMApp.get().lang);
                MMApp.get().insertChannelToDatabase(values);


            }
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        } catch (NullPointerException ne) {
            // A null response or missing field throws NullPointerException, which is only printed,
            // so the overlay may stay visible.
            ne.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * A failed request also hides the overlay, so the screen stays usable when the feed cannot be
     * fetched.
     */
    @Subscribe
    public void onRequestFailed(VolleyRequestFailedChannel event) {

        progressBarRelative.setVisibility(View.GONE);
    }
}
