/*
 * Loads the national party-wise and big-fights feeds and shows each one in its own list.
 * onCreateView only inflates the layout and sets the layout managers. onViewCreated then starts
 * both requests side by side, and each callback sets the adapter for its own recycler once its
 * list arrives.
 */
package com.renvofen.election.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvofen.election.Network.APIService;
import com.renvofen.election.Network.ServiceGenerator;
import com.renvofen.election.R;
import com.renvofen.election.adapter.BigfightsAdapter;
import com.renvofen.election.adapter.PartyWiseResultAdapter;
import com.renvofen.election.model.BigFights.ModelBigFight;
import com.renvofen.election.model.PartyWise.ModelPartyWise;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * National tab: party-wise seats and the big fights.
 */
public class IndiaTrendFragment extends Fragment {

    RecyclerView partyWiseRecycler;
    RecyclerView bigFightsRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.election_fragment_india_trend, container, false);
        partyWiseRecycler = view.findViewById(R.id.partyWiseRecycler);
        bigFightsRecycler = view.findViewById(R.id.bigFightsRecycler);
        partyWiseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Big fights scroll sideways in a single row, while party-wise results stack vertically.
        bigFightsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new Retrofit service is built for each view. The relative paths resolve against
        // ServiceGenerator.BASE_URL, and the callbacks run on the main thread.
        APIService service = ServiceGenerator.createService(APIService.class);
        service.getPartyWise("india/partywise.json", PollFragment.header()).enqueue(new Callback<List<ModelPartyWise>>() {
            @Override
            public void onResponse(Call<List<ModelPartyWise>> call, Response<List<ModelPartyWise>> response) {
                // isAdded keeps a late response from touching a fragment that has left its
                // activity. An error status or a null body leaves this list without an adapter.
                if (isAdded() && response.isSuccessful() && response.body() != null) {
                    partyWiseRecycler.setAdapter(new PartyWiseResultAdapter(getContext(), response.body()));
                }
            }

            // A failed request is ignored: the list stays empty and nothing retries until the view
            // is created again.
            @Override
            public void onFailure(Call<List<ModelPartyWise>> call, Throwable t) {
            }
        });
        service.getBigFights("india/bigfights.json", PollFragment.header()).enqueue(new Callback<List<ModelBigFight>>() {
            @Override
            public void onResponse(Call<List<ModelBigFight>> call, Response<List<ModelBigFight>> response) {
                if (isAdded() && response.isSuccessful() && response.body() != null) {
                    bigFightsRecycler.setAdapter(new BigfightsAdapter(getContext(), response.body()));
                }
            }

            @Override
            public void onFailure(Call<List<ModelBigFight>> call, Throwable t) {
            }
        });
    }
}
