/*
 * Fills each row of a RecyclerView of big-fight entries from a list of ModelBigFight records.
 * onCreateViewHolder inflates inflate_bigfights, and MYHOLDER looks up the row's views once.
 * onBindViewHolder reads the record's strings and shows or hides the vote-count views based on the
 * status text. It then picks an up or down arrow and a colour from the arrow class, and starts two
 * Glide loads that crop the images into circles. The list and context given to the constructor are
 * stored by reference and read on every bind.
 */
package com.renvofen.election.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.renvofen.election.R;
import com.renvofen.election.model.BigFights.ModelBigFight;

import java.util.List;

public class BigfightsAdapter extends RecyclerView.Adapter<BigfightsAdapter.MYHOLDER> {
    /**
     * Backs both getItemCount and every bind, so the row count and the data read in
     * onBindViewHolder always come from this same list.
     */
    List<ModelBigFight> list;
    /**
     * Supplies colours and drawables, and is the context Glide.with ties both image requests to.
     */
    Context context;

    public BigfightsAdapter(Context context, List<ModelBigFight> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MYHOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_bigfights, parent, false);
        MYHOLDER holder = new MYHOLDER(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MYHOLDER holder, int position) {
        // position indexes the list directly, so it stays below list.size() only because
        // getItemCount returns that size.
        ModelBigFight modelBigFight = list.get(position);
        String image = modelBigFight.getCanImage();
        // party_image holds getCanParty and is loaded as the party icon, while candidate_party
        // holds getPartyImage and is shown as the location text.
        String party_image = modelBigFight.getCanParty();
        String candidate_name = modelBigFight.getCanName();
        String candidate_party = modelBigFight.getPartyImage();
        String party_Leading_status = modelBigFight.getCanStatus();
        String vote_count = modelBigFight.getLeadCount();
        // A null or empty count clears the text. Whether the count is shown is decided only by
        // the status below.
        if (vote_count != null && !vote_count.isEmpty()) {
            holder.mTextViewvotecount.setText(vote_count);
        } else {
            holder.mTextViewvotecount.setText("");
        }
        // The count's colour is reapplied on every bind because a recycled holder keeps whatever
        // an earlier bind set.
        holder.mTextViewvotecount.setTextColor(context.getResources().getColor(R.color.darkslatesblue));
        if (party_Leading_status != null && !party_Leading_status.isEmpty()) {
            holder.mTextViewLead.setText(Html.fromHtml(party_Leading_status));
            // The test is case-sensitive and runs on the raw text before HTML parsing: a status
            // such as "Leading by" shows the count and its label, while a non-empty status without
            // "by", such as "Won", hides both.
            if (party_Leading_status.contains("by")) {
                holder.mTextViewvotecount.setVisibility(View.VISIBLE);
                holder.mTextViewvote.setVisibility(View.VISIBLE);
            } else {
                holder.mTextViewvotecount.setVisibility(View.GONE);
                holder.mTextViewvote.setVisibility(View.GONE);
            }
        } else {
            holder.mTextViewLead.setText("");
            holder.mTextViewvotecount.setVisibility(View.GONE);
            holder.mTextViewvote.setVisibility(View.GONE);
        }

        String slassnme = modelBigFight.getArrowClass();
        modelBigFight.getColor();
        // The arrow shows when either the status or the count has text. So a count with an empty
        // status shows the arrow while the count itself stays hidden by the branch above.
        if ((party_Leading_status != null && !party_Leading_status.isEmpty())
                || (vote_count != null && !vote_count.isEmpty())) {
            holder.mImageViewLead.setVisibility(View.VISIBLE);
        } else {
            holder.mImageViewLead.setVisibility(View.GONE);
        }

        // Any arrow class containing "b-l-arrow-up" gives green lead text and the up arrow; every
        // other value gives red text and the down arrow. slassnme must be non-null to reach this
        // test.
        if (slassnme.contains("b-l-arrow-up")) {
            holder.mTextViewLead.setTextColor(context.getResources().getColor(R.color.mediumseagreen));
            holder.mImageViewLead.setImageDrawable(context.getResources().getDrawable(R.drawable.uparrow));
        } else {
            holder.mImageViewLead.setImageDrawable(context.getResources().getDrawable(R.drawable.downarrow));
            holder.mTextViewLead.setTextColor(context.getResources().getColor(R.color.red));
        }
        // Null or empty name and party values clear the text.
        if (candidate_name != null && !candidate_name.isEmpty()) {
            holder.mTextViewName.setText(Html.fromHtml(candidate_name));
        } else {
            holder.mTextViewName.setText("");
        }
        if (candidate_party != null && !candidate_party.isEmpty()) {
            holder.mTextViewLocation.setText(Html.fromHtml(candidate_party));
        } else {
            holder.mTextViewLocation.setText("");
        }

        // The candidate photo is centre-cropped and cached on disk as both source and result
        // (DiskCacheStrategy.ALL). The user1 drawable replaces it when loading fails.
        Glide.with(context)
                .asBitmap()
                .load(image)
                .centerCrop()
                .error(R.drawable.user1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(holder.mImagecandidate) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);

                        circularBitmapDrawable.setCircular(true);
                        holder.mImagecandidate.setImageDrawable(circularBitmapDrawable);
                    }
                });
        // The party icon load sets no crop, error image or cache strategy, so Glide's defaults
        // apply to it.
        Glide.with(context)
                .asBitmap()
                .load(party_image)
                .into(new BitmapImageViewTarget(holder.mImageParty) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.mImageParty.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the eight row views found once in the constructor, so each bind only sets values on
     * them.
     */
    public class MYHOLDER extends RecyclerView.ViewHolder {
        private android.widget.ImageView mImagecandidate;
        private android.widget.ImageView mImageParty;
        private android.widget.TextView mTextViewName;
        private android.widget.TextView mTextViewLead;
        private android.widget.ImageView mImageViewLead;
        private android.widget.TextView mTextViewLocation;
        private TextView mTextViewvotecount;
        private TextView mTextViewvote;

        public MYHOLDER(@NonNull View itemView) {
            super(itemView);
            mImagecandidate = (ImageView) itemView.findViewById(R.id.imagecandidate);
            mImageParty = (ImageView) itemView.findViewById(R.id.imageParty);
            mTextViewName = (TextView) itemView.findViewById(R.id.textViewName);
            mTextViewLead = (TextView) itemView.findViewById(R.id.textViewLead);
            mImageViewLead = (ImageView) itemView.findViewById(R.id.imageViewLead);
            mTextViewvotecount = (TextView) itemView.findViewById(R.id.textViewvotecount);
            mTextViewvote = (TextView) itemView.findViewById(R.id.textViewvote);
            mTextViewLocation = (TextView) itemView.findViewById(R.id.textViewLocation);
        }
    }
}
