/*
 * Shows the result page after a game: the answer count, the points, the sponsor image, an "already
 * played" notice, and buttons to share a challenge, go to the profile or leave. onCreate reads
 * three values from the arguments, and onCreateView restyles and hides the host's toolbar and then
 * fills the views from those values. The host must be a BaseGameActivity, because onCreateView
 * casts to it and uses its toolbar, back button and title.
 */
package com.online.AndroidJalratix.game;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.game.service.Theme;
import com.squareup.picasso.Picasso;

public class GameConfirmationPage extends Fragment {
    /**
     * Argument keys read by onCreate; the two count values are passed as strings.
     */
    public static final String IS_ALREADY_PLAYED = "isAlreadyPlayed";
    public static final String CORRECT_ANSWERS = "correctAnswers";
    public static final String POINTS_EARNED = "pointsEarned";
    private TextView tvPoints_earned;
    private TextView confirmationText;
    private TextView tvAndswered_questions;
    private boolean isAlreadyPlayed;
    private String correctAnswers;
    /**
     * May be null or the literal string "false", and both mean no points to show.
     */
    private String pointsEarned;
    private Button userProfileBtn;
    private ImageView sponsorImageView;




    public static GameConfirmationPage newInstance(Bundle bundle) {
        GameConfirmationPage confirmationPage = new GameConfirmationPage();
        confirmationPage.setArguments(bundle);
        return confirmationPage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the defaults stay: not already played and no counts, so both count
        // views are hidden further down.
        if (bundle != null) {
            isAlreadyPlayed = bundle.getBoolean(IS_ALREADY_PLAYED, false);
            correctAnswers = bundle.getString(CORRECT_ANSWERS);
            pointsEarned = bundle.getString(POINTS_EARNED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.game_confirmation_page, container, false);

        // Any other host activity fails here with ClassCastException.
        BaseGameActivity baseActivity = (BaseGameActivity) getActivity();
        baseActivity.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.quiz_bg));
        // The toolbar is recoloured and then hidden, so only the back button and title styling
        // stay in effect.
        baseActivity.toolbar.setVisibility(View.GONE);
        baseActivity.backButton.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.quiz_Titie), PorterDuff.Mode.SRC_ATOP);
        baseActivity.title.setTextColor(ContextCompat.getColor(getActivity(), R.color.quiz_Titie));

        userProfileBtn = view.findViewById(R.id.user_profile_btn);
        confirmationText = view.findViewById(R.id.confirmation_page_text);
        tvAndswered_questions = view.findViewById(R.id.answered_questions);
        TextView questionsCorrectly = view.findViewById(R.id.questions_correctly);


        TextView challenge_friend = view.findViewById(R.id.challenge_friend);
        challenge_friend.setOnClickListener(view1 -> {
            challenge();

        });
        tvPoints_earned = view.findViewById(R.id.points_value);
        ImageView backToTheGame = view.findViewById(R.id.back_game_confirm);
        backToTheGame.setOnClickListener(view1 -> {
            // Finishes the whole host activity rather than just removing this page.
            getActivity().finish();
        });
        if (correctAnswers != null) {
            // The count is shown after a fixed prefix, for example "you have answered       7".
            tvAndswered_questions.setText("you have answered       "+correctAnswers);
        } else {
            // With no count, both the label and the value are hidden.
            questionsCorrectly.setVisibility(View.GONE);
            tvAndswered_questions.setVisibility(View.GONE);
        }

        if (pointsEarned != null) {
            // For example, "120" is shown as-is, while "false" hides the points view just as null
            // does.
            if (!pointsEarned.equals("false")) {
                tvPoints_earned.setText(pointsEarned);
            } else {
                tvPoints_earned.setVisibility(View.GONE);
            }

        } else {
            tvPoints_earned.setVisibility(View.GONE);
        }
        // Any exception during the theme lookup is printed, and the sponsor views are then left as
        // inflated.
        try {
        Theme theme =MMApp.get().getGameDetails().getTheme();
        sponsorImageView=view.findViewById(R.id.quiz_icon_thankyou);
        TextView sponsorTVThanks=view.findViewById(R.id.sponsored_by);
        // The sponsor image loads only when the view exists and the theme image URL is non-empty;
        // otherwise both the image and its "sponsored by" label are hidden.
        if (sponsorImageView!=null&&theme.getThemeImage()!=null && !theme.getThemeImage().equals("")){
            Picasso.get().load(theme.getThemeImage()).into(sponsorImageView);
        }else {
            sponsorImageView.setVisibility(View.GONE);
            sponsorTVThanks.setVisibility(View.GONE);
        }}catch (Exception e){
                e.printStackTrace();
        }

        userProfileBtn.setOnClickListener(v -> {
            // Replaces this page with the profile page without adding a back-stack entry, so Back
            // does not come back here.
            Fragment fragment = GameUserProfileFragment.newInstance(null);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        });
        if (isAlreadyPlayed) {
            confirmationText.setText("You have already played!\nPlease wait for the next game.");
        } else {
            // INVISIBLE keeps the text's space in the layout, so the rest of the page does not
            // shift.
            confirmationText.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    private void challenge() {

        // A present score is inserted exactly as received in the arguments; otherwise the message omits it.
        String shareBody = (pointsEarned == null || pointsEarned.equals("false"))
                ? "Hey! I played an awesome game on the Example News app. Play now and see if you can beat me!"
                : "Hey! I scored " +" "+pointsEarned+" "+ " points playing an awesome game on the Example News app. Play now and see if you can beat me!";
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Example News app: Challenge a friend: \n");
        // The shared text is the body, a newline, the download line, another newline, and the
        // store link.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + '\n'
                + "Download the Example News app now!" + '\n' + "https://play.google.com/store/apps/details?id=com.example.newsapp");

        sharingIntent.setType("text/plain");
        // The chooser title comes from the R.string.shareto resource.
        startActivity(Intent.createChooser(sharingIntent, getResources().getText(R.string.shareto)));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
