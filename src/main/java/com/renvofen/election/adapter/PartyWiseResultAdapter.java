/*
 * Binds a list of party result rows to a RecyclerView, choosing one of two row layouts and tinting
 * each row's image with a color looked up by the row's class name. The constructor fills the color
 * map once, so it is ready before any bind. RecyclerView asks getItemViewType for each position
 * and creates a holder from the matching layout. onBindViewHolder then writes the party name,
 * signed change and seat count into the holder's views.
 */
package com.renvofen.election.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvofen.election.R;
import com.renvofen.election.Util.Utility;
import com.renvofen.election.model.PartyWise.ModelPartyWise;

import java.util.HashMap;
import java.util.List;

public class PartyWiseResultAdapter extends RecyclerView.Adapter<PartyWiseResultAdapter.MyHolder> {

    Context context;
    /**
     * Rows are read by position straight from this list, so the item count and each bind follow
     * whatever the list holds when RecyclerView asks.
     */
    List<ModelPartyWise> list;
    private static final int TYPE_TOP = 1;
    private static final int TYPE_BOTTOM = 2;
    /**
     * Maps a row's class name, as returned by getMyClassName, to a hex color string that
     * Color.parseColor accepts; setColor fills it once from the constructor.
     */
    HashMap<String,String> color = new HashMap<>();

    public PartyWiseResultAdapter(Context context, List<ModelPartyWise> list) {
        this.context = context;
        this.list = list;
        setColor();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder myHolder = null;
        // Both branches build the same holder type, so both layouts must contain the four view ids
        // that MyHolder looks up.
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_partywise1, parent, false);
            myHolder = new MyHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_party_wise2, parent, false);
            myHolder = new MyHolder(view);
        }

        return myHolder;
    }

    /**
     * Every key ends in -bg and every value is a #rrggbb string; a new entry is only used when its
     * key equals the class name a row returns.
     */
    private void setColor() {
        color.put("ldf-bg","#d50d3c");
        color.put("udf-bg","#3465ff");
        color.put("nda-bg","#ffaa06");
        color.put("sp-bg","#427211");
        color.put("bsp-bg","#263f99");
        color.put("dmk-bg","#f8ff26");
        color.put("aiadmk-bg","#129412");
        color.put("tmc-bg","#132a7a");
        color.put("aitc-bg","#15995d");
        color.put("bjd-bg","#096409");
        color.put("ss-bg","#e3882d");
        color.put("tdp-bg","#d5d503");
        color.put("trs-bg","#ea7f91");
        color.put("ljp-bg","#3535cb");
        color.put("ncp-bg","#0eb0b0");
        color.put("aap-bg","#0278b6");
        color.put("rjd-bg","#008000");
        color.put("sad-bg","#9e99c2");
        color.put("ysrcp-bg","#1569c7");
        color.put("aiudf-bg","#00ff00");
        color.put("ind-bg","#c8c5c5");
        color.put("rlsp-bg","#96965c");
        color.put("ad-bg","#7f00ff");
        color.put("inld-bg","#36d295");
        color.put("iuml-bg","#008000");
        color.put("jds-bg","#138808");
        color.put("jdu-bg","#003366");
        color.put("jmm-bg","#9dc852");
        color.put("aimim-bg","#009f3c");
        color.put("ainrc-bg","#ffc000");
        color.put("jknc-bg","#ff3d3d");
        color.put("jkpdp-bg","#016138");
        color.put("ndpp-bg","#fd4242");
        color.put("pmk-bg","#d3d914");
        color.put("rld-bg","#330066");
        color.put("rsp-bg","#d33241");
        color.put("sdf-bg","#28a2f8");
        color.put("swp-bg","#852b2b");
        color.put("oth-bg","#bebebe");
        color.put("nom-bg","#ff9933");

    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row gets TYPE_BOTTOM. With three rows, positions 0 and 1 are TYPE_TOP and
        // 2 is TYPE_BOTTOM, and a single row is itself the last, so it is TYPE_BOTTOM.
        if (position == list.size()-1) {
            return TYPE_BOTTOM;
        }
        return TYPE_TOP;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        String cssClass = list.get(position).getMyClassName();
        // Starts empty so that a class name missing from the map, including a null one, falls
        // through to the default tint below.
        String colorCode = "";
       if(color.containsKey(cssClass)) {
            colorCode = color.get(cssClass);
       }
        if(colorCode !=null && !colorCode.isEmpty()) {
            // MULTIPLY multiplies each image pixel by the color, so a white drawable shows exactly
            // the mapped color.
            holder.mImageViewround.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.MULTIPLY);
        }else{
            // Rows with no mapped color get the lightTextColor resource, so a recycled holder
            // never keeps the previous row's tint.
            holder.mImageViewround.setColorFilter(context.getResources().getColor(R.color.lightTextColor), PorterDuff.Mode.MULTIPLY);
        }
        String partyName = list.get(position).getPartyName();
        holder.mTextViewparty.setText(Utility.NullString(partyName));
        // A positive change gets an explicit sign, so 3 shows "+3". Zero and negatives print as
        // they are, for example "0" or "-2". A null change clears the text.
        if(list.get(position).getChange()!=null) {
            if (list.get(position).getChange() > 0)
                holder.mTextViewChange.setText("+" + list.get(position).getChange());
            else
                holder.mTextViewChange.setText(String.valueOf(list.get(position).getChange()));
        } else {
            holder.mTextViewChange.setText("");
        }
        // The seat count is written when it is non-null and cleared otherwise.
        if(list.get(position).getNoOfSeats2019()!=null)
        holder.mTextViewtrend.setText(String.valueOf(list.get(position).getNoOfSeats2019()));
        else
        holder.mTextViewtrend.setText("");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds its four views once, by id within whichever layout was inflated, so each bind only
     * sets content.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mImageViewround;
        private TextView mTextViewparty;
        private TextView mTextViewChange;
        private TextView mTextViewtrend;

        public MyHolder(View itemView) {
            super(itemView);
            mImageViewround =  itemView.findViewById(R.id.imageViewround);
            mTextViewparty =  itemView.findViewById(R.id.textViewparty);
            mTextViewtrend =  itemView.findViewById(R.id.textViewTrend);
            mTextViewChange =  itemView.findViewById(R.id.textViewchange);
        }
    }
}
