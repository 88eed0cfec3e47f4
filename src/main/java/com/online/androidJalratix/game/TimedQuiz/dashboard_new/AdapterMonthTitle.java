/*
 * Shows month titles as a row of selectable cards. The selected title is a white card raised to
 * elevation 12 with black text; the others are transparent with white text and no elevation.
 * Tapping an unselected title reports its position and name to the TitleClickListener. The adapter
 * never changes isSelected itself, so the listener's owner has to update the model and notify the
 * adapter for the highlight to move.
 */
package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import com.online.quizGame.data.model.dashboard.ModelDashboardTitle;

import com.online.quizGame.data.model.dashboard.ModelDashboardTitle;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;

import java.util.List;

public class AdapterMonthTitle extends RecyclerView.Adapter<AdapterMonthTitle.ViewHolderTitle> {

    private List<ModelDashboardTitle> titleList;

    private Context context;

    public AdapterMonthTitle( List<ModelDashboardTitle> titleList) {
        this.titleList = titleList;
    }

    private TitleClickListener listner;

    public void setListener(TitleClickListener listner) {
        this.listner = listner;
    }

    @Override
    public ViewHolderTitle onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the colour lookups in onBindViewHolder; holders are always created before they
        // are bound.
        this.context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_month_tiltles, parent, false);

        return new ViewHolderTitle(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterMonthTitle.ViewHolderTitle holder, int position) {
        holder.titleMonth.setText(titleList.get(position).getName());

        // Both branches set text colour, card background and elevation, so a recycled card never
        // keeps the other state.
        if (titleList.get(position).isSelected()) {
            holder.titleMonth.setTextColor(ContextCompat.getColor(context, R.color.Black));
            holder.cardView.setCardElevation(12.0f);
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.white));
        } else {
            holder.titleMonth.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.cardView.setCardBackgroundColor(Color.TRANSPARENT);
            holder.cardView.setCardElevation(0.0f);
        }

        holder.itemView.setOnClickListener(view -> {
            // Taps do nothing when no listener is set or when the title is already selected.
            // Tapping an unselected title at position 2 reports 2 with that title's name.
            if (listner != null && !titleList.get(position).isSelected()) {
                listner.onTitleClick(position, titleList.get(position).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return titleList.size();
    }

    static class ViewHolderTitle extends RecyclerView.ViewHolder {
        TextView titleMonth;
        CardView cardView;
        public ViewHolderTitle(View itemView) {
            super(itemView);
            titleMonth = itemView.findViewById(R.id.titleMonth);
            cardView = itemView.findViewById(R.id.layoutMonthTitle);
        }
    }

    interface TitleClickListener {
        void onTitleClick(int position, String titleName);
    }
}
