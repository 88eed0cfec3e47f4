/*
 * Lists district winners with user name, contest name, completion time, points, draw dates and
 * districts, on rows that alternate between a drawable background and white. Dates and districts
 * go through Utils.fromHtml, and the districts view is hidden when it has nothing to show. The
 * last position turns into a loader row while the Listener reports more results loading. The
 * caller therefore keeps a placeholder entry at the end of the list and must set the Listener
 * before the first layout.
 */
package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.quizGame.data.model.winners.Winner;

import java.util.List;

public class AdapterDistrictWinners extends RecyclerView.Adapter<AdapterDistrictWinners.ViewHolderContestWon> {

    private List<Winner> winnersList;

    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind uses it for
     * backgrounds.
     */
    private Context context;

    public static final int TYPE_DATA = 1;

    public static final int TYPE_LOADER = 2;

    private Listener listener;

    /**
     * The list is kept by reference; the caller changes it and notifies the adapter to refresh the
     * rows.
     */
    public AdapterDistrictWinners(List<Winner> winnersList) {
        this.winnersList = winnersList;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolderContestWon onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView;

        // Any type other than the loader gets the district row layout.
        switch (viewType) {
            case TYPE_DATA:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_district_winners, parent, false);
                break;
            case TYPE_LOADER:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_contest_load_more, parent, false);
                break;
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_district_winners, parent, false);
                break;
        }

        return new ViewHolderContestWon(itemView, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // For 10 entries with loading on, position 9 is the loader and positions 0 to 8 are data.
        return (winnersList.size() - 1) == position
                && listener.isLoadMoreAdded()
                ? TYPE_LOADER
                : TYPE_DATA;
    }

    @Override
    public void onBindViewHolder(AdapterDistrictWinners.ViewHolderContestWon holder, int position) {
        // The loader holder's fields are all null, so binding stops here.
        if (getItemViewType(position) == TYPE_LOADER)
            return;

        // Position 0 is white, position 1 gets bg_winneres_alter, position 2 is white again, and
        // so on.
        if ((position % 2)!= 0){
            holder.constraintLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_winneres_alter));
        }else {
            holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // Null fields leave the view's text untouched rather than clearing it.
        if (winnersList.get(position).getUserName() != null)
            holder.userName.setText(winnersList.get(position).getUserName());

        if (winnersList.get(position).getContestName() != null)
            holder.contextName.setText("Game : ".concat(winnersList.get(position).getContestName()));

        if (winnersList.get(position).getDuration() != null) {
            // 61000 milliseconds shows as "Completed in 61.0 s"; a string that is not an integer
            // makes parseInt throw.
            int milliSec = Integer.parseInt(winnersList.get(position).getDuration());
            holder.finishTime.setText("Completed in ".concat(String.valueOf(getMS(milliSec))).concat(" s"));
        }

        if (winnersList.get(position).getPoints() != null)
            holder.points.setText(Utils.fromHtml("<b>" + winnersList.get(position).getPoints().concat(" pts") + "</b>" ));

        // The draw dates string is treated as markup, not plain text.
        if (winnersList.get(position).getDrawnDates() != null)
            holder.dates.setText(Utils.fromHtml( winnersList.get(position).getDrawnDates()));

        // A null districts value or an empty string hides the view, and
        // any other value shows it.
        if (winnersList.get(position).getDistricts() != null) {
            if(winnersList.get(position).getDistricts().equals("")) {
                holder.districts.setVisibility(View.GONE);
            }
            else {

                holder.districts.setVisibility(View.VISIBLE);
                holder.districts.setText(Utils.fromHtml(winnersList.get(position).getDistricts()));
            }
        } else {
            holder.districts.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return winnersList.size();
    }

    /**
     * Converts milliseconds to seconds as a float, so 2500 gives 2.5.
     */
    private float getMS(int milliSeconds) {
        return ((float) milliSeconds / (float) 1000);
    }

    /**
     * Loader rows skip every lookup, including dates and districts.
     */
    static class ViewHolderContestWon extends RecyclerView.ViewHolder {

        TextView userName, contextName, finishTime, points, dates, districts;
        ConstraintLayout constraintLayout;

        public ViewHolderContestWon(View itemView, int viewtype) {
            super(itemView);
            if (viewtype == TYPE_LOADER) {
                return;
            }
            userName = itemView.findViewById(R.id.userName);
            contextName = itemView.findViewById(R.id.contextName);
            finishTime = itemView.findViewById(R.id.finishTime);
            points = itemView.findViewById(R.id.points);
            dates = itemView.findViewById(R.id.dates);
            districts = itemView.findViewById(R.id.districts);
            constraintLayout = itemView.findViewById(R.id.parentView);
        }
    }

    interface Listener {
        boolean isLoadMoreAdded();
    }
}
