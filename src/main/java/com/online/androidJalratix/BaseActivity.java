/*
 * Base activity that applies the stored night-mode preference before the parent onCreate runs. It
 * adds helpers that append a quote block or a newsletter link to a story layout, and it switches
 * the app locale. The preference comes from "channel_settings": the auto flag follows the system,
 * and otherwise the enable flag forces night mode on. Four locale helpers share the same
 * configuration update on this activity's Resources. Three of them first cancel every pending
 * Volley request, and two then finish this activity and start MainActivity or OfflineActivity with
 * a "langswitch" extra.
 */
package com.online.AndroidJalratix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.online.AndroidJalratix.Offline.OfflineActivity;
import com.online.AndroidJalratix.view.TextViewFixTouchConsume;

import java.util.Locale;

public class BaseActivity extends A4TActivity {
    /**
     * Assigned in onCreate, so it is null before onCreate runs and checkNightMode depends on that
     * order.
     */
    private SharedPreferences appSettings;
    /**
     * Static, so the value is shared by every instance and overwritten by each onCreate.
     */
    static boolean isNightModeEnabled;
    static boolean isNightModeAuto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        appSettings = getSharedPreferences("channel_settings", MODE_PRIVATE);
        isNightModeEnabled = appSettings.getBoolean("nightmode_enable",false);
        boolean isUserNightmod = appSettings.getBoolean("user_night", false);
        isNightModeAuto = appSettings.getBoolean("nightmode_auto", false);


        // Auto takes precedence over the enable flag. If neither is set, nothing is changed, so a
        // default mode set by an earlier activity stays in effect.
        if(isNightModeAuto){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }else{
            if(isNightModeEnabled){
                Configuration configuration = new Configuration(getResources().getConfiguration());
                // Clears the night bits and then sets them to "yes", so a uiMode holding
                // UI_MODE_NIGHT_NO becomes UI_MODE_NIGHT_YES while the type bits are kept.
                configuration.uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
                configuration.uiMode |= Configuration.UI_MODE_NIGHT_YES;
                getResources().updateConfiguration(configuration,null);
                // Sets both the per-activity mode and the process-wide default, so activities
                // created later also start in night mode.
                getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        }

        // Night mode is configured before the superclass onCreate, so the activity is created in
        // that mode rather than switching afterwards.
        super.onCreate(savedInstanceState);
    }

    private void checkNightMode() {
        // Masking keeps only the night bits of uiMode, dropping the UI type bits, so the value can
        // be compared with UI_MODE_NIGHT_YES.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if(nightModeFlags==Configuration.UI_MODE_NIGHT_YES) {
            appSettings.edit().putBoolean("nightmode_enable", true).apply();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

    protected void addtoQuotesView(String quotestr, String authorstr, Typeface face, LinearLayout fullstoryLayout){
        LayoutInflater li = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, layout parameters from the XML root are not applied. The new view is
        // appended at the end of fullstoryLayout.
        View tview2 =  li.inflate(R.layout.quoteslayout, null);
        TextView quoteText=(TextView)tview2.findViewById(R.id.quotesText);
        TextView quoteauthorText=(TextView)tview2.findViewById(R.id.quotesAuthor);
        if(face!=null){
            quoteText.setTypeface(face);
            quoteauthorText.setTypeface(face);
        }
        if(quotestr!=null){
            // Wrapping in b tags makes the text render bold. Any markup already inside the quote
            // is also parsed by Html.fromHtml.
            quotestr="<b>"+quotestr+"</b>";
            quoteText.setText( Html.fromHtml(quotestr));
        }
        if(authorstr!=null){
            authorstr="<b>"+authorstr+"</b>";
            quoteauthorText.setText(Html.fromHtml(authorstr));
        }
        fullstoryLayout.addView(tview2);

    }
    protected void addToSubscribeNewsletter(LinearLayout fullstoryLayout, String mUrl){
        TextViewFixTouchConsume subscribe = new TextViewFixTouchConsume(this);
        subscribe.setPadding(0, 0, 0, 0);
        subscribe.setIncludeFontPadding(false);
        LinearLayout.LayoutParams lll =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins here are raw pixels, so the 45 top gap looks smaller on denser screens. The text
        // size 18 below is in sp.
        lll.setMargins(0, 45, 0, 0);

        subscribe.setLayoutParams(lll);
        subscribe.setTextColor(ContextCompat.getColor(this,R.color.text_color));
        subscribe.setMovementMethod(LinkMovementMethod.getInstance());
       subscribe.setText(Html.fromHtml("<a href=https://newsletter.example/registration/signup.html>Subscribe Newsletter</a>"));

        subscribe.setTextSize(18);
        subscribe.setLinkTextColor(ContextCompat.getColor(this,R.color.blue));
        // The second setMovementMethod replaces the LinkMovementMethod set above, so link taps are
        // handled by TextViewFixTouchConsume's own method.
        subscribe.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
       fullstoryLayout.addView(subscribe);

    }
    protected void refreshApplication(String lang) {

        // The filter returns true for every request, so all requests in the shared queue are
        // cancelled before the locale changes.
        MySingleton.getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }

        });

        // lang is treated as a language code, for example "en", with no country part.
        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The branches follow API levels: N and above set a one-entry LocaleList and make it the
        // process default. 17 to 23 call setLocale. Older versions assign the locale field
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(myLocale);
            LocaleList localeList = new LocaleList(myLocale);
            LocaleList.setDefault(localeList);
            conf.setLocales(localeList);
            createConfigurationContext(conf);
            // conf is the live Configuration returned by getResources, and updateConfiguration
            // applies it to this activity's Resources in place. Views already inflated keep their
            // old text.
            res.updateConfiguration(conf, dm);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(myLocale);
            createConfigurationContext(conf);
            res.updateConfiguration(conf, dm);
        }else{
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
        }
    }

   @Override
   public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the requested uiMode and copies everything else from the base context's
        // configuration, so night mode can be overridden without dropping other settings. A null
        // override is passed through unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }


    /**
     * Shared by every locale helper and holds the most recently applied locale.
     */
    private Locale myLocale;

    /**
     * isFromMore is unboxed in the if below, so passing null throws a NullPointerException.
     */
    protected void refreshApplicationWithIntent(String lang, Boolean isFromMore) {
        MySingleton.getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }

        });

        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(myLocale);
            LocaleList localeList = new LocaleList(myLocale);
            LocaleList.setDefault(localeList);
            conf.setLocales(localeList);
            createConfigurationContext(conf);
            res.updateConfiguration(conf, dm);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(myLocale);
            createConfigurationContext(conf);
            res.updateConfiguration(conf, dm);
        }else{
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
        }
        // MainActivity is started fresh so its layouts are inflated again under the new locale.
        // The "specialpage" extra is added only when isFromMore is true.
        Intent refresh = new Intent(this, MainActivity.class);
        refresh.putExtra("langswitch", "langswitch");
        if(isFromMore)refresh.putExtra("specialpage", true);

        // Finishing first means that after the restart, the previous screen is not left in the
        // back stack under the old locale.
        finish();
        startActivity(refresh);
    }
    /**
     * Unlike the other locale helpers, this one neither cancels requests nor restarts an activity.
     * Only text read from resources after this call uses the new language.
     */
    protected void refreshApplicationWithoutIntent(String lang) {

        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(myLocale);
            LocaleList localeList = new LocaleList(myLocale);
            LocaleList.setDefault(localeList);
            conf.setLocales(localeList);
            createConfigurationContext(conf);
            res.updateConfiguration(conf, dm);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(myLocale);
            createConfigurationContext(conf);
            res.updateConfiguration(conf, dm);
        }else{
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
        }
    }
    protected void refreshApplicationOffline(String lang) {
        MySingleton.getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }

        });

        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(myLocale);
            LocaleList localeList = new LocaleList(myLocale);
            LocaleList.setDefault(localeList);
            conf.setLocales(localeList);
            createConfigurationContext(conf);
            res.updateConfiguration(conf, dm);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(myLocale);
            createConfigurationContext(conf);
            res.updateConfiguration(conf, dm);
        }else{
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
        }
        // Restarts into OfflineActivity rather than MainActivity, with the same "langswitch" extra
        // and no "specialpage" flag.
        Intent refresh = new Intent(this, OfflineActivity.class);
        refresh.putExtra("langswitch", "langswitch");
        finish();
        startActivity(refresh);
    }

}
