/*
 * Runs one live timed quiz round inside its hosting activity. Once its view is built, it asks the
 * app object for the contest's first question, using the join data stored in shared preferences.
 * It then shows each question with a countdown and a list of answers. Replies arrive on the Otto
 * bus: onSuccessful either binds the next question or moves to the waiting page with the score,
 * and onErrorEvent resends the last request once before showing an error panel and sending a
 * report. A tap only records timing; the chosen answer is sent when the question's timer ends.
 */
package com.online.AndroidJalratix.game.TimedQuiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.game.GameDialog;
import com.online.AndroidJalratix.game.TimedQuiz.dashboard_new.DashBoardActivityNew;
import com.online.AndroidJalratix.game.service.GameInitialResponseWithoutLogin;
import com.online.AndroidJalratix.game.service.GameReport;
import com.online.AndroidJalratix.game.service.JoinResposne;
import com.online.AndroidJalratix.game.service.LiveDetails;
import com.online.AndroidJalratix.game.service.NextQuestionObject;
import com.online.quizGame.data.model.game.Question;
import com.online.AndroidJalratix.game.service.QuizObject;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works as the answer adapter's click listener, so taps reach onItemClicked. Shared fields such as
 * questionNumber, errorCount, startTime and stopTime carry state between the lifecycle callbacks,
 * the countdown and the bus handlers.
 */
public class TimedQuizGameFragment extends Fragment implements TimedQuizAnswerAdapter.onClickedListner {

    private TextView questionText;
    private LinearLayout quiz_view;


    private LinearLayout.LayoutParams layoutParams;
    private TextView questionNumberTv;
    private TextView timerText_2;
    private RelativeLayout timerLayout;
    private RelativeLayout progressBar;
    private String hashKey;
    private ImageView gameSponsorView;
    private TextView questionHint;
    /**
     * This is the 1-based number of the question on screen. It goes up by one after each answer is
     * sent, and sendReport and showErrorGameStarted read it.
     */
    private int questionNumber = 1;
    private RecyclerView listView;
    /**
     * Parsed from the first QuizObject response. It stays zero until that response arrives.
     */
    private int questionsCount;
    private LinearLayout questionNoLin;
    private TextView questionNoOutOf;
    private boolean isFirstTime = true;
    private TextView errorTitle;
    private TextView errorSubTitle;
    private TextView errorCause;
    private TextView errorCauseSub;
    private ImageView errorImage;
    private Button errorWinnnerList;
    private Button errorClose;
    private LinearLayout errorRelativeQuiz;
    private TextView questionNoloading;
    private LayoutInflater layoutInflater;
    private boolean isWaitingForResponse;
    private View snackbarView;
    private CountDownTimer countDownTimer;
    private boolean isNewUser;
    private SharedPreferences sharedPreferences;
    /**
     * Tells onErrorEvent which request to resend. sendInitialRequest sets it to true once it
     * issues a call, and sendAnswerRequest sets it back to false.
     */
    private boolean isInitialRequest;
    ProgressBar gameProgress;
    /**
     * Wall-clock milliseconds marking the start of the current load. It is reset whenever a
     * question's timer ends, and sendReport reports the time elapsed since then.
     */
    long initialLoad;
    String cidHash;

    MediaPlayer mp;

    /**
     * onPause records the pause moment here, and onResume turns it into backgroundTime, the length
     * of the most recent pause.
     */
    long onpauseTime;
    long backgroundTime;
    /**
     * Wall-clock timestamps of every tap on the current question, kept as strings. bindData clears
     * them when a timer starts, and they are sent along with the answer.
     */
    ArrayList<String> clickedTimes;

    /**
     * Stores the contest hash in the arguments, where onCreate reads it back. A fragment built
     * with the plain constructor has no arguments to read.
     */
    public static TimedQuizGameFragment newInstance(String cidHash) {

        Bundle args = new Bundle();
        args.putString("cid_hash", cidHash);
        TimedQuizGameFragment fragment = new TimedQuizGameFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cidHash = getArguments().getString("cid_hash");
        // The fragment is registered here and unregistered in onDestroy, so both @Subscribe
        // handlers also receive events while the fragment is paused. onErrorEvent skips events
        // sent by other objects; onSuccessful makes no such check.
        MMApp.getBus().register(this);
        clickedTimes = new ArrayList<String>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View views = inflater.inflate(R.layout.timed_quiz_game_layout, container, false);
        TimedGameActivity activity = (TimedGameActivity) getActivity();


        if (getContext() != null) {
            // game_pref holds the join response under game_random_hash. sendInitialRequest reads
            // it, and showConfirmationPageQuizWithPoints overwrites it.
            sharedPreferences = getContext().getSharedPreferences("game_pref", Context.MODE_PRIVATE);
        }
        initialLoad = System.currentTimeMillis();
        // Analytics failures are caught and printed, so they cannot stop the view from being set
        // up.
        try {
            Bundle b = new Bundle();
            b.putString("cid_hash", cidHash);
            MMApp.getFirebaseAnalytics().logEvent("live_contest_started", b);

            if (getActivity() != null)
                MMApp.getFirebaseAnalytics().setCurrentScreen(getActivity(), "Live_Contest_QuestionPage", null);


        } catch (Exception e) {
            e.printStackTrace();
        }
        timerLayout = views.findViewById(R.id.timer_layout);
        timerText_2 = views.findViewById(R.id.timer_text_2);

        gameProgress = views.findViewById(R.id.gameProgress);

        // The bar starts full. onTick lowers it as the question time runs out.
        gameProgress.setMax(100);
        gameProgress.setProgress(100);

        progressBar = views.findViewById(R.id.progress_bar);
        gameSponsorView = views.findViewById(R.id.gameSponsorView);
        quiz_view = views.findViewById(R.id.quiz_view);
        questionText = (TextView) views.findViewById(R.id.question_tv);
        questionNumberTv = (TextView) views.findViewById(R.id.question_no);
        questionNoloading = (TextView) views.findViewById(R.id.questionNoloading);
        questionNoOutOf = (TextView) views.findViewById(R.id.questionNoOutOf);
        questionNoLin = (LinearLayout) views.findViewById(R.id.questionNoLin);
        questionHint = (TextView) views.findViewById(R.id.question_hint);
        errorTitle = (TextView) views.findViewById(R.id.ErrorTitle);
        errorSubTitle = (TextView) views.findViewById(R.id.errorSubtitle);
        errorCause = (TextView) views.findViewById(R.id.errorCause);
        errorCauseSub = (TextView) views.findViewById(R.id.errorCauseSub);
        errorImage = (ImageView) views.findViewById(R.id.errorImage);
        errorWinnnerList = (Button) views.findViewById(R.id.bt_error_winnerList);
        // Only the "winners declared" error panel shows this button. It leads to the contest
        // dashboard, while the close button finishes the hosting activity.
        errorWinnnerList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToContestDashBoard();
            }
        });
        errorClose = (Button) views.findViewById(R.id.bt_error_close);
        errorClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        errorRelativeQuiz = (LinearLayout) views.findViewById(R.id.errorRelativeQuiz);
        listView = (RecyclerView) views.findViewById(R.id.answers_list_view);
        listView.setNestedScrollingEnabled(false);

        this.layoutInflater = inflater;
        try {

            GameInitialResponseWithoutLogin gameInitialResponseWithoutLogin = MMApp.get().getGameDetails();
            if (gameInitialResponseWithoutLogin != null) {
                LiveDetails liveDetails = gameInitialResponseWithoutLogin.getLiveDetails();
                // The sponsor image is loaded only when the sponsor info is a non-empty string;
                // otherwise the noimage drawable is shown. If no game details are stored, neither
                // branch runs, and any exception thrown here is caught below.
                if (gameSponsorView != null && liveDetails.getSponsor() != null && liveDetails.getSponsor().getSponsorInfo() != null && !liveDetails.getSponsor().getSponsorInfo().equals("")) {
                    Picasso.get().load(liveDetails.getSponsor().getSponsorInfo())
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(gameSponsorView);
                } else {
                    Picasso.get()
                            .load(R.drawable.noimage)
                            .into(gameSponsorView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call comes last, so every view field is set before a reply can reach bindData.
        sendInitialRequest();
        return views;
    }

    /**
     * Opens the dashboard with from_timed_quiz set, then finishes the hosting activity.
     */
    public void goToContestDashBoard() {
        Intent communicationIntent;

        communicationIntent = new Intent(getActivity(), DashBoardActivityNew.class);

        communicationIntent.putExtra("from_timed_quiz", true);
        startActivity(communicationIntent);
        getActivity().finish();
    }


    /**
     * Creates a looping clip that starts once it is prepared. onResume rewinds and restarts it,
     * onPause, onStop and the final error path pause it, and onDestroy releases it.
     */
    private void startAudio() {
        mp = MediaPlayer.create(getActivity(), R.raw.tingting);

        try {
            mp.prepareAsync();
            mp.setOnPreparedListener(mediaPlayer -> mediaPlayer.start());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mp.setLooping(true);
    }

    /**
     * Hides the quiz and the spinner, shows the error panel, and fills it according to a cause
     * key. An unknown key falls through to default, whose text matches "errorGeneral". Only
     * "errorLastComplete" shows the winners button.
     */
    private void quizErrorManage(String causeStatus) {
        errorRelativeQuiz.setVisibility(View.VISIBLE);
        quiz_view.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        switch (causeStatus) {
            case "errorLastComplete":
                errorTitle.setText("Today's winners are declared!");
                errorSubTitle.setText("Thank you for participating.");
                errorImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.errorwinnnerdeclared));
                errorCause.setText("Visit the Contest Dashboard to view the winners.\n");
                // INVISIBLE rather than GONE, so the line keeps its space in the layout.
                errorCauseSub.setVisibility(View.INVISIBLE);
                errorWinnnerList.setVisibility(View.VISIBLE);
                errorClose.setVisibility(View.VISIBLE);
                break;

            case "lateGame":
                errorTitle.setText("Whoops!!");
                errorSubTitle.setText("The game has already started!");
                errorImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.timesup));
                errorCause.setText("Looks like you are late for the game.");
                errorCauseSub.setText("No worries! We'll see you next time.");
                errorWinnnerList.setVisibility(View.GONE);
                errorClose.setVisibility(View.VISIBLE);
                break;

            case "Conflict":
                errorTitle.setText("You are already playing in another device");
                errorSubTitle.setVisibility(View.INVISIBLE);
                errorImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.errorgeneral));
                errorCause.setText("Thank you for participating.");
                errorCauseSub.setText("See you in the next game - on a stronger network!");
                errorWinnnerList.setVisibility(View.GONE);
                errorClose.setVisibility(View.VISIBLE);
                break;

            case "Blocked":
                errorTitle.setText(getString(R.string.blocked_text));
                errorSubTitle.setText(getString(R.string.contact_support));
                errorImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.errorgeneral));
                errorCause.setText("Thank you for participating.");
                errorCauseSub.setText("See you in the next game - on a stronger network!");
                errorWinnnerList.setVisibility(View.GONE);
                errorClose.setVisibility(View.VISIBLE);
                break;

            case "errorGeneral":
                errorTitle.setText("You did your best!");
                errorSubTitle.setText("Unfortunately, we lost connection with your device.");
                errorImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.errorgeneral));
                errorCause.setText("Thank you for participating.");
                errorCauseSub.setText("See you in the next game - on a stronger network!");
                errorWinnnerList.setVisibility(View.GONE);
                errorClose.setVisibility(View.VISIBLE);
                break;

            default:
                errorTitle.setText("You did your best!");
                errorSubTitle.setText("Unfortunately, we lost connection with your device.");
                errorImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.errorgeneral));
                errorCause.setText("Thank you for participating.");
                errorCauseSub.setText("See you in the next game - on a stronger network!");
                errorWinnnerList.setVisibility(View.GONE);
                errorClose.setVisibility(View.VISIBLE);
                break;
        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mp is first created here, after the view exists. The later lifecycle callbacks use the
        // player made here.
        startAudio();
    }

    @Override
    public void onStart() {
        super.onStart();

        isFirstTime = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mp != null) {
            // Each resume plays the sound again from the start rather than from where it paused.
            mp.seekTo(0);
            mp.start();
        }
        // time spent paused, only once a pause has been recorded
        if (onpauseTime > 0) {
            backgroundTime = System.currentTimeMillis() - onpauseTime;
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        if (mp.isPlaying()) {
            mp.pause();
        }
        // For example, a pause at 1000000 and a resume at 1004500 give a backgroundTime of 4500.
        // sendReport turns that into "4s", because toSeconds truncates.
        onpauseTime = System.currentTimeMillis();

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mp.isPlaying()) {
            mp.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MMApp.getBus().unregister(this);
        // The countdown is cancelled so that onFinish cannot send an answer after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mp.release();
    }


    /**
     * Shows a question and starts its countdown; the countdown is what sends the answer. With
     * questionNumber 3 and 10 questions, the heading reads "Question 3 of 10", while the loading
     * view between questions is prepared with "Question 4 of 10" and "4".
     */
    private void bindData(Question questionObject) {

        questionText.setText(Utils.setTextWithoutHtml(questionObject.getQuestion()));
        questionNumberTv.setText("Question " + questionNumber + " of " + questionsCount);
        questionNoOutOf.setText("Question " + (questionNumber + 1) + " of " + questionsCount);
        questionNoloading.setText((questionNumber + 1) + "");

        // getHint must not be null. An empty hint hides the hint line.
        if (!questionObject.getHint().isEmpty()) {
            questionHint.setVisibility(View.VISIBLE);
            questionHint.setText(Utils.setTextWithoutHtml("Hint: " + questionObject.getHint()));
        } else {
            questionHint.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A new adapter is built for each question, and it receives this fragment as its click
        // listener.
        TimedQuizAnswerAdapter timedQuizAnswerAdapter = new TimedQuizAnswerAdapter(questionObject, getContext(), this);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(timedQuizAnswerAdapter);


        // A timer runs only when the duration is present and is not "0". Otherwise the timer row
        // is hidden and nothing in bindData sends an answer for this question.
        if (questionObject.getDuration() != null && !questionObject.getDuration().equals("0")) {

            timerLayout.setVisibility(View.VISIBLE);
            // One second is added to the countdown length: a duration of "10" gives 11000 ms, so a
            // first tick reading just under 11000 shows "10 Sec".
            int questionTime = (Integer.parseInt(questionObject.getDuration()) + 1) * 1000;
            float loadingTime = Float.valueOf(questionObject.getDuration());

            // startTime uses the monotonic clock so that the selection time can be subtracted
            // reliably. startTimestamp is wall-clock time and is sent as is.
            startTime = SystemClock.elapsedRealtime();
            startTimestamp = System.currentTimeMillis();
            clickedTimes.clear();
            countDownTimer = new CountDownTimer(1 * questionTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long now = System.currentTimeMillis();

                    int countTime = (int) (millisUntilFinished / 1000);

                    String countTimeStr = countTime + "";
                    if (countTime < 10) {
                        countTimeStr = "0" + countTime;
                    }
                    timerText_2.setText(countTimeStr + " Sec");
                    // progress bar shows the share of the question time still left
                    float timeFloat = countTime;
                    // With loadingTime 10 and countTime 7, percentage is (3 / 10) * 100 = 30, so
                    // the bar is set to 70. At countTime 10 the bar stays at 100.
                    int percentage = (int) (((loadingTime - timeFloat) / loadingTime) * 100.0f);
                    gameProgress.setProgress(100 - percentage);

                }

                @Override
                public void onFinish() {
                    try {

                        // Resets the load clock, so a report now measures from the moment the
                        // answer was sent.
                        initialLoad = System.currentTimeMillis();
                        // stopTime still being before startTime means there was no tap on this
                        // question; it holds zero or an earlier question's tap. For example, with
                        // startTime 37700 and stopTime 20000, stopTime becomes the current elapsed
                        // time.
                        if (stopTime < startTime) {
                            stopTime = SystemClock.elapsedRealtime();
                        }
                        // The answer position is read from the Question object when the timer
                        // ends. questionNumber is increased only after the send, so
                        // sendAnswerRequest still sees the current number.
                        sendAnswerRequest(questionObject.getQid(), questionObject.getAnsweredPosition(), questionObject.getRandomHash());
                        questionNumber = questionNumber + 1;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            countDownTimer.start();
            layoutParams = (LinearLayout.LayoutParams) quiz_view.getLayoutParams();
        } else {
            layoutParams = (LinearLayout.LayoutParams) quiz_view.getLayoutParams();
            timerLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Shows a GameDialog, flagged as final when questionNumber equals questionsCount. Confirming
     * the dialog sends -1, meaning no answer, and then moves questionNumber on.
     */
    private void showTimedOutAlert(Question questionObject) {
        isWaitingForResponse = true;
        Bundle bundle = new Bundle();
        bundle.putBoolean("final_question", questionsCount == questionNumber);
        GameDialog dialog = GameDialog.newInstance(bundle);
        dialog.setListener(() -> {
            try {
                sendAnswerRequest(questionObject.getQid(), -1, questionObject.getRandomHash());
                questionNumber = questionNumber + 1;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "Game Dialog Fragment");
    }

    /**
     * Parses the stored join JSON with Gson. Only a parsed object that has a random hash leads to
     * a request, and isInitialRequest is set only then; otherwise nothing is sent.
     */
    private void sendInitialRequest() {
        String randomHashData = sharedPreferences.getString("game_random_hash", "");
        Gson gson = new Gson();
        JoinResposne jsonData = gson.fromJson(randomHashData, JoinResposne.class);
        if (jsonData != null && jsonData.getRandomHash() != null) {
            MMApp.get().getLiveQuizContestDataDetails(this, cidHash, jsonData.getRandomHash());
            isInitialRequest = true;
        }
    }

    /**
     * These fields keep the last answer that was sent, so onErrorEvent can resend it unchanged.
     */
    String currentQuestionId, currentQuestionHash;
    int currentAnswerOption;
    /**
     * Both values come from SystemClock.elapsedRealtime(). stopTime stays zero until the first tap
     * or the first timer end.
     */
    long startTime = 0;
    long stopTime = 0;
    long startTimestamp;

    /**
     * Sends one answer and keeps its qid, option and hash in fields, so onErrorEvent can resend
     * the same request once. timetakenSelecting subtracts two SystemClock.elapsedRealtime()
     * readings: startTime from bindData and stopTime from the last onItemClicked, or from the
     * timer's end when this question had no tap. For example,
     * 41200 - 37700 gives "3500".
     */
    private void sendAnswerRequest(String qid, int answeredPosition, String randomHash) throws JSONException {
        long timetakenSelecting = stopTime - startTime;
        currentQuestionHash = randomHash;
        currentQuestionId = qid;
        currentAnswerOption = answeredPosition;
        // On the last question the "next question" labels are hidden, because no question follows.
        // For example, questionNumber 10 with questionsCount 10 hides them.
        if (questionNumber >= questionsCount) {
            questionNoLin.setVisibility(View.GONE);
            questionNoOutOf.setVisibility(View.GONE);
        }
        isInitialRequest = false;
        showProgressBar();
        // The body maps the question id to the answer: qid "12" with position 1 gives {"12":2}.
        JSONObject jsonObject = new JSONObject();
        // answers are sent 1-based, -1 means no answer
        if (answeredPosition != -1) {
            jsonObject.put(qid, answeredPosition + 1);
        } else {
            jsonObject.put(qid, answeredPosition);
        }
        String jsonString = jsonObject.toString();
        // Along with the answer, the call sends the selection time, the contest and question
        // hashes, the wall-clock start and the tap timestamps. Its result comes back as a
        // GameSuccessEvent or a GameErrorEvent.
        MMApp.get().getTimedContestPlayedRequest(this, jsonString, timetakenSelecting + "", cidHash, currentQuestionHash, startTimestamp + "", clickedTimes);

    }


    /**
     * errorCount is reset by each question response, so the first failure after one is resent
     * unchanged. A second failure in a row picks an error panel from the HTTP status. For example,
     * the first failure with count 0 is retried and the count becomes 1; a second failure with
     * status 409 shows the conflict panel.
     */
    @Subscribe
    public void onErrorEvent(GameErrorEvent errorEvent) {

        // Only replies to this fragment's own requests are handled.
        if (!errorEvent.sender.equals(this)) {
            return;
        }

        isWaitingForResponse = false;
        try {

            if (errorCount < 1) {
                if (isInitialRequest) {
                    sendInitialRequest();
                } else {
                    try {
                        sendAnswerRequest(currentQuestionId, currentAnswerOption, currentQuestionHash);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // The status codes map to panels as follows: 409 shows the conflict panel, 410
                // means the game has started or ended, 403 and 402 show the blocked panel, and
                // everything else shows the general panel. Only 410 sends no report from this
                // branch; showErrorGameStarted sends its own.
                if (errorEvent != null && errorEvent.error != null && errorEvent.error.networkResponse != null && errorEvent.error.networkResponse.statusCode == 409) {
                    showErrorConflict();
                    sendReport("409 playing in another device");
                } else if (errorEvent != null && errorEvent.error != null && errorEvent.error.networkResponse != null && errorEvent.error.networkResponse.statusCode == 410) {
                    showErrorGameStarted();
                } else if (errorEvent != null && errorEvent.error != null && errorEvent.error.networkResponse != null && errorEvent.error.networkResponse.statusCode == 403) {
                    showErrorMessage(true);
                    sendReport("403 Blocked user");
                } else if (errorEvent != null && errorEvent.error != null && errorEvent.error.networkResponse != null && errorEvent.error.networkResponse.statusCode == 402) {
                    showErrorMessage(true);
                    sendReport("402 Blocked user");
                } else {
                    showErrorMessage(false);
                    sendReport("400");
                }
                try {
                    Bundle b = new Bundle();
                    b.putString("cid_hash", cidHash);
                    // With no network response this line throws inside the local try, so the
                    // analytics event is skipped but the sound is still paused below.
                    b.putString("error_code", errorEvent.error.networkResponse.statusCode + "");
                    MMApp.getFirebaseAnalytics().logEvent("live_contest_error", b);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mp.pause();
            }
        } catch (Exception e) {
            mp.pause();
            sendReport("Problem while loading questions");
        }

        // Counted for every event from this sender, whether it was retried or shown as an error.
        errorCount++;
    }

    /**
     * Builds a GameReport with the current question number. It adds the last pause length in whole
     * seconds and the time since initialLoad only when they are positive. Any failure is printed
     * and ignored.
     */
    private void sendReport(String message) {

        try {
            GameReport gameReport = new GameReport();
            gameReport.setAction("load Questions");
            gameReport.setMesage(message);
            gameReport.setRetry("true");
            gameReport.setOs("android");
            gameReport.setQuestionsNUmber(questionNumber + "");
            if (backgroundTime > 0)
                gameReport.setBackground(TimeUnit.MILLISECONDS.toSeconds(backgroundTime) + "s");
            long timeDiff = System.currentTimeMillis() - initialLoad;
            if (timeDiff > 0)
                gameReport.setQuestionLoadTime(timeDiff + "");

            JSONArray jsonArray = MMApp.get().generateReportArray(gameReport);
            MMApp.get().callgameReoprt(cidHash, jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showErrorGameStarted() {
        if (getActivity() != null) {
            // A 410 after the first question means the round is over, so the winners panel is
            // shown. A 410 on the first question means the player joined late.
            if (questionNumber > 1) {
                quizErrorManage("errorLastComplete");
                sendReport("410 error in Last question");
            } else {
                quizErrorManage("lateGame");
                sendReport("410 error in loading 1st question --late");
            }
        }
    }


    /**
     * Picks the handling by the response's simple class name. A QuizObject answers the initial
     * request and sets the question count. A NextQuestionObject answers a sent answer. Any other
     * type only clears the waiting flag and snackbarView.
     */
    @Subscribe
    public void onSuccessful(GameSuccessEvent gameSuccessEvent) {
        isWaitingForResponse = false;

        snackbarView = null;
        Object response = gameSuccessEvent.mResponse;
        String simpleName = response.getClass().getSimpleName();
        if (simpleName.equals(QuizObject.class.getSimpleName())) {
            errorCount = 0;
            QuizObject quizObject = (QuizObject) response;
            Question questionObject = quizObject.getQuestion();
            // questionsCount is set only from this first response; later replies leave it
            // unchanged.
            questionsCount = Integer.parseInt(quizObject.getQuestionsCount());
            bindData(questionObject);
            hashKey = quizObject.getHashKey();
            showDataAndHideProgressBar();
        } else if (simpleName.equals(NextQuestionObject.class.getSimpleName())) {
            errorCount = 0;
            NextQuestionObject nextQuestionObject = (NextQuestionObject) response;
            String status = nextQuestionObject.getStatus();
            correctAnswers = nextQuestionObject.getCorrectAnswers();
            totalPoints = nextQuestionObject.getTotalPoints();
            Question nextQuestion = nextQuestionObject.getNextQuestion();
            // The round ends, and the results page is shown, when the status is not "SUCCESS" or
            // when no next question is returned.
            if (status.equals("SUCCESS") && nextQuestion != null) {
                bindData(nextQuestion);
            } else {
                String randomHash = nextQuestionObject.getRandomHash();
                showConfirmationPageQuizWithPoints(false, correctAnswers, totalPoints, randomHash);
            }
            showDataAndHideProgressBar();
        }
    }

    String correctAnswers;
    String totalPoints;

    /**
     * Replaces the activity's content container with the waiting page, passing no score or random
     * hash.
     */
    private void showConfirmationPage(boolean isAlredayPlayed) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAlreadyPlayed", isAlredayPlayed);
        bundle.putString("cid_hash", cidHash);
        TimedGameWatingPage fragment = TimedGameWatingPage.newInstance(bundle);
        if (getActivity() != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.zoom_enter, R.anim.zoom_exit);
            transaction.replace(R.id.content, fragment).commit();
        }
    }

    /**
     * Logs completion, overwrites the stored join data with an empty string, and opens the waiting
     * page with the final random hash. The correctAnswers and totalPoints parameters are kept in
     * fields by onSuccessful.
     */
    private void showConfirmationPageQuizWithPoints(boolean isAlredayPlayed, String correctAnswers, String totalPoints, String randomHash) {
        try {
            Bundle b = new Bundle();
            b.putString("cid_hash", cidHash);

            MMApp.getFirebaseAnalytics().logEvent("live_contest_completed", b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sharedPreferences.edit().putString("game_random_hash", "").apply();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAlreadyPlayed", isAlredayPlayed);
        bundle.putString("cid_hash", cidHash);
        bundle.putString("random_hash", randomHash);
        TimedGameWatingPage fragment = TimedGameWatingPage.newInstance(bundle);
        // If the fragment is no longer attached, the transaction is skipped and the quiz view
        // stays in place.
        if (getActivity() != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.zoom_enter, R.anim.zoom_exit);
            transaction.replace(R.id.content, fragment).commit();
        }
    }

    /**
     * Counts the failures since the last question response. onErrorEvent compares it with 1 to
     * decide between a retry and an error panel.
     */
    int errorCount = 0;

    /**
     * Shows the quiz, hiding the spinner and the error panel. It does nothing once the fragment is
     * detached from its activity.
     */
    private void showDataAndHideProgressBar() {
        if (getActivity() != null) {
            quiz_view.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            errorRelativeQuiz.setVisibility(View.GONE);
        }
    }


    /**
     * The quiz view stays visible under the spinner; only the error panel is hidden.
     */
    private void showProgressBar() {
        if (getActivity() != null) {
            progressBar.setVisibility(View.VISIBLE);
            errorRelativeQuiz.setVisibility(View.GONE);
        }
    }

    private void showErrorMessage(boolean isForbidden) {
        if (getActivity() != null) {
            if (isForbidden) {
                quizErrorManage("Blocked");
            } else {
                quizErrorManage("errorGeneral");
            }
        }
    }


    private void showErrorConflict() {
        if (getActivity() != null) {
            quizErrorManage("Conflict");
        }
    }


    /**
     * Called by the adapter on each tap. stopTime keeps only the latest tap, so with taps at 39000
     * and 41200 after a start of 37700, the selection time sent is 3500. Every tap's wall-clock
     * time is still added to clickedTimes.
     */
    @Override
    public void onItemClicked() {
        stopTime = SystemClock.elapsedRealtime();
        Long timestamp = System.currentTimeMillis();
        clickedTimes.add(timestamp + "");
    }
}
