/*
 * Shows an OfflineChannelSelectionPageFragment for the current global locale and turns the
 * fragment's exit callback into this activity's result. The fragment is added only on first
 * creation, because after recreation the fragment manager restores the one already added.
 * onOfflineExit maps true to RESULT_OK and false to RESULT_CANCELED, each with an empty intent,
 * and then finishes.
 */
package com.online.AndroidJalratix.Offline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;

public class OfflineChannelSelectionActivity extends AppCompatActivity implements OfflineChannelSelectionPageFragment.OnOfflineDialogExitListner {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_channel_selection);
        if (savedInstanceState == null) {
            OfflineChannelSelectionPageFragment fragment = OfflineChannelSelectionPageFragment.newInstance(MMApp.get().lang,false);
            getSupportFragmentManager().beginTransaction().add(R.id.contentframe, fragment, fragment.getClass().getSimpleName())
                    .commit();
        }

    }

    @Override
    public void onOfflineExit(boolean status) {
        Intent returnIntent = new Intent();
        if (status) {
            setResult(Activity.RESULT_OK, returnIntent);
        } else {
            setResult(Activity.RESULT_CANCELED, returnIntent);
        }
        finish();
    }
}
