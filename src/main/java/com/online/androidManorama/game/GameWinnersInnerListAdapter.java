/*
 * Binds a list of Winner records to rows that show the winner's name, the points in bold and the
 * finishing time in seconds, with alternating row backgrounds. The list is held by reference and
 * swapped as a whole through changeDataSet, which redraws every row.
 */
package com.online.AndroidJalratix.game;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.game.service.events.noticeboard.Winner;

import java.util.List;

public class GameWinnersInnerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Kept as given and read directly by getItemCount and onBindViewHolder, so it must be non-null
     * once the list is laid out.
     */
    private List<Winner> winnerList;
    /**
     * Used only to resolve the row background colours.
     */
    private Activity activity;
    /**
     * Initialize the dataset of the Adapter.
     *
     * @param dataSet List of winners to populate views to be used
     *                by RecyclerView.
     */
    public GameWinnersInnerListAdapter(List<Winner> dataSet, Activity activity) {
        winnerList = dataSet;
        this.activity = activity;
    }

    public void changeDataSet(List<Winner> dataSet) {
        winnerList = dataSet;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.game_winners_inner_list_item, parent, false);

        return new ParticipationViewHolder(v);
    }

    /**
     * Holds the views of one row, looked up once when the row is inflated.
     */
    public static class ParticipationViewHolder extends RecyclerView.ViewHolder {

        public TextView winnersNameTv;
        public TextView totalTime;
        public TextView winnerPoint;

        public LinearLayout mainLayout;


        public ParticipationViewHolder(View view) {
            super(view);
            winnersNameTv = view.findViewById(R.id.contest_winner_name);
            winnerPoint = view.findViewById(R.id.contest_winner_points);
            mainLayout = (LinearLayout) view.findViewById(R.id.game_inner_list_item_layout);
            totalTime = view.findViewById(R.id.totalTime);

        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ParticipationViewHolder holder = (ParticipationViewHolder) holders;
        Winner record = winnerList.get(position);

        String WinnersName = record.getWinnerName();

        // The name passes through Utils.setTextWithoutHtml; a null name shows an empty field.
        if (null != WinnersName) {

            holder.winnersNameTv.setText(Utils.setTextWithoutHtml(WinnersName));
        } else {
            holder.winnersNameTv.setText("");
        }
        // Points are wrapped in bold tags and rendered through Utils.fromHtml, so 40 shows as a
        // bold "40 pts".
        holder.winnerPoint.setText(Utils.fromHtml("<b>"+record.getUserPoints()+" pts</b>"));
        if (record.getDuration() != null) {
            // Duration is a string of whole milliseconds: "12500" parses to 12500, getMS gives
            // 12.5, and the row reads "Finished game in 12.5 seconds". A non-numeric string makes
            // parseInt throw NumberFormatException.
            holder.totalTime.setText("Finished game in " + getMS(Integer.parseInt(record.getDuration())) + " seconds");
        } else {
            holder.totalTime.setText("");
        }
        // Even positions are white and odd ones transparent, giving striped rows: rows 0 and 2
        // white, row 1 transparent.
        if(position%2==0){
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        }
        else{
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
        }


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return winnerList.size();
    }

    // Converts a duration in milliseconds to seconds.
    private float getMS(int duration) {
        // Float division keeps the fraction, so 1500 gives 1.5 rather than 1.
        float floatValue = duration / 1000.0F;
        return floatValue;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }
}
