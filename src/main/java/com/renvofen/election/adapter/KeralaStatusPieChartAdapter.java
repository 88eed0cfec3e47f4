/*
 * Shows one row per alliance with its name, seat count and a colour swatch, and reports row taps.
 * onBindViewHolder reads the AllianceListItem at the row's position. Each holder's click handler
 * passes the clicked view and its adapter position to the RecyclerViewClickListener given at
 * construction.
 */
package com.renvofen.election.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvofen.election.R;
import com.renvofen.election.customview.RecyclerViewClickListener;
import com.renvofen.election.model.kerala.AllianceListItem;

import java.util.List;

public class KeralaStatusPieChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<AllianceListItem> list;
    private RecyclerViewClickListener recyclerViewClickListener;

    public KeralaStatusPieChartAdapter(Context context, List<AllianceListItem> list,
                                       RecyclerViewClickListener recyclerViewClickListener) {
        this.mContext = context;
        this.list = list;
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_kerala_current_status_view, parent, false);
        return new KeralaCurrentStatusViewHolder(itemView);


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        AllianceListItem stateNamePollAdapter = list.get(position);
        KeralaCurrentStatusViewHolder viewHolder = (KeralaCurrentStatusViewHolder) holder;
        // Converting to a String keeps setText from treating a number as a string resource id.
        viewHolder.partyCount.setText(String.valueOf(stateNamePollAdapter.getSeats()));
        viewHolder.partyName.setText(stateNamePollAdapter.getAllianceName());
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or some colour names, and
        // throws IllegalArgumentException for anything else. For example, "#FF0000" paints the
        // swatch red.
        viewHolder.partyColor.setBackgroundColor(Color.parseColor(stateNamePollAdapter.getBaseColour()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class KeralaCurrentStatusViewHolder extends RecyclerView.ViewHolder {
        TextView partyName;
        TextView partyCount;
        View partyColor;

        KeralaCurrentStatusViewHolder(View itemView) {
            super(itemView);
            partyName = (TextView) itemView.findViewById(R.id.kerala_poll_name_by_party);
            partyCount = (TextView) itemView.findViewById(R.id.kerala_poll_count_by_party);
            partyColor = itemView.findViewById(R.id.Kerala_poll_color_by_party);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be -1 (NO_POSITION) when a tap lands while the row is
                    // being rebound or removed, and the listener receives that value unchanged.
                    recyclerViewClickListener.recyclerViewListClicked(v, getAdapterPosition());
                }
            });
        }
    }
}
