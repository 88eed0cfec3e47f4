/*
 * Shows the game rules and help text in an AlertDialog hosted by a DialogFragment. getInstance
 * stores both strings as arguments, and onCreate reads them along with the activity's inflater.
 * onCreateDialog inflates the layout and renders both strings as HTML, with newlines turned into
 * line breaks. It adds an OK button that dismisses the fragment and restyles the button and title
 * once the dialog is shown. Instances must come from getInstance, because onCreate reads the
 * arguments without a null check.
 */
package com.online.AndroidJalratix.game.TimedQuiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;

public class GameRulesDialog extends DialogFragment {

    private LayoutInflater inflater;
    private TextView tvRulesText;
    String rule;
    String help;
    private Activity activity;
    private TextView Tv_Help_Text;



    public static GameRulesDialog getInstance(String rule,String help){
        GameRulesDialog fragment = new GameRulesDialog();
        Bundle args = new Bundle();
        args.putString("rule", rule);
        args.putString("help", help);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and inflater are kept here because onCreateDialog and the show listener use
        // them later.
        activity = getActivity();
        inflater = activity.getLayoutInflater();
        // Both values must be non-null, since initDialogUi calls replace on them.
        rule = getArguments().getString("rule");
        help = getArguments().getString("help");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        /*
         * Inflating the rules layout
         */
        View view = inflater.inflate(R.layout.game_rules_dialog_layout, null);
        initDialogUi(view);

        /*
         * Creating Dialog
         */
        final AlertDialog dialog = new AlertDialog.Builder(activity,R.style.AppCompatAlertDialogStylePrivacy).setTitle("How to play and winner selection criteria").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                doSomething();
                dismiss();
            }
        }).setView(view).create();
        // The positive button and title view can only be reached after the dialog is shown, so
        // styling waits for the show callback.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                Button declineButton = dialog
                        .getButton(AlertDialog.BUTTON_POSITIVE);
                TextView title = (TextView) dialog
                        .findViewById(R.id.alertTitle);

               declineButton.setTextColor(getResources().getColor(R.color.thememalayalam_color));
                declineButton.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", activity));
                title.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", activity));
            }
        });

        return dialog;

    }


    /*
     * Method invoking when Positive button is clicked
     */
    private void doSomething() {

    }

    private void initDialogUi(View v) {
        tvRulesText = (TextView) v.findViewById(R.id.tv_game_rules);
        Tv_Help_Text=(TextView) v.findViewById(R.id.tv_game_help);
        // HTML rendering drops plain newlines, so each newline becomes "<br/>" before
        // Utils.fromHtml to keep the line break.
        rule=rule.replace("\n","<br/>");
        help=help.replace("\n","<br/>");
        tvRulesText.setText(Utils.fromHtml(rule));
        Tv_Help_Text.setText(Utils.fromHtml( help));

    }


}
