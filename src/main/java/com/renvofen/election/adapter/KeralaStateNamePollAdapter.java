/*
 * Lists names as selectable rows, highlighting at most one. selected_position holds the chosen
 * index, or -1 for none. A row click reports the position to the RecyclerViewClickListener, stores
 * it, and calls notifyDataSetChanged, so onBindViewHolder repaints every row from that index. Both
 * setSelected methods style a given TextView directly, but any later rebind repaints bound rows
 * from selected_position again.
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

import java.util.List;

public class KeralaStateNamePollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> list;
    /**
     * Reassigned on every bind, so it always refers to the holder bound last, not to a selected
     * row.
     */
    KeralaDistrictNameViewHolder holder;
    /**
     * The TextView last highlighted by setSelected(TextView); a second call with the same view
     * turns it off and clears this to null.
     */
    private TextView previousView;
    /**
     * -1 matches no position, so no row is highlighted until a click or setSelected(view,
     * position) sets it.
     */
    private int selected_position = -1;
    private RecyclerViewClickListener itemListener;

    public KeralaStateNamePollAdapter(Context context, List<String> list, RecyclerViewClickListener recyclerViewClickListener) {
        this.mContext = context;
        this.list = list;
        this.itemListener = recyclerViewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_kerala_state_poll_view, parent, false);
        return new KeralaDistrictNameViewHolder(itemView);


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        this.holder = (KeralaDistrictNameViewHolder) holder;
        this.holder.placeName.setText(list.get(position));

        // Both branches set the background and text colour, so a recycled row never keeps a
        // previous highlight. In the else branch, the bordered drawable replaces the white
        // background colour set just before it.
        if (position == selected_position) {
            this.holder.placeName.setBackgroundColor(mContext.getResources().getColor(R.color.udf_bg));
            this.holder.placeName.setTextColor(Color.WHITE);
        } else {
            this.holder.placeName.setBackgroundColor(Color.WHITE);
            this.holder.placeName.setTextColor(Color.parseColor("#606060"));
            this.holder.placeName.setBackground(mContext.getResources().getDrawable(R.drawable.squre_view_with_border));

        }


    }

    /**
     * Styles the given view directly without notifying. selected_position becomes position, or -1
     * when position was already selected, and the next rebind repaints every row from it.
     */
    public void setSelected(TextView view, int position) {
        if (selected_position == position) {
            view.setBackgroundColor(Color.WHITE);
            view.setTextColor(Color.parseColor("#606060"));
        } else {
            view.setBackgroundColor(Color.BLUE);
            view.setTextColor(Color.WHITE);
        }
        selected_position = (selected_position == position) ? -1 : position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class KeralaDistrictNameViewHolder extends RecyclerView.ViewHolder {
        TextView placeName;
        View partyColor;

        KeralaDistrictNameViewHolder(View itemView) {
            super(itemView);
            placeName = (TextView) itemView.findViewById(R.id.kerla_poll_name_state);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The listener runs before the selection changes. Clicking the selected
                        // row again keeps it selected, unlike setSelected(view, position).
                        // getAdapterPosition is -1 (NO_POSITION) when the holder is not bound,
                        // which clears the highlight.
                        itemListener.recyclerViewListClicked(v, getAdapterPosition());
                        selected_position = getAdapterPosition();
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public View setSelected(TextView textView) {
        try {
            if (previousView == textView) {
                textView.setBackgroundColor(Color.WHITE);
                textView.setTextColor(Color.parseColor("#606060"));
                previousView = null;
            } else {
                previousView = textView;
                textView.setBackgroundColor(Color.BLUE);
                textView.setTextColor(Color.WHITE);
            }
            // The rebind that follows repaints bound rows from selected_position, which this
            // method leaves unchanged, so the colours set above last only until that rebind.
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
        return textView;
    }
}
