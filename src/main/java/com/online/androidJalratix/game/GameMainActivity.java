/*
 * Hosts one game screen. On first creation it puts either the shake-game image fragment or the
 * quiz fragment into the content container, chosen by a boolean intent extra. When the app holds a
 * game theme, it also tints the toolbar with that theme's color.
 */
package com.online.AndroidJalratix.game;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;

public class GameMainActivity extends BaseGameActivity {
    public static final String IS_SHAKE_GAME_ACTIVE = "is_shake_game_active";
    private FragmentManager fm = getSupportFragmentManager();
    private boolean isShakeGameActive;
    private Button showDlgButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.game_activity_main);
        // The layout and the mode flag are set before super.onCreate, so both are in place while
        // the base class runs. The launching intent must carry extras, because getExtras() is
        // dereferenced directly.
        isShakeGameActive = getIntent().getExtras().getBoolean(IS_SHAKE_GAME_ACTIVE, false);
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the previous fragment, so no second one is added.
        if (savedInstanceState == null) {
            navigateToGame();
        }
        if (MMApp.get().getGameDetails() != null && MMApp.get().getGameDetails().getTheme() != null) {
            // The theme stores the color without a leading '#', so "793393" becomes "#793393" for
            // Color.parseColor.
            String gameToolBarColor = "#" + MMApp.get().getGameDetails().getTheme().getBackgroundColor();
            setToolbarColor(Color.parseColor(gameToolBarColor));
        }
    }

    private void navigateToGame() {

        if (isShakeGameActive) {

            ShakeGameImageFragment shakeGameImageFragment = ShakeGameImageFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.content, shakeGameImageFragment).commit();

        } else {

            QuizGameFragment quizGameFragment = QuizGameFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.content, quizGameFragment).commit();

        }

    }
}
