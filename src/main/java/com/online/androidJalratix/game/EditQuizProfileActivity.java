/*
 * Opens the quiz registration page in edit mode inside the game activity's layout.
 */
package com.online.AndroidJalratix.game;

import android.os.Bundle;

import com.online.AndroidJalratix.R;

public class EditQuizProfileActivity extends BaseGameActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so the base activity's setup already sees
        // the inflated content.
        setContentView(R.layout.game_activity_main);
        super.onCreate(savedInstanceState);

        // Only on first creation; after recreation the fragment manager restores the existing
        // page, so no second copy is added.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("editMode",true);
            GameRegistrationPage registrationPage = GameRegistrationPage.newInstance(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.content, registrationPage).commit();
        }
    }
}
