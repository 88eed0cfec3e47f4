/*
 * Shows the winners notice board as a vertical list with dividers. Each time the activity resumes,
 * it registers on the app bus and asks MMApp for the winners list, with itself as sender. The
 * answer arrives as a GameSuccessEvent or GameErrorEvent and switches the screen between the list,
 * an empty message and an error message. It unregisters in onPause, so bus events reach it only
 * while it is resumed.
 */
package com.online.AndroidJalratix.game;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.game.service.WinnersListResponse;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;

public class GameWinnersListActivity extends BaseGameActivity {

    private RecyclerView winnersList;
    private NestedScrollView mainView;
    private TextView errorTv;
    private ProgressBar progressBar;
    private GameWinnersListAdapter adapter;
    /**
     * Not assigned in this class, so the adapter starts from the field's default; data arrives
     * through dataSetChanged.
     */
    private WinnersListResponse[] winnerslistModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate; backButton, title and setToolbarColor, used
        // right after, come from BaseGameActivity.
        setContentView(R.layout.game_winners_list);

        super.onCreate(savedInstanceState);


        this.setToolbarColor(ContextCompat.getColor(this, R.color.offWhite));
        backButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.quiz_Titie), PorterDuff.Mode.SRC_ATOP);
        title.setTextColor(ContextCompat.getColor(this, R.color.quiz_Titie));
        mainView = (NestedScrollView) findViewById(R.id.main_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        errorTv = (TextView) findViewById(R.id.error_text);
        winnersList = (RecyclerView) findViewById(R.id.game_winners_list_view);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        winnersList.setLayoutManager(llm);
        winnersList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new GameWinnersListAdapter(winnerslistModel, this);
        winnersList.setAdapter(adapter);
        winnersList.setItemAnimator(new DefaultItemAnimator());
        setTitle("Winners Notice board");


    }

    @Override
    protected void onResume() {
        super.onResume();
        MMApp.getBus().register(this);
        // The request is sent on every resume, so coming back to this screen reloads the list.
        sendRequest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(GameErrorEvent errorEvent) {
        // Only errors for this activity's own request change the screen.
        if (!errorEvent.sender.equals(this)) return;
        // The message depends on connectivity when the error arrives: offline text when MMApp
        // reports no internet, otherwise a no-data text.
        if (!MMApp.get().isInternetPresent()) {
            errorTv.setText("You seem to be offline.\nPlease check your internet connection.");
        } else {
            errorTv.setText("No Data Available");
        }
        progressBar.setVisibility(View.GONE);
        mainView.setVisibility(View.GONE);
        errorTv.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onSuccessful(GameSuccessEvent successEvent) {
        WinnersListResponse[] mResponse = (WinnersListResponse[]) successEvent.mResponse;

        // A non-empty array fills the list and shows it; an empty one hides the list and shows the
        // no-winners message instead.
        if (mResponse.length > 0) {
            adapter.dataSetChanged(mResponse);
            progressBar.setVisibility(View.GONE);
            mainView.setVisibility(View.VISIBLE);
            errorTv.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            mainView.setVisibility(View.GONE);
            errorTv.setText("All contest winners will be listed here.\nNo winners announced yet!");
            errorTv.setVisibility(View.VISIBLE);
        }

    }

    private void sendRequest() {
        MMApp.get().getWinnersListRequest(this);
    }


}
