/*
 * Downloads a cricket scores feed as JSON, turns each match into a ModelCricket holding a list of
 * ModelCricketSub innings, and shows the matches in a vertical RecyclerView. onCreateView wires
 * the views, builds AdapterCricket on the cricketDetails list and starts the first request;
 * pulling to refresh runs the same request again. callWebservice and the Volley response listener
 * clear and refill the list in place, then notify the adapter and toggle the empty-state view.
 */
package com.online.AndroidJalratix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.online.AndroidJalratix.MySingleton;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.adapters.AdapterCricket;
import com.online.AndroidJalratix.beans.ModelCricket;
import com.online.AndroidJalratix.beans.ModelCricketSub;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CricketFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    private RecyclerView recyclerView;
    private TextView noView;

    CustomSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created once in onCreateView and never reassigned, so the object handed to AdapterCricket is
     * the one later cleared and refilled.
     */
    private ArrayList<ModelCricket> cricketDetails;

    private AdapterCricket adapterCricket;
    private Context context;
    private String url = "https://feeds.example/cricketfeed/cricketblock.results.cricketBlock.json";

    public CricketFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_cricket, container, false);
        // Order matters: initUi must create recyclerView and the refresh layout before
        // setRecyclerView and callWebservice use them, and the list must exist before the adapter
        // is built on it.
        initUi(root);
        cricketDetails= new ArrayList<>();
        setRecyclerView();
        try {
            callWebservice();
        } catch (Exception e) {
            noView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
        return root;
    }

    private void initUi(View root) {

        noView = (TextView) root.findViewById(R.id.noView);

        recyclerView = (RecyclerView) root.findViewById(R.id.cricketRecyclerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llmanagerVertical = new LinearLayoutManager(getActivity());
        llmanagerVertical.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llmanagerVertical);

        mSwipeRefreshLayout = (CustomSwipeRefreshLayout) root.findViewById(R.id.swipeContainer);
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    private void setRecyclerView() {
        /**
         * Set the adapter
         */
        adapterCricket=new AdapterCricket(getActivity(),cricketDetails);
        recyclerView.setAdapter(adapterCricket);
    }

    /**
     * Volley delivers the reply later on the main thread. Callers catch any exception raised
     * before queuing and show noView.
     */
    private void callWebservice() throws Exception {
        // The list is emptied when the request is queued and again when the reply arrives.
        cricketDetails.clear();
        adapterCricket.notifyDataSetChanged();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    cricketDetails.clear();
                    try {
                        // The reply must be a top-level JSON array with one element per match;
                        // getString and getJSONArray throw JSONException when a key is missing.
                        JSONArray TrendingJsonArray = new JSONArray(response);
                        ArrayList<ModelCricketSub> objectSubArrayList = null;
                        for (int i = 0; i < TrendingJsonArray.length(); i++) {
                            ModelCricket object = new ModelCricket();
                            objectSubArrayList = null;
                            JSONObject jsonObjectContent = TrendingJsonArray.getJSONObject(i);
                            object.setTeam1Name(jsonObjectContent.getString("team1ShortName"));
                            object.setTeam2Name(jsonObjectContent.getString("team2ShortName"));

                            JSONArray scoreCardDetailsList = jsonObjectContent.getJSONArray("scoreCardDetailsList");
                            // For each scorecard, the match details loop overwrites state, trail
                            // status and venue, so the last entry wins, and objectSubArrayList is
                            // rebuilt. Only the last scorecard's innings reach the match:
                            // scorecards with 2 then 1 innings give a list of 1, and a match with
                            // no scorecards gets null.
                            for (int j=0;j<scoreCardDetailsList.length();j++) {
                                JSONObject jsonObject= scoreCardDetailsList.getJSONObject(j);
                                JSONArray matchDetailsList = jsonObject.getJSONArray("matchDetailsList");
                                for (int l=0;l<matchDetailsList.length();l++) {
                                    JSONObject matchDetails = matchDetailsList.getJSONObject(l);
                                    object.setMatchState(matchDetails.getString("matchState"));
                                    object.setTrailStatus(matchDetails.getString("trailStatus"));
                                    object.setVenue(matchDetails.getString("venue"));
                                }
                                JSONArray innningsDetailList = jsonObject.getJSONArray("innningsDetailList");
                                objectSubArrayList = new ArrayList<>();
                                for (int k=0;k<innningsDetailList.length();k++) {
                                    JSONObject innningsDetailListObject = innningsDetailList.getJSONObject(k);
                                    ModelCricketSub objectSub = new ModelCricketSub();
                                    objectSub.setTeamScore(innningsDetailListObject.getString("totalRuns"));
                                    objectSub.setTeamWkts(innningsDetailListObject.getString("totalWickets"));
                                    objectSub.setTeamOvers(innningsDetailListObject.getString("totalOvers"));

                                    JSONArray batTeamDetailsList = innningsDetailListObject.getJSONArray("batTeamDetailsList");
                                    // The batting team name comes from the first entry only; an
                                    // empty batTeamDetailsList makes getJSONObject(0) throw.
                                    JSONObject batTeamDetailsListObject = batTeamDetailsList.getJSONObject(0);
                                    String batTeamName=batTeamDetailsListObject.getString("batTeamName");
                                    objectSub.setTeam(batTeamName);

                                    objectSubArrayList.add(objectSub);
                                }
                            }

                            object.setArrayListModelCricketSub(objectSubArrayList);
                            cricketDetails.add(object);

                        }

                    } catch (JSONException e) {
                        // A JSONException stops parsing the rest of the array; matches added
                        // before it stay in the list and are shown.
                        e.printStackTrace();
                    }

                    // noView shows only when nothing was parsed, including when the reply is a
                    // valid empty array.
                    if (cricketDetails.size() == 0) {
                        noView.setVisibility(View.VISIBLE);
                    } else {
                        noView.setVisibility(View.GONE);
                    }

                    adapterCricket.notifyDataSetChanged();
                    mSwipeRefreshLayout.setRefreshing(false);
                },
                error -> {
                    // On a network or server error only the refresh spinner is stopped; the list
                    // stays empty from the clear at the start of callWebservice, and noView keeps
                    // its current state.
                    mSwipeRefreshLayout.setRefreshing(false);

                });

        // The request goes to the shared queue held by MySingleton.
        MySingleton.addToRequestQueue(stringRequest);

    }

    @Override
    public void onRefresh() {
        // A refresh repeats the full request, so the rows vanish until the reply is parsed.
        try {
            callWebservice();
        } catch (Exception e) {
            noView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }
}
