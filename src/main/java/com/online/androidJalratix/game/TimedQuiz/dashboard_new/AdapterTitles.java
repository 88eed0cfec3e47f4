/*
 * Draws the dashboard's title tabs and reports taps on one that is not already selected. Selection
 * lives in each ModelDashboardTitle: a selected title gets white text on a raised orange card, the
 * rest dark-blue text on a flat inactive card. The adapter never changes that flag itself, so the
 * listener's owner must update the models and notify the adapter for the highlight to move.
 */
package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import com.online.quizGame.data.model.dashboard.ModelDashboardTitle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;

import java.util.List;

public class AdapterTitles extends RecyclerView.Adapter<AdapterTitles.ViewHolderTitle>
{
    /**
     * Receives the tapped title's position and name.
     */
    interface TitleClickListener
    {
        void onTitleClick(int pos,String name);
    }
    private List<ModelDashboardTitle> titleList;
    private TitleClickListener listner;
    private Context context;


    public AdapterTitles(List<ModelDashboardTitle> titleList) {
        this.titleList = titleList;
    }

    public void setListener(TitleClickListener listner) {
        this.listner = listner;
    }

    @Override
    public ViewHolderTitle onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Kept for the color lookups done while binding.
        context = parent.getContext();
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_dashboard_tiltles, parent, false);
        return new ViewHolderTitle(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterTitles.ViewHolderTitle holder, int position)
    {
        holder.titleView.setText(titleList.get(position).getName());

        // Both branches set text color, background and elevation, so a recycled card never keeps
        // the other state's look.
        if(titleList.get(position).isSelected())
        {
            holder.titleView.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.cardView.setCardElevation(12f);
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.quiz_orange));

        }
        else
        {
            holder.titleView.setTextColor(ContextCompat.getColor(context,R.color.contextDarkBlue));
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.contextTitleDeActive));
            holder.cardView.setCardElevation(0f);
        }

        // Nothing happens when no listener is set or the tapped title is already selected; the
        // position is the one captured at bind time.
        holder.itemView.setOnClickListener((view)->{
            if(listner!=null&&!titleList.get(position).isSelected())
            {

                listner.onTitleClick(position,titleList.get(position).getName());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The title list passed to the constructor must not be null.
        return titleList.size();
    }

    static class ViewHolderTitle extends RecyclerView.ViewHolder
    {
        TextView titleView;
        CardView cardView;
        public ViewHolderTitle(View itemView)
        {
            super(itemView);
            titleView=itemView.findViewById(R.id.titleDashboard);
            cardView=itemView.findViewById(R.id.layoutDashboardTitle);
        }
    }
}
