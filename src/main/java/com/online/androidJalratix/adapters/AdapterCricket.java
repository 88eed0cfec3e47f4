/*
 * Binds a list of cricket match models to RecyclerView rows. Each row shows a "team vs team,
 * venue" header, up to two innings lines with score and overs, and a match-state line.
 * onBindViewHolder reads each match's innings sub-list and picks between a two-innings layout and
 * a single-innings layout. A tap on a row opens SpecialPromoActivity in web mode.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.beans.ModelCricket;
import com.online.AndroidJalratix.beans.ModelCricketSub;

import java.util.ArrayList;

public class AdapterCricket extends RecyclerView.Adapter<AdapterCricket.MyViewHolder> {

    private Context context;
    /**
     * The caller's list is kept as the same object, not copied, so getItemCount and binding always
     * read its current contents.
     */
    private ArrayList<ModelCricket> list;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater = null;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewVenue,textViewTeam1Score, textViewTeam1Overs, textViewTeam1, textViewTeam2, textViewTeam2Score, textViewTeam2Overs, textViewProgress;
        LinearLayout lin;

        public MyViewHolder(View view) {
            super(view);

            textViewVenue = (TextView) view.findViewById(R.id.textViewVenue);
            textViewTeam1 = (TextView) view.findViewById(R.id.textViewTeam1);
            textViewTeam1Score = (TextView) view.findViewById(R.id.textViewTeam1Score);
            textViewTeam1Overs = (TextView) view.findViewById(R.id.textViewTeam1Overs);
            textViewTeam2 = (TextView) view.findViewById(R.id.textViewTeam2);
            textViewTeam2Score = (TextView) view.findViewById(R.id.textViewTeam2Score);
            textViewTeam2Overs = (TextView) view.findViewById(R.id.textViewTeam2Overs);
            textViewProgress = (TextView) view.findViewById(R.id.textViewProgress);
            // The row container that receives the tap listener during binding.
            lin = (LinearLayout) view.findViewById(R.id.lin_cric_linear);
        }
    }

    public AdapterCricket(Context context, ArrayList<ModelCricket> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public AdapterCricket.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Passing false leaves attaching to the RecyclerView, while the parent still supplies
        // layout params for the row root.
        View itemView = inflater.inflate(R.layout.inflate_cricket, parent, false);
        return new AdapterCricket.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterCricket.MyViewHolder holder, final int position) {
        // Any exception while binding, such as an empty innings list reaching get(0) below, is
        // printed. The row's team, score, overs and progress views are then cleared.
        try {
            // For example, teams A and B at venue V give "A vs B, V".
            holder.textViewVenue.setText(list.get(position).getTeam1Name() + " vs " + list.get(position).getTeam2Name() + ", " + list.get(position).getVenue());

            if (list.get(position).getArrayListModelCricketSub().size() >= 2){

                // The last two innings are shown
                holder.textViewTeam1.setText(list.get(position).getArrayListModelCricketSub().get(list.get(position).getArrayListModelCricketSub().size() - 2).getTeam());
                // For example, with innings [A, B, A] the size is 3, so row one shows index 1 (B)
                // and row two shows index 2 (A).
                holder.textViewTeam2.setText(list.get(position).getArrayListModelCricketSub().get(list.get(position).getArrayListModelCricketSub().size() - 1).getTeam());

                // Score and wickets are joined with a slash, so 245 and 6 become "245/6".
                holder.textViewTeam1Score.setText(list.get(position).getArrayListModelCricketSub().get(list.get(position).getArrayListModelCricketSub().size() - 2).getTeamScore() + "/" +
                        list.get(position).getArrayListModelCricketSub().get(list.get(position).getArrayListModelCricketSub().size() - 2).getTeamWkts());

                // The later innings may have no score or overs yet. In that case the view is cleared
                // rather than showing "null/null", because Java writes a null reference as
                // "null" when concatenating.
                if (list.get(position).getArrayListModelCricketSub().get(list.get(position).getArrayListModelCricketSub().size() - 1).getTeamScore() != null) {
                    holder.textViewTeam2Score.setText(list.get(position).getArrayListModelCricketSub().get(list.get(position).getArrayListModelCricketSub().size() - 1).getTeamScore() + "/" +
                            list.get(position).getArrayListModelCricketSub().get(list.get(position).getArrayListModelCricketSub().size() - 1).getTeamWkts());
                } else {
                    holder.textViewTeam2Score.setText("");
                }
                // Row one's overs are wrapped as "(50 Ovs)" for a value of 50, with no null check,
                // unlike row two's.
                holder.textViewTeam1Overs.setText("(" + list.get(position).getArrayListModelCricketSub().get(list.get(position).getArrayListModelCricketSub().size() - 2).getTeamOvers() + " Ovs)");
                if (list.get(position).getArrayListModelCricketSub().get(list.get(position).getArrayListModelCricketSub().size() - 1).getTeamOvers() != null) {
                    holder.textViewTeam2Overs.setText("(" + list.get(position).getArrayListModelCricketSub().get(list.get(position).getArrayListModelCricketSub().size() - 1).getTeamOvers() + " Ovs)");
                } else {
                    holder.textViewTeam2Overs.setText("");
                }

            }

            else{
                // With fewer than two innings, the single batting side fills row one and the
                // opponent is found by matching team names. If the name matches neither team, row
                // two's name is left blank, and row two's score and overs are always left blank.
                holder.textViewTeam1.setText(list.get(position).getArrayListModelCricketSub().get(0).getTeam());
                holder.textViewTeam2.setText("");
                // For example, if innings 0 belongs to team A and team1Name is A, row two shows
                // team B, and the reverse for team2Name.
                if (list.get(position).getArrayListModelCricketSub().get(0).getTeam().equals(list.get(position).getTeam1Name())){
                    holder.textViewTeam2.setText(list.get(position).getTeam2Name());
                }
                if (list.get(position).getArrayListModelCricketSub().get(0).getTeam().equals(list.get(position).getTeam2Name())){
                    holder.textViewTeam2.setText(list.get(position).getTeam1Name());
                }
                holder.textViewTeam1Score.setText(list.get(position).getArrayListModelCricketSub().get(0).getTeamScore() + "/" +
                        list.get(position).getArrayListModelCricketSub().get(0).getTeamWkts());
                holder.textViewTeam1Overs.setText("(" + list.get(position).getArrayListModelCricketSub().get(0).getTeamOvers() + " Ovs)");
                holder.textViewTeam2Score.setText("");
                holder.textViewTeam2Overs.setText("");

            }

            // The match state and trail status are joined with " - ", giving text such as "state -
            // trail".
            holder.textViewProgress.setText(list.get(position).getMatchState() + " - " + list.get(position).getTrailStatus() );

            // The listener is set again on every bind, replacing the one a recycled holder
            // carried. Every row opens the same web page, passing "type" and "url" extras.
            holder.lin.setOnClickListener(v->{
                Intent intent = new Intent(context, SpecialPromoActivity.class);
                intent.putExtra("type", "web");
                intent.putExtra("url", "http://m.newsportal.example/cricket/jsp/index.jsp");
                context.startActivity(intent);
            });
        } catch (Exception e) {
            // The venue header is not reset here, so any text set before the failure stays
            // visible.
            e.printStackTrace();
            holder.textViewTeam1.setText("");
            holder.textViewTeam1Score.setText("");
            holder.textViewTeam1Overs.setText("");
            holder.textViewTeam2.setText("");
            holder.textViewTeam2Score.setText("");
            holder.textViewTeam2Overs.setText("");
            holder.textViewProgress.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // One row per match in the list.
        return list.size();
    }
}
