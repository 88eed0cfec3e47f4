package com.online.AndroidManorama.game;

/**
 * Called when the timeout dialog closes, through either OK or Back.
 */
public interface GameDialogListener {
    void onDialogDismiss();
}
