/*
 * Opens the game profile screen from settings behind a login check. A logged-in user gets a
 * GameUserProfileFragment built from the intent extras placed in the content container; otherwise
 * the login flow starts, and onActivityResult shows the fragment on RESULT_OK or finishes the
 * activity on any other result. The activity is registered on the app event bus from onCreate
 * until onDestroy.
 */
package com.online.AndroidJalratix.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;

public class GameFromSettingsActivity extends BaseGameActivity {
    //Private Data Members
    private boolean isLoginDlgShown;
    Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.game_activity_main);
        isLoginDlgShown = false;
        bundle = getIntent().getExtras();

        MMApp.getBus().register(this);
        super.onCreate(savedInstanceState);

        if (MMApp.get().isUserLoggedIn()) {
            navigateToGame();
        } else {
            showLoginAlert("gameDlg");
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            navigateToGame();
        } else {
            finish();
        }
    }

    private void navigateToGame() {
        // replace swaps out any fragment already in the container instead of stacking another one.
        GameUserProfileFragment settingsFragment = GameUserProfileFragment.newInstance(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, settingsFragment).commit();
    }

    private void showLoginAlert(String dlgName) {
        Utils.gotoSSO(dlgName, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MMApp.getBus().unregister(this);
    }
}
