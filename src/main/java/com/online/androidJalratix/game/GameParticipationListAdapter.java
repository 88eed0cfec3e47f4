/*
 * Binds an array of contest summaries to cards, each showing one play from the contest's plays
 * list: the one at the contest's tempPosition. The prev and next arrows move that index and
 * rewrite the date line in place, without a rebind. Because the index is stored on the model
 * object, the selected play survives scrolling and rebinds. Card colors cycle through three
 * palettes by adapter position. Each position gets its own view type, so a holder is only ever
 * rebound to the same position.
 */
package com.online.AndroidJalratix.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.game.service.MyContestsResponse;
import com.online.AndroidJalratix.game.service.Play;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GameParticipationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero. changeDataSet replaces it wholesale.
     */
    private MyContestsResponse[] participationList;
    /**
     * Used to measure the screen, load animations and start the sponsor and answers activities.
     */
    private Context context;

    /**
     * Caches the card's views once per inflation, so binding does no lookups.
     */
    public static class ParticipationViewHolder extends RecyclerView.ViewHolder {

        public TextView contestTitle, nextGameInfo, gameName, gamePlayedNumber, gamePlayedDate;
        private LinearLayout mainView;
        private LinearLayout innerCardView;
        private TextView gamePoints;
        private ImageView gameImage, prevDateIv, nextDateIv;
        private final Button viewAnswers;
        private final LinearLayout participationgameInfoLin;

        public ParticipationViewHolder(View itemView) {
            super(itemView);
            mainView = itemView.findViewById(R.id.main_view);
            innerCardView = itemView.findViewById(R.id.inner_card_view);
            contestTitle = itemView.findViewById(R.id.contest_title);
            nextGameInfo = itemView.findViewById(R.id.next_game_info);
            gameName = itemView.findViewById(R.id.game_name);
            gamePlayedNumber = itemView.findViewById(R.id.game_played_number);
            gamePlayedDate = itemView.findViewById(R.id.game_played_date);
            gamePoints = itemView.findViewById(R.id.game_points);
            gameImage = itemView.findViewById(R.id.game_image);
            prevDateIv = itemView.findViewById(R.id.prev_date);
            nextDateIv = itemView.findViewById(R.id.next_date);
            viewAnswers = itemView.findViewById(R.id.view_answers);
            participationgameInfoLin = (LinearLayout) itemView.findViewById(R.id.participation_gameInfoLin);
        }
    }

    /**
     * Keeps the array reference as given; later changes to it show only after a notify call.
     */
    public GameParticipationListAdapter(MyContestsResponse[] participationList, Context context) {
        this.participationList = participationList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.game_user_participation_row_item, parent, false);
        return new ParticipationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        ParticipationViewHolder participationViewHolder = (ParticipationViewHolder) holder;
        MyContestsResponse myContestsResponse = participationList[position];
        List<Play> plays = myContestsResponse.getPlays();
        // tempPosition must be a valid index into a non-empty plays list, or get throws
        // IndexOutOfBoundsException.
        Play model = plays.get(myContestsResponse.getTempPosition());
        // Picks the palette: positions 0, 3, 6 get purple, 1, 4, 7 blue, and 2, 5, 8 green. A
        // non-negative position can only give 0, 1 or 2.
        int pos = position % 3;

        // Adjust card width depending on whether more than one card is shown
        if (participationList.length > 1)
            participationViewHolder.mainView.getLayoutParams().width = (int) (Utils.getScreenWidth(context) / 1.2);
        else
            participationViewHolder.mainView.getLayoutParams().width = (int) (Utils.getScreenWidth(context) / 1.08);

        // A marquee only scrolls when the view is single-line and selected, so all three settings
        // are needed.
        participationViewHolder.nextGameInfo.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        participationViewHolder.nextGameInfo.setText(myContestsResponse.getNextAttemptPossible());
        participationViewHolder.nextGameInfo.setSelected(true);
        participationViewHolder.nextGameInfo.setSingleLine(true);


        // Backgrounds are reset from resources on every bind. The casts below require both
        // resources to inflate as GradientDrawable, or they throw ClassCastException.
        participationViewHolder.innerCardView.setBackgroundResource(R.drawable.card_view_participation_list_inner_view);
        participationViewHolder.participationgameInfoLin.setBackgroundResource(R.drawable.cardview_participation_nxt_game);


        GradientDrawable infoStripBackground = (GradientDrawable) participationViewHolder.participationgameInfoLin.getBackground();
        GradientDrawable innerCardBackground = (GradientDrawable) participationViewHolder.innerCardView.getBackground();

        // Each case gives the outer card a solid rounded fill (both gradient stops are the same
        // color) and a lighter shade for the inner card and info strip. It also gives a darker
        // rounded badge behind the play count and sets a points color. For example, position 1
        // gets #4068B2 outside, #507DD1 inside and a #305292 badge.
        switch (pos) {
            case 0:
                GradientDrawable purpleCardBackground = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.parseColor("#793393"), Color.parseColor("#793393")});
                purpleCardBackground.setCornerRadius(20f);
                participationViewHolder.mainView.setBackground(purpleCardBackground);
                innerCardBackground.setColor(Color.parseColor("#8244a8"));
                infoStripBackground.setColor(Color.parseColor("#8244a8"));
                participationViewHolder.innerCardView.setBackground(innerCardBackground);
                participationViewHolder.participationgameInfoLin.setBackground(infoStripBackground);
                GradientDrawable purpleBadgeBackground = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.parseColor("#4e1b61"), Color.parseColor("#4e1b61")});
                purpleBadgeBackground.setCornerRadius(20f);
                participationViewHolder.gamePlayedNumber.setBackground(purpleBadgeBackground);
                participationViewHolder.gamePoints.setTextColor(Color.parseColor("#fed90e"));
                break;

            case 1:
                GradientDrawable blueCardBackground = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.parseColor("#4068B2"), Color.parseColor("#4068B2")});
                blueCardBackground.setCornerRadius(20f);
                participationViewHolder.mainView.setBackground(blueCardBackground);
                innerCardBackground.setColor(Color.parseColor("#507DD1"));
                infoStripBackground.setColor(Color.parseColor("#507DD1"));
                participationViewHolder.innerCardView.setBackground(innerCardBackground);
                participationViewHolder.participationgameInfoLin.setBackground(infoStripBackground);
                GradientDrawable blueBadgeBackground = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.parseColor("#305292"), Color.parseColor("#305292")});
                blueBadgeBackground.setCornerRadius(20f);
                participationViewHolder.gamePlayedNumber.setBackground(blueBadgeBackground);
                participationViewHolder.gamePoints.setTextColor(Color.parseColor("#D3FF03"));
                break;

            case 2:
                GradientDrawable greenCardBackground = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.parseColor("#09A692"), Color.parseColor("#09A692")});
                greenCardBackground.setCornerRadius(20f);
                participationViewHolder.mainView.setBackground(greenCardBackground);
                innerCardBackground.setColor(Color.parseColor("#0BB9A3"));
                infoStripBackground.setColor(Color.parseColor("#0BB9A3"));
                participationViewHolder.innerCardView.setBackground(innerCardBackground);
                participationViewHolder.participationgameInfoLin.setBackground(infoStripBackground);
                GradientDrawable greenBadgeBackground = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.parseColor("#0F8879"), Color.parseColor("#0F8879")});
                greenBadgeBackground.setCornerRadius(20f);
                participationViewHolder.gamePlayedNumber.setBackground(greenBadgeBackground);
                participationViewHolder.gamePoints.setTextColor(Color.parseColor("#fed90e"));
                break;

        }

        // A null or empty title leaves the name view with whatever text it already had.
        if (null != myContestsResponse.getTitle() && !myContestsResponse.getTitle().isEmpty()) {
            participationViewHolder.gameName.setText(Utils.setTextWithoutHtml(myContestsResponse.getTitle()));
        }
        // Shows the selected play, for example a play with points 50 gives "50 pts earned on "
        // followed by its date.
        participationViewHolder.gamePlayedDate.setText(model.getPoints() + " pts earned on " + model.getDate());
        // The play's own points only gate this line; the text shown is the contest's total.
        if (null != model.getPoints()) {
            participationViewHolder.gamePoints.setText(String.valueOf(myContestsResponse.getTotalPoints()));
        }
        participationViewHolder.gamePlayedNumber.setText("Played " + myContestsResponse.getTotalParticipations() + " times");
        // The sponsor image loads only when a sponsor with a non-empty image URL exists; otherwise
        // the image view is left as it is.
        if (null != myContestsResponse.getSponsor() && null != myContestsResponse.getSponsor().getSponsorImage() && !myContestsResponse.getSponsor().getSponsorImage().isEmpty()) {
            Picasso.get().load(myContestsResponse.getSponsor().getSponsorImage()).into(participationViewHolder.gameImage);
        }
        // Arrows start visible and are hidden by case. A single play hides both. Index 0 hides
        // next, so with three plays at index 0 only prev shows.
        int playIndex = myContestsResponse.getTempPosition();
        participationViewHolder.prevDateIv.setVisibility(View.VISIBLE);
        participationViewHolder.nextDateIv.setVisibility(View.VISIBLE);
        if (plays.size() == 1) {
            participationViewHolder.prevDateIv.setVisibility(View.INVISIBLE);
            participationViewHolder.nextDateIv.setVisibility(View.INVISIBLE);
        } else if (playIndex == 0) {
            participationViewHolder.nextDateIv.setVisibility(View.INVISIBLE);
        }

        // Opens the sponsor URL with an ACTION_VIEW intent. Any exception, such as no app able to
        // handle the URL, is swallowed and the tap does nothing.
        participationViewHolder.gameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != myContestsResponse.getSponsor()) {
                    try {
                        String url = myContestsResponse.getSponsor().getUrl();
                        if (null != url && !url.isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

        // Prev moves to the next higher index. With three plays at index 1 it shows play 2, stores
        // 2 and then hides prev because 2 is the last index; next stays visible. At the last index
        // nothing changes, but the visibility checks still run.
        participationViewHolder.prevDateIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = myContestsResponse.getTempPosition();
                int pos = i;
                if (i < plays.size() - 1) {
                    pos++;
                    // The slide-in starts before the text changes, so the new date animates in.
                    setAnimationFromLeft(participationViewHolder.gamePlayedDate);
                    Play play = plays.get(pos);
                    participationViewHolder.gamePlayedDate.setText(play.getPoints() + " pts earned on " + play.getDate());
                    participationViewHolder.gamePlayedNumber.setText("Played " + myContestsResponse.getTotalParticipations() + " times");
                    // Storing the index on the model is what later clicks, view answers and
                    // rebinds read.
                    myContestsResponse.setTempPosition(pos);
                }
                if (pos == 0) {
                    participationViewHolder.nextDateIv.setVisibility(View.INVISIBLE);
                } else {
                    participationViewHolder.nextDateIv.setVisibility(View.VISIBLE);
                }
                if (pos == plays.size() - 1) {
                    participationViewHolder.prevDateIv.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Opens the answers screen for whichever play is currently selected, passing that play's
        // hash key under the "hash_key" extra.
        participationViewHolder.viewAnswers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = myContestsResponse.getTempPosition();
                Play play = plays.get(i);
                final Intent intent = new Intent(context, MyAnswersActivity.class);
                intent.putExtra("hash_key", play.getHashkey());
                context.startActivity(intent);
            }
        });

        // Next moves to the next lower index. With three plays at index 1 it shows play 0, stores
        // 0, hides next and makes prev visible again. At index 0 nothing moves.
        participationViewHolder.nextDateIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = myContestsResponse.getTempPosition();
                int pos = i;

                if (i > 0) {
                    pos--;
                    setAnimationFromRight(participationViewHolder.gamePlayedDate);
                    Play play = plays.get(pos);
                    participationViewHolder.gamePlayedDate.setText(play.getPoints() + " pts earned on " + play.getDate());
                    participationViewHolder.gamePlayedNumber.setText("Played " + myContestsResponse.getTotalParticipations() + " times");
                    myContestsResponse.setTempPosition(pos);
                }
                if (pos == 0) {
                    participationViewHolder.nextDateIv.setVisibility(View.INVISIBLE);
                }

                // Reaching any index other than the last means a higher play exists, so prev is
                // shown again.
                if (pos != plays.size() - 1) {
                    participationViewHolder.prevDateIv.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list instead of throwing.
        return participationList == null ? 0 : participationList.length;
    }

    /**
     * notifyDataSetChanged rebinds every card. Each new object's own tempPosition decides which
     * play shows.
     */
    public void changeDataSet(MyContestsResponse[] participationList) {
        this.participationList = participationList;
        notifyDataSetChanged();
    }

    private void setAnimationFromLeft(View view) {
        // Uses the platform's stock slide-in-from-left animation.
        Animation slideIn = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        view.startAnimation(slideIn);
    }

    private void setAnimationFromRight(View view) {
        // Starts one full view width to the right and slides to the resting position with no
        // vertical movement, lasting the platform's medium animation time.
        Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        view.startAnimation(slideIn);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row a distinct type. RecyclerView
        // only reuses a holder of matching type, so holders are not shared between positions.
        return position;
    }

}
