/*
 * Shows a paginated list of contest winners that can be filtered by district, month and year.
 * Requests go out through MMApp with this fragment as sender, and replies come back as Otto bus
 * events to the @Subscribe handlers, so the bus registration in onCreate must stay in place until
 * onDestroy. Filter changes call resetPaginationData and then getDistrictWinners. Scrolling to the
 * bottom loads further pages, which addLoading and removeLoading track with a blank placeholder
 * Winner at the end of winnerList. The first reply's drawing date fills in the month tab and the
 * year label.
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.quizGame.ui.monthly.CustomYearPicker;
import com.online.quizGame.data.model.district.District;
import com.online.AndroidJalratix.game.service.Date;
import com.online.AndroidJalratix.game.service.Districtwinners;
import com.online.quizGame.data.model.winners.Winner;
import com.online.AndroidJalratix.game.service.events.DistrictSuccessEvent;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DistrictWinnersFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Districtwinners modelContestWinners;
    /**
     * Index of the chosen entry in strDistrict and mDistrict; showDates also uses it as the
     * initially checked row of its own dialog.
     */
    int checkedDistrict;
    /**
     * Parallel to strDistrict, so a dialog index maps to both a label and an id; index 0 is the
     * "All" entry built in onSuccessful.
     */
    District[] mDistrict;
    String[] strDistrict;
    private String mParam1;
    private String mParam2;
    private RecyclerView recyclerViewMonths, recyclerViewWinners;
    private AppCompatTextView selectedDistrict;
    private TextView textViewYear;
    private AdapterMonthTitle adapterMonthTitle;
    private ProgressBar progressBar;
    private LinearLayout layoutError;
    private String selectedDistricts = "";
    private List<ModelDashboardTitle> titleList;
    private AdapterDistrictWinners adapterMonthlyWinners;
    private List<Winner> winnerList = new ArrayList<>();
    /**
     * DEFAULT_POSITION is the index of the highlighted tab in titleList, kept in step by every
     * place that moves the selection; currentPage is the page number the next request will ask
     * for.
     */
    private int DEFAULT_POSITION = 0, currentPage = 1, totalPages = 1, checkedDates;
    /**
     * isLastPage is false only between addLoading and the next removeLoading or reset, which is
     * what lets the scroll listener fetch another page.
     */
    private boolean isLastPage = true, isLoading = false, isLoadingAdded = false;
    private List<Date> mDatesList;
    private NestedScrollView nestedScrollView;
    /**
     * A districtVal of "-1" (the "All" entry) leaves the district parameter out of the request
     * URL.
     */
    String districtVal = "-1", selectedMonth = "", selectedYear = "";
    private String[] strDates;

    public DistrictWinnersFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DistrictWinnersFragment.
     */
    public static DistrictWinnersFragment newInstance(String param1, String param2) {
        DistrictWinnersFragment fragment = new DistrictWinnersFragment();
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
        MMApp.getBus().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_district_winners, container, false);
        initUi(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectedYear = getCurrentYear();
        selectedMonth = getCurrentMonthInNumber();
        // titleList has to exist before setAdapter wraps it, and initUi has already set up the
        // RecyclerViews that setAdapter fills.
        createMonths(getCurrentMonth());
        setAdapter();
        setYear();
        getDistricts();
        // Empty month and year give a URL without date parameters; the reply's drawing date then
        // sets selectedMonth and selectedYear in getResponse.
        getDistrictWinners("", "", "-1");
    }

    final void setYear() {
        textViewYear.setText(selectedYear);
    }

    private void initUi(View v) {
        progressBar = v.findViewById(R.id.progressBar);
        layoutError = v.findViewById(R.id.errorLayout);
        selectedDistrict = v.findViewById(R.id.selectedDistrict);
        selectedDistrict.setOnClickListener(view -> showdistricts(strDistrict));
        textViewYear = v.findViewById(R.id.selectedYear);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewMonths = v.findViewById(R.id.recyclerMonthTitle);
        recyclerViewMonths.setLayoutManager(layoutManager);
        recyclerViewWinners = v.findViewById(R.id.recyclerMonthlyWinners);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewWinners.setLayoutManager(linearLayoutManager);
        recyclerViewWinners.setNestedScrollingEnabled(false);
        nestedScrollView = v.findViewById(R.id.nestedScrlView);
        // Fires once the scroll offset reaches the last child's height minus the viewport height
        // while moving down, for example a 3000 px child in a 1200 px view triggers from scrollY
        // 1800.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v1, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (v1.getChildAt(v1.getChildCount() - 1) != null) {
                if ((scrollY >= (v1.getChildAt(v1.getChildCount() - 1).getMeasuredHeight() - v1.getMeasuredHeight())) && scrollY > oldScrollY) {
                    //code to fetch more data for endless scrolling
                    if (!this.isLoading) {
                        // isLastPage is true until a reply reports currentPage below totalPages,
                        // so scrolling cannot ask for pages beyond the last.
                        if (!isLastPage) {
                            getDistrictWinners(selectedMonth, selectedYear, districtVal);
                        }
                    }
                }
            }
        });
        textViewYear.setOnClickListener(view -> new CustomYearPicker(2018, new CustomYearPicker.NoticeDialogListener() {
            @Override
            public void onDialogPositiveClick(String year) {
                selectedYear = year;
                setYear();
                // A new year restarts paging from page 1 with an empty list before the request, so
                // old winners are not mixed in.
                if (!selectedYear.isEmpty()) {
                    resetPaginationData();
                    getDistrictWinners(selectedMonth, selectedYear, districtVal);
                }
            }

            @Override
            public void onDialogNegativeClick() {

            }
        }).show(getActivity().getSupportFragmentManager(), "customYear"));
    }

    /**
     * Builds labels as start and end date joined by a space, and on OK restarts paging and
     * requests with the chosen pair of dates in the month and year slots.
     */
    private void showDates() {
        mDatesList = modelContestWinners.getDates();
        if (mDatesList != null && mDatesList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
            builder.setTitle("Choose Dates");
            strDates = new String[mDatesList.size()];
            for (int i = 0; i < mDatesList.size(); i++) {
                strDates[i] = mDatesList.get(i).getStartDate() + " " + mDatesList.get(i).getEndDate();
            }
            builder.setSingleChoiceItems(strDates, checkedDistrict, (dialog, which) -> checkedDates = which);
            builder.setPositiveButton("OK", (dialog, which) -> {
                resetPaginationData();
                getDistrictWinners(mDatesList.get(checkedDates).getStartDate(), mDatesList.get(checkedDates).getEndDate(), districtVal);
            });
            builder.setNegativeButton("Cancel", null);
            builder.create().show();
        } else {
            Toast.makeText(getContext(), "No Dates available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Selecting a row only updates checkedDistrict; the label, districtVal and a fresh first-page
     * request are applied on OK, using the same index into strDistrict and mDistrict.
     */
    private void showdistricts(String[] strDistrict) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Choose Districts");

        builder.setSingleChoiceItems(strDistrict, checkedDistrict, (dialog, which) -> checkedDistrict = which);
        builder.setPositiveButton("OK", (dialog, which) -> {
            selectedDistrict.setText(this.strDistrict[checkedDistrict]);
            districtVal = "" + mDistrict[checkedDistrict].getId();
            resetPaginationData();
            getDistrictWinners(selectedMonth, selectedYear, districtVal);
        });
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    private void setAdapter() {
        adapterMonthTitle = new AdapterMonthTitle(titleList);
        recyclerViewMonths.setAdapter(adapterMonthTitle);
        recyclerViewMonths.scrollToPosition(DEFAULT_POSITION);

        // Tab positions are zero-based, so position 2 sends month "3"; the request only goes out
        // when both year and month are set, while the highlight is moved in either case.
        adapterMonthTitle.setListener((position, gameModel) -> {
            selectedMonth = "" + (position + 1);
            if (!selectedYear.isEmpty() && !selectedMonth.isEmpty()) {
                resetPaginationData();
                getDistrictWinners(selectedMonth, selectedYear, districtVal);
            }
            titleList.get(DEFAULT_POSITION).setSelected(false);
            DEFAULT_POSITION = position;
            titleList.get(position).setSelected(true);
            adapterMonthTitle.notifyDataSetChanged();
        });

        adapterMonthlyWinners = new AdapterDistrictWinners(winnerList);
        recyclerViewWinners.setAdapter(adapterMonthlyWinners);

        // The callback reports isLoadingAdded, which is true exactly while winnerList ends with
        // the blank Winner appended by addLoading.
        adapterMonthlyWinners.setListener(() -> isLoadingAdded);
    }

    /**
     * Builds one of four URLs: the date parameters are added only when month or year is non-empty,
     * and the district id only when it is neither "-1" nor empty, each with the current page
     * number. isLoading is set first so the scroll listener cannot fire a second request
     * meanwhile.
     */
    final void getDistrictWinners(String month, String year, String districtID) {
        try {
            String url;
            isLoading = true;
            showProgressbar();
            hideErrorView();
            if (month.equals("") && year.equals("")) {
                if (!districtID.equals("-1") && !districtID.equals("")) {
                    url = "https://api.example/v4/contest/winners?type=location&page=" + currentPage + "&did=" + districtID;
                } else {
                    url = "https://api.example/v4/contest/winners?type=location&page=" + currentPage;
                }
            } else {
                if (!districtID.equals("-1") && !districtID.equals("")) {
                    url = "https://api.example/v4/contest/winners?type=location&page=" + currentPage + "&month=" + month + "&year=" + year + "&did=" + districtID;
                } else {
                    url = "https://api.example/v4/contest/winners?type=location&page=" + currentPage + "&month=" + month + "&year=" + year;
                }
            }
            // The reply arrives on the bus as a GameSuccessEvent or GameErrorEvent carrying this
            // fragment as sender.
            MMApp.get().getDisrtictWinnerList(this, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the district list for the picker; its reply is handled by onSuccessful.
     */
    private void getDistricts() {
        isLoading = true;
        showProgressbar();
        hideErrorView();
        MMApp.get().getDistricts(this, "https://api.example/v4/districts");
    }

    @Subscribe
    public void onSuccessful(DistrictSuccessEvent event) {
        hideProgressbar();
        if (event.mResponse instanceof District[]) {
            selectedDistrict.setVisibility(View.VISIBLE);
            District[] districts = (District[]) event.mResponse;
            ArrayList<District> districtList = new ArrayList<District>(Arrays.asList(districts));
            // An "All" entry with id -1 is put first so that choosing it makes districtVal "-1"
            // and drops the district filter.
            District districtAll = new District(-1, "All");
            districtList.add(0, districtAll);

            mDistrict = new District[districtList.size()];
            strDistrict = new String[districtList.size()];
            for (int i = 0; i < districtList.size(); i++) {
                mDistrict[i] = new District(districtList.get(i).getId(), districtList.get(i).getValue());
                strDistrict[i] = mDistrict[i].getValue();
            }
            selectedDistrict.setText(strDistrict[0]);
        }
    }

    @Subscribe
    public void getResponse(GameSuccessEvent gameEvents) {
        if (gameEvents.sender != this) {
            return;
        }
        hideProgressbar();
        if (gameEvents.mResponse instanceof Districtwinners) {
            // Drops any placeholder from the previous page and sets isLastPage to true; addLoading
            // below reopens paging only if more pages remain.
            removeLoading();
            modelContestWinners = (Districtwinners) gameEvents.mResponse;
            if (modelContestWinners.getPages() != null) {
                totalPages = modelContestWinners.getPages();
            }
            if (modelContestWinners.getCurrentPage() != null) {
                currentPage = modelContestWinners.getCurrentPage();
            }
            if (modelContestWinners.getDrawnOn() != null) {
                selectedMonth = modelContestWinners.getDrawnOn().getMonth();
                if (selectedMonth.equals("")) {
                    selectedMonth = getCurrentMonthInNumber();
                }
                selectedYear = modelContestWinners.getDrawnOn().getYear();
                if (selectedYear.equals("")) {
                    selectedYear = getCurrentYear();
                }
                titleList.get(DEFAULT_POSITION).setSelected(false);
                // Server and default months are one-based strings such as "07", which parse to 7
                // and give tab index 6.
                DEFAULT_POSITION = Integer.parseInt(selectedMonth) - 1;
                titleList.get(DEFAULT_POSITION).setSelected(true);
                adapterMonthTitle.notifyDataSetChanged();
                setYear();
            }
            if (modelContestWinners.getWinners() != null && !modelContestWinners.getWinners().isEmpty()) {
                hideErrorView();
                // Results are appended rather than replacing the list, so the filter handlers must
                // call resetPaginationData before a request.
                winnerList.addAll(modelContestWinners.getWinners());
                // With totalPages 3 and currentPage 1, addLoading adds the placeholder and moves
                // currentPage to 2 for the next scroll; on page 3 no placeholder is added and
                // paging stops.
                if (currentPage < totalPages) {
                    addLoading();
                }
                adapterMonthlyWinners.notifyDataSetChanged();
            } else {
                // Reached on an empty page too, so the error layout doubles as the empty-result
                // view.
                showErrorView();
            }
        }
    }

    private void showErrorView() {
        layoutError.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        layoutError.setVisibility(View.GONE);
    }

    /**
     * Removing the last element is correct only while isLoadingAdded guarantees that it is the
     * placeholder.
     */
    private void removeLoading() {
        if (isLoadingAdded) {
            winnerList.remove(winnerList.size() - 1);
        }
        isLastPage = true;
        this.isLoading = false;
        isLoadingAdded = false;
        adapterMonthlyWinners.notifyDataSetChanged();
    }

    /**
     * The placeholder makes the list one longer than the real winners; currentPage is advanced
     * here so the next scroll request asks for the following page.
     */
    private void addLoading() {
        isLoading = false;
        isLastPage = false;
        isLoadingAdded = true;
        winnerList.add(new Winner());
        currentPage = currentPage + 1;
    }

    /**
     * Called before each change of filter, so the next request asks for page 1 and starts from an
     * empty list.
     */
    final void resetPaginationData() {
        currentPage = 1;
        totalPages = 1;
        isLastPage = true;
        isLoading = false;
        isLoadingAdded = false;
        winnerList.clear();
        adapterMonthlyWinners.notifyDataSetChanged();
    }

    @Subscribe
    public void onErrorEvent(GameErrorEvent apiResponse) {
        if (apiResponse.sender != this) {
            return;
        }
        showErrorView();
        removeLoading();
        hideProgressbar();
    }

    private void showProgressbar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressbar() {
        progressBar.setVisibility(View.GONE);
    }

    private void createMonths(String currentMonth) {
        // getShortMonths can return a trailing empty name, which is skipped so that only real
        // months become tabs; tab index i matches the zero-based month.
        titleList = new ArrayList<>();
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.ENGLISH);
        String[] months = dfs.getShortMonths();
        for (int i = 0; i < months.length; i++) {
            if (months[i].isEmpty()) continue;
            ModelDashboardTitle title = new ModelDashboardTitle(months[i].toUpperCase());
            // The current month from getCurrentMonth, for example "Mar", matches at i = 2, which
            // becomes the initially highlighted tab.
            if (currentMonth.equalsIgnoreCase(months[i])) {
                title.setSelected(true);
                DEFAULT_POSITION = i;
            }
            titleList.add(title);
        }
    }

    /**
     * Two-digit and one-based, so March gives "03".
     */
    private String getCurrentMonthInNumber() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat month_date = new SimpleDateFormat("MM", Locale.ENGLISH);
        String month_name = month_date.format(cal.getTime());
        return month_name;
    }

    /**
     * Calendar.MONTH is zero-based, so March gives 2, unlike the string from
     * getCurrentMonthInNumber.
     */
    private int getCurrentMonthInNumberInt() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MONTH);
    }

    private String getCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat month_date = new SimpleDateFormat("MMM", Locale.ENGLISH);
        String month_name = month_date.format(cal.getTime());
        return month_name;
    }

    private String getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat month_date = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        return month_date.format(cal.getTime());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so bus events stop reaching
        // this fragment after it is destroyed.
        MMApp.getBus().unregister(this);
    }
}
