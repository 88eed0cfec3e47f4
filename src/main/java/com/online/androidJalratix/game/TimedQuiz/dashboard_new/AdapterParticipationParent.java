/*
 * Lists a user's contests, each row showing name, total points, play count, next-attempt text, a
 * logo and a nested list of that contest's plays. Every view holder builds its own vertical child
 * RecyclerView and AdapterParticipationChild once, and each bind just swaps the child's data.
 * Tapping the logo opens the contest URL in whatever app handles it, and the "more" link opens
 * ParticipationMoreActivity for the contest's cid. The context saved when holders are created is
 * what those taps use to start activities.
 */
package com.online.AndroidJalratix.game.TimedQuiz.dashboard_new;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.joooonho.SelectableRoundedImageView;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.game.service.MyParticipation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterParticipationParent extends RecyclerView.Adapter<AdapterParticipationParent.ViewHolderParticipationParent>
{
    private List<MyParticipation> contestList;
    private  Context context;

    /**
     * The list is kept as given and getItemCount reads its size, so it must not be null.
     */
    public AdapterParticipationParent(List<MyParticipation> contestList) {
        this.contestList = contestList;
    }

    @Override
    public ViewHolderParticipationParent onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Stored for the click handlers, which start activities after binding has finished.
        context = parent.getContext();
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_myparticiaption_parent, parent, false);
        return new ViewHolderParticipationParent(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterParticipationParent.ViewHolderParticipationParent holder, int position)
    {
        if(contestList.get(position).getName()!=null)
        {
            holder.contestName.setText(contestList.get(position).getName());
        }
      if(contestList.get(position).getTotalPoints()!=null)
      {
          // Total points arrive as a string here; "350" becomes "<b>350 pts</b>" shown bold.
          String points="<b>"+contestList.get(position).getTotalPoints().concat(" pts")+"</b>";
          holder.contestPoints.setText(Utils.fromHtml(points));
      }
      // Null participations clear the child adapter's list.
      if(contestList.get(position).getParticipations()!=null)
      {
          holder.adapterParticipationChild.setData(contestList.get(position).getParticipations());
      }
      else
      {
          holder.adapterParticipationChild.setData(new ArrayList<>());
      }
        if(contestList.get(position).getTotalparticipations()!=null)
        {
            // A count of 3 renders as bold "3 times".
            String totalPlays="<b>"+contestList.get(position).getTotalparticipations()+" times</b>";
            holder.playTimes.setText(Utils.fromHtml(totalPlays));
        }
        if(contestList.get(position).getNextAttemptPossible()!=null)
        {
            holder.nextGame.setText(contestList.get(position).getNextAttemptPossible());
        }
        // With no logo, any Picasso load still pending for this recycled view is cancelled first
        // so it cannot replace the fallback image set next.
        if (contestList.get(position).getContestLogo() != null&&!contestList.get(position).getContestLogo().isEmpty())
        {
            // The fallback image shows while loading and again if the load fails.
            Picasso.get().load(contestList.get(position).getContestLogo()).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(holder.imageViewContest);
        }
        else
        {
            Picasso.get().cancelRequest(holder.imageViewContest);
            holder.imageViewContest.setImageResource(R.drawable.noimage);
        }

        holder.imageViewContest.setOnClickListener((v)->{
         // Any exception from parsing the URL or starting the view intent, such as no app able to
         // open it, is caught and ignored, so the tap simply does nothing.
         try {

             String url=contestList.get(position).getUrl();

             if(url!=null&&!url.isEmpty())
             {
                 Intent i = new Intent(Intent.ACTION_VIEW);
                 i.setData(Uri.parse(url));
                 context.startActivity(i);
             }

         }catch (Exception ex)
         {

         }
        });
        // GONE rather than INVISIBLE, so a hidden link takes no space in the row.
        int visible=contestList.get(position).getMore()?View.VISIBLE:View.GONE;
        holder.more.setVisibility(visible);
        holder.more.setOnClickListener((v)->{


            // Taps are ignored when the contest has no cid.
            if(contestList.get(position).getCid()!=null&&!contestList.get(position).getCid().isEmpty())
            {
                Intent i=new Intent(context, ParticipationMoreActivity.class);
                i.putExtra(ParticipationMoreActivity.CID,contestList.get(position).getCid());
                context.startActivity(i);
            }


        });



    }

    @Override
    public int getItemCount()
    {
        return contestList.size();
    }

    static class ViewHolderParticipationParent extends RecyclerView.ViewHolder
    {
        TextView contestName;
        TextView contestPoints;
        TextView playTimes;
        RecyclerView recyclerPlays;
        AdapterParticipationChild adapterParticipationChild;
        SelectableRoundedImageView imageViewContest;
        TextView nextGame;
        TextView more;

        /**
         * The child adapter gets no listener, so its last row is always drawn as a play. Nested
         * scrolling is off so the inner list does not scroll by itself inside the outer list.
         */
        ViewHolderParticipationParent(View itemView)
        {
            super(itemView);
            contestName=itemView.findViewById(R.id.contestName);
            contestPoints=itemView.findViewById(R.id.contestPoints);
            playTimes=itemView.findViewById(R.id.playCount);
            recyclerPlays=itemView.findViewById(R.id.recyclerPlays);
            imageViewContest=itemView.findViewById(R.id.contestImage);
            nextGame=itemView.findViewById(R.id.nextContest);
            more=itemView.findViewById(R.id.more);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerPlays.setLayoutManager(layoutManager);
            recyclerPlays.setNestedScrollingEnabled(false);
            adapterParticipationChild=new AdapterParticipationChild();
            recyclerPlays.setAdapter(adapterParticipationChild);
            recyclerPlays.addItemDecoration(new DividerItemDecoration(itemView.getContext(), layoutManager.getOrientation()));




        }
    }
}
