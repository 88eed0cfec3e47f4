/*
 * Shows a single ObituaryFragment in the content frame under a toolbar with an up button. The
 * intent's "title" extra becomes the toolbar text, drawn in the font MMApp returns for the stored
 * locale. The "type" extra is handed to the fragment as its source. Tapping home goes through
 * onBackPressed.
 */
package com.online.AndroidJalratix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.online.AndroidJalratix.fragment.ObituaryFragment;

public class ObituaryActivity  extends AppCompatActivity{
    private SharedPreferences settings;
    FrameLayout mFrame;
    String lang;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obituary);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView title = (TextView) findViewById(R.id.txtTitle);
        mFrame = (FrameLayout) findViewById(R.id.contentframe);
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        // The locale falls back to "us" when no "pref_locale" has been saved, and it only picks
        // the title font here.
        lang = settings.getString("pref_locale", "us");
        Typeface typeface = MMApp.get().getFont(lang);

        Intent intent = getIntent();
        String url = intent.getStringExtra("type");
        String fragTitle = intent.getStringExtra("title");
        title.setText(fragTitle);
        title.setTypeface(typeface);

        ActionBar supportActionBar = getSupportActionBar();
        // The action bar's own title is blanked so only the custom txtTitle view shows text.
        supportActionBar.setTitle("");
        if (null != supportActionBar) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Position 0 is passed because this screen hosts just one fragment; the tag is the class's
        // simple name.
        ObituaryFragment obituaryFragment = ObituaryFragment.newInstance(0, url);
        getSupportFragmentManager().beginTransaction().add(R.id.contentframe, obituaryFragment, obituaryFragment.getClass().getSimpleName()).commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar up arrow is treated like the system back button, so the activity is
            // popped rather than relaunching a parent.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
