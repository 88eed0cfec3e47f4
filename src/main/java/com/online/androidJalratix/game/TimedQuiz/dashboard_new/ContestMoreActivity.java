/*
 * Shows the user's won contests as a paged list that grows as the screen is scrolled to the
 * bottom. onCreate registers on the app bus, then builds the toolbar and list and requests page
 * one with the progress bar shown. Results come back through the bus: a ModelContestWonMore
 * response drops any loader placeholder, updates the page counters, appends the contests and, when
 * pages remain, adds an empty Contest as a loader row and moves currentPage forward. Errors sent
 * for this activity only clear the loading state. Tapping a prize opens ContestPrizeDialog, and
 * the bus registration is removed in onDestroy.
 */
package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.game.ContestPrizeDialog;
import com.online.AndroidJalratix.game.service.Contest;
import com.online.AndroidJalratix.game.service.ModelContestWonMore;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ContestMoreActivity extends AppCompatActivity
{
    private Toolbar toolbar;
    private RecyclerView recyclerViewConstestWon;
    private ProgressBar progressBar;
    private AdapterContestWon adapterContestWon;
    /**
     * Shared with the adapter; while isLoadingAdded is true its last element is an empty Contest
     * standing for the loader row.
     */
    private List<Contest> winnerList=new ArrayList<>();
    private NestedScrollView nestedScrollView;
    /**
     * The page the next request asks for; after addLoading it is one past the page last received.
     */
    private  int currentPage=1;
    private int totalPages=1;
    /**
     * Starts true and only addLoading clears it, so scroll paging starts only after a response
     * reports more pages.
     */
    private boolean isLastPage=true;
    /**
     * Blocks a second request while a page is still loading.
     */
    private boolean isLoading=false;
    private boolean isLoadingAdded=false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_more);
        // Registered before the first request so its response can reach the subscribers below.
        MMApp.getBus().register(this);
        setToolbar();
        initUi();
        setAdapter();
        getWinners(true);



    }


    private void setToolbar()
    {
        toolbar = (Toolbar) findViewById(R.id.htab_toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Contests Won");
    }

    private void initUi()
    {
        progressBar=findViewById(R.id.progressBar);
        nestedScrollView=findViewById(R.id.nestedScroll);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewConstestWon=findViewById(R.id.recyclerContestWon);
        recyclerViewConstestWon.setLayoutManager(layoutManager);
        recyclerViewConstestWon.setNestedScrollingEnabled(false);
        recyclerViewConstestWon.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));

        // Paging hangs on the outer scroll view because the RecyclerView has nested scrolling off
        // and does not scroll by itself.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
            {
                {
                    // Load the next page once scrolled down to the bottom
                    View view = v.getChildAt(v.getChildCount() - 1);

                    if (view != null&&scrollY >= view.getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY&&!isLoading&&!isLastPage) {

                        isLoading=true;
                        getWinners(false);


                    }

                }
            }
        });

    }
    private void setAdapter()
    {
        adapterContestWon=new AdapterContestWon(winnerList);
        recyclerViewConstestWon.setAdapter(adapterContestWon);
        // The adapter asks whether its last row is the loader, and prize taps open a dialog with
        // that contest's prize text.
        adapterContestWon.setListener(new AdapterContestWon.Listener() {
            @Override
            public boolean isLoadMoreAdded() {
                return ContestMoreActivity.this.isLoadingAdded;
            }

            @Override
            public void viewPrize(String prizeDetails) {

                ContestPrizeDialog contestPrizeDialog= ContestPrizeDialog.newInstance(prizeDetails);
                contestPrizeDialog.show(getSupportFragmentManager(),"");

            }
        });
    }

    private void getWinners(boolean showProgress)
    {
        if(showProgress)
        {
            showProgressbar();
        }
        // The page number goes in the query string.
        String url="https://apn.publisher.example/v4/contests/won?page="+currentPage;
        // The activity passes itself, which is what onErrorEvent compares against.
        MMApp.get().getDashBoardMore(this,url);

    }

    @Subscribe
    public void getResponse(GameSuccessEvent gameSuccessEvent) {
        // The progress bar hides for every success event, before its type is checked.
        hideProgressbar();

        if (gameSuccessEvent.mResponse instanceof ModelContestWonMore) {
            // Clears the placeholder and closes paging; only a later addLoading reopens it.
            removeLoading();
            ModelContestWonMore response = (ModelContestWonMore) gameSuccessEvent.mResponse;

            if (response != null) {

                if(response.getPage()!=null)
                {
                    // On this response getPage holds the total number of pages.
                    totalPages=response.getPage();
                }
                if(response.getCurrent_page()!=null)
                {
                    currentPage=response.getCurrent_page();
                }

                if(!response.getContests().isEmpty())
                {
                    winnerList.addAll(response.getContests());
                    // With current_page 1 of 3 a loader row is added and currentPage becomes 2, so
                    // the next bottom scroll asks for page 2; at page 3 of 3 nothing is added and
                    // paging stays closed.
                    if(currentPage<totalPages)
                    {
                        addLoading();
                    }
                    adapterContestWon.notifyDataSetChanged();

                }




            }

        }
    }

    private void removeLoading()
    {
        if(isLoadingAdded)
        {
            // The placeholder is always last because addLoading appends it after a page's
            // contests.
            winnerList.remove(winnerList.size()-1);
        }
        isLastPage=true;
        isLoading=false;
        isLoadingAdded=false;
        adapterContestWon.notifyDataSetChanged();
    }

    private void addLoading()
    {
        isLoading=false;
        isLastPage=false;
        isLoadingAdded=true;
        winnerList.add(new Contest());
        // Advances so the next getWinners asks for the following page.
        currentPage+=1;

    }
    /**
     * Puts every paging field back to its starting value but leaves winnerList as it is.
     */
    private void resetPaginationData()
    {
        currentPage=1;
        totalPages=1;
        isLastPage=true;
        isLoading=false;
        isLoadingAdded=false;
    }

    @Subscribe
    public void onErrorEvent(GameErrorEvent gameErrorEvent) {

        // The bus is app-wide, so errors raised for other senders are ignored here.
        if(gameErrorEvent.sender!=this)
        {
            return;

        }

        // After a failed page paging is closed, so scrolling will not retry it.
        removeLoading();
        hideProgressbar();

    }


    private void showProgressbar()
    {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressbar()
    {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MMApp.getBus().unregister(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home arrow acts as back, and every item is reported as handled.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
