/*
 * Shows the candidates of one constituency as a RecyclerView of at most three rows. The first row
 * is a detailed header and the rest are compact candidate cards. getItemViewType marks position 0
 * as the header, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills that
 * holder from the list item at the same position. The header also carries left and right arrows.
 * listPosition and totalItem, fixed at construction, decide whether each arrow is dimmed and
 * whether its click reaches the RecyclerViewClickListener. The adapter only reports those clicks
 * and never changes listPosition itself.
 */
package com.renvofen.election.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.renvofen.election.R;
import com.renvofen.election.Util.Utility;
import com.renvofen.election.model.kerala.KeralaCandidateListItem;

import java.util.List;

public class KeralaCandidateListByConstituencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder matches; any other value
     * makes onCreateViewHolder throw.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final String TAG = "KeralaCandidateListByConstituencyAdapter";
    private Context mContext;
    private List<KeralaCandidateListItem> list;
    /**
     * Shown only in the header row, passed through Utility.NullString.
     */
    String constituencyName;
    RecyclerViewClickListener listener;
    /**
     * This adapter's position out of totalItem; read only to dim the arrows and to gate their
     * clicks.
     */
    private int listPosition = 0;
    private final int totalItem;

    public KeralaCandidateListByConstituencyAdapter(Context context, List<KeralaCandidateListItem> list, String strConstituencyName,
                                                    RecyclerViewClickListener listener, int listPosition, int totalItem) {
        this.mContext = context;
        this.list = list;
        this.constituencyName = strConstituencyName;
        this.listener = listener;
        this.listPosition = listPosition;
        this.totalItem = totalItem;

    }

    /**
     * Compact row used for every position after 0.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView partyName;
        private TextView candidName;
        private TextView candidVoteCount;
        ImageView imageView;

        ItemViewHolder(View itemView) {
            super(itemView);
            partyName = (TextView) itemView.findViewById(R.id.kerala_candidate_party_name);
            candidName = (TextView) itemView.findViewById(R.id.kerala_candidate_name);
            candidVoteCount = (TextView) itemView.findViewById(R.id.kerala_candid_vote);
            imageView = (ImageView) itemView.findViewById(R.id.kerala_candidate_image);
        }
    }

    /**
     * Header row for the item at position 0, holding vote totals, lead status, the party icon and
     * the two arrow buttons.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView candidateName;
        private TextView CandidateParty;
        private TextView CandidateVoteCount;
        private TextView constituencyName;
        private TextView candidateLeadVotes;
        private TextView candidVoteTxt;
        ImageView imageViewProfile;
        private TextView candidLeadsBy;
        ImageView imagePartyIcon;
        ImageView imageViewRight;
        ImageView imageViewLeft;
        View viewBack;

        HeaderViewHolder(View itemView) {
            super(itemView);
            candidateName = (TextView) itemView.findViewById(R.id.candidate_name);
            CandidateParty = (TextView) itemView.findViewById(R.id.candidate_party);
            CandidateVoteCount = (TextView) itemView.findViewById(R.id.candidate_total_votes_n);
            constituencyName = (TextView) itemView.findViewById(R.id.view_constituency);
            candidateLeadVotes = (TextView) itemView.findViewById(R.id.candidate_votes_leads);
            candidVoteTxt = (TextView) itemView.findViewById(R.id.vote_txt);
            imageViewProfile = (ImageView) itemView.findViewById(R.id.image_view_candidate);
            candidLeadsBy = (TextView) itemView.findViewById(R.id.kerala_candidate_leady_by);
            imagePartyIcon = (ImageView) itemView.findViewById(R.id.partyIcon);
            imageViewRight = (ImageView) itemView.findViewById(R.id.imageViewRight);
            imageViewRight = (ImageView) itemView.findViewById(R.id.imageViewRight);
            imageViewLeft = (ImageView) itemView.findViewById(R.id.imageViewLeft);
            viewBack = itemView.findViewById(R.id.viewBack);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Only the two known type codes are inflated; anything else throws a RuntimeException
        // naming the value.
        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_kerala_candidate_detail_by_constituency, parent, false);
            vh = new HeaderViewHolder(itemView);
        } else if (viewType == TYPE_ITEM) {
            View itemViewTow = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_view_kerala_candidate_list_view, parent, false);
            vh = new ItemViewHolder(itemViewTow);
        } else {
            throw new RuntimeException("No match for " + viewType + ".");
        }
        return vh;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Both branches read the item at the holder's own position, so the header always shows
        // list element 0.
        KeralaCandidateListItem object = getItem(position);
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.candidateName.setText(Utility.NullString(object.getCandidateName()));
            viewHolder.candidateLeadVotes.setText(Utility.NullString(object.getStatusVotesString()));
            viewHolder.constituencyName.setText(Utility.NullString(constituencyName));
            viewHolder.candidVoteTxt.setText("Votes");
            viewHolder.candidLeadsBy.setText(Utility.NullString(object.getStatus()));

            // When the party group, after Utility.NullString, equals the empty string, only the
            // party name is shown. Otherwise the group follows in parentheses, so name "X" with
            // group "Y" reads "X (Y)".
            if (Utility.NullString(Utility.NullString(object.getPartyGroup())).equals("")) {
                viewHolder.CandidateParty.setText(Utility.NullString(object.getPartyName()));
            } else
                viewHolder.CandidateParty.setText(Utility.NullString(object.getPartyName()) + " (" + Utility.NullString(object.getPartyGroup()) + ")");

            // A null or "0" lead-vote string hides the lead count and its label while keeping
            // their space (INVISIBLE), and shows viewBack.
            if (object.getStatusVotesString() == null || object.getStatusVotesString().equals("0")) {
                viewHolder.candidateLeadVotes.setVisibility(View.INVISIBLE);
                viewHolder.candidVoteTxt.setVisibility(View.INVISIBLE);
                viewHolder.viewBack.setVisibility(View.VISIBLE);
            }

            // A status of "None", in any letter case, removes the lead text, party icon, lead
            // votes, label and viewBack from layout (GONE), even after the step above. getStatus
            // must be non-null here.
            if (object.getStatus().equalsIgnoreCase("None")) {
                viewHolder.candidLeadsBy.setVisibility(View.GONE);
                viewHolder.imagePartyIcon.setVisibility(View.GONE);
                viewHolder.candidateLeadVotes.setVisibility(View.GONE);
                viewHolder.candidVoteTxt.setVisibility(View.GONE);
                viewHolder.viewBack.setVisibility(View.GONE);
            }

            // A total of "0" hides the count. Any other value is shown as "Votes-" plus the
            // string, so "1234" reads "Votes-1234". getVotesString must be non-null for this test.
            if (object.getVotesString().equals("0")) {
                viewHolder.CandidateVoteCount.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.CandidateVoteCount.setText("Votes-" + Utility.NullString(object.getVotesString()));
            }

            Glide.with(mContext)
                    .load(Utility.NullString(object.getCandidateImage()))
                    .into(viewHolder.imageViewProfile);

            viewHolder.CandidateParty.setTextColor(mContext.getResources().getColor(R.color.udf_bg));
            // The party symbol is centre-cropped and then drawn as a circle by the overridden
            // setResource below.
            Glide.with(mContext)
                    .asBitmap()
                    .load(Utility.NullString(object.getPartySymbol()))
                    .centerCrop()
                    .into(new BitmapImageViewTarget(viewHolder.imagePartyIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);

                            circularBitmapDrawable.setCircular(true);
                            ((HeaderViewHolder) holder).imagePartyIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            viewHolder.imageViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right click is forwarded only while listPosition < totalItem - 1. With
                    // totalItem 5, positions 0 to 3 forward it and position 4 ignores it.
                    if (listPosition < (totalItem - 1)) {
                        listener.recyclerViewRightClicked(v);
                    }
                }
            });
            // The arrows are dimmed to 30% alpha at each end. With totalItem 1 and listPosition 0,
            // both arrows are dimmed and neither click is forwarded.
            if (listPosition == 0) {
                viewHolder.imageViewLeft.setAlpha(.3f);
            } else {
                viewHolder.imageViewLeft.setAlpha(1f);
            }
            if (listPosition >= (totalItem - 1)) {
                viewHolder.imageViewRight.setAlpha(.3f);
            } else {
                viewHolder.imageViewRight.setAlpha(1f);
            }
            viewHolder.imageViewLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the right arrow: the left click is forwarded only when listPosition
                    // is above 0.
                    if (listPosition > 0) {
                        listener.recyclerViewLeftClicked(v);
                    }
                }
            });
        } else if (holder instanceof ItemViewHolder) {

            // The vote text is set only when the numeric getVotes is nonzero, but the text itself
            // comes from getVotesString.
            if (object.getVotes() != 0) {
                ((ItemViewHolder) holder).candidVoteCount.setText("Votes - " + Utility.NullString(object.getVotesString()));
            }
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.candidName.setText(Utility.NullString(object.getCandidateName()));
            viewHolder.partyName.setTextColor(mContext.getResources().getColor(R.color.udf_bg));
            viewHolder.candidName.setText(Utility.NullString(object.getCandidateName()));
            // Unlike the header, the item row always adds the parenthesised group, without
            // checking whether it is empty.
            viewHolder.partyName.setText(Utility.NullString(object.getPartyName()) + " (" + Utility.NullString(object.getPartyGroup()) + ")");
            // Same circular-crop load as the header's party icon, here for the candidate photo.
            Glide.with(mContext)
                    .asBitmap()
                    .load(Utility.NullString(object.getCandidateImage()))
                    .centerCrop()
                    .into(new BitmapImageViewTarget(viewHolder.imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            ((ItemViewHolder) holder).imageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    private boolean isPositionHeader(int position) {
        // The header is chosen by position alone and never by the item's data.
        return position == 0;
    }

    private KeralaCandidateListItem getItem(int position) {
        // No bounds check beyond List.get; positions come from getItemCount, which never exceeds
        // list.size().
        return this.list.get(position);
    }


    // At most three rows: the header candidate and the next two.
    @Override
    public int getItemCount() {
        // With 7 items this returns 3 (the header plus items 1 and 2), with 2 it returns 2, and
        // with 0 there are no rows at all, not even a header.
        return list.size() > 3 ? 3 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Callback for the header arrows; it is called only from a bound header row, and only when the
     * listPosition gate in onBindViewHolder allows it.
     */
    public interface RecyclerViewClickListener {

        void recyclerViewLeftClicked(View view);

        void recyclerViewRightClicked(View view);
    }
}
