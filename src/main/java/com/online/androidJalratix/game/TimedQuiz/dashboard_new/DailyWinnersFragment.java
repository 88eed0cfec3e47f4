/*
 * Shows the daily contest winners in a paged list, optionally for a date the user picks. A request
 * goes out through MMApp with the page number, plus the date when one is set. The answer comes
 * back on the shared bus as a GameSuccessEvent or GameErrorEvent, which the fragment filters by
 * sender. Each successful page is appended to winnersList. When more pages remain, an empty Winner
 * is added as a trailing placeholder and currentPage is advanced, and scrolling the
 * NestedScrollView to its bottom then requests that page. Picking a date resets the paging state
 * and starts again from page one.
 */
package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.quizGame.data.model.winners.ContestWinners;
import com.online.quizGame.data.model.winners.Winner;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DailyWinnersFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DailyWinnersFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Display format for the date label. DATE_PATTERN_2 is the format of selectedDate and of
     * drawn-on dates in responses, and parseDate converts from it to this one: two-digit day, full
     * English month name, four-digit year.
     */
    public static final String DATE_PATTERN_1 = "dd MMMM yyyy";
    public static final String DATE_PATTERN_2 = "yyyy-MM-dd";
    private RecyclerView recyclerMonthlyWinners;
    private AdapterDailyWinners adapterDailyWinners;
    /**
     * Rows handed to the adapter; every change made here is followed by notifyDataSetChanged.
     */
    private List<Winner> winnersList = new ArrayList<>();
    private String mParam1;
    private String mParam2;

    private LinearLayout layoutError;
    private TextView viewDate;
    private TextView noContentText;
    private androidx.constraintlayout.widget.ConstraintLayout viewDateIcon;
    /**
     * Empty means no date has been chosen, so requests carry only the page. It is filled by the
     * date picker or by the drawn-on date of a response.
     */
    private String selectedDate = "";
    private ProgressBar progressBar;
    private NestedScrollView nestedScrollView;
    /**
     * Page to request next. It is overwritten from each response and advanced by one in addLoading
     * when more pages remain.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * While true, scroll-triggered loads are blocked. Only addLoading clears it, so paging stops
     * after the last page and after any error.
     */
    private boolean isLastPage = true;
    /**
     * Set while a scroll-triggered request is in flight, so repeated scroll events at the bottom
     * don't send duplicates.
     */
    private boolean isLoading = false;
    /**
     * True while an empty placeholder Winner sits at the end of winnersList. removeLoading uses it
     * to drop that row before new rows are appended.
     */
    private boolean isLoadingAdded = false;
    public DailyWinnersFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DailyWinnersFragment.
     */
    public static DailyWinnersFragment newInstance(String param1, String param2) {
        DailyWinnersFragment fragment = new DailyWinnersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Registered here and unregistered in onDestroy, so the response to the request made in
        // onViewCreated can be delivered.
        MMApp.getBus().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_daily_winners, container, false);
        initUi(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapterDailyWinners = new AdapterDailyWinners(winnersList);
        // Gives the adapter a callback that reports isLoadingAdded, the flag marking the
        // placeholder row at the end of the list.
        adapterDailyWinners.setListener(() -> isLoadingAdded);
        recyclerMonthlyWinners.setAdapter(adapterDailyWinners);
        // The first load has no date, so the request carries only page 1; a drawn-on date in the
        // response then fills selectedDate and the label.
        getDailyWinners(true);
    }

    private void initUi(View rootView) {
        layoutError = rootView.findViewById(R.id.errorLayout);
        viewDate = rootView.findViewById(R.id.textDate);
        noContentText = rootView.findViewById(R.id.no_content_text);
        viewDateIcon = rootView.findViewById(R.id.dateLayout);
        recyclerMonthlyWinners = rootView.findViewById(R.id.recyclerMonthlyWinners);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerMonthlyWinners.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off because the list sits inside the NestedScrollView, whose
        // scroll listener drives paging.
        recyclerMonthlyWinners.setNestedScrollingEnabled(false);
        progressBar = rootView.findViewById(R.id.pbLoadData);
        nestedScrollView = rootView.findViewById(R.id.nestedScrlView);
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (v.getChildAt(v.getChildCount() - 1) != null) {
                // The bottom is reached when scrollY covers the content height minus the viewport
                // height. With 2000 px of content and an 800 px viewport, this fires from scrollY
                // 1200.
                if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()))) {
                    // Only downward scrolls count, and the isLoading/isLastPage check allows at
                    // most one pending page request.
                    if (scrollY > oldScrollY) {
                        if (!isLoading && !isLastPage) {
                            isLoading = true;
                            getDailyWinners(true);
                        }
                    }
                }
            }

        });
        viewDateIcon.setOnClickListener(v -> {
            final SelectDateFragment selectDateFragment = new SelectDateFragment();
            selectDateFragment.show(getChildFragmentManager(), "date");
            selectDateFragment.setListener(data -> {
                // Reset comes before the date is stored, so the picked day's results start from
                // page one in an empty list instead of being appended to the old day's rows.
                resetPaginationData();
                selectedDate = data;
                getDailyWinners(false);
                String date = parseDate(data, DATE_PATTERN_2, DATE_PATTERN_1);
                viewDate.setText(date);
            });
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        MMApp.getBus().unregister(this);
    }

    /**
     * Requests the current page of daily winners, for the selected date when one is set.
     */
    private void getDailyWinners(boolean isPagination) {
        hideErrorView();
        showProgressbar();
        String url ;
        // Without a selected date only the page is sent; otherwise both date and page are sent.
        // The result arrives asynchronously through getResponse or onErrorEvent.
        if(selectedDate.isEmpty()){
                url = "https://api.news.example/v4/contest/winners?type=daily&page=" + currentPage;
        }else{
            url = "https://api.news.example/v4/contest/winners?type=daily&date=" + selectedDate + "&page=" + currentPage;
        }
        MMApp.get().getWinnersList(this, url);
    }

    @Subscribe
    public void getResponse(@NonNull GameSuccessEvent gameSuccessEvent) {
        // The bus delivers every GameSuccessEvent to all registered subscribers, so events from
        // other senders are ignored.
        if (gameSuccessEvent.sender != this) return;
        hideProgressbar();
        if (gameSuccessEvent.mResponse instanceof ContestWinners) {
            // Drops any placeholder and marks the list as on its last page before the code decides
            // whether another page exists.
            removeLoading();
            ContestWinners modelContestWinners = (ContestWinners) gameSuccessEvent.mResponse;
            if(modelContestWinners.getPages() != null){
                totalPages = modelContestWinners.getPages();
            }
            if(modelContestWinners.getCurrentPages() != null){
                currentPage = modelContestWinners.getCurrentPages();
            }
            // Adopting the response's drawn-on date keeps later page requests tied to the same day
            // the first page came from.
            if (modelContestWinners.getDrawnOn() != null && modelContestWinners.getDrawnOn().getDate() != null && !modelContestWinners.getDrawnOn().getDate().isEmpty()) {
                selectedDate = modelContestWinners.getDrawnOn().getDate();
                String date = parseDate(modelContestWinners.getDrawnOn().getDate(), DATE_PATTERN_2, DATE_PATTERN_1);
                viewDate.setText(date);
            }

            if (modelContestWinners.getWinners() != null && !modelContestWinners.getWinners().isEmpty()) {
                hideErrorView();
                winnersList.addAll(modelContestWinners.getWinners());
                // For example, with totalPages 3 and currentPage 1, a placeholder is added and
                // currentPage becomes 2, the page the next bottom scroll requests. On page 3
                // nothing is added and isLastPage stays true.
                if(currentPage < totalPages){
                    addLoading();
                }
                adapterDailyWinners.notifyDataSetChanged();
            } else {
                // An empty page shows the error view and clears everything listed, including rows
                // from earlier pages.
                showErrorView();
                winnersList.clear();
                adapterDailyWinners.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onErrorEvent(@NonNull GameErrorEvent gameErrorEvent) {
        if (gameErrorEvent.sender != this) return;
        // Clearing the placeholder also sets isLastPage, so scrolling doesn't retry after an
        // error; picking a date again restarts paging.
        removeLoading();
        showErrorView();
        hideProgressbar();
    }

    private void removeLoading() {
        if(isLoadingAdded){
            winnersList.remove(winnersList.size() - 1);
        }
        isLastPage = true;
        isLoading = false;
        isLoadingAdded = false;
        adapterDailyWinners.notifyDataSetChanged();
    }

    private void addLoading() {
        isLoading = false;
        isLastPage = false;
        isLoadingAdded = true;
        winnersList.add(new Winner());
        currentPage = currentPage + 1;
    }

    /**
     * Returns paging to its initial state and empties the list before a fresh request.
     */
    private void resetPaginationData(){
        currentPage = 1;
        totalPages = 1;
        isLastPage = true;
        isLoading = false;
        isLoadingAdded = false;
        winnersList.clear();
        adapterDailyWinners.notifyDataSetChanged();
    }
    private void showErrorView() {
        layoutError.setVisibility(View.VISIBLE);
    }
    private void hideErrorView() {
        layoutError.setVisibility(View.GONE);
    }
    private void showProgressbar() {
        progressBar.setVisibility(View.VISIBLE);
    }
    private void hideProgressbar() {
        progressBar.setVisibility(View.GONE);
    }
    /**
     * Formats the current device date in DATE_PATTERN_2 and also stores it in selectedDate.
     */
    private String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_2, Locale.ENGLISH);
        selectedDate = simpleDateFormat.format(date);
        return selectedDate;
    }
    /**
     * Reformats a date string from one pattern to another, using English month names. If the input
     * doesn't match fromPattern, the exception is printed and null is returned.
     */
    private String parseDate(String date,String fromPattern,String toPattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fromPattern, Locale.ENGLISH);
        SimpleDateFormat targetFormat = new SimpleDateFormat(toPattern, Locale.ENGLISH);
        String formattedDate = null;
        try {
            formattedDate = targetFormat.format(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }
}
