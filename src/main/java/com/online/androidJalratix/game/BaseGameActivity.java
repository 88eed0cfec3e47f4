package com.online.AndroidJalratix.game;

import com.online.AndroidJalratix.game.TimedQuiz.TimedBaseGameActivity;

/**
 * The base of the game screens: the game toolbar (back button, title, colour) of TimedBaseGameActivity, which holds
 * all that the screens call on it.
 */
public class BaseGameActivity extends TimedBaseGameActivity {
}
