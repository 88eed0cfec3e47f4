/*
 * A dialog fragment that shows the terms and privacy notice. Its custom view holds two links, each
 * of which opens SpecialPromoActivity with a page URL. Its single agree button runs doSomething
 * and then dismisses the dialog. onCreate stores the activity and its inflater, and onCreateDialog
 * relies on both, so the fragment lifecycle order matters. When the dialog is shown, its button
 * and title get a colour and font.
 */
package com.online.AndroidJalratix.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.R;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;

public class PrivacyAlertDialog extends DialogFragment {

    private CheckBox cb_my_checkbox;
    private LayoutInflater inflater;
    private Activity activity;
    private TextView btnPrivacy, btnTerms;
    private TextView tvPrivacyText;

    public PrivacyAlertDialog() {
        // Empty constructor required for DialogFragment
    }

    /**
     * The arguments bundle stays empty and only gets attached to the fragment.
     */
    public static PrivacyAlertDialog getInstance() {
        PrivacyAlertDialog frag = new PrivacyAlertDialog();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity stored here serves as the context for the dialog, the fonts and both link
        // intents.
        activity = getActivity();
        inflater = activity.getLayoutInflater();
        this.getArguments();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The view is inflated with no parent, and the AlertDialog places it through setView.
        View view1 = inflater.inflate(R.layout.privacy_dialog_layout, null);
        initDialogUi(view1);

        // Build the dialog
        Dialog dialog = new AlertDialog.Builder(activity,R.style.AppCompatAlertDialogStylePrivacy)
                .setTitle("Terms of Service & Privacy Policy")
                .setPositiveButton("I AGREE", (dialog12, which) -> {
                    doSomething();
                    dismiss();
                })
                .setView(view1)
                .create();
        // The button and title views exist only once the dialog is shown, so they are styled in
        // this listener.
        dialog.setOnShowListener(dialogInterface -> {
            Button button = ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE);
            // alertTitle is the id of the title view inside the AppCompat dialog layout.
            TextView dialogTitle = ((AlertDialog) dialog).findViewById(R.id.alertTitle);
            button.setTextColor(getResources().getColor(R.color.section_color));
            // The button and the title both load the same font file through FontCache.
            button.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", activity));
            dialogTitle.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", activity));
        });
        return dialog;
    }

    private void initDialogUi(View view) {
        btnPrivacy = (TextView) view.findViewById(R.id.btnPrivacy);
        // Both links build the same intent with type and url extras and differ only in the page
        // address.
        btnPrivacy.setOnClickListener(view1 -> {
            Intent intent = new Intent(activity, SpecialPromoActivity.class);
            intent.putExtra("type", "web_url");
            intent.putExtra("url", "https://www.news-portal.example/privacy.html");
            startActivity(intent);
        });
        btnTerms = (TextView) view.findViewById(R.id.btnTerms);
        btnTerms.setOnClickListener(view1 -> {
            Intent intent = new Intent(activity, SpecialPromoActivity.class);
            intent.putExtra("type", "web_url");
            intent.putExtra("url", "https://www.news-portal.example/terms-of-use.html");
            startActivity(intent);
        });
        tvPrivacyText = (TextView) view.findViewById(R.id.tv_privacy_text);
    }


    private void doSomething() {
    }
}
