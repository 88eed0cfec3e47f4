/*
 * Lists winners by name and score, and hides one extra view in the last row.
 */
package com.online.AndroidJalratix.game.TimedQuiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.quizGame.data.model.liveDraw.WinnersList;

import java.util.List;

public class WinnersListAdapter extends RecyclerView.Adapter<WinnersListAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtViewName;
        public TextView txtViewScore;
        public View view;

        public ViewHolder(View v) {
            super(v);
            txtViewName =  v.findViewById(R.id.name);
            txtViewScore = v.findViewById(R.id.score);
            this.view = v.findViewById(R.id.v);
        }
    }

    /**
     * Read on every bind and for the item count, so it must not be null.
     */
    List<WinnersList> mSections;
    Context con;

    /**
     * The list is kept by reference, so the caller's later changes show once the adapter is
     * notified.
     */
    public WinnersListAdapter(Context context, List<WinnersList> mSections) {
        con = context;
        this.mSections = mSections;

    }

    @Override
    public WinnersListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_winner_item, null);
        WinnersListAdapter.ViewHolder vh = new WinnersListAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(WinnersListAdapter.ViewHolder holder, int position) {

        holder.txtViewName.setText(mSections.get(position).getName());
        // The points value follows a fixed "score " prefix; for example, points 40 show as "score
        // 40".
        holder.txtViewScore.setText("score "+mSections.get(position).getPoints());
        // The extra view is made invisible in the last row only. The else branch shows it again
        // because a recycled holder may have served as the final row before.
        if ( position == mSections.size()-1) {
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mSections.size();
    }
}
