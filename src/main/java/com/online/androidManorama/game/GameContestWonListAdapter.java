/*
 * Binds an array of contest-winner responses to won-contest cards in a RecyclerView, one card per
 * array entry. onBindViewHolder fills each card's name, points, draw date and winner label from
 * the entry's lucky-draw list, then shows the coupon code and loads the coupon image into a popup
 * panel. On each card, the view-gift tap opens that panel, OK closes it and the copy icon puts the
 * code on the clipboard. changeDataSet swaps the array and redraws every card, and one coupon
 * field is shared by all cards and rewritten on each bind.
 */
package com.online.AndroidJalratix.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.quizGame.data.model.Coupon;
import com.online.AndroidJalratix.game.service.LuckyDraw;
import com.online.AndroidJalratix.game.service.WinnersListResponse;
import com.online.AndroidJalratix.game.service.events.noticeboard.Winner;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GameContestWonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The array being shown; it may be null, in which case getItemCount reports zero and nothing
     * is bound.
     */
    private WinnersListResponse[] contestsWonList;
    /**
     * Index into each entry's lucky-draw list. Nothing in this class assigns it, so it stays at
     * the int default of 0 and every card reads its first draw.
     */
    private int innerPosition;
    private Context context;
    /**
     * Shared by every row. Binding and the view-gift tap both overwrite it; the copy tap reads its
     * own row's coupon instead.
     */
    Coupon coupon;

    /**
     * Keeps the array and context as given; the context is later used for the screen width, toasts
     * and the clipboard service.
     */
    public GameContestWonListAdapter(WinnersListResponse[] winnersList, Context context)
    {
        this.contestsWonList = winnersList;
        this.context = context;
    }

    /**
     * Replaces the whole array and rebinds every visible card, since notifyDataSetChanged carries
     * no finer change information.
     */
    public void changeDataSet(WinnersListResponse[] winnersList)
    {
        this.contestsWonList = winnersList;
        notifyDataSetChanged();
    }

    public static class ParticipationViewHolder extends RecyclerView.ViewHolder
    {
        public TextView contestNameTv;
        public TextView pointsTv;
        public TextView datesTv;
        public ImageView nextDateIv;
        public ImageView prevDateIv;
        public TextView contestWonNumberTv;
        public LinearLayout mainView;
        private final View line;
        private final int defaultWidth;
        private final TextView giftcodeTv;
        private final TextView contest_couponPopup;
        private final RelativeLayout viewGiftImageRel;
        private final LinearLayout giftcodeRel;
        private final LinearLayout giftCodeLin;
        private final ImageView copyIconPopup, giftIcon, giftImagePopup;
        private final TextView okpopup, viewGift;


        public ParticipationViewHolder(View itemView)
        {
            super(itemView);
            contestNameTv = (TextView)itemView.findViewById(R.id.contest_name);
            pointsTv = (TextView)itemView.findViewById(R.id.contest_points);
            giftcodeTv = (TextView) itemView.findViewById(R.id.contest_coupon);
            giftcodeRel = itemView.findViewById(R.id.giftcodeRel);
            datesTv = (TextView)itemView.findViewById(R.id.contest_date);
            nextDateIv = (ImageView)itemView.findViewById(R.id.next_date);
            prevDateIv = (ImageView)itemView.findViewById(R.id.prev_date);
            contestWonNumberTv = (TextView)itemView.findViewById(R.id.contests_won_number);
            mainView = (LinearLayout) itemView.findViewById(R.id.main_view);
            // Captured once from the inflated layout, before any bind changes it, so binding a
            // single-card list can restore the original width.
            defaultWidth = mainView.getLayoutParams().width;
            line = itemView.findViewById(R.id.contest_ver_line);
            giftIcon = itemView.findViewById(R.id.giftIcon);
            viewGift = itemView.findViewById(R.id.viewGift);
            viewGiftImageRel = itemView.findViewById(R.id.viewGiftImageRel);
            contest_couponPopup  = itemView.findViewById(R.id.contest_couponPopup);
            copyIconPopup  = itemView.findViewById(R.id.copyIconPopup);
            giftImagePopup = itemView.findViewById(R.id.giftImagePopup);
            okpopup = itemView.findViewById(R.id.okpopup);
            giftCodeLin = itemView.findViewById(R.id.giftCodeLin);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_user_contests_won_row_item, parent, false);


        return new ParticipationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        final ParticipationViewHolder viewHolder = (ParticipationViewHolder)holder;
        // The entry needs a lucky-draw list with at least innerPosition + 1 draws, and that draw
        // at least one winner, or the winner lookup below throws outside any try.
        final WinnersListResponse contestsWonObj = contestsWonList[position];
        final List<LuckyDraw> luckyDrawList = contestsWonObj.getLuckyDraw();

        // With two or more cards each is narrowed to the screen width divided by 1.2, e.g. 1080 px
        // becomes 900 px after the int cast; a single card gets back its layout width.
        if(contestsWonList.length > 1)
        {
            viewHolder.mainView.getLayoutParams().width = (int)(Utils.getScreenWidth(context) / 1.2);
        }
        else
        {
            viewHolder.mainView.getLayoutParams().width = viewHolder.defaultWidth;
        }

        viewHolder.contestNameTv.setText(Utils.setTextWithoutHtml(contestsWonObj.getName()));

        // Points and date both come from the first winner of the draw at innerPosition.
        final Winner winnerObj = luckyDrawList.get(innerPosition).getWinners().get(0);
        viewHolder.pointsTv.setText(winnerObj.getUserPoints()+" pts");
        viewHolder.datesTv.setText(luckyDrawList.get(innerPosition).getDrawDate());
        // Any non-null total shows the label; null clears it so a reused view does not keep an old
        // label.
        if(contestsWonObj.getTotalWon() != null)
        {
            viewHolder.contestWonNumberTv.setText("Winner");
        }
        else
        {
            viewHolder.contestWonNumberTv.setText("");
        }

        // A null coupon image makes equals throw, and the exception is caught here.
        // A null coupon code is treated like an empty one.
        try {

            coupon = contestsWonObj.getCoupon();

            if (coupon != null) {

                if(coupon.getCouponCode() != null && !coupon.getCouponCode().equals("")){

                    viewHolder.giftCodeLin.setVisibility(View.VISIBLE);
                    viewHolder.giftcodeTv.setText(coupon.getCouponCode());
                    viewHolder.contest_couponPopup.setText(Utils.fromHtml(coupon.getCouponCode()));


                }else {
                    // INVISIBLE rather than GONE keeps the code row's space, and both texts are
                    // cleared so no earlier code remains.
                    viewHolder.giftCodeLin.setVisibility(View.INVISIBLE);
                    viewHolder.giftcodeTv.setText("");
                    viewHolder.contest_couponPopup.setText("");

                }

                // Only a non-empty image is loaded; otherwise, and when the coupon is null, the
                // popup image view is left as it was.
                if(!coupon.getCouponImage().equals("")){

                    Picasso.get().load(coupon.getCouponImage()).into(viewHolder.giftImagePopup);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reads this row's coupon when tapped. A null coupon throws inside the try and is
        // only logged, so no toast appears.
        viewHolder.copyIconPopup.setOnClickListener(view -> {

            try {

                clipdata(contestsWonObj.getCoupon().getCouponCode());
                Toast.makeText(context, "gift code copied", Toast.LENGTH_SHORT).show();

            }
            catch (Exception e){
                e.printStackTrace();
            }

        });


        // Listeners are set again on every bind, replacing those from any earlier bind of this
        // holder.
        viewHolder.okpopup.setOnClickListener(view -> {

            viewHolder.viewGiftImageRel.setVisibility(View.GONE);


        });

        // Opens the popup panel only when this row's entry has a coupon; otherwise the panel stays
        // hidden and a toast says none is available.
        viewHolder.viewGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Refreshing the shared field here keeps it on this row's coupon.
                coupon = contestsWonObj.getCoupon();

                if(coupon != null){
                    viewHolder.viewGiftImageRel.setVisibility(View.VISIBLE);

                }else {
                    Toast.makeText(context, "No coupons available", Toast.LENGTH_SHORT).show();
                }



            }
        });



    }

    /**
     * Puts the given code on the system clipboard as a plain-text clip labelled "text", replacing
     * the clip that was there.
     */
    private void clipdata(String contest_coupon) {

        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

// Creates a new text clip to put on the clipboard
        android.content.ClipData clip = android.content.ClipData.newPlainText("text", contest_coupon);

// Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public int getItemCount()
    {
        // A null array yields zero rows, so onBindViewHolder is never asked to index it.
        if(contestsWonList != null)
        {
            return contestsWonList.length;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position that created it.
        return position;
    }

    /**
     * Loads the platform slide-in-from-left animation and starts it on the given view.
     */
    private void setAnimationFromLeft(View view)
    {
        Animation fromLeftAnimation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        view.startAnimation(fromLeftAnimation);
    }

    /**
     * Uses the platform slide_out_right animation, so the view slides away to the right.
     */
    private void setAnimationFromRight(View view)
    {
        Animation fromRightAnimation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
        view.startAnimation(fromRightAnimation);
    }
}
