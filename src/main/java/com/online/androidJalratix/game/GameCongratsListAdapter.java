/*
 * Binds a list of Congratulation entries into rows of the congrats layout, one row per contest
 * won. Each row shows the contest name with its HTML stripped, the points in bold, the draw date,
 * a winner label built from the contest type, and a sponsor logo that falls back to a placeholder
 * image. A null list gives zero rows.
 */
package com.online.AndroidJalratix.game;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.quizGame.data.model.dashboard.Congratulation;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GameCongratsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Congratulation> contestsWonList;
    private Activity activity;
    private Context context;
    private int innerPosition;

    public GameCongratsListAdapter(List<Congratulation> contestsWonList, Context context) {
        this.contestsWonList = contestsWonList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.congrats_row_layout, parent, false);
        RecyclerView.ViewHolder holder = new ParticipationViewHolder(v);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a ParticipationViewHolder, so this cast
        // holds.
        ParticipationViewHolder participationViewHolder = (ParticipationViewHolder) holder;
        final Congratulation contestData = contestsWonList.get(position);

        // A null name leaves the layout's default text in place.
        if (contestData.getContestName() != null)
            participationViewHolder.contestNameTv.setText(Utils.setTextWithoutHtml(contestData.getContestName()));

        // For example, 50 user points is shown as a bold "50 pts".
        participationViewHolder.pointsTv.setText(Utils.fromHtml("<b>"+contestData.getUserPoints()+" pts"+"</b>"));
        participationViewHolder.datesTv.setText(contestData.getDrawDate());

        // The type must be non-null. "daily" gives "YOU ARE A WINNER", and any other type is
        // upper-cased into the label, for example "weekly" gives "YOU ARE A WEEKLY WINNER".
        if (contestData.getType().equals("daily")){
            participationViewHolder.textWinnner.setText("YOU ARE A WINNER");
        }else {
            participationViewHolder.textWinnner.setText("YOU ARE A "+contestData.getType().toUpperCase()+" WINNER");
        }

        // When a sponsor is present its image string must be non-null. An empty string, or no
        // sponsor at all, shows the noimage drawable, and so does a failed load.
        if (contestData.getSponsor() != null && !contestData.getSponsor().getSponsorImage().isEmpty()) {
            Picasso.get().load(contestData.getSponsor().getSponsorImage()).error(R.drawable.noimage).into(participationViewHolder.logoIv);
        } else {
            Picasso.get().load(R.drawable.noimage).into(participationViewHolder.logoIv);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the dialog can show with no data.
        return contestsWonList != null ? contestsWonList.size() : 0;
    }

    /**
     * Caches the row's five views once, so binding does not look them up again.
     */
    public static class ParticipationViewHolder extends RecyclerView.ViewHolder {
        public TextView contestNameTv, pointsTv, datesTv,textWinnner;
        public ImageView logoIv;

        public ParticipationViewHolder(View itemView) {
            super(itemView);
            contestNameTv = itemView.findViewById(R.id.congrats_row_title);
            pointsTv = itemView.findViewById(R.id.congrats_row_points);
            datesTv = itemView.findViewById(R.id.congrats_row_date);
            logoIv = itemView.findViewById(R.id.congrats_row_logo);
            textWinnner=itemView.findViewById(R.id.textWinner);
        }
    }
}
