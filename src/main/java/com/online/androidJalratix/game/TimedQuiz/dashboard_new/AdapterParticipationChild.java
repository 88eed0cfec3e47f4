/*
 * Shows one contest's plays as a list, each row with its date, bold points, completion time in
 * seconds and a tap that opens MyAnswersActivity for that play's hash. The owner hands in rows
 * with setData, and an optional Listener decides whether the last position is drawn as a loader
 * row instead of a play. View type decides both the inflated layout and whether the holder looks
 * up its text views, and binding skips loader rows to match. Until setData is called the item
 * count is zero.
 */
package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.game.MyAnswersActivity;
import com.online.AndroidJalratix.game.service.Participation;

import java.util.List;

public class AdapterParticipationChild extends RecyclerView.Adapter<AdapterParticipationChild.ViewHolderParticipationChild>
{
    /**
     * Lets the owner say whether the list's last entry is a load-more placeholder rather than a
     * real play.
     */
    interface Listener
    {
        boolean isLoadMoreAdded();
    }

    public static final int TYPE_DATA=1;
    public static final int TYPE_LOADER=2;
    private List<Participation> participationList;
    private Listener listener;
    private Context context;

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }
    /**
     * Keeps the caller's list object itself and redraws every row, so later edits to that list
     * appear after the next notify.
     */
    public void setData(List<Participation> participationList)
    {
        this.participationList = participationList;
        notifyDataSetChanged();
    }
    @Override
    public AdapterParticipationChild.ViewHolderParticipationChild onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved so click handlers can start activities from the list's own context.
        context = parent.getContext();
        View view;
        switch (viewType)
        {
            case TYPE_DATA:{
                view= LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_contest_participant_play, parent, false);
                break;
            }
            case TYPE_LOADER:
                view= LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_contest_load_more, parent, false);
                break;
            // Any unknown view type falls back to the play layout.
            default:
                view= LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_contest_participant_play, parent, false);
                break;

        }
        return new ViewHolderParticipationChild(view,viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position can be a loader; with no listener set it is always a play row.
        if(position==participationList.size()-1)
        {
            return listener!=null&&listener.isLoadMoreAdded() ? TYPE_LOADER:TYPE_DATA;
        }
        else
        {
            return TYPE_DATA;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterParticipationChild.ViewHolderParticipationChild holder, int position)
    {
        // Loader holders never looked up their text views, so binding must stop here before
        // touching them.
        if(getItemViewType(position)==TYPE_LOADER)
        {
            return;
        }
        if(participationList.get(position).getGameDate()!=null)
        {
            holder.date.setText(participationList.get(position).getGameDate());
        }
       if(participationList.get(position).getPoints()!=null)
       {
           // For points 120 this builds "<b>120 pts</b>", which Utils.fromHtml turns into bold
           // text.
           String points="<b>"+String.valueOf(participationList.get(position).getPoints()).concat(" pts")+"</b>";
           holder.points.setText(Utils.fromHtml(points));
       }

       if(participationList.get(position).getDuration()!=null)
       {
           int duration=participationList.get(position).getDuration();
           // A duration of 4530 ms becomes 4.53 from getMS and shows as "Completed in 4.53 s".
           holder.completionTime.setText("Completed in "+String.valueOf(getMS(duration)).concat(" s"));
       }


       // The lambda captures the position at bind time and reads the row from the list when
       // tapped.
       holder.viewAnswers.setOnClickListener((v)->{


           // Taps on a play with no hash do nothing.
           if(participationList.get(position).getCidhash()!=null)
           {
               viewAnswers(participationList.get(position).getCidhash());
           }


       });


    }

    private void viewAnswers(String hash)
    {

        // The hash travels under the extra key "hash_key".
        Intent i=new Intent(context, MyAnswersActivity.class);
        i.putExtra("hash_key",hash);
        context.startActivity(i);


    }


    @Override
    public int getItemCount()
    {
        return participationList!=null?participationList.size():0;
    }

    /**
     * For loader rows all four view fields stay null.
     */
    static class ViewHolderParticipationChild extends RecyclerView.ViewHolder
    {
        TextView date;
        TextView points;
        TextView viewAnswers;
        TextView completionTime;
        public ViewHolderParticipationChild( View itemView,int viewType)
        {
            super(itemView);
            if(viewType==TYPE_LOADER)
            {
                return;
            }
            date=itemView.findViewById(R.id.contestDate);
            points=itemView.findViewById(R.id.contestPoints);
            viewAnswers=itemView.findViewById(R.id.answers);
            completionTime=itemView.findViewById(R.id.completionTime);

        }
    }


    /**
     * Despite the name, the result is seconds as a float: 1500 ms gives 1.5.
     */
    private float getMS(int milliSec)
    {
        float value=milliSec;
        float milliseconds= value/1000;
        return milliseconds;
    }
}
