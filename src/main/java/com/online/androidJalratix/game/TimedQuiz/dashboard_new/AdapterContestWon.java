/*
 * Lists contests the user has won, each row showing the contest name, points, winner type,
 * completion time and draw date, with a tappable view that reports the row's winner id. While more
 * results are loading, the last list position is drawn as a loader row instead of data. Because
 * the item count is just the list size, a caller appends a placeholder entry to hold that loader.
 * A Listener set through setListener answers whether the loader is present and receives the prize
 * requests.
 */
package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.game.service.Contest;

import java.util.List;

public class AdapterContestWon extends RecyclerView.Adapter<AdapterContestWon.ViewHolderContestWon> {

    private List<Contest> winnerList;

    private Context context;

    /**
     * View types returned by getItemViewType; they choose the inflated layout and whether the
     * holder looks up its views.
     */
    public static final int TYPE_DATA = 1;

    public static final int TYPE_LOADER = 2;

    private Listener listener;

    public AdapterContestWon(List<Contest> winnerList) {
        this.winnerList = winnerList;

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolderContestWon onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView;

        // Any unexpected view type falls back to the data layout.
        switch (viewType) {
            case TYPE_DATA:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_contest_won, parent, false);
                break;
            case TYPE_LOADER:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_contest_load_more, parent, false);
                break;
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_contest_won, parent, false);
                break;
        }

        return new ViewHolderContestWon(itemView, viewType);
    }

    /**
     * With no listener set, every row is data. For example, 5 entries while loading give positions
     * 0 to 3 as data and position 4 as the loader.
     */
    @Override
    public int getItemViewType(int position) {
        // the last row is the loader while more items are being loaded
        return (winnerList.size() - 1) == position
                && listener != null
                && listener.isLoadMoreAdded()
                ? TYPE_LOADER
                : TYPE_DATA;
    }

    @Override
    public void onBindViewHolder(ViewHolderContestWon holder, int position) {
        // Loader holders have no text views, so binding must stop here.
        if (getItemViewType(position) == TYPE_LOADER) {
            return;
        }
        if (winnerList.get(position).getContestName() != null) {
            holder.contestName.setText(winnerList.get(position).getContestName());
        } else {
            holder.contestName.setText(null);
        }

        if (winnerList.get(position).getUserPoints() != null) {
            holder.points.setText(Utils.fromHtml("<b>" + winnerList.get(position).getUserPoints().concat(" pts") + "</b>"));
        } else {
            holder.points.setText(null);
        }

        if (winnerList.get(position).getType() != null) holder.type.setText("You are a ".concat(winnerList.get(position).getType()).concat(" winner"));
        else holder.type.setText(null);

        if (winnerList.get(position).getTotalDuration() != null) {
            // The duration is a millisecond count held in a string: "12500" shows as "Completed in
            // 12.5 s", and a non-numeric value makes parseInt throw.
            int milliSec = Integer.parseInt(winnerList.get(position).getTotalDuration());
            holder.completionTime.setText("Completed in ".concat(String.valueOf(getMS(milliSec))).concat(" s"));
        } else {
            holder.completionTime.setText(null);
        }
        if (winnerList.get(position).getDrawDate() != null) holder.date.setText(winnerList.get(position).getDrawDate());
        else holder.date.setText(null);

        // The lambda captures the position from this bind and does nothing when the winner id is
        // null or empty.
        holder.viewAnswers.setOnClickListener(view -> {
            if (winnerList.get(position).getWid() != null && !winnerList.get(position).getWid().isEmpty()) {
                listener.viewPrize(winnerList.get(position).getWid());
            }
        });

    }

    @Override
    public int getItemCount() {
        return winnerList.size();
    }

    /**
     * Float division keeps the fraction, so 1500 gives 1.5.
     */
    private float getMS(int milliSeconds) {
        return ((float) milliSeconds / (float) 1000);
    }

    /**
     * For loader rows the constructor returns before any lookup, leaving every field null.
     */
    static class ViewHolderContestWon extends RecyclerView.ViewHolder {

        TextView contestName, points, completionTime, date, viewAnswers, type;

        public ViewHolderContestWon(View itemView, int viewtype) {
            super(itemView);
            if (viewtype == TYPE_LOADER) {
                return;
            }
            contestName = itemView.findViewById(R.id.contestName);
            points = itemView.findViewById(R.id.contestPoints);
            completionTime = itemView.findViewById(R.id.completionTime);
            date = itemView.findViewById(R.id.contestDate);
            viewAnswers = itemView.findViewById(R.id.viewPrice);
            type = itemView.findViewById(R.id.txtGameType);
        }
    }

    interface Listener {
        boolean isLoadMoreAdded();

        void viewPrize(String winnerId);
    }
}
