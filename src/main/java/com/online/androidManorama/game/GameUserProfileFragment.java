/*
 * Shows the player's contest dashboard: profile details, a horizontal list of contests taken part
 * in, and a horizontal list of contests won. Building the view fills the profile from the stored
 * app user, then fires three requests through MMApp. Their answers come back on the app bus as
 * GameSuccessEvent or GameErrorEvent, and the fragment receives them while it is resumed. Each
 * answer tagged with this fragment bumps requestCounter. Only after the third does
 * hideProgressBarAndShowMainView reveal the content, apply the empty states, or hand over to the
 * registration page for a new user. onPause and onResume use the same counter to resend the whole
 * set when the page was left before all three answers came back.
 */
package com.online.AndroidJalratix.game;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.quizGame.data.model.user.ContestUser;
import com.online.AndroidJalratix.game.service.MyContestsResponse;
import com.online.AndroidJalratix.game.service.WinnersListResponse;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;

import java.io.Serializable;

public class GameUserProfileFragment extends Fragment {
    private BaseGameActivity activity;

    private NestedScrollView mainView;
    private ProgressBar progressBar;
    private TextView errorText;

    private TextView profileNameTv;
    private TextView emailIdTv;
    private TextView phoneNoTv;
    private TextView addressTv;
    private RelativeLayout noParticipationLin;
    private RelativeLayout noWonLin;

    private TextView contestsWonTitle;
    private TextView participationListTitle;
    private ImageView editProfileBtn;
    private LinearLayout navigateToWinnersPageTv;

    private RecyclerView participationListView;
    private RecyclerView contestsWonListView;
    private GameParticipationListAdapter participationAdapter;
    private GameContestWonListAdapter contestWonAdapter;
    /**
     * Passed to the adapters when they are created; list contents arrive later through
     * changeDataSet in onSuccessful.
     */
    private MyContestsResponse[] contestsParticipatedListData;
    private WinnersListResponse[] contestsWonListData;

    /**
     * Number of the three profile requests answered since the last sendProfileRequests; the page
     * is only shown once it reaches 3.
     */
    private int requestCounter;
    /**
     * Flags set by individual answers and read together once all three answers are in.
     */
    private boolean isNoParticipation;
    private boolean isNotHavingLiveGames;
    private boolean isNewUser;
    private boolean isFromTimedQuiz=false;
    /**
     * Set in onPause when the page paused with answers still outstanding and no error shown;
     * onResume then restarts all three requests.
     */
    private boolean requestsInterrupted;

    public static GameUserProfileFragment newInstance(Bundle bundle) {
        GameUserProfileFragment fragment = new GameUserProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null) {
            // A missing key reads as false, so the flag is set only when the caller asks for it;
            // it is forwarded to the registration page in edit mode.
            isFromTimedQuiz=bundle.getBoolean("from_timed_quiz");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.game_user_profile, container, false);

         // Toolbar, back button and title belong to the host activity, so getActivity must be a
         // BaseGameActivity or this cast throws ClassCastException.
         activity =  ((BaseGameActivity) getActivity());
        activity.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.offWhite));
        activity.backButton.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.quiz_Titie), PorterDuff.Mode.SRC_ATOP);
        activity.title.setTextColor(ContextCompat.getColor(getActivity(), R.color.quiz_Titie));
        // initialUi binds the views, sets the layout managers and already fires the three profile
        // requests.
        initialUi(view);
        participationAdapter = new GameParticipationListAdapter(contestsParticipatedListData, getContext());

        participationListView.setAdapter(participationAdapter);
        // A PagerSnapHelper makes the horizontal list settle on one card per fling instead of
        // stopping between items.
        PagerSnapHelper snapHelper2 = new PagerSnapHelper();
        snapHelper2.attachToRecyclerView(participationListView);

        contestWonAdapter = new GameContestWonListAdapter(contestsWonListData, getContext());

        contestsWonListView.setAdapter(contestWonAdapter);
        // Nested scrolling is turned off so vertical drags go to the enclosing NestedScrollView
        // instead of being taken by the inner list.
        contestsWonListView.setNestedScrollingEnabled(false);
        PagerSnapHelper snapHelper3 = new PagerSnapHelper();
        snapHelper3.attachToRecyclerView(contestsWonListView);


        participationListView.setItemAnimator(new DefaultItemAnimator());

        participationListView.setNestedScrollingEnabled(false);

        // The winners notice board opens as a separate activity, leaving this fragment in place
        // underneath it.
        navigateToWinnersPageTv.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), GameWinnersListActivity.class);
            startActivity(intent);
        });
        ((BaseGameActivity) getActivity()).setTitle("My Contest Dashboard");

        return view;
    }

    private void initialUi(View view) {


        profileNameTv = (TextView) view.findViewById(R.id.game_profile_name);
        emailIdTv = (TextView) view.findViewById(R.id.game_email_id);
        phoneNoTv = (TextView) view.findViewById(R.id.game_phone_no_id);
        addressTv = (TextView) view.findViewById(R.id.game_address);

        contestsWonTitle = view.findViewById(R.id.contest_won_title);
        participationListTitle = view.findViewById(R.id.participation_list_header);
        editProfileBtn = view.findViewById(R.id.game_edit_profile_btn);
        navigateToWinnersPageTv = view.findViewById(R.id.game_navigate_to_winners_page);

        mainView = view.findViewById(R.id.main_view);
        progressBar = view.findViewById(R.id.progress_bar);
        errorText = view.findViewById(R.id.error_text);

        participationListView = (RecyclerView) view.findViewById(R.id.participations_list_view);
        contestsWonListView = (RecyclerView) view.findViewById(R.id.contests_won_list_view);
        noParticipationLin = view.findViewById(R.id.noParticipationsLin);
        noWonLin = view.findViewById(R.id.noContestLin);

        // Each list gets its own horizontal layout manager because one LayoutManager can serve
        // only one RecyclerView.
        LinearLayoutManager linPart = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        participationListView.setLayoutManager(linPart);
        LinearLayoutManager linWon = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        contestsWonListView.setLayoutManager(linWon);

        // Opens the registration page in edit mode and carries the timed-quiz flag over; the back
        // stack entry lets back return to this dashboard.
        editProfileBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("editMode", true);
            if(isFromTimedQuiz) {
                bundle.putBoolean("from_timed_quiz", true);
            }


            Fragment gameRegistrationPage = GameRegistrationPage.newInstance(bundle);
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, gameRegistrationPage)
                    .addToBackStack("GameUserProfileFragment")
                    .commit();

        });
        // Shows the stored app user's name and email right away so the header is not blank while
        // the profile request runs; a failure here is only logged.
        try {
           prefillData(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendProfileRequests();

    }

    /**
     * Resets the counter and flags before firing, so a resend from onResume starts a fresh count.
     * Each of the three calls passes this fragment as sender, which the bus handlers match
     * against.
     */
    private void sendProfileRequests() {
        requestCounter = 0;
        isNoParticipation = false;
        isNotHavingLiveGames = false;
        isNewUser = false;
        requestsInterrupted = false;
        getRegistrationDataRequest();
        sendContestsParticipatedRequest();
        sendMyContestsWonListRequest();
    }

    /**
     * With a model, a null name falls back to the stored user's name, a null email clears the
     * field, the phone is set as given, and a null address leaves the field unchanged. Without a
     * model, the name and email come from the stored user.
     */
    private void prefillData(ContestUser registrationModel) {

        if (null != registrationModel) {

            if (null != registrationModel.getName()) {
                profileNameTv.setText(Utils.setTextWithoutHtml(registrationModel.getName()));
            } else {
                profileNameTv.setText(MMApp.get().getUser_2().getName());
            }
            if (null != registrationModel.getEmail()) {
                emailIdTv.setText(registrationModel.getEmail());

            } else {
                emailIdTv.setText("");
            }
            phoneNoTv.setText(registrationModel.getPhone());

            if (null != registrationModel.getAddress()) {
                addressTv.setText(Utils.setTextWithoutHtml(registrationModel.getAddress()));
            }
        } else {
            try {

                    profileNameTv.setText(MMApp.get().getUser_2().getName());
                    emailIdTv.setText(MMApp.get().getUser_2().getEmail());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering comes before any resend so that answers to the new requests can reach this
        // fragment.
        MMApp.getBus().register(this);
        if (requestsInterrupted) {
            sendProfileRequests();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Example: pausing after two of three answers with no error showing gives 2 < 3 and true,
        // so resume resends all three. After a 402 the error text is visible, so no resend
        // happens.
        requestsInterrupted = requestCounter < 3 && errorText.getVisibility() != View.VISIBLE;
        MMApp.getBus().unregister(this);
    }

    /**
     * Only errors of this page's own requests are handled. A 402 switches to the error text
     * without counting. Any other error counts as a finished request, so the page still appears.
     */
    @Subscribe
    public void onErrorEvent(GameErrorEvent errorEvent) {
        if (errorEvent.sender != this) return;

        // Errors with no HTTP response pass the null checks and fall through to counting like any
        // other failure.
        if (errorEvent.error != null && errorEvent.error.networkResponse != null && errorEvent.error.networkResponse.statusCode == 402) {
            showErrorText();
        } else {
            requestCounter++;
            hideProgressBarAndShowMainView();
        }

    }

    @Subscribe
    public void onSuccessful(GameSuccessEvent successEvent) {
        // Answers to other senders, such as the congratulations dialog's, are not counted.
        if (successEvent.sender != this) return;
        // The count goes up before the type checks, so any answer sent for this fragment, even one
        // of an unmatched type, moves toward the threshold of three.
        requestCounter++;
        if (successEvent.mResponse instanceof MyContestsResponse[]) {
            MyContestsResponse[] mResponse = (MyContestsResponse[]) successEvent.mResponse;
            // An empty or missing array marks no participation and hides the list and its title;
            // hideProgressBarAndShowMainView may show the title again next to the empty-state
            // layout.
            if (null != mResponse && mResponse.length > 0) {
                participationAdapter.changeDataSet((MyContestsResponse[]) successEvent.mResponse);
            } else {
                isNoParticipation = true;
                participationListView.setVisibility(View.GONE);
                participationListTitle.setVisibility(View.GONE);
            }

        } else if (successEvent.mResponse instanceof ContestUser) {

            ContestUser mResponse = (ContestUser) successEvent.mResponse;
            // A null or zero live-games count marks isNotHavingLiveGames.
            if ((mResponse.getGamesLive() == null) || (mResponse.getGamesLive() == 0)) {
                isNotHavingLiveGames = true;
            }
            if (mResponse.getNew()) {
                isNewUser = true;
            }
            prefillData(mResponse);
           // Pending win notifications open the congratulations dialog; the cast requires the list
           // object to implement Serializable, otherwise it throws ClassCastException.
           if (mResponse.getWonNotifications() != null && mResponse.getWonNotifications().size()>0) {
               Bundle bundle = new Bundle();
               bundle.putSerializable("data_key", (Serializable) mResponse.getWonNotifications());
               ContestCongratsDialog dialogFragment = ContestCongratsDialog.newInstance(bundle);
               dialogFragment.show(getFragmentManager(), "");
           }

        } else if (successEvent.mResponse instanceof WinnersListResponse[]) {

            WinnersListResponse[] mResponse = (WinnersListResponse[]) successEvent.mResponse;
            // With no wins, the won title and list are hidden here; the won empty-state layout is
            // shown later only when participation is also empty.
            if (null != mResponse && mResponse.length > 0) {
                contestWonAdapter.changeDataSet((WinnersListResponse[]) successEvent.mResponse);
            } else {
                contestsWonTitle.setVisibility(View.GONE);
                contestsWonListView.setVisibility(View.GONE);
            }
        }
        // Runs after every counted answer but does nothing until the count reaches three.
        hideProgressBarAndShowMainView();
    }

    private void sendContestsParticipatedRequest() {
        MMApp.get().getContestsPlayedListRequest(this);
    }

    private void getRegistrationDataRequest() {
        MMApp.get().getContestUserDetails(this);
    }

    private void sendMyContestsWonListRequest() {
        MMApp.get().getMyContestsWonListRequest(this);

    }

    private void hideProgressBarAndShowMainView() {
        // The body runs once the third answer is in, and again for any later counted answer that
        // lifts the count past three.
        if (requestCounter >= 3) {
            // Both branches apply the same visibility: with no participation, both titles and both
            // empty-state layouts are shown and the participation list is hidden.
            if (isNoParticipation && isNotHavingLiveGames) {
                participationListTitle.setVisibility(View.VISIBLE);
                participationListView.setVisibility(View.GONE);
                contestsWonTitle.setVisibility(View.VISIBLE);
                noWonLin.setVisibility(View.VISIBLE);
                noParticipationLin.setVisibility(View.VISIBLE);
            } else if (isNoParticipation && !isNotHavingLiveGames) {
                participationListTitle.setVisibility(View.VISIBLE);
                participationListView.setVisibility(View.GONE);
                contestsWonTitle.setVisibility(View.VISIBLE);
                noWonLin.setVisibility(View.VISIBLE);
                noParticipationLin.setVisibility(View.VISIBLE);
            }

            // A new user is moved to the registration page, which replaces this fragment without a
            // back stack entry.
            if (isNewUser) {

                Fragment gameRegistrationPage = GameRegistrationPage.newInstance(null);
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content, gameRegistrationPage)
                        .commit();
            }

            mainView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Used only for a 402 answer; the visible error text also keeps onPause from scheduling a
     * resend.
     */
    private void showErrorText() {
        mainView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
    }


}
