/*
 * Shows one contest's participation summary and a paged list of the user's plays in it, chosen by
 * the CID intent extra. Pages are requested through MMApp.get().getParticipationMore with this
 * activity as sender and answered over the event bus, which the activity is on from onCreate to
 * onDestroy. Each page fills the summary views and appends its plays to participationList. A
 * placeholder row and an advanced page number mark that more pages remain. Scrolling to the bottom
 * requests the next page without the progress bar.
 */
package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.joooonho.SelectableRoundedImageView;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.game.service.ModelParticipationMore;
import com.online.AndroidJalratix.game.service.MyParticipation;
import com.online.AndroidJalratix.game.service.Participation;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ParticipationMoreActivity extends AppCompatActivity {

    private TextView contestName, contestPoints, playTimes,nextGame,more;
    private RecyclerView recyclerPlays;

    /**
     * Intent extra key for the contest id. Without it, onCreate makes no request.
     */
    public static String CID = "_cid";

    private SelectableRoundedImageView imageViewContest;
    private Toolbar toolbar;

    private AdapterParticipationChild adapterParticipationChild;
    private MyParticipation myParticipation;
    private NestedScrollView nestedScrollView;
    private LinearLayout layoutError;
    private ProgressBar progressBar;


    /**
     * Handed to the adapter through setData. While more pages remain, its last element is an empty
     * Participation used as a loading row.
     */
    private List<Participation> participationList = new ArrayList<>();

    /**
     * Page the next request sends; addLoading advances it after each page that is not the last.
     */
    private int currentPage = 1;
    private int totalPages = 1;

    private boolean isLastPage= true;
    private boolean isLoading= false;
    private boolean isLoadingAdded= false;
    private String cid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participation_more);
        MMApp.getBus().register(this);
        setToolbar();
        initUI();
        // Only this first request shows the progress bar.
        if(getIntent().hasExtra(CID)){
            cid = getIntent().getStringExtra(CID);
            getParticipations(true);
        }
    }

    private void setToolbar(){
        toolbar = findViewById(R.id.htab_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Participations");
    }

    private void initUI(){
        contestName = findViewById(R.id.contestName);
        contestPoints = findViewById(R.id.contestPoints);
        playTimes = findViewById(R.id.playCount);
        recyclerPlays = findViewById(R.id.recyclerPlays);
        imageViewContest = findViewById(R.id.contestImage);
        nextGame = findViewById(R.id.nextContest);
        more = findViewById(R.id.more);
        nestedScrollView = findViewById(R.id.nestedScroll);
        layoutError = findViewById(R.id.errorLayout);
        progressBar = findViewById(R.id.contestProgress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPlays.setLayoutManager(layoutManager);
        recyclerPlays.setNestedScrollingEnabled(false);


        adapterParticipationChild = new AdapterParticipationChild();
        recyclerPlays.setAdapter(adapterParticipationChild);
        recyclerPlays.addItemDecoration(new DividerItemDecoration(this,
                layoutManager.getOrientation()));
        // The adapter asks this lambda whether the list ends in the placeholder row.
        adapterParticipationChild.setListener(() -> isLoadingAdded);

        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {

                // Load the next page once scrolled down to the bottom
                if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
                    // Bottom means scrollY has reached the last child's measured height minus the
                    // scroll view's height; only downward scrolls count.
                    if (scrollY >= (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {

                        if(!isLoading && !isLastPage){
                            // Set before the request so later scroll events do not send the same
                            // page again. removeLoading clears it when an answer or error arrives.
                            isLoading = true;
                            getParticipations(false);
                        }
                    }
                }
        });
    }


    /**
     * Page and contest id go in the query; e.g. currentPage 2 and cid "7" request page=2 and
     * cid=7.
     */
    private void getParticipations(boolean progress){
        if(progress) showProgressbar();
        final String url;
        url = "https://api.quizportal.example/v4/mycontests?page="+currentPage+"&cid="+cid;
        MMApp.get().getParticipationMore(this,url);
    }

    /**
     * Each field is optional, and a null value leaves its view unchanged. Points gain a " pts"
     * suffix. The logo loads through Picasso only for a non-empty URL, showing the noimage
     * drawable while loading and on failure.
     */
    private  void setData(){
        if(myParticipation.getName() != null)
            contestName.setText(myParticipation.getName());

        if(myParticipation.getTotalPoints() != null)
            contestPoints.setText(myParticipation.getTotalPoints().concat(" pts"));

        if(myParticipation.getTotalparticipations() != null)
            playTimes.setText("Played " + myParticipation.getTotalparticipations() + " times");

        if(myParticipation.getContestLogo() != null && !myParticipation.getContestLogo().isEmpty())
            Picasso.get()
                    .load(myParticipation.getContestLogo())
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.noimage)
                    .into(imageViewContest);

    }

    @Subscribe
    public void getResponse(GameSuccessEvent event){
        // No sender check here, so any success event hides the progress bar; only a
        // ModelParticipationMore payload changes the screen.
        hideProgressbar();
        if(event.mResponse instanceof ModelParticipationMore){
            // Removes the old placeholder before new rows are appended, so the loading row stays
            // last.
            removeLoading();
            ModelParticipationMore response = (ModelParticipationMore) event.mResponse;
            if(response.getMyParticipations() != null) {
                myParticipation = response.getMyParticipations();
                setData();
                // Server paging values replace local ones only when present; with page 1 of 2,
                // addLoading appends the placeholder and sets currentPage to 2.
                if(myParticipation.getPages()!= null) totalPages = myParticipation.getPages();
                if(myParticipation.getCurrent_page()!= null) currentPage = myParticipation.getCurrent_page();
                if(myParticipation.getParticipations() != null && !myParticipation.getParticipations().isEmpty()){
                    participationList.addAll(myParticipation.getParticipations());
                    if(currentPage < totalPages) addLoading();
                    adapterParticipationChild.setData(participationList);
                }else{
                    // An empty page shows the error layout, on later pages too.
                    showErrorView();
                }
            }
        }
    }


    @Subscribe
    public void onErrorEvent(GameErrorEvent event){
        // Handles only this activity's own failures. removeLoading sets isLastPage, so scrolling
        // sends no more requests.
        if(event.sender != this) return;
        showErrorView();
        removeLoading();
        hideProgressbar();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        MMApp.getBus().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts as back, and every item is reported as handled.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    private void showProgressbar(){
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressbar(){
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The placeholder is the last element, so removing size-1 drops it. The adapter exists from
     * initUI on, so it is notified directly.
     */
    private void removeLoading(){
        if(isLoadingAdded) {
            participationList.remove(participationList.size() - 1);
        }
        isLastPage= true;
        isLoading= false;
        isLoadingAdded= false;
        adapterParticipationChild.notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter; the caller passes the list through setData afterwards.
     */
    private void addLoading(){
        isLoading = false;
        isLastPage = false;
        isLoadingAdded = true;
        participationList.add(new Participation());
        currentPage++;
    }


    private void resetPaginationData(){
        currentPage= 1;
        totalPages= 1;

        isLastPage= true;
        isLoading= false;
        isLoadingAdded= false;
    }

    private void showErrorView() {
        layoutError.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        layoutError.setVisibility(View.GONE);
    }
}
