/*
 * Callback a timeout dialog invokes, before dismissing itself, when the player presses OK or Back.
 */
package com.online.AndroidJalratix.game;

public interface GameDialogListener {
    void onDialogDismiss();
}
