/*
 * Shows the poll history feed for one language and shares a picture of a card when its share
 * action fires. onCreateView builds the adapter around the fragment's own list, and onViewCreated
 * fetches the history. The callback refills that same list and notifies the adapter, and the
 * progress bar is hidden however the request ends. The Kerala and national tabs also use feedLang
 * and header, to pick feed folders and to send the auth header.
 */
package com.renvofen.election.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvofen.election.Network.APIService;
import com.renvofen.election.Network.ServiceGenerator;
import com.renvofen.election.R;
import com.renvofen.election.adapter.PollAdapter;
import com.renvofen.election.customview.ItemClickListener;
import com.renvofen.election.model.History.Datum;
import com.renvofen.election.model.History.HistoryResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Poll flash tab: the live feed of news, Kerala, national and comparison cards. The share icon
 * of a card sends a picture of that card.
 */
public class PollFragment extends Fragment implements ItemClickListener {

    private static final String ARG_LANG = "lang";
    String lang;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    List<Datum> list = new ArrayList<>();
    PollAdapter adapter;

    public static PollFragment instance(String lang) {
        PollFragment fragment = new PollFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LANG, lang);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * "us" reads the English feeds, any other language the Malayalam ones.
     */
    static String feedLang(String lang) {
        // Calling equalsIgnoreCase on the literal is null-safe, so a missing language gives "ml".
        // Both "US" and "us" give "en".
        return "us".equalsIgnoreCase(lang) ? "en" : "ml";
    }

    static HashMap<String, String> header() {
        HashMap<String, String> header = new HashMap<>();
        header.put("MobFeedAuth", "YOUR_MOB_FEED_AUTH_KEY");
        return header;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lang = getArguments() != null ? getArguments().getString(ARG_LANG) : null;
        View view = inflater.inflate(R.layout.election_fragment_poll, container, false);
        recyclerView = view.findViewById(R.id.pollRecyclerView);
        progressBar = view.findViewById(R.id.pollProgress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds this exact list instance, so the callback must change it in place;
        // assigning a new list to the field would leave the adapter showing the old one.
        adapter = new PollAdapter(list, getContext(), lang);
        adapter.SetOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        APIService service = ServiceGenerator.createService(APIService.class);
        service.getHistory("poll/" + feedLang(lang) + "/history.json", header()).enqueue(new Callback<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                // A response that arrives after the fragment has been removed is ignored.
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                // On an error status, a null body or a missing list, the old cards stay and only
                // the spinner is hidden.
                if (response.isSuccessful() && response.body() != null && response.body().getModelSocketList() != null) {
                    list.clear();
                    list.addAll(response.body().getModelSocketList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<HistoryResponse> call, Throwable t) {
                if (isAdded()) progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Draws the card into a PNG in the cache and shares it through GenericFileProvider.
     */
    @Override
    public void itemClicked(int position, View v) {
        try {
            // A view that has not been laid out has width or height 0, and createBitmap rejects 0,
            // so each side is at least 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
            File dir = new File(requireContext().getCacheDir(), "images");
            dir.mkdirs();
            // The file name is fixed, so each share overwrites the previous picture instead of
            // filling the cache.
            File file = new File(dir, "poll_share.png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // cache/images; otherwise getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".election.fileprovider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Gives the receiving app read access to this content URI for this share only.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
