/*
 * Callback with a single method, onDialogDismiss(), that an implementer receives when a dialog is
 * dismissed.
 */
package com.online.quizGame.ui.timerQuizIntro;

public interface GameDialogListener {
    void onDialogDismiss();
}
