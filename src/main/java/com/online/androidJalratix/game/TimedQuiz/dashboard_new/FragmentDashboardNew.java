/*
 * Shows the signed-in user's contest dashboard as two cards, one listing contests won and one
 * listing participations. After the view exists, setAdapter binds adapters to the two field lists,
 * and getDashBoard asks MMApp to load the data when a user is logged in, passing this fragment as
 * the sender. The reply comes back on the Otto bus as a GameSuccessEvent or GameErrorEvent, and
 * the handlers match it to this fragment by sender identity. The success handler refills the
 * shared lists in place, so the adapters built once stay valid. The bus registration lasts only
 * from onResume to onPause, so events posted in between are not delivered here.
 */
package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.game.ContestCongratsDialog;
import com.online.AndroidJalratix.game.ContestPrizeDialog;
import com.online.AndroidJalratix.game.service.Contest;
import com.online.AndroidJalratix.game.service.ContestsWon;
import com.online.AndroidJalratix.game.service.ModelContestDashBoard;
import com.online.AndroidJalratix.game.service.MyParticipation;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.online.AndroidJalratix.game.service.events.LoginSuccessBroadCastEvent;
import com.online.AndroidJalratix.game.service.events.UpdateDashboardEvent;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragmentDashboardNew extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RecyclerView recyclerViewConstestWon;
    private RecyclerView recyclerViewParticipations;
    private AdapterContestWon adapterContestWon;
    private AdapterParticipationParent adapterParticipationParent;
    private List<Contest> winnerList = new ArrayList<>();
    private List<MyParticipation> contestList = new ArrayList<>();
    private ProgressBar progressBar;
    private TextView errorTextView, moreContestWon;
    private FrameLayout frameLayout;
    private LinearLayout layoutError;
    private boolean isParticipated;
    private CardView cardViewContestWon, cardViewParticipations;

    /**
     * Puts both strings into the fragment's argument Bundle so that they survive when the
     * framework re-creates the fragment; onCreate reads them back.
     */
    public static FragmentDashboardNew newInstance(String param1, String param2) {
        FragmentDashboardNew fragment = new FragmentDashboardNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance there are no arguments, and both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment_dashboard_new, container, false);
        // The views looked up here must exist before onViewCreated, because setAdapter and the
        // event handlers use them.
        initUi(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters are bound before any request goes out, so getResponse can call
        // notifyDataSetChanged on them.
        setAdapter();
        // Logged-out users get no request here; loginSuccess loads the dashboard once a login is
        // broadcast.
        if (MMApp.get().isUserLoggedIn()){
            getDashBoard();
        }

    }

    private void initUi(View v) {
        errorTextView = v.findViewById(R.id.errorText);
        cardViewContestWon = v.findViewById(R.id.card1);
        cardViewParticipations = v.findViewById(R.id.card2);
        frameLayout = v.findViewById(R.id.frameView);
        progressBar = v.findViewById(R.id.progressBar);
        moreContestWon = v.findViewById(R.id.moreContestWon);
        layoutError = v.findViewById(R.id.errorLayout);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewConstestWon = v.findViewById(R.id.recyclerContestWon);
        recyclerViewConstestWon.setLayoutManager(manager);
        // Nested scrolling is off, so this list moves with the enclosing scroll container rather
        // than scrolling on its own.
        recyclerViewConstestWon.setNestedScrollingEnabled(false);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(),
                manager.getOrientation());
        // Only the contests-won list gets row dividers.
        recyclerViewConstestWon.addItemDecoration(mDividerItemDecoration);


        LinearLayoutManager participationsManager = new LinearLayoutManager(getContext());
        participationsManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewParticipations = v.findViewById(R.id.recyclerMyParticipation);
        recyclerViewParticipations.setLayoutManager(participationsManager);
        recyclerViewParticipations.setNestedScrollingEnabled(false);

        moreContestWon.setOnClickListener((v1) -> startActivity(new Intent(getContext(), ContestMoreActivity.class)));
    }

    private void setAdapter() {
        // The adapter is given the same list instance as winnerList, so later clear and addAll
        // calls on the field change what it shows.
        adapterContestWon = new AdapterContestWon(winnerList);
        recyclerViewConstestWon.setAdapter(adapterContestWon);
        adapterContestWon.setListener(new AdapterContestWon.Listener() {
            @Override
            public void viewPrize(String prize) {
                ContestPrizeDialog.newInstance(prize).show(getChildFragmentManager(), "");
            }

            @Override
            public boolean isLoadMoreAdded() {
                // Returns false because this list never appends a load-more row.
                return false;
            }
        });

        adapterParticipationParent = new AdapterParticipationParent(contestList);
        recyclerViewParticipations.setAdapter(adapterParticipationParent);
    }

    private void getDashBoard() {
        // The spinner is hidden again in getResponse or onErrorEvent.
        showProgressbar();
        MMApp.get().getDashBoard(this, "https://api.quizportal.example/v4/mycontests");

    }

    @Subscribe
    public void getResponse(GameSuccessEvent event) {
        // The bus is shared, so responses to other senders' requests are ignored.
        if (event.sender != this) return;

        if (event.mResponse instanceof ModelContestDashBoard) {
            ModelContestDashBoard response = (ModelContestDashBoard) event.mResponse;
            // The total points go to other subscribers only when both meta and the points value
            // are present.
            if (response != null && response.getMeta() != null && response.getMeta().getTotalPoints() != null)
                MMApp.getBus().post(new UpdateDashboardEvent(response.getMeta().getTotalPoints()));
            /*check congrats*/
            if (response.getCongratulations() != null && response.getCongratulations().size() > 0) {
                Bundle args = new Bundle();
                // The cast to Serializable throws ClassCastException if the returned list type
                // does not implement it.
                args.putSerializable("data_key", (Serializable) response.getCongratulations());
                dialog = ContestCongratsDialog.newInstance(args);
                dialog.show(getChildFragmentManager(), "");

            }
            boolean hasContent = false;
            // Both lists are emptied and their adapters notified first, so rows from an earlier
            // load disappear even when a section now comes back empty.
            winnerList.clear();
            contestList.clear();
            adapterContestWon.notifyDataSetChanged();
            adapterParticipationParent.notifyDataSetChanged();
            if (response.getContestsWon() != null && response.getContestsWon().getContests() != null && !response.getContestsWon().getContests().isEmpty()) {
                hasContent = true;
                if (response.getContestsWon().getMore()) {
                    moreContestWon.setVisibility(View.VISIBLE);
                }
                winnerList.clear();
                winnerList.addAll(response.getContestsWon().getContests());
                adapterContestWon.notifyDataSetChanged();
                showConstestWonCard();
            }
            if (response.getMyParticipations() != null && !response.getMyParticipations().isEmpty()) {
                hasContent = true;
                // Stored for showErrorView, which uses it to choose its message.
                isParticipated = response.getMyParticipations().size() > 0;
                contestList.clear();
                contestList.addAll(response.getMyParticipations());
                adapterParticipationParent.notifyDataSetChanged();
                showParticipationCard();
            }
            // Example: contests won is an empty list and participations is null, so hasContent
            // stays false and the error layout is shown.
            if (!hasContent)
                showErrorView();
            else
                layoutError.setVisibility(View.GONE);
        }
        // The spinner is hidden for every response addressed to this fragment, including ones that
        // are not a ModelContestDashBoard.
        hideProgressbar();
    }

    /*check errors*/
    @Subscribe
    public void onErrorEvent(GameErrorEvent event) {
        if (event.sender != this) return;
        // On failure no list is touched, so whatever rows were shown before stay in place under
        // the error view.
        hideProgressbar();
        showErrorView();
    }

    @Subscribe
    public void loginSuccess(LoginSuccessBroadCastEvent event) {
        // Reloads only if getUser_2 returns a user.
        if (MMApp.get().getUser_2() != null)
            getDashBoard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are delivered only while the fragment is resumed.
        MMApp.getBus().register(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);


    }

    private void showConstestWonCard() {
        cardViewContestWon.setVisibility(View.VISIBLE);
        // The frame around the contests-won section becomes visible together with its card.
        frameLayout.setVisibility(View.VISIBLE);
    }

    private void showParticipationCard() {
        cardViewParticipations.setVisibility(View.VISIBLE);
    }

    private void showProgressbar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressbar() {
        progressBar.setVisibility(View.GONE);
    }

    private void showErrorView() {
        layoutError.setVisibility(View.VISIBLE);
        // The text is set only when the host is DashBoardActivityNew; otherwise the error layout
        // shows whatever text it already holds.
        if (getActivity() instanceof DashBoardActivityNew) {
            // Example: isNew false and isParticipated true give the "no contests held" text; any
            // other combination gives the "start playing" text.
            if (!((DashBoardActivityNew) getActivity()).isNew && isParticipated) {
                errorTextView.setText("No contests were held in this period");
            } else errorTextView.setText("Start playing to view your points on the dashboard");
        }
    }

    ContestCongratsDialog dialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
