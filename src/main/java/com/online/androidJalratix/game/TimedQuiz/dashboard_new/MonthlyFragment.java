/*
 * Shows monthly contest winners as a horizontal strip of month titles, a year label and a paged
 * winner list inside a nested scroll view. The fragment is on the app's event bus from onCreate to
 * onDestroy. Each request goes out through MMApp.get().getWinnersList with this fragment as
 * sender, and the answer arrives in getResponse or onErrorEvent. The first load asks for no month
 * or year, and the server's drawn-on month and year then build the month strip and the year label.
 * Choosing a month or a year resets paging and refetches, and scrolling to the bottom fetches the
 * next page.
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

public class MonthlyFragment extends Fragment{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Rebuilt by createMonths on each success that carries a month; a title's index equals its
     * month number minus one.
     */
    private List<ModelDashboardTitle> titleList;
    private RecyclerView recyclerViewMonths;
    private AdapterMonthTitle adapterMonthTitle;
    private TextView textViewYear;
    private ProgressBar progressBar;
    private LinearLayout layoutError;
    private RecyclerView recyclerViewWinners;
    private AdapterMonthlyWinners adapterMonthlyWinners;
    private NestedScrollView nestedScrollView;
    /**
     * selectedMonth is a one-based month number as a string, e.g. "3" for March, and selectedYear
     * is a year string. Both start empty, and a month or year change triggers a fetch only once
     * both are non-empty.
     */
    String selectedMonth = "", selectedYear = "";
    /**
     * The arguments of the last request, kept so isOtherMonth can drop responses for an earlier
     * selection.
     */
    private String requestedMonth = "", requestedYear = "";

    /**
     * Shared with the winners adapter. While more pages remain, its last element is an empty
     * Winner used as a loading row.
     */
    private List<Winner> winnerList = new ArrayList<>();

    /**
     * Index of the highlighted month title. createMonths and the month click listener set it, and
     * setAdapter scrolls to it.
     */
    private int DEFAULT_POSITION = 0;
    /**
     * Page number the next request sends. addLoading advances it, so with 3 pages and current page
     * 1 the next scroll fetch asks for page 2.
     */
    private int currentPage = 1;
    private int totalPages = 1;

    /**
     * isLastPage and isLoading block scroll fetches, and isLoadingAdded records that the
     * placeholder row ends winnerList.
     */
    private boolean isLastPage= true;
    private boolean isLoading= false;
    private boolean isLoadingAdded= false;

    public MonthlyFragment() {
        // Required empty public constructor
    }

    public static MonthlyFragment newInstance(String param1, String param2) {
        MonthlyFragment fragment = new MonthlyFragment();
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
        // The @Subscribe methods below receive events only while registered; onDestroy
        // unregisters.
        MMApp.getBus().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_monthly, container, false);
        initUi(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts from page 1 with an empty list. Empty month and year send no month filter, so
        // isOtherMonth accepts whatever month the server returns.
        resetPaginationData();
        getMonthlyWinners("","");
    }

    private void initUi(View view){
        textViewYear = view.findViewById(R.id.selectedYear);
        progressBar = view.findViewById(R.id.contestProgress);
        layoutError = view.findViewById(R.id.errorLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewMonths = view.findViewById(R.id.recyclerMonthTitle);
        recyclerViewMonths.setLayoutManager(layoutManager);
        recyclerViewMonths.setNestedScrollingEnabled(false);

        recyclerViewWinners = view.findViewById(R.id.recyclerMonthlyWinners);
        LinearLayoutManager winnersLayoutManager = new LinearLayoutManager(getContext());
        winnersLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewWinners.setLayoutManager(winnersLayoutManager);
        recyclerViewWinners.setNestedScrollingEnabled(false);

        nestedScrollView = view.findViewById(R.id.nestedScrlView);
        // The largest scrollY is the last child's measured height minus the scroll view's height.
        // Reaching it while scrolling down requests the next page, unless a request is running or
        // no further page exists.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // Load the next page once scrolled down to the bottom
            if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
                if (scrollY >= (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) &&
                        scrollY > oldScrollY ) {

                    if(!isLoading && !isLastPage){
                        // No reset here, so the page for the already advanced currentPage is
                        // appended to winnerList.
                        getMonthlyWinners(selectedMonth,selectedYear);
                    }
                }
            }
        });

        textViewYear.setOnClickListener(view1 -> {
            // On confirm the year is shown at once but fetched only when a month is also selected;
            // cancel does nothing.
            CustomYearPicker customYearPicker = new CustomYearPicker(2018,new CustomYearPicker.NoticeDialogListener() {
                @Override
                public void onDialogPositiveClick(String year) {
                    selectedYear = year;
                    setData();
                    if(!selectedYear.isEmpty() && !selectedMonth.isEmpty()){
                        resetPaginationData();
                        getMonthlyWinners(selectedMonth,selectedYear);
                    }
                }

                @Override
                public void onDialogNegativeClick() {

                }
            });
            customYearPicker.show(getActivity().getSupportFragmentManager(),"customYear");
        });

    }

    /**
     * Creates fresh adapters for both lists on each call. The winners adapter wraps the shared
     * winnerList and asks isLoadingAdded whether its last row is the placeholder.
     */
    private void setAdapter(){
        adapterMonthTitle = new AdapterMonthTitle(titleList);
        recyclerViewMonths.setAdapter(adapterMonthTitle);
        recyclerViewMonths.scrollToPosition(DEFAULT_POSITION);
        adapterMonthTitle.setListener((position,itemName) -> {
            // Positions are zero-based, so the first title gives month "1".
            selectedMonth = position+1+"";
            if(!selectedYear.isEmpty() && !selectedMonth.isEmpty()){
                resetPaginationData();
                getMonthlyWinners(selectedMonth,selectedYear);
            }
            // Moves the highlight from the old index to the clicked one. This runs even when no
            // year is selected and nothing was fetched.
            titleList.get(DEFAULT_POSITION).setSelected(false);
            DEFAULT_POSITION = position;
            titleList.get(position).setSelected(true);
            adapterMonthTitle.notifyDataSetChanged();
        });

        adapterMonthlyWinners = new AdapterMonthlyWinners(winnerList);
        recyclerViewWinners.setAdapter(adapterMonthlyWinners);
        adapterMonthlyWinners.setListener(() -> isLoadingAdded);

    }

    /**
     * Sets isLoading first so the scroll listener cannot start a second request. For example,
     * month "3", year "2021" and page 2 send month=3, year=2021 and page=2, while two empty
     * strings send only the page.
     */
    final void getMonthlyWinners(String month, String year){
        isLoading = true;
        requestedMonth = month;
        requestedYear = year;
        showProgressbar();
        hideErrorView();
        String url;
        if(month.equals("") && year.equals("")){
            url = "https://api.quizportal.example/v4/contest/winners?type=monthly&page="+currentPage;
        }else{
            url = "https://api.quizportal.example/v4/contest/winners?type=monthly&month="+month+"&year="+year+"&page="+currentPage;
        }
        MMApp.get().getWinnersList(this,url);
    }

    @Subscribe
    public void getResponse(GameSuccessEvent event){
        // Bus events reach every subscriber, so only answers to this fragment's own requests are
        // handled. A winners answer for a month other than the last requested one is dropped
        // before the progress bar changes.
        if(event.sender != this) return;
        if(event.mResponse instanceof ContestWinners && isOtherMonth((ContestWinners) event.mResponse)) return;
        hideProgressbar();
        if(event.mResponse instanceof ContestWinners){
            // Drops the placeholder and marks the last page; addLoading below reopens paging if
            // more pages remain.
            removeLoading();
            ContestWinners response = (ContestWinners) event.mResponse;
            // Server paging values replace local ones only when present.
            if(response.getPages()!= null) totalPages = response.getPages();
            if(response.getCurrentPages()!= null) currentPage = response.getCurrentPages();
            if(response.getDrawnOn()!= null){
                if(response.getDrawnOn().getMonth()!= null) {
                    selectedMonth = response.getDrawnOn().getMonth();
                    // The server month is a number. getCurrentMonth(String) turns it into a short
                    // English name such as "Mar", which createMonths matches to pick the
                    // highlighted title.
                    createMonths(getCurrentMonth(selectedMonth));
                    setAdapter();
                }
                if(response.getDrawnOn().getYear()!= null) {
                    selectedYear = response.getDrawnOn().getYear();
                    setData();
                }
            }
            // An empty page shows the error layout and leaves the list as it was.
            if(response.getWinners() != null && !response.getWinners().isEmpty()){
                hideErrorView();
                winnerList.addAll(response.getWinners());
                // With page 1 of 3, this appends the placeholder and sets currentPage to 2.
                if(currentPage < totalPages) addLoading();
                adapterMonthlyWinners.notifyDataSetChanged();
            }else{
                showErrorView();
            }
        }
    }

    /**
     * Returns false when no month was requested or the response has none. Months are compared as
     * integers, so "04" matches "4". Years are compared as strings only when the response has one.
     * For example, a request for "4"/"2021" against an answer for "3"/"2021" gives true, and the
     * answer is ignored.
     */
    private boolean isOtherMonth(ContestWinners response){
        if(requestedMonth.isEmpty() || response.getDrawnOn() == null || response.getDrawnOn().getMonth() == null) return false;
        return Integer.parseInt(response.getDrawnOn().getMonth()) != Integer.parseInt(requestedMonth)
                || response.getDrawnOn().getYear() != null && !response.getDrawnOn().getYear().equals(requestedYear);
    }

    private void showErrorView() {
        layoutError.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        layoutError.setVisibility(View.GONE);
    }

    //Pagination
    private void removeLoading(){
        // The placeholder is always last, so removing index size-1 drops it. The null check covers
        // errors that arrive before setAdapter has run.
        if(isLoadingAdded) {
            winnerList.remove(winnerList.size() - 1);
        }
        isLastPage= true;
        isLoading= false;
        isLoadingAdded= false;
        if(adapterMonthlyWinners != null) adapterMonthlyWinners.notifyDataSetChanged();
    }

    /**
     * Appends an empty Winner as the loading row and advances currentPage to the page the next
     * scroll requests. It does not notify the adapter; the caller does.
     */
    private void addLoading(){
        isLoading = false;
        isLastPage = false;
        isLoadingAdded = true;
        winnerList.add(new Winner());
        currentPage++;
    }

    /**
     * Clears the list and notifies the winners adapter when it exists.
     */
    final void resetPaginationData(){
        // Page 1 of 1 with isLastPage true keeps the scroll listener idle until a response reports
        // more pages.
        currentPage= 1;
        totalPages= 1;

        isLastPage= true;
        isLoading= false;
        isLoadingAdded= false;
        winnerList.clear();
        if(adapterMonthlyWinners != null) adapterMonthlyWinners.notifyDataSetChanged();
    }


    @Subscribe
    public void onErrorEvent(GameErrorEvent event){
        // Otherwise shows the error layout and removes the placeholder, which also sets isLastPage
        // so scrolling stops requesting pages.
        if(event.sender != this) return;
        showErrorView();
        removeLoading();
        hideProgressbar();
    }

    private void showProgressbar(){
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressbar(){
        progressBar.setVisibility(View.GONE);
    }

    final void setData(){
        textViewYear.setText(selectedYear);
    }

    /**
     * Uses English short month names, skipping any empty entry such as the trailing thirteenth
     * slot, so indexes stay aligned with months. Titles are uppercased, and the one equal to
     * currentMonth ignoring case is selected and its index stored in DEFAULT_POSITION.
     */
    private void createMonths(String currentMonth){
        titleList = new ArrayList<>();
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.ENGLISH);
        String[] months = dfs.getShortMonths();
        for(int i=0; i<months.length; i++){
            if(months[i].isEmpty()) continue;
            ModelDashboardTitle modelDashboardTitle = new ModelDashboardTitle(months[i].toUpperCase());
            if(currentMonth.equalsIgnoreCase(months[i])){
                modelDashboardTitle.setSelected(true);
                DEFAULT_POSITION = i;
            }
            titleList.add(modelDashboardTitle);
        }

    }
    /**
     * Short English name of the month before today's. Subtracting a month rolls the year back, so
     * in January this gives "Dec".
     */
    private String getCurrentMonth(){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH,-1);
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMM", Locale.ENGLISH);
        String month = simpleDateformat.format(cal.getTime());
        return month;
    }

    /**
     * The same previous month as a two-digit number, e.g. "03" for March.
     */
    private String getCurrentMonthInNumber(){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH,-1);
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("MM", Locale.ENGLISH);
        String month = simpleDateformat.format(cal.getTime());
        return month;
    }


    /**
     * A one-based month number becomes a Calendar month, so "3" becomes 2 and formats as "Mar".
     * Setting day 1 keeps the date in that month; otherwise on the 31st, April would roll over to
     * May.
     */
    private String getCurrentMonth(String mon){
        Calendar cal = Calendar.getInstance();
        int mm = Integer.parseInt(mon)-1;
        cal.set(Calendar.MONTH, mm);
        cal.set(Calendar.DAY_OF_MONTH,1);
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMM", Locale.ENGLISH);
        String month = simpleDateformat.format(cal.getTime());
        return month;
    }

    /**
     * Four-digit year of the previous month, so in January it gives last year.
     */
    private String getCurrentYear(){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH,-1);
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        String year = simpleDateformat.format(cal.getTime());
        return year;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MMApp.getBus().unregister(this);
    }
}
