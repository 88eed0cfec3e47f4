/*
 * Hosts the contest dashboard: a toolbar, a header with the user's name, email and total points, a
 * horizontal strip of section titles, and a container where the fragment for the selected title is
 * swapped in. On start it forces an English locale and builds the titles. It then either requests
 * the contest user's details or, when no user is stored, opens sign-in for a result. Details and
 * login outcomes arrive as bus events. A contest user flagged as new is sent to complete
 * registration, and any non-OK activity result closes the screen.
 */
package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import com.online.quizGame.data.model.dashboard.ModelDashboardTitle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.A4TActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.AdobeAnalyticsUtil;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.accountmanager.AuthenticatorActivity;
import com.online.AndroidJalratix.beans.User;
import com.online.AndroidJalratix.game.CompleteGameRegistrationActivity;
import com.online.AndroidJalratix.game.EditQuizProfileActivity;
import com.online.quizGame.data.model.user.ContestUser;
import com.online.AndroidJalratix.game.service.events.GameUserInfoErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameUserInfoSuccessEvent;
import com.online.AndroidJalratix.game.service.events.LoginErrorBroadCastEvent;
import com.online.AndroidJalratix.game.service.events.LoginSuccessBroadCastEvent;
import com.online.AndroidJalratix.game.service.events.UpdateDashboardEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DashBoardActivityNew extends A4TActivity {

    private TextView viewTotalPoints, viewUsername, viewEmail, viewEdit;
    private Toolbar toolbar;
    private RecyclerView recyclerViewTitle;
    private List<ModelDashboardTitle> titleList = new ArrayList<>();
    /**
     * Index of the currently selected title. It starts at 0 to match Dashboard, which
     * createTitleList marks as selected.
     */
    private int DEFAULT_POSITION = 0;
    private AdapterTitles adapterTitles;
    private ProgressBar progressBarInfo;
    User mUser;
    /**
     * Copied from the contest user's new flag on each successful details response.
     */
    public boolean isNew = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is replaced before setContentView so the layout is inflated with English
        // resources.
        final Locale locale = new Locale("en");
        Locale.setDefault(locale);
        final Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_dash_board_new);
        // Registered before getRegistrationDataRequest so the response events for the details
        // request are received.
        MMApp.getBus().register(this);
        toolbar = (Toolbar) findViewById(R.id.htab_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("My contest dashboard");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        initUi();
        setAdapter();
        mUser = MMApp.get().getUser_2();
        // With no stored user, sign-in is opened instead, and its result is handled in
        // onActivityResult.
        if (mUser != null) {
            getRegistrationDataRequest();
        } else {
            navigateToAuth();
        }
        // Shows the Dashboard fragment, matching the title that is selected by default.
        changeFragment("Dashboard");
        trackPageState(AdobeAnalyticsUtil.getPageSuffix(this) + "gamedashboardpage");
    }

    private void initUi() {
        viewTotalPoints = findViewById(R.id.dataTotalPoints);
        viewUsername = findViewById(R.id.userName);
        viewEmail = findViewById(R.id.userEmail);
        viewEdit = findViewById(R.id.textEdit);
        progressBarInfo = findViewById(R.id.progressBarInfo);
        recyclerViewTitle = findViewById(R.id.recyclerTitle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewTitle.setNestedScrollingEnabled(false);
        recyclerViewTitle.setLayoutManager(linearLayoutManager);
        viewEdit.setOnClickListener(view -> {
            startActivity(new Intent(DashBoardActivityNew.this, EditQuizProfileActivity.class));
        });
    }

    private void setAdapter() {
        // The titles must exist before the adapter is built. This is the only call; a second call
        // would append duplicate titles.
        createTitleList();
        adapterTitles = new AdapterTitles(titleList);
        recyclerViewTitle.setAdapter(adapterTitles);
        adapterTitles.setListener((position, title) -> {
            // The previous selection is cleared before the index moves, so exactly one title stays
            // selected. The title text then picks the fragment.
            titleList.get(DEFAULT_POSITION).setSelected(false);
            DEFAULT_POSITION = position;
            titleList.get(position).setSelected(true);
            adapterTitles.notifyDataSetChanged();
            changeFragment(title);
        });
    }

    private void navigateToAuth() {
        final Intent intent = new Intent(this, AuthenticatorActivity.class);
        // 103 identifies the sign-in request.
        startActivityForResult(intent, 103);
    }

    private void setData(ContestUser contestUserModel) {
        // Contest profile values take priority; otherwise the account's first and last name and
        // its email are used. The edit link is revealed only when the contest name is present.
        if (contestUserModel.getName() != null && !TextUtils.isEmpty(contestUserModel.getName())) {
            viewUsername.setText(Utils.fromHtml(contestUserModel.getName()));
            viewEdit.setVisibility(View.VISIBLE);
        } else {
            viewUsername.setText(Utils.fromHtml(mUser.getFirstName() + " " + mUser.getLastName()));
        }
        if (contestUserModel.getEmail() != null && !TextUtils.isEmpty(contestUserModel.getEmail())) {
            viewEmail.setText(Utils.fromHtml(contestUserModel.getEmail()));
        } else {
            viewEmail.setText(Utils.fromHtml(mUser.getEmail()));
        }
    }

    /**
     * Dashboard and Daily Winners are always present, and the other three depend on app flags.
     * This gives between two and five titles, in this order. The texts must match the cases in
     * changeFragment.
     */
    private void createTitleList() {
        ModelDashboardTitle modelDashboardTitle = new ModelDashboardTitle("Dashboard");
        modelDashboardTitle.setSelected(true);
        titleList.add(modelDashboardTitle);

        modelDashboardTitle = new ModelDashboardTitle("Daily Winners");
        titleList.add(modelDashboardTitle);

        if (MMApp.get().isShowMonthlyWinners()) {
            modelDashboardTitle = new ModelDashboardTitle("Monthly Winners");
            titleList.add(modelDashboardTitle);
        }
        if (MMApp.get().isShowLuckyWinners()) {
            modelDashboardTitle = new ModelDashboardTitle("Lucky Winners");
            titleList.add(modelDashboardTitle);
        }

        if (MMApp.get().isShowDistrictwinners()) {
            modelDashboardTitle = new ModelDashboardTitle("District Winners");
            titleList.add(modelDashboardTitle);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code isn't checked, so results from both sign-in (103) and registration
        // (1001) take this path. OK reloads the details and shows Dashboard; anything else closes
        // the activity.
        if (resultCode == Activity.RESULT_OK) {
            mUser = MMApp.get().getUser_2();
            if (mUser != null) {
                getRegistrationDataRequest();
            }
            changeFragment("Dashboard");
        } else {
            finish();
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
    /**
     * A fresh fragment is created on each call and replaces whatever is in the container. Titles
     * with no matching case fall back to Dashboard.
     */
    private void changeFragment(String title) {

        Fragment fragment;
        switch (title) {
            case "Dashboard":
                fragment = FragmentDashboardNew.newInstance("", "");
                break;
            case "Daily Winners":
                fragment = DailyWinnersFragment.newInstance("", "");
                break;

            case "Monthly Winners":
                fragment = MonthlyFragment.newInstance("", "");
                break;
            case "Lucky Winners":
                fragment = LuckyWinnerFragment.newInstance("", "");
                break;
            case "District Winners":
                fragment = DistrictWinnersFragment.newInstance("", "");
                break;
            default:
                fragment = FragmentDashboardNew.newInstance("", "");
                break;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.containerLayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // true is returned for every item, including ones not handled here.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MMApp.getBus().unregister(this);
    }

    @Subscribe
    public void updateTotalPoints(UpdateDashboardEvent totalPoints) {
        // Not filtered by sender, so any UpdateDashboardEvent on the bus updates the points.
        viewTotalPoints.setText(String.valueOf(totalPoints.getTotalPoints()));
    }

    @Subscribe
    public void loginSuccess(LoginSuccessBroadCastEvent loginSuccessBroadCastEvent) {
    }

    @Subscribe
    public void loginError(LoginErrorBroadCastEvent loginErrorBroadCastEvent) {
        // Closes the activity only when the failed login left no stored user.
        mUser = MMApp.get().getUser_2();
        if (mUser == null) {
            finish();
        }
    }


    private void getRegistrationDataRequest() {
        showProgressbar();
        // The response comes back as a GameUserInfoSuccessEvent or GameUserInfoErrorEvent, and the
        // handlers match it by sender against this activity.
        MMApp.get().getContestUserDetailsDashBoard(DashBoardActivityNew.this);
    }

    @Subscribe
    public void onErrorEvent(GameUserInfoErrorEvent gameUserInfoErrorEvent) {
        // Ignores responses to other senders' requests.
        if (gameUserInfoErrorEvent.sender != this) return;
        hideProgressBar();
        hideInfo();
    }

    @Subscribe
    public void onSuccessful(GameUserInfoSuccessEvent gameUserInfoSuccessEvent) {
        if (gameUserInfoSuccessEvent.sender != this) return;
        hideProgressBar();
        showInfo();
        if (gameUserInfoSuccessEvent.mResponse instanceof ContestUser) {
            ContestUser contestUserModel = (ContestUser) gameUserInfoSuccessEvent.mResponse;
            isNew = contestUserModel.getNew();
            // A new contest user is sent to complete registration, with request code 1001. The
            // header is still filled in just below.
            if (contestUserModel.getNew()) {
                startActivityForResult(new Intent(this, CompleteGameRegistrationActivity.class), 1001);
            }
            setData(contestUserModel);
        }
    }

    private void hideProgressBar() {
        progressBarInfo.setVisibility(View.GONE);
    }

    private void showProgressbar() {
        progressBarInfo.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE hides the header text but keeps its layout space.
     */
    private void hideInfo() {
        viewUsername.setVisibility(View.INVISIBLE);
        viewEmail.setVisibility(View.INVISIBLE);
        viewEdit.setVisibility(View.INVISIBLE);
    }

    private void showInfo() {
        // The edit link is left to setData, which shows it only when a contest name exists.
        viewUsername.setVisibility(View.VISIBLE);
        viewEmail.setVisibility(View.VISIBLE);
    }

}
