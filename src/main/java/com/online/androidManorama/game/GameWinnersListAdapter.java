/*
 * Shows one row per winners-list response, with a contest name, an optional circular sponsor logo
 * that opens the sponsor link, a draw date and a nested list of winners. onBindViewHolder turns
 * each row's lucky draws into a date list and a date-to-winners map. Tapping the date opens a
 * popup built by popupWindowsort, and picking a date there swaps the nested list's data through
 * the listener from onItemClickListener. The popupWindow field holds the latest popup so
 * dismissPopup can close it after a pick.
 */
package com.online.AndroidJalratix.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.game.service.LuckyDraw;
import com.online.AndroidJalratix.game.service.WinnersListResponse;
import com.online.AndroidJalratix.game.service.events.noticeboard.Winner;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameWinnersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private WinnersListResponse[] winnersListResponses;
    private Activity activity;
    /**
     * Overwritten by every popupWindowsort call, so it refers to the most recently built popup,
     * whichever row opened it.
     */
    private PopupWindow popupWindow;
    /**
     * Reassigned each time a row takes the first-draw branch; the date-pick listener reads the
     * row's own adapter from its RecyclerView rather than this field.
     */
    private GameWinnersInnerListAdapter adapter;
    private Context context;
    private boolean isFirstTime = true;
    /**
     * Caches the views of one game_winners_row_item row so binding does not repeat the lookups.
     */
    public static class ParticipationViewHolder extends RecyclerView.ViewHolder {
        public TextView contestNameTv;
        public TextView contestDateTv;
        public LinearLayout contestDateContainer;
        public RecyclerView innerListView;
        public ImageView contestLogo;

        public ParticipationViewHolder(View convertView) {
            super(convertView);
            contestNameTv = (TextView) convertView.findViewById(R.id.contest_name);
            contestDateTv = (TextView) convertView.findViewById(R.id.contest_date);
            contestDateContainer = (LinearLayout) convertView.findViewById(R.id.contest_date_container);
            innerListView = (RecyclerView) convertView.findViewById(R.id.game_second_level_list);
            contestLogo = (ImageView) convertView.findViewById(R.id.game_logo);
        }
    }

    public GameWinnersListAdapter(WinnersListResponse[] winnersListResponses, Activity activity) {
        this.winnersListResponses = winnersListResponses;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_winners_row_item, parent, false);
        return new ParticipationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ParticipationViewHolder viewHolder = (ParticipationViewHolder) holder;
        // The date list and the map are built fresh on each bind and captured by the date click
        // listener, so a row's popup lists only that row's draws.
        final ArrayList<String> datesList = new ArrayList<>();
        final HashMap<String, List<Winner>> hashmap = new HashMap<>();
        // A new vertical LinearLayoutManager is set on every bind, because one layout manager
        // cannot be attached to more than one RecyclerView.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        viewHolder.innerListView.setLayoutManager(mLayoutManager);
        final WinnersListResponse winnersListResponse = winnersListResponses[position];
        if (winnersListResponse.getName() != null) {
            viewHolder.contestNameTv.setText(Utils.setTextWithoutHtml(winnersListResponse.getName()));
        }
        if (winnersListResponse.getSponsor() != null &&
                !winnersListResponse.getSponsor().getSponsorImage().isEmpty()) {
            String url = winnersListResponse.getSponsor().getSponsorImage();
            // Picasso loads the logo asynchronously; only a successful load leads to the rounding
            // and the click handler below, and a failed load leaves the logo without either.
            Picasso.get().load(url).into(viewHolder.contestLogo, new Callback() {
                @Override
                public void onSuccess() {
                    // Picasso has just set the loaded image on the view, so its drawable holds the
                    // bitmap to round.
                    Bitmap imageBitmap = ((BitmapDrawable) viewHolder.contestLogo.getDrawable()).getBitmap();
                    RoundedBitmapDrawable roundedImage = RoundedBitmapDrawableFactory.create(viewHolder.contestLogo.getContext().getResources(), imageBitmap);
                    roundedImage.setCircular(true);
                    // The radius is half the larger side; for example, a 120x80 bitmap gives 60.
                    roundedImage.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
                    viewHolder.contestLogo.setImageDrawable(roundedImage);
                    // The sponsor URL is read when the logo is tapped. A null or empty URL does
                    // nothing, and any exception from starting the view intent, such as no app
                    // that can open the link, is swallowed.
                    viewHolder.contestLogo.setOnClickListener(view -> {
                        try {
                            if (winnersListResponse.getSponsor() != null) {
                                String sponsorUrl = winnersListResponse.getSponsor().getUrl();
                                if (sponsorUrl != null && !sponsorUrl.isEmpty()) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(sponsorUrl));
                                    activity.startActivity(intent);
                                }
                            }
                        } catch (Exception ex) {
                            //ignore
                        }
                    });
                }

                @Override
                public void onError(Exception e) {
                    //error ignored
                }
            });

        }
        List<LuckyDraw> luckyDraws = winnersListResponse.getLuckyDraw();
        // Dates keep draw order for the popup, while the map keys winners by date. If two draws
        // share a date, the later draw's winners replace the earlier ones in the map, and the date
        // appears twice in the list with both entries showing the later winners.
        for (LuckyDraw luckyDraw : luckyDraws) {
            datesList.add(luckyDraw.getDrawDate());
            hashmap.put(luckyDraw.getDrawDate(), luckyDraw.getWinners());
        }
        // This branch shows the first draw and attaches a new inner adapter; an empty draw list
        // skips it. The adapter field ends up holding the most recently created inner adapter.
        if (isFirstTime && !luckyDraws.isEmpty()) {
            LuckyDraw luckyDraw = luckyDraws.get(0);
            viewHolder.contestDateTv.setText(luckyDraw.getDrawDate());
            List<Winner> winners = luckyDraw.getWinners();
            adapter = new GameWinnersInnerListAdapter(winners, activity);
            viewHolder.innerListView.setAdapter(adapter);
            viewHolder.innerListView.setItemAnimator(new DefaultItemAnimator());
        }
        // Each tap builds a new popup with the shadow background and shows it just below the date
        // container.
        viewHolder.contestDateContainer.setOnClickListener(v -> {
            PopupWindow popupWindow = popupWindowsort(viewHolder, datesList, hashmap);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.mobvista_wall_white_shadow));
            popupWindow.showAsDropDown(v, 0, 0);
        });
    }

    /**
     * Builds a focusable popup half the screen width, for example 540 px on a 1080 px-wide screen,
     * with a height that wraps the list of dates. Being focusable lets a back press or an outside
     * touch close it. The popup is also stored in the field so that a later pick can dismiss it.
     */
    private PopupWindow popupWindowsort(final ParticipationViewHolder viewHolder,
                                        ArrayList<String> datesList,
                                        final HashMap<String, List<Winner>> hashmap) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        popupWindow = new PopupWindow(activity);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.gamepopupwindow, datesList);
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener(viewHolder, datesList, hashmap));
        popupWindow.setFocusable(true);
        popupWindow.setWidth(width / 2);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(listView);
        return popupWindow;
    }

    /**
     * Turns the picked position into its date, shows that date, and hands the date's winners to
     * the inner adapter already attached to this row, replacing its data without creating a new
     * adapter. The popup is then closed.
     */
    private AdapterView.OnItemClickListener onItemClickListener(final ParticipationViewHolder viewHolder,
                                                                final ArrayList<String> datesList,
                                                                final HashMap<String, List<Winner>> hashmap) {
        return (parent, view, position, id) -> {
            String selected = datesList.get(position);

            viewHolder.contestDateTv.setText(selected);

            List<Winner> winners = hashmap.get(selected);
            GameWinnersInnerListAdapter adapter = (GameWinnersInnerListAdapter) viewHolder.innerListView.getAdapter();
            adapter.changeDataSet(winners);
            dismissPopup();
        };
    }

    private void dismissPopup() {
        // The null check covers a dismiss before any popup has been built.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public int getItemCount() {
        // A null array is treated as an empty list.
        if (winnersListResponses == null) {
            return 0;
        }
        return winnersListResponses.length;
    }

    //this will handle the data change and update the list items relevant data sets.
    public void dataSetChanged(WinnersListResponse[] winnersListResponses) {
        // Replaces the array reference and rebinds every row, which rebuilds each row's date list,
        // map and layout manager.
        this.winnersListResponses = winnersListResponses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }
}
