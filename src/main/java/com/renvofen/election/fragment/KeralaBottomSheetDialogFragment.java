/*
 * Shows a bottom sheet listing the candidates for one constituency and refreshes it by polling a
 * results URL every 30 seconds. newInstance packs the URL, the title, an ordered list of
 * constituency names, a name-to-URL map and a starting index into the arguments, and onCreateView
 * reads them back. The polling task reads the current url and constituency fields on each run, and
 * the list adapter's left and right callbacks change those fields and fetch at once, so later
 * polls follow the new constituency. The executor is shut down in onStop and onDestroyView and
 * recreated in onStart.
 */
package com.renvofen.election.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renvofen.election.Network.APIService;
import com.renvofen.election.Network.ServiceGenerator;
import com.renvofen.election.R;
import com.renvofen.election.Util.Utility;
import com.renvofen.election.adapter.KeralaCandidateListByConstituencyAdapter;
import com.renvofen.election.model.kerala.KeralaCandidateConsituencyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeralaBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private String constituency;
    /**
     * Index into listStr of the constituency on screen; the arrow callbacks keep it within 0 to
     * listStr.size() - 1.
     */
    private int position;
    RecyclerView recyclerCandidDetails;
    /**
     * Current results URL. The polling task reads this field on each run, so navigation redirects
     * later polls.
     */
    String url;
    private static final String ARG_ITEM_COUNT = "item_url";
    private static final String ARG_ITEM_CONSTI = "item_title";
    private ScheduledExecutorService scheduleTaskExecutor;
    /**
     * Ordered constituency names used for left and right navigation; hashmapData maps each name to
     * its results URL.
     */
    ArrayList<String> listStr;

    ProgressBar progressBar;
    HashMap<String, String> hashmapData;


    /**
     * The title is stored under ARG_ITEM_CONSTI and the URL under ARG_ITEM_COUNT; the map travels
     * as a Serializable.
     */
    public static KeralaBottomSheetDialogFragment newInstance(String urlLink, ArrayList<String> listStr, HashMap<String, String> hashmapData, int position, String titlettle) {
        KeralaBottomSheetDialogFragment fragment = new KeralaBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ITEM_COUNT, urlLink);
        args.putString(ARG_ITEM_CONSTI, titlettle);
        args.putStringArrayList("list", listStr);
        args.putSerializable("hashmap",hashmapData);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the URL and title default to empty, the index to 0, and the list and
        // map to null.
        url = getArguments() != null ? getArguments().getString(ARG_ITEM_COUNT) : "";
        constituency = getArguments() != null ? getArguments().getString(ARG_ITEM_CONSTI) : "";
        position = getArguments() != null ? getArguments().getInt("position") : 0;
        listStr = getArguments() != null ? (ArrayList<String>) getArguments().getStringArrayList("list") : null;
        hashmapData = getArguments() != null ? (HashMap<String, String>) getArguments().getSerializable("hashmap") : null;
        return inflater.inflate(R.layout.fragment_kerala_item_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerCandidDetails = view.findViewById(R.id.bottomRecyclerView);
        progressBar = view.findViewById(R.id.bottomKeralaProgress);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerCandidDetails.setLayoutManager(layoutManager);
        startPolling(30);
    }

    private void startPolling(int seconds) {

        // Each call creates a fresh pool and replaces the field, which is what lets onStart
        // restart polling after a shutdown.
        scheduleTaskExecutor = Executors.newScheduledThreadPool(3);
        // An initial delay of 0 fetches immediately, then a run starts every given number of
        // seconds on a pool thread, not the UI thread.
        scheduleTaskExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                getCandidDetails(url, constituency);
            }
        }, 0, seconds, TimeUnit.SECONDS);

    }

    private void getCandidDetails(String mainUrl, String constituencyName) {
        // The task runs off the UI thread, so the progress bar is shown through runOnUiThread, and
        // only while the fragment is attached to an activity.
        if(getActivity()!=null)
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });


        HashMap<String, String> header = new HashMap<>();
        header.put("MobFeedAuth", "YOUR_MOB_FEED_AUTH_KEY");
        // A new service and call are built on every fetch, and the MobFeedAuth header is passed to
        // getResultByConstituent along with the URL.
        APIService service = ServiceGenerator.createService(APIService.class);
        Call<KeralaCandidateConsituencyResponse> call = service.getResultByConstituent(mainUrl, header);
        // enqueue returns at once, so the polling thread does not wait for the response; the
        // callbacks below handle the result.
        call.enqueue(new Callback<KeralaCandidateConsituencyResponse>() {
            @Override
            public void onResponse(Call<KeralaCandidateConsituencyResponse> responseCall, Response<KeralaCandidateConsituencyResponse> response) {
                progressBar.setVisibility(View.GONE);
                // A failed status or an empty body leaves the list as it was; only the spinner is
                // hidden.
                if (response.isSuccessful() && response.body() != null) {
                    final KeralaCandidateConsituencyResponse resultResponse = response.body();
                    if(getActivity()!=null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty candidate list keeps the previous adapter.
                            if (resultResponse.getCandidateList().size() > 0) {
                                // Each successful poll replaces the adapter with a new one. It
                                // passes the constituency name, the current index and the total
                                // count, plus the callbacks for the right and left controls.
                                recyclerCandidDetails.setAdapter(new KeralaCandidateListByConstituencyAdapter(getContext(), resultResponse.getCandidateList(), constituencyName, new KeralaCandidateListByConstituencyAdapter.RecyclerViewClickListener() {
                                    @Override
                                    public void recyclerViewRightClicked(View v) {
                                        try {
                                            // Moves forward only when another name follows. With
                                            // five names, index 4 is the last, so a right click
                                            // there does nothing.
                                            if ((position) < listStr.size() - 1) {
                                                position = position + 1;
                                                String nextConstiuncy = Utility.NullString(listStr.get(position));
                                                // url and constituency are updated before the fetch
                                                // so that the next scheduled poll loads this
                                                // constituency instead of the earlier one.
                                                url = hashmapData.get(nextConstiuncy);
                                                constituency = nextConstiuncy;
                                                getCandidDetails(hashmapData.get(nextConstiuncy), nextConstiuncy);
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void recyclerViewLeftClicked(View v) {
                                        try {
                                            // Moves back only while the index is above 0, the
                                            // mirror of the right-click bound.
                                            if (position > 0) {
                                                position = position - 1;
                                                String preConstituency = Utility.NullString(listStr.get(position));
                                                url = hashmapData.get(preConstituency);
                                                constituency = preConstituency;
                                                getCandidDetails(hashmapData.get(preConstituency), preConstituency);
                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, position, listStr.size()));
                                progressBar.setVisibility(View.GONE);
                                setPeakHeight();
                            }
                        }
                    });


                }
            }

            @Override
            public void onFailure(Call<KeralaCandidateConsituencyResponse> call, Throwable t) {
                // On a network failure the spinner is hidden and the previous list stays; the next
                // scheduled poll tries again.
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // shutdown lets a running fetch finish but schedules no more. Polling restarts from
        // onViewCreated, or from onStart when the fragment starts again after onStop.
        if (scheduleTaskExecutor != null)
            scheduleTaskExecutor.shutdown();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onViewCreated runs before onStart and leaves a live executor, so the first start skips
        // this. Polling restarts here only after onStop has shut it down.
        if (scheduleTaskExecutor != null && scheduleTaskExecutor.isShutdown())
            startPolling(30);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (scheduleTaskExecutor != null)
            scheduleTaskExecutor.shutdown();
    }

    private void setPeakHeight() {
        final View getView = getView();
        if (getView != null)
            getView.post(new Runnable() {
                @Override
                public void run() {
                    // The cast requires the parent's layout params to be
                    // CoordinatorLayout.LayoutParams carrying a BottomSheetBehavior.
                    final BottomSheetBehavior<?> bottomSheetBehavior = (BottomSheetBehavior<?>)
                            ((CoordinatorLayout.LayoutParams) ((View) getView.getParent()).getLayoutParams()).getBehavior();

                    // Peek height matches the measured height of the sheet content.
                    bottomSheetBehavior.setPeekHeight(getView.getMeasuredHeight());
                }
            });
    }
}
