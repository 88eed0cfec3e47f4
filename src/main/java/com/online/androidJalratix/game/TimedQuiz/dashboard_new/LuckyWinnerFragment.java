/*
 * Shows a paged list of lucky-draw winners for one month and year, with a horizontal strip of
 * month titles and a year picker for changing the period. The first request sends an empty month
 * and year, and the drawnOn date in the reply then sets selectedMonth and selectedYear, rebuilds
 * the month strip and fills the year label. Each request records requestedMonth and requestedYear,
 * and a reply whose drawn date differs is dropped so that a late answer for an earlier choice
 * cannot mix into the list. While more pages remain, a blank Winner sits at the end of the list as
 * a loading row, and scrolling to the bottom asks for the next page. The bus registration spans
 * onCreate to onDestroy.
 */
package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import com.online.quizGame.data.model.dashboard.ModelDashboardTitle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.quizGame.ui.monthly.CustomYearPicker;
import com.online.quizGame.data.model.winners.ContestWinners;
import com.online.quizGame.data.model.winners.Winner;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LuckyWinnerFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    String selectedMonth;
    private RecyclerView recyclerViewLuckyWinners;
    private ProgressBar progressBar;
    private RecyclerView recyclerViewMonths;
    private AdapterMonthTitle adapterMonthTitle;
    private List<ModelDashboardTitle> titleList;
    private LinearLayout layoutError;
    private List<Winner> winnerList = new ArrayList<>();
    private AdapterMonthlyWinners adapterLuckyWinners;
    private TextView textViewYear;
    String selectedYear = "";
    private String requestedMonth = "", requestedYear = "";

    /**
     * Index of the selected month title; createMonths sets it and the month click listener moves
     * it.
     */
    private int DEFAULT_POSITION = 0;
    /**
     * currentPage is the page number put into the next request URL.
     */
    private int currentPage = 1, totalPages = 1;
    /**
     * While isLastPage is true, the scroll listener requests nothing; addLoading sets it to false.
     */
    private boolean isLastPage = true, isLoading = false;
    /**
     * True when the last element of winnerList is the placeholder row added by addLoading.
     */
    private boolean isLoadingAdded = false;
    private NestedScrollView nestedScrollView;

    public static LuckyWinnerFragment newInstance(String param1, String param2) {
        LuckyWinnerFragment fragment = new LuckyWinnerFragment();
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
        // Registering here rather than in onResume lets replies that arrive while paused still
        // update the list.
        MMApp.getBus().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lucky_winner, container, false);
        initUi(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetPaginationData();
        // Empty month and year let the server pick the period; its reply then fixes the selection.
        getMonthlyWinners("", "");
    }

    private void initUi(View view) {

        textViewYear = view.findViewById(R.id.selectedYear);
        progressBar = view.findViewById(R.id.progressBar);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewMonths = view.findViewById(R.id.recyclerMonthTitle);
        recyclerViewMonths.setLayoutManager(manager);
        layoutError = view.findViewById(R.id.errorLayout);

        /*Lucky winners*/
        recyclerViewLuckyWinners = view.findViewById(R.id.recyclerLucky);
        LinearLayoutManager winnersManager = new LinearLayoutManager(getContext());
        winnersManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewLuckyWinners.setLayoutManager(winnersManager);
        nestedScrollView = view.findViewById(R.id.nestedScrlView);
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // load the next page when the user scrolls down to the bottom
            if (v.getChildAt(v.getChildCount() - 1) != null) {
                // Fires at the bottom of the scroll while moving down; for example, with a 2000 px
                // child and an 800 px viewport it triggers once scrollY reaches 1200 on a downward
                // scroll.
                if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                        scrollY > oldScrollY) {
                    // isLoading stops a second request while one is pending, and isLastPage stops
                    // requests when no pages remain.
                    if (!isLoading && !isLastPage) {
                        // selectedMonth and selectedYear come from the last reply, and currentPage
                        // was already moved forward by addLoading.
                        getMonthlyWinners(selectedMonth, selectedYear);
                    }
                }
            }
        });

        // The year picker starts its range at 2012.
        textViewYear.setOnClickListener((v) -> new CustomYearPicker(2012, new CustomYearPicker.NoticeDialogListener() {
            @Override
            public void onDialogPositiveClick(String year) {
                selectedYear = year;
                setData();
                try {
                    // A fresh first page is requested only when both a year and a month are set.
                    if (!selectedYear.isEmpty() && !selectedMonth.isEmpty()) {
                        resetPaginationData();
                        getMonthlyWinners(selectedMonth, selectedYear);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDialogNegativeClick() {

            }
        }).show(getActivity().getSupportFragmentManager(), "customYear"));
    }

    final void setData() {
        textViewYear.setText(selectedYear);
    }

    private boolean isOtherMonth(ContestWinners response) {
        // Returns false for the first, unfiltered load or when the reply has no drawn month, so
        // such replies are always accepted.
        if (requestedMonth.isEmpty() || response.getDrawnOn() == null || response.getDrawnOn().getMonth() == null) return false;
        // Months are compared as integers, so "03" and "3" match, while years must match as exact
        // strings; parseInt throws on a non-numeric month.
        return Integer.parseInt(response.getDrawnOn().getMonth()) != Integer.parseInt(requestedMonth)
                || response.getDrawnOn().getYear() != null && !response.getDrawnOn().getYear().equals(requestedYear);
    }

    private void showErrorView() {
        layoutError.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        layoutError.setVisibility(View.GONE);
    }

    private void removeLoading() {
        if (isLoadingAdded) {
            // The placeholder is always the last element, because addLoading appends it after the
            // real rows.
            winnerList.remove(winnerList.size() - 1);
        }
        // Paging stops here, and it resumes only when the next reply leaves more pages and calls
        // addLoading.
        isLastPage = true;
        isLoading = false;
        isLoadingAdded = false;
        if (adapterLuckyWinners != null)
            adapterLuckyWinners.notifyDataSetChanged();
    }

    private void addLoading() {
        isLoading = false;
        isLastPage = false;
        isLoadingAdded = true;
        // An empty Winner is the placeholder row that the adapter treats as a loading indicator
        // when isLoadingAdded is true.
        winnerList.add(new Winner());
        // Moves the page forward so that the next scroll-triggered request asks for the following
        // page.
        currentPage += 1;
    }

    /**
     * Starts over at page 1 with an empty list before a fresh first page is requested.
     */
    final void resetPaginationData() {
        currentPage = 1;
        totalPages = 1;
        isLastPage = true;
        isLoading = false;
        isLoadingAdded = false;
        winnerList.clear();
        if (adapterLuckyWinners != null)
            adapterLuckyWinners.notifyDataSetChanged();
    }

    private void createMonths(String currentMonth) {
        titleList = new ArrayList<>();
        DateFormatSymbols date = new DateFormatSymbols(Locale.ENGLISH);
        // getShortMonths returns 13 entries with an empty last one, so the skip leaves twelve
        // titles and each index i equals the month number minus one.
        String[] months = date.getShortMonths();
        for (int i = 0; i < months.length; i++) {
            if (months[i].isEmpty()) continue;
            ModelDashboardTitle title = new ModelDashboardTitle(months[i].toUpperCase());
            // Example: "Mar" matches entry 2, so the MAR title is selected and DEFAULT_POSITION
            // becomes 2.
            if (currentMonth.equalsIgnoreCase(months[i])) {
                title.setSelected(true);
                DEFAULT_POSITION = i;
            }
            titleList.add(title);
        }
    }

    /**
     * Runs again on every reply that carries a drawn month, so both adapters are rebuilt; the
     * winners adapter still wraps the same winnerList instance.
     */
    private void setAdapter() {
        adapterMonthTitle = new AdapterMonthTitle(titleList);
        recyclerViewMonths.setAdapter(adapterMonthTitle);
        recyclerViewMonths.scrollToPosition(DEFAULT_POSITION);
        adapterMonthTitle.setListener((position, title) -> {
            // The zero-based position becomes a one-based month string, for example position 2
            // gives "3", the form sent in the request URL.
            selectedMonth = "" + (position + 1);
            if (!selectedYear.isEmpty() && !selectedMonth.isEmpty()) {
                resetPaginationData();
                getMonthlyWinners(selectedMonth, selectedYear);
            }
            // Clears the old selection and marks the tapped title before the strip is redrawn.
            titleList.get(DEFAULT_POSITION).setSelected(false);
            DEFAULT_POSITION = position;
            titleList.get(DEFAULT_POSITION).setSelected(true);
            adapterMonthTitle.notifyDataSetChanged();
        });

        adapterLuckyWinners = new AdapterMonthlyWinners(winnerList);
        recyclerViewLuckyWinners.setAdapter(adapterLuckyWinners);
        // Tells the adapter whether the last row is the loading placeholder.
        adapterLuckyWinners.setListener(() -> isLoadingAdded);

    }

    /*get monthly winners*/
    final void getMonthlyWinners(String month, String year) {
        hideErrorView();
        showProgressbar();
        isLoading = true;
        // Recorded before sending, so that isOtherMonth can reject replies for a different period.
        requestedMonth = month;
        requestedYear = year;
        String url = "";
        // Only the type and page parameters are sent when no period is chosen, and the server
        // decides the period.
        if (month.equals("") && year.equals(""))
            url = "https://api.quizportal.example/v4/contest/winners?type=lucky&page=" + currentPage;
        else
            url = "https://api.quizportal.example/v4/contest/winners?type=lucky&month=" + month + "&year=" + year + "&page=" + currentPage;
        MMApp.get().getWinnersList(LuckyWinnerFragment.this, url);
    }

    @Subscribe
    public void getResponse(GameSuccessEvent event) {
        if (event.sender != LuckyWinnerFragment.this) return;
        // A stale reply returns before the spinner is hidden, so the spinner stays up for the
        // request still pending.
        if (event.mResponse instanceof ContestWinners && isOtherMonth((ContestWinners) event.mResponse)) return;
        hideProgressbar();

        if (event.mResponse instanceof ContestWinners) {
            // The old placeholder is removed before the new page is appended, so it does not end
            // up between real rows.
            removeLoading();
            ContestWinners contestWinners = (ContestWinners) event.mResponse;
            if (contestWinners.getPages() != null)
                totalPages = contestWinners.getPages();

            if (contestWinners.getDrawnOn() != null) {
                if (contestWinners.getDrawnOn().getMonth() != null) {
                    selectedMonth = contestWinners.getDrawnOn().getMonth();
                    // Converts the numeric month to a short name for createMonths; for example,
                    // "3" becomes "Mar".
                    createMonths(getCurrentMonth(selectedMonth));
                    setAdapter();
                }
                if (contestWinners.getDrawnOn().getYear() != null) {
                    selectedYear = contestWinners.getDrawnOn().getYear();
                    setData();
                }
            }
            // The server's page number replaces the local one before the check for more pages.
            if (contestWinners.getCurrentPages() != null)
                currentPage = contestWinners.getCurrentPages();

            if (contestWinners.getWinners() != null && !contestWinners.getWinners().isEmpty()) {
                hideErrorView();
                winnerList.addAll(contestWinners.getWinners());
                // Example: on page 1 of 3, the placeholder is added, currentPage becomes 2 and
                // scrolling can load again; on page 3 of 3, no placeholder is added and isLastPage
                // stays true.
                if (currentPage < totalPages) addLoading();
            } else showErrorView();
            if (adapterLuckyWinners != null)
                adapterLuckyWinners.notifyDataSetChanged();
        }
    }

    /*check errors*/
    @Subscribe
    public void onErrorEvent(GameErrorEvent event) {
        if (event.sender != LuckyWinnerFragment.this) return;
        showErrorView();
        // The placeholder is removed and paging stops, so scrolling does not retry after an error.
        removeLoading();
        hideProgressbar();
    }

    private void showProgressbar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressbar() {
        progressBar.setVisibility(View.GONE);
    }

    private String getCurrentMonthInNumber() {
        Calendar calendar = Calendar.getInstance();
        // Subtracting one month means this returns the previous month; for example, run in March
        // it gives "02".
        calendar.add(Calendar.MONTH, -1);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
        return dateFormat.format(calendar.getTime()).toString();
    }

    private String getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
        // Returns the previous month's English short name.
        return dateFormat.format(calendar.getTime()).toString();
    }

    private String getCurrentMonth(String month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        // The day is set to 1 first, so a lenient Calendar does not roll over; on the 31st,
        // setting February would otherwise give a date in March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
        return dateFormat.format(calendar.getTime()).toString();
    }

    private String getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        // Returns the year of the previous month, so in January it returns the previous year.
        calendar.add(Calendar.MONTH, -1);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        return dateFormat.format(calendar.getTime()).toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus stops delivering to this fragment once
        // it is destroyed.
        MMApp.getBus().unregister(this);
    }

}
