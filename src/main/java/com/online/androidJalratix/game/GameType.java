/*
 * String identifiers for the two game kinds: shake and quiz.
 */
package com.online.AndroidJalratix.game;

public interface GameType {
    public static final String SHAKE_GAME = "shake";
    public static final String QUIZ_GAME = "quiz";
}
