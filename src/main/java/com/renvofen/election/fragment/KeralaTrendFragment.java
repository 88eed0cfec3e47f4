/*
 * Shows Kerala's alliance results and a grid of constituencies for one language. onCreateView
 * reads the language from the arguments, and PollFragment.feedLang turns it into the feed folder.
 * onViewCreated then fetches the result and the constituency list side by side. The constituency
 * callback fills names and urls together, and the tap handler looks up the tapped name in urls to
 * open the bottom sheet for that constituency.
 */
package com.renvofen.election.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvofen.election.Network.APIService;
import com.renvofen.election.Network.ServiceGenerator;
import com.renvofen.election.R;
import com.renvofen.election.adapter.KeralaStateNamePollAdapter;
import com.renvofen.election.adapter.KeralaStatusPieChartAdapter;
import com.renvofen.election.model.kerala.KeralaCandidateConsituencyResponse;
import com.renvofen.election.model.kerala.KeralaResultResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kerala tab: seats by alliance, then the constituencies; a tap on one opens its candidates in
 * KeralaBottomSheetDialogFragment.
 */
public class KeralaTrendFragment extends Fragment {

    private static final String ARG_LANG = "lang";
    String lang;
    RecyclerView statusRecycler;
    RecyclerView constituencyRecycler;
    /**
     * names keeps the feed order used by the grid, and urls maps each name to its feed path. Both
     * are cleared and rebuilt on every constituency response.
     */
    ArrayList<String> names = new ArrayList<>();
    HashMap<String, String> urls = new HashMap<>();

    /**
     * The language goes into the arguments so that a recreated fragment reads the same feeds.
     */
    public static KeralaTrendFragment instance(String lang) {
        KeralaTrendFragment fragment = new KeralaTrendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LANG, lang);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lang = getArguments() != null ? getArguments().getString(ARG_LANG) : null;
        View view = inflater.inflate(R.layout.election_fragment_kerala_trend, container, false);
        statusRecycler = view.findViewById(R.id.keralaStatusRecycler);
        constituencyRecycler = view.findViewById(R.id.keralaConstituencyRecycler);
        statusRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        constituencyRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // For example, lang "us" gives "kerala/en/", and any other value, null included, gives
        // "kerala/ml/".
        final String base = "kerala/" + PollFragment.feedLang(lang) + "/";
        APIService service = ServiceGenerator.createService(APIService.class);
        service.getKeralaResult(base + "result.json", PollFragment.header()).enqueue(new Callback<KeralaResultResponse>() {
            @Override
            public void onResponse(Call<KeralaResultResponse> call, Response<KeralaResultResponse> response) {
                if (isAdded() && response.isSuccessful() && response.body() != null && response.body().getAllianceList() != null) {
                    // The tap listener is empty, so tapping an alliance row does nothing.
                    statusRecycler.setAdapter(new KeralaStatusPieChartAdapter(getContext(), response.body().getAllianceList(), (v, position) -> {
                    }));
                }
            }

            @Override
            public void onFailure(Call<KeralaResultResponse> call, Throwable t) {
            }
        });
        service.getConstituencies(base + "constituencies.json", PollFragment.header()).enqueue(new Callback<List<KeralaCandidateConsituencyResponse>>() {
            @Override
            public void onResponse(Call<List<KeralaCandidateConsituencyResponse>> call, Response<List<KeralaCandidateConsituencyResponse>> response) {
                // Returns early if the fragment has detached, the status is not 2xx or the body is
                // missing, leaving any earlier grid untouched.
                if (!isAdded() || !response.isSuccessful() || response.body() == null) return;
                names.clear();
                urls.clear();
                for (KeralaCandidateConsituencyResponse constituency : response.body()) {
                    names.add(constituency.getName());
                    // Keyed by name, so two constituencies with the same name share the later URL.
                    // For example, conId 12 in the ml feed gives "kerala/ml/constituency/12.json".
                    urls.put(constituency.getName(), base + "constituency/" + constituency.getConId() + ".json");
                }
                // The sheet gets the chosen URL along with the whole name list, the URL map and
                // the position. It is shown through the child fragment manager, so it is tied to
                // this fragment.
                constituencyRecycler.setAdapter(new KeralaStateNamePollAdapter(getContext(), names, (v, position) ->
                        KeralaBottomSheetDialogFragment.newInstance(urls.get(names.get(position)), names, urls, position, names.get(position))
                                .show(getChildFragmentManager(), "constituency")));
            }

            @Override
            public void onFailure(Call<List<KeralaCandidateConsituencyResponse>> call, Throwable t) {
            }
        });
    }
}
