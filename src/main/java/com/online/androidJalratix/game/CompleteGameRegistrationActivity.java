/*
 * Hosts the game registration page full screen in English and turns bus events into this
 * activity's result. onCreate forces an English locale, notes whether the launch intent carried
 * the "from_intro" extra, and shows GameRegistrationPage with a flag saying where it was opened
 * from. It then registers on the event bus. OtpSuccess and RegistrationIntroEvent set RESULT_OK
 * and finish, and GameRegisterError sets RESULT_CANCELED but keeps the page open. The bus
 * registration is dropped in onDestroy.
 */
package com.online.AndroidJalratix.game;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.beans.OtpSuccess;
import com.online.AndroidJalratix.beans.RegistrationIntroEvent;
import com.online.AndroidJalratix.game.service.events.GameRegisterError;
import com.squareup.otto.Subscribe;

import java.util.Locale;

public class CompleteGameRegistrationActivity extends AppCompatActivity {
    private boolean fromIntro;


    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base context's resources are switched to English before the fragment inflates, so
        // its strings resolve in English whatever the device locale is.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Only the presence of the extra matters; its value is never read.
        if (getIntent().hasExtra("from_intro")) {
            fromIntro = true;
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Must run after fromIntro is set, because changeFragment picks the fragment's flag from
        // it.
        changeFragment();

        MMApp.getBus().register(this);

    }

    /**
     * The fragment receives exactly one of two flags: "from_game_intro" when launched from the
     * intro, otherwise "from_dashBoard".
     */
    private void changeFragment() {

        Bundle bundle = new Bundle();
        if (fromIntro) {
            bundle.putBoolean("from_game_intro", true);
        } else {
            bundle.putBoolean("from_dashBoard", true);
        }
        GameRegistrationPage gameRegistrationPage = GameRegistrationPage.newInstance(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replacing into android.R.id.content puts the fragment in the window's root content view,
        // so the activity needs no layout of its own.
        fragmentTransaction.replace(android.R.id.content, gameRegistrationPage);
        fragmentTransaction.commit();
    }

    @Subscribe
    public void getVerified(OtpSuccess otpSuccess) {
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe
    public void getVerifiedError(GameRegisterError gameRegisterError) {
        // The activity is not finished here, so the user stays on the registration page and can
        // retry.
        setResult(RESULT_CANCELED);
    }

    @Subscribe
    public void onRegistrationIntro(RegistrationIntroEvent registrationIntroEvent) {
        // The event's intent is passed back as the result data for the caller.
        setResult(RESULT_OK, registrationIntroEvent.getIntent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MMApp.getBus().unregister(this);
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
    }
}
