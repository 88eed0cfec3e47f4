/*
 * Runs one quiz round on screen: it asks for the contest data, shows each question with its answer
 * list and an optional countdown, posts each answer, and then shows either the next question or a
 * result page. Requests go out through the shared MMApp object, and replies come back as Otto bus
 * events. This fragment receives those events only between onResume and onPause. The hash key from
 * the first reply goes with every answer request, and questionNumber moves forward after each
 * send, so the next bindData shows the following number. isWaitingForResponse blocks new submits
 * while a request is in flight. cTimer drives the countdown for each question and also tells
 * onStart that a timed quiz was under way.
 */
package com.online.AndroidJalratix.game;

import com.online.quizGame.views.CirclePercentageView;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.game.service.GameInitialResponseWithoutLogin;
import com.online.AndroidJalratix.game.service.NextQuestionObject;
import com.online.quizGame.data.model.game.Question;
import com.online.AndroidJalratix.game.service.QuizObject;
import com.online.AndroidJalratix.game.service.Theme;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizGameFragment extends Fragment {

    private TextView timerText_2, errorText;
    /**
     * Stays null until the first question with a nonzero duration is bound. After that it holds
     * the latest countdown, and onStart reads it to tell whether a timed question was already
     * shown.
     */
    private CountDownTimer cTimer = null;
    private LinearLayout.LayoutParams layoutParams;
    private CirclePercentageView circularPercView;
    private Button submitButton;
    private RecyclerView listView;
    private LayoutInflater layoutInflater;
    private TextView questionText, questionNumberTv, questionHint;
    /**
     * questionNumber is 1-based and is the number of the question now on screen. questionsCount
     * comes from the first server reply and is used for the "Question n of m" label and to decide
     * when the button reads FINISH.
     */
    private int questionNumber = 1, questionsCount;
    private boolean isNewUser;
    private LinearLayout progressBar, quiz_view;
    private ProgressBar innerProgressBar;
    /**
     * Filled from each next-question reply and passed to the result pages once the quiz ends.
     */
    String correctAnswers, totalPoints;
    private CardView question_layout;
    /**
     * Cleared at the end of the first onStart, so only later restarts (coming back from the
     * background) take the restart path.
     */
    private boolean isFirstTime = true;
    private ImageView gameThemeImageView, gameThemeSponsorImageView;
    private NestedScrollView mainScrollView;
    private LinearLayout timerLayout;

    public static QuizGameFragment newInstance() {
        return new QuizGameFragment();
    }

    /**
     * True from the moment an answer is sent until a success or error event arrives. While it is
     * set, the submit button ignores taps, so one question cannot be answered twice.
     */
    private boolean isWaitingForResponse;

    /**
     * Points at the view of the most recent timer snackbar so a submit can hide it. It is reset to
     * null on every successful reply.
     */
    private View snackbarView;
    /**
     * Session key taken from the initial quiz reply and sent with every answer request, so answers
     * can only be posted after that reply has arrived.
     */
    private String hashKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.quiz_game_layout, container,
                false);

        // The cast assumes the host is a BaseGameActivity. The toolbar, back button and title are
        // recoloured to the quiz palette, and the title comes from the game details already held
        // by MMApp.
        BaseGameActivity activity = (BaseGameActivity) getActivity();
        activity.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.quiz_bg));
        activity.backButton.getBackground().setColorFilter(
                ContextCompat.getColor(getActivity(), R.color.quiz_Titie),
                PorterDuff.Mode.SRC_ATOP);
        activity.title.setTextColor(ContextCompat.getColor(getActivity(),
                R.color.quiz_Titie));
        activity.title.setText(MMApp.get().getGameDetails().getTitle());

        timerLayout = rootView.findViewById(R.id.timer_layout);
        timerText_2 = rootView.findViewById(R.id.timer_text_2);
        circularPercView = rootView.findViewById(R.id.circular_perc_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
        innerProgressBar = rootView.findViewById(R.id.inner_progress_bar_quiz);
        quiz_view = rootView.findViewById(R.id.quiz_view);
        mainScrollView = rootView.findViewById(R.id.main_scroll_view);
        question_layout = rootView.findViewById(R.id.question_layout);
        errorText = rootView.findViewById(R.id.error_text);
        questionText = rootView.findViewById(R.id.question_tv);
        questionNumberTv = rootView.findViewById(R.id.question_no);
        questionHint = rootView.findViewById(R.id.question_hint);
        listView = rootView.findViewById(R.id.answers_list_view);
        // Nested scrolling is turned off because the answer list sits inside mainScrollView, which
        // does the scrolling for the whole page.
        listView.setNestedScrollingEnabled(false);
        submitButton = rootView.findViewById(R.id.submit_answer);
        gameThemeImageView = rootView.findViewById(R.id.game_theme_image);
        gameThemeSponsorImageView = rootView.findViewById(R.id.game_sponsor_image);

        // Game details must already be loaded in MMApp. The theme image and sponsor logo are each
        // loaded with Picasso when their URL is non-empty; otherwise that view is hidden so it
        // takes no space.
        GameInitialResponseWithoutLogin gameDetails = MMApp.get().getGameDetails();
        Theme theme = gameDetails.getTheme();
        if (gameThemeImageView != null && theme.getThemeImage() != null && !theme.getThemeImage().equals("")) {
            Picasso.get().load(theme.getThemeImage()).into(gameThemeImageView);
        } else {
            gameThemeImageView.setVisibility(View.GONE);
        }
        if (gameThemeSponsorImageView != null && gameDetails.getSponsored() != null && gameDetails.getSponsored().getImage() != null && !gameDetails.getSponsored().getImage().equals("")) {
            Picasso.get().load(gameDetails.getSponsored().getImage()).into(gameThemeSponsorImageView);
        } else {
            gameThemeSponsorImageView.setVisibility(View.GONE);
        }

        // Tapping the sponsor logo opens SpecialPromoActivity as a web page, with the sponsor URL
        // under the "url" extra and type "web_url".
        gameThemeSponsorImageView.setOnClickListener(view -> {
            String url = gameDetails.getSponsored().getUrl();
            Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
            intent.putExtra("type", "web_url");
            intent.putExtra("url", url);
            startActivity(intent);
        });

        // Kept so bindData can inflate the custom snackbar layout later, after onCreateView has
        // returned.
        layoutInflater = inflater;

        // Starts loading the quiz. The reply arrives later through onSuccessful or onErrorEvent,
        // not as a return value.
        sendInitialRequest();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means bus events posted while the fragment
        // is paused are not delivered to it.
        MMApp.getBus().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returning to a running quiz restarts it from the intro screen
        if (!isFirstTime) {
            // A non-null timer means a timed question was shown before the app left the
            // foreground. The current activity is closed and the intro screen is opened again with
            // the stored contest id under "cid_key".
            if (cTimer != null) {
                getActivity().finish();
                String cid = MMApp.get().getContestId();
                Intent intent = new Intent(getActivity(), GameIntroActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid_key", cid);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
        isFirstTime = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here stops onFinish from sending an unanswered result while the screen is not
        // visible.
        if (cTimer != null)
            cTimer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cTimer != null)
            cTimer.cancel();

    }

    /**
     * Shows one question. It sets the text, number label and optional hint, builds a new answer
     * adapter, attaches the submit handler, and starts a countdown if the question has a duration.
     * The Question object also holds the user's choice, which the submit handler reads through
     * getAnsweredPosition.
     */
    private void bindData(final Question questionObject) {
        questionText.setText(Utils.setTextWithoutHtml(questionObject.getQuestion()));
        questionNumberTv.setText("Question " + questionNumber + " of " + questionsCount);
        if (!questionObject.getHint().isEmpty()) {
            questionHint.setVisibility(View.VISIBLE);
            questionHint.setText(Utils.setTextWithoutHtml("Hint: " + questionObject.getHint()));
        } else {
            questionHint.setVisibility(View.GONE);
        }
        // A fresh adapter is built for every question, so no selection carries over from the
        // previous question.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        QuizAnswerAdapter mAdapter = new QuizAnswerAdapter(questionObject, getContext());
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(mAdapter);

        submitButton.setOnClickListener(v -> {
            // Submit goes ahead only when no request is pending and a choice was made; -1 means
            // nothing is selected. The running timer is cancelled first so its onFinish cannot
            // send a second answer for the same question.
            if (isWaitingForResponse)
                return;

            int selectedIndex = questionObject.getAnsweredPosition();
            if (questionsCount > questionNumber - 1) {
                if (selectedIndex != -1) {
                    if (snackbarView != null)
                        snackbarView.setVisibility(View.GONE);
                    if (cTimer != null)
                        cTimer.cancel();
                    try {
                        isWaitingForResponse = true;
                        sendAnswerRequest(questionObject.getQid(), selectedIndex);
                        // Incremented after the request is handed off, so the next bindData call
                        // shows the next question number.
                        questionNumber++;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please choose one answer and submit", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A null or "0" duration means the question is untimed. In that case the timer row is
        // hidden and the quiz card gets a plain 5-pixel margin on every side.
        if (questionObject.getDuration() == null || questionObject.getDuration().equals("0")) {
            layoutParams = (LinearLayout.LayoutParams) quiz_view.getLayoutParams();
            layoutParams.setMargins(5, 5, 5, 5);
            timerLayout.setVisibility(View.GONE);
        } else {
            timerLayout.setVisibility(View.VISIBLE);
            // One second is added to the duration, which is in seconds, and the total is turned
            // into milliseconds. For example, "10" gives (10 + 1) * 1000 = 11000 ms, so the
            // display can start at 10 seconds.
            int aDuration = (Integer.parseInt(questionObject.getDuration()) + 1) * 1000;

            // A snackbar is set up with that length as its duration, placed at the bottom right
            // with a top margin equal to the toolbar height. It has a transparent background, its
            // built-in text is hidden, and the custom layout is inserted at index 0.
            Snackbar snackbar = Snackbar.make(getView(), "" + aDuration, aDuration);
            snackbarView = snackbar.getView();
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            int mSnackMargin = ((BaseGameActivity) getActivity()).getToolbarHeight();
            params.topMargin = mSnackMargin;
            snackbarView.setLayoutParams(params);

            TextView snackTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            snackbarView.setBackgroundColor(Color.TRANSPARENT);
            snackTextView.setVisibility(View.INVISIBLE);

            View custom_view = layoutInflater.inflate(R.layout.layout, null);
            TextView text = (TextView) custom_view.findViewById(R.id.snackbar_text_custom);
            text.setTextColor(Color.WHITE);
            snackbarLayout.addView(custom_view, 0);

            final float duration = Float.valueOf(questionObject.getDuration());

            // Ticks once per second. Each tick writes mm:ss with zero padding (65 seconds left
            // shows "01:05") and moves the circle to the share of time used. For example, with
            // duration 10 and 5000 ms left, num = 10 - 5 = 5 and percent = 50.
            cTimer = new CountDownTimer(aDuration * 1, 1000) {
                public void onTick(long millisUntilFinished) {
                    long milliseconds = System.currentTimeMillis();
                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

                    String sMinute = minutes < 10 ? "0" : "";
                    String sSecond = seconds < 10 ? "0" : "";

                    timerText_2.setText(String.format(sMinute + "%d:" + sSecond + "%d", minutes, seconds));
                    float num = duration - (millisUntilFinished / 1000);
                    float percent = (num / duration) * 100;
                    circularPercView.setPercent((int) percent);

                }

                // When time runs out, the question is sent as unanswered (-1), following the same
                // steps as a normal submit.
                public void onFinish() {
                    // Time is up: submit the question as unanswered
                    try {
                        isWaitingForResponse = true;
                        sendAnswerRequest(questionObject.getQid(), -1);
                        questionNumber++;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            cTimer.start();

            layoutParams = (LinearLayout.LayoutParams) quiz_view.getLayoutParams();
            // A timed question pushes the quiz card down by the toolbar height, which is the same
            // value used as the snackbar's top margin.
            layoutParams.setMargins(5, mSnackMargin, 5, 5);
        }
        submitButton.setVisibility(View.VISIBLE);
        // On the last question the button reads FINISH. Before that it reads Next.
        if (questionsCount == questionNumber) {
            submitButton.setText("FINISH");
        } else {
            submitButton.setText("Next");
        }
    }

    /**
     * Shows GameDialog and marks a request as pending. The "final_question" flag says whether this
     * is the last question. When the dialog's listener fires, the question is sent as unanswered
     * and the counter moves forward.
     */
    private void showTimedOutAlert(final Question question) {
        isWaitingForResponse = true;
        Bundle b = new Bundle();
        b.putBoolean("final_question", questionsCount == questionNumber);
        GameDialog gameDialogFragment = GameDialog.newInstance(b);
        gameDialogFragment.setListener(() -> {
            try {
                sendAnswerRequest(question.getQid(), -1);
                questionNumber++;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        gameDialogFragment.show(getActivity().getSupportFragmentManager(), "Game Dialog Fragment");

    }


    private void sendInitialRequest() {
        // The screen density is sent with the request along with the game type "quiz" and this
        // fragment as the sender. The sender is what onErrorEvent later uses to recognise its own
        // replies.
        int deviceDensity = getResources().getDisplayMetrics().densityDpi;
        MMApp.get().getContestDataDetails("quiz", this, deviceDensity);
    }

    /**
     * Hides the question behind the loading bar and posts a one-entry JSON object keyed by
     * question id, together with the session hash key.
     */
    private void sendAnswerRequest(String qid, int selectedIndex) throws JSONException {
        // show progress view
        showProgressBar();

        // Answers are sent 1-based; -1 marks an unanswered question
        JSONObject jsonBodyObj = new JSONObject();
        if (selectedIndex != -1) {
            // A choice at index 2 is sent as {qid: 3}. An unanswered question is sent as {qid:
            // -1}.
            jsonBodyObj.put(qid, selectedIndex + 1);
        } else {
            jsonBodyObj.put(qid, selectedIndex);
        }

        final String requestBody = jsonBodyObj.toString();

        MMApp.get().getContestPlayedRequest(this, hashKey, "quiz", requestBody);


    }

    @Subscribe
    public void onErrorEvent(GameErrorEvent event) {
        // The bus is shared, so error events raised for other senders are ignored.
        if (!event.sender.equals(this)) return;

        isWaitingForResponse = false;


        if (event != null && event.error != null && event.error.networkResponse != null) {
            // A 403 status opens the confirmation page flagged as already played. A 402 status
            // shows the blocked text with a contact-support note. Any other failure, including one
            // with no network response, shows the error view with whatever text it already holds.
            if (event.error.networkResponse.statusCode == 403) {
                showConfirmationPage(true);
                return;
            } else if (event.error.networkResponse.statusCode == 402) {
                showErrorMessage(true);

            } else showErrorMessage(false);
        } else showErrorMessage(false);
    }

    @Subscribe
    public void onSuccessful(GameSuccessEvent event) {
        isWaitingForResponse = false;
        snackbarView = null;


        // The reply type is told apart by simple class name. A QuizObject starts the quiz, a
        // NextQuestionObject moves it forward, and any other reply goes straight to the
        // confirmation page.
        if (event.mResponse.getClass().getSimpleName().equals(QuizObject.class.getSimpleName())) {
            QuizObject response = (QuizObject) event.mResponse;
            // The first question is bound only when the reply has user data. If the reply asks for
            // the registration page, that page replaces this fragment even though the question has
            // been bound underneath it.
            if (response.getUsers() != null) {
                isNewUser = response.getUsers().getNew();
                boolean showRegistrationPage = response.getRegistrationPage();
                if (showRegistrationPage) {
                    showConfirmationPage(false);
                }
                Question question = response.getQuestion();
                String qCount = response.getQuestionsCount();
                // The count arrives as a string and must be numeric; otherwise parseInt throws.
                questionsCount = Integer.parseInt(qCount);
                bindData(question);
            }
            hashKey = response.getHashKey();
            showDataAndHideProgressBar();
        } else if (event.mResponse.getClass().getSimpleName().equals(NextQuestionObject.class.getSimpleName())) {
            NextQuestionObject response = (NextQuestionObject) event.mResponse;
            String status = response.getStatus();
            correctAnswers = response.getCorrectAnswers();
            totalPoints = response.getTotalPoints();
            Question question = response.getNextQuestion();
            // The quiz goes on only if the status is exactly "SUCCESS" and a next question is
            // present. In every other case the result page is shown with the scores just received.
            if (status.equals("SUCCESS") && question != null) {
                bindData(question);

            } else {
                showConfirmationPageQuizWithPoints(false, correctAnswers, totalPoints);
            }
            showDataAndHideProgressBar();
            // Scrolls back to the top so the new question starts in view.
            mainScrollView.smoothScrollTo(0, mainScrollView.getTop());
        } else {
            showConfirmationPage(false);
        }
    }

    /**
     * New users see the registration page with the stored score strings. Other users see the
     * confirmation page, and the caller says whether the contest was already played. The replace
     * is skipped if the fragment is detached.
     */
    private void showConfirmationPage(boolean isAlreadyPlayed) {

        Fragment confirmationPageFragment;
        if (isNewUser) {
            Bundle b = new Bundle();
            b.putString("correctAnswers", correctAnswers);
            b.putString("pointsEarned", totalPoints);
            confirmationPageFragment = GameRegistrationPage.newInstance(b);
        } else {
            Bundle b = new Bundle();
            b.putBoolean("isAlreadyPlayed", isAlreadyPlayed);
            confirmationPageFragment = GameConfirmationPage.newInstance(b);
        }

        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.zoom_enter, R.anim.zoom_exit);
            transaction.replace(R.id.content, confirmationPageFragment).commit();
        }
    }

    /**
     * Works like showConfirmationPage, but the scores are passed in. Here the registration page
     * for new users gets a null bundle, and only the confirmation page gets the scores.
     */
    private void showConfirmationPageQuizWithPoints(boolean isAlreadyPlayed, String correctAnswers, String totalPoints) {

        Fragment confirmationPageFragment;
        if (isNewUser) {
            confirmationPageFragment = GameRegistrationPage.newInstance(null);
        } else {
            Bundle b = new Bundle();
            b.putBoolean("isAlreadyPlayed", isAlreadyPlayed);
            b.putString("correctAnswers", correctAnswers);
            b.putString("pointsEarned", totalPoints);
            confirmationPageFragment = GameConfirmationPage.newInstance(b);
        }

        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.zoom_enter, R.anim.zoom_exit);
            transaction.replace(R.id.content, confirmationPageFragment).commit();
        }
    }

    /**
     * The getActivity check skips view changes when a reply arrives after the fragment has been
     * detached.
     */
    private void showDataAndHideProgressBar() {
        if (getActivity() != null) {
            question_layout.setVisibility(View.VISIBLE);
            quiz_view.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }

    private void showProgressBar() {
        if (getActivity() != null) {
            // The question card is made INVISIBLE rather than GONE, so it keeps its space while
            // the inner spinner shows during an answer request.
            question_layout.setVisibility(View.INVISIBLE);
            innerProgressBar.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        }
    }

    private void showErrorMessage(boolean isBlocked) {
        if (getActivity() != null) {
            // Only the blocked case changes the message. Otherwise the error view keeps its
            // current text.
            if (isBlocked) {
                errorText.setText(getString(R.string.blocked_text) + getString(R.string.contact_support));
            }
            quiz_view.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        }
    }

}
