/*
 * Shows a full-width, non-cancelable timeout message in a DialogFragment and reports its dismissal
 * to a GameDialogListener. newInstance stores the arguments, onCreateDialog reads the
 * final-question flag from them to choose between next-question and finish-game wording, and
 * onResume widens the window and handles Back. OK and Back both call the listener before
 * dismissing, so setListener must be called before the dialog is shown. The fragment is registered
 * on the app event bus from onCreate until onDestroy.
 */
package com.online.AndroidJalratix.game;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;

public class GameDialog extends DialogFragment {

    private TextView timeoutText;
    private Button verify;

    /**
     * Argument key for a boolean; true selects the finish-game wording, and a missing key or
     * missing bundle means false.
     */
    public static final String IS_FINAL_QUESTION = "final_question";
    private boolean isFinalQuestion;

    private GameDialogListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MMApp.getBus().register(this);

    }

    @Override
    public void onDestroy() {
        MMApp.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Arguments set here are kept by the fragment framework, so the flag is still there if the
     * fragment is recreated.
     */
    public static GameDialog newInstance(Bundle arguments) {

        GameDialog fragment = new GameDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity());
        // requestFeature has to run before setContentView below, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (getArguments() != null) isFinalQuestion = getArguments().getBoolean(IS_FINAL_QUESTION);
        else isFinalQuestion = false;

        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.game_dialog_layout, null);
        timeoutText = (TextView) dialogView.findViewById(R.id.dialog_msg_text);
        if (!isFinalQuestion)
            timeoutText.setText("You have been timed out.\n Click OK to go to the next question.");
        else
            timeoutText.setText("You have been timed out.\n Click OK to finish the game.");
        verify = (Button) dialogView.findViewById(R.id.verify);
        verify.setOnClickListener(v -> {
            listener.onDialogDismiss();
            dismiss();
        });
        dialog.setContentView(dialogView);
        // Both cancel paths are disabled, so OK and the Back handler in onResume are the only ways
        // out, and both notify the listener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        android.view.WindowManager.LayoutParams windowParams = new android.view.WindowManager.LayoutParams();
        // Starts from the current attributes so only width and height change.
        windowParams.copyFrom(window.getAttributes());

        windowParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);

        // Returning true consumes the Back press; every other key returns false and keeps its
        // default handling.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // Back key behaves like the OK button
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                listener.onDialogDismiss();
                dismiss();
                return true;
            }
            return false;
        });
    }

    public void setListener(GameDialogListener listener) {
        this.listener = listener;
    }

}
