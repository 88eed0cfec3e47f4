/*
 * Turns a list of Datum items into RecyclerView cards: plain news posts, two kinds of fixed-slot
 * poll cards, a comparison table built at runtime, and an ad slot. getItemViewType picks a card
 * type from the item's table code, onCreateViewHolder inflates the matching layout into its
 * holder, and onBindViewHolder casts the holder and hands it to one of the initLayout methods. The
 * adapter's list, context and lang are shared by all of them; holder constructors read lang to
 * choose a typeface. Share icons report taps through the listener set by SetOnItemClickListener,
 * and link views open through sendToWeb.
 */
package com.renvofen.election.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.gson.Gson;
import com.renvofen.election.R;
import com.renvofen.election.Util.FontCache;
import com.renvofen.election.Util.Utility;
import com.renvofen.election.customview.ItemClickListener;
import com.renvofen.election.model.History.Datum;
import com.renvofen.election.model.History.Header;
import com.renvofen.election.model.History.Table;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single adapter for several card types. Each view-type constant is both returned by
 * getItemViewType and matched in onCreateViewHolder and onBindViewHolder, so a new card type needs
 * a case in all three.
 */
public class PollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * These values must stay distinct, because each one selects both a layout and a holder class.
     */
    private static final int TYPE_NEWS = 1;
    private static final int TYPE_POLL_KERALA = 2;
    private static final int TYPE_POLL_INDIA = 3;
    private static final int KERALA_COMPARISON = 4;
    private static final int AD_LAYOUT=5;
    /**
     * The caller's list, held by reference. getItemCount and every bind read it by adapter
     * position.
     */
    List<Datum> list;
    /**
     * Null until SetOnItemClickListener is called. Every share-icon click calls it directly, so it
     * must be set before the user can tap a card.
     */
    ItemClickListener listener;
    /**
     * Read only inside the holder constructors. "us" in any case selects the serif font, any other
     * non-empty value selects PanchariUniN, and null or empty falls back to serif.
     */
    String lang = "";

    /**
     * The stored lang takes effect only for holders created after this call, because each holder
     * picks its font once, when it is constructed.
     */
    public PollAdapter(List<Datum> list, Context context, String lang) {
        this.list = list;
        this.context = context;
        this.lang = lang;

    }
    /**
     * Replaces any earlier listener. Cards that are already bound call whatever listener is stored
     * when they are clicked.
     */
    public void SetOnItemClickListener(final ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }
    /**
     * Maps each view type to a layout and its holder class. The pairing must match the casts in
     * onBindViewHolder, or binding throws ClassCastException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NEWS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_news_type, parent, false);
            return new NewsViewHolder(v);
        } else if (viewType == TYPE_POLL_KERALA) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler__news_ype_kerala, parent, false);
            return new PollViewHolder(v);
        } else if (viewType == TYPE_POLL_INDIA) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler__news_type_india, parent, false);

            return new PollIndiaViewHolder(v);
        } else if (viewType == KERALA_COMPARISON) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.kerala_comparison_layout, parent, false);
            return new KeralaComparisonViewHolder(v);
        }else if (viewType==AD_LAYOUT){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflateadlayout,parent,false);
            return new AdSViewHolder(v);
        }
        // Reached for any view type other than the five constants above.
        throw new RuntimeException("The type has to be ONE or TWO");
    }

    /**
     * holder.getItemViewType() is the value getItemViewType returned for this holder, so each cast
     * below matches the holder that onCreateViewHolder built.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_NEWS:
                initLayoutOne((NewsViewHolder) holder, position);
                break;
            case TYPE_POLL_KERALA:
                // getTable() and getHeader() are non-null here, because getItemViewType returns a
                // poll type only after checking both.
                List<Header> header = list.get(position).getTable().getHeader();
                initLayoutTwo((PollViewHolder) holder, position, header);
                break;
            case TYPE_POLL_INDIA:
                List<Header> headerList = list.get(position).getTable().getHeader();
                initLayoutThree((PollIndiaViewHolder) holder, position, headerList);
                break;
            case KERALA_COMPARISON:
                Table table = list.get(position).getTable();
                initLayoutFour((KeralaComparisonViewHolder) holder,position,table);
                break;
            case AD_LAYOUT:
                initLayout5((AdSViewHolder) holder,position);
                break;
        }
    }

    /**
     * Shows the spinner on every bind. A new request is made only when the view is not already
     * loading, so a holder rebound in the middle of a load does not start a second request.
     */
    private void initLayout5(final AdSViewHolder holder,int position) {
        holder.mProgressBar.setVisibility(View.VISIBLE);
        if (!holder.mAdView.isLoading()) {
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                    .build();
            holder.mAdView.loadAd(adRequest);
            // Each bind that requests an ad also installs a fresh listener, which replaces the one
            // from the previous bind of this holder.
            holder.mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    super.onAdLoaded();
                    holder.mAdView.setVisibility(View.VISIBLE);
                    holder.mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // Only the ad view is hidden here. The progress bar keeps the visibility it
                    // was given at the start of this method.
                    holder.mAdView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Binds a comparison card. An optional HTML description and a link row come first, then the
     * title and fixed text sizes. The table body is rebuilt by addTable, followed by the update
     * time and the share tap.
     */
    private void initLayoutFour(KeralaComparisonViewHolder holder, final int listPosition, Table table) {
        String name = table.getName();
        String multiDescription = list.get(listPosition).getText();

        if (multiDescription != null && !multiDescription.isEmpty()) {
            holder.mTxtMultiDescription.setText(Html.fromHtml(multiDescription));
            holder.mTxtMultiDescription.setVisibility(View.VISIBLE);
        } else {
            holder.mTxtMultiDescription.setVisibility(View.GONE);
        }
        final String link = list.get(listPosition).getLink();
        if (link != null && !link.isEmpty() && link.contains("http")) {
            holder.mMpViewKerala.setVisibility(View.VISIBLE);
            holder.mvpIcon.setVisibility(View.VISIBLE);
            // The click listener is attached only in this branch. A recycled holder may keep an
            // older listener, but in the else branch its view is hidden.
            holder.mMpViewKerala.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendToWeb(link);
                }
            });
        } else {
            holder.mMpViewKerala.setVisibility(View.GONE);
            holder.mvpIcon.setVisibility(View.GONE);
        }

        System.out.println("@@@@ data title" + name);
        if (name != null && !name.isEmpty()) {
            // The title is set from a non-empty name and cleared otherwise.
            holder.mTxtKerala.setText(Utility.NullString(name));
        } else {
            holder.mTxtKerala.setText("");
        }
        holder.mTxtKerala.setTextSize(18);
        holder.mMpViewKerala.setTextSize(14);
        // Uses the same five-column threshold as narrowLayout in addTable. Five or fewer headers
        // stretch to fill the width, while wider tables keep their natural widths and get larger
        // padding.
        holder.mTableLayout.setStretchAllColumns(table.getHeader().size() <= 5);
        addTable(table, holder);
        // Passing true adds the "Last Updated Time : " prefix in setTime.
        setTime(list.get(listPosition).getSendTime(), holder.mTime, true);
        holder.mImageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClicked(listPosition, holder.itemView);
            }
        });
    }

    /**
     * Fills mTableLayout with a new set of TableRows. A type containing "multi" gives a header row
     * plus one row per table row, each starting with a label column. Any other type gives exactly
     * two rows: header values on top and coloured header names below, with no label column.
     */
    private void addTable(final Table table, KeralaComparisonViewHolder holder) {
        int column = table.getHeader().size();
        boolean narrowLayout = false;
        // A recycled holder still has the rows of the card it showed before.
        holder.mTableLayout.removeAllViews();

        // With five headers the padding is 20 pixels per side; with six it is 50. Wide tables
        // therefore get more horizontal spacing and scroll instead of stretching.
        if (table.getHeader().size() <= 5) {
            narrowLayout = true;
        } else {
            narrowLayout = false;
        }

        // getType() must be non-null. The match is case-sensitive, so "Multi" takes the two-row
        // branch.
        if (table.getType().contains("multi")) {
            TableRow rowOne = new TableRow(context);
            // Column index -> field key of the row values
            Map<Integer, String> headerMap = new HashMap<>();
            TableRow.LayoutParams lparams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
            rowOne.setLayoutParams(lparams);
            rowOne.setDividerDrawable(context.getResources().getDrawable(R.drawable.table_divider));
            // The loop runs column + 1 times because cell 0 is the blank corner above the row
            // labels. With 3 headers, i goes from 0 to 3, and i = 1..3 reads headers 0..2.
            for (int i = 0; i <= column; i++) {
                if (i == 0) {
                    TextView fiveTextView = new TextView(context);
                    String textFive = " ";
                    fiveTextView.setText(textFive);
                    fiveTextView.setTextColor(context.getResources().getColor(R.color.night));
                    fiveTextView.setBackgroundColor(context.getResources().getColor(R.color.defaultcolor));
                    fiveTextView.setGravity(Gravity.CENTER);
                    fiveTextView.setTextSize(14);
                    fiveTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    if (narrowLayout) {
                        fiveTextView.setPadding(20, 30, 20, 30);
                    } else {
                        fiveTextView.setPadding(50, 30, 50, 30);
                    }
                    rowOne.setShowDividers(TableRow.SHOW_DIVIDER_MIDDLE);
                    rowOne.addView(fiveTextView);
                } else {
                    TextView sixTextView = new TextView(context);
                    String textSix = table.getHeader().get(i - 1).getName();
                    String color = table.getHeader().get(i - 1).getColor();
                    sixTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    sixTextView.setTextSize(14);
                    if (narrowLayout) {
                        sixTextView.setPadding(20, 30, 20, 30);
                    } else {
                        sixTextView.setPadding(50, 30, 50, 30);
                    }
                    // Records which field key holds the value for each column. The row loop below
                    // reads it with the same j - 1 offset.
                    headerMap.put(i - 1, table.getHeader().get(i - 1).getField());
                    sixTextView.setText(Utility.NullString(textSix));
                    sixTextView.setGravity(Gravity.CENTER);
                    sixTextView.setTextColor(context.getResources().getColor(R.color.night));
                    sixTextView.setBackgroundColor(Color.parseColor(Utility.ValidColor(color)));
                    rowOne.setShowDividers(TableRow.SHOW_DIVIDER_MIDDLE);
                    rowOne.addView(sixTextView);
                }

            }
            // The header row is added before any data row, outside the try block, so it stays even
            // if row parsing fails.
            rowOne.setBackgroundResource(R.drawable.row_bottom_border);
            holder.mTableLayout.addView(rowOne);

            // The rows go through Gson and back into a JSONArray so that each row's "value" object
            // can be read by the field keys collected in headerMap, which vary from table to
            // table.
            Gson gson = new Gson();
            String cItemJson = gson.toJson(table.getRows());
            try {
                JSONArray jSONArray = new JSONArray(cItemJson);
                // Index i lines up the JSON array with table.getRows(), because the array was
                // serialized from that same list.
                for (int i = 0; i < table.getRows().size(); i++) {
                    TableRow row = new TableRow(context);
                    TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
                    row.setLayoutParams(lp);
                    row.setDividerDrawable(context.getResources().getDrawable(R.drawable.table_divider));
                    // Each serialized row must contain a "value" object. If one does not, a
                    // JSONException jumps to the catch below, and the rows after it are not added.
                    JSONObject jSONObject = jSONArray.getJSONObject(i).getJSONObject("value");
                    for (int j = 0; j <= column; j++) {
                        if (j == 0) {
                            TextView textTwo = new TextView(context);
                            textTwo.setText(Utility.NullString(table.getRows().get(i).getName()));
                            textTwo.setGravity(Gravity.CENTER);
                            textTwo.setTextColor(context.getResources().getColor(R.color.night));
                            textTwo.setBackgroundColor(context.getResources().getColor(R.color.defaultcolor));
                            textTwo.setTypeface(null, Typeface.BOLD);
                            if (narrowLayout) {
                                textTwo.setPadding(20, 30, 20, 30);
                            } else {
                                textTwo.setPadding(50, 30, 50, 30);
                            }
                            row.setShowDividers(TableRow.SHOW_DIVIDER_MIDDLE);
                            row.addView(textTwo);

                        } else {
                            // A field key missing from the value object throws here. Because row
                            // is added only after its inner loop finishes, the partly built row is
                            // dropped, and so are all later rows.
                            String mValue = jSONObject.getString(headerMap.get(j - 1));
                            TextView textOne = new TextView(context);
                            textOne.setTextColor(context.getResources().getColor(R.color.night));
                            textOne.setTypeface(null, Typeface.BOLD);
                            if (narrowLayout) {
                                textOne.setPadding(20, 30, 20, 30);
                            } else {
                                textOne.setPadding(50, 30, 50, 30);
                            }

                            textOne.setText(Utility.NullString(mValue));
                            textOne.setGravity(Gravity.CENTER);
                            row.setShowDividers(TableRow.SHOW_DIVIDER_MIDDLE);
                            row.addView(textOne);
                        }
                    }
                    // The bottom-border drawable is kept for the header row; data rows use the
                    // full border.
                    row.setBackgroundResource(R.drawable.row_border);
                    holder.mTableLayout.addView(row);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // In the two-row form, any exception stops the build. Rows already added to
            // mTableLayout stay, and nothing is logged.
            try {
                TableRow row1 = new TableRow(context);
                TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
                row1.setLayoutParams(lp);
                row1.setDividerDrawable(context.getResources().getDrawable(R.drawable.table_divider));
                // Here the loop runs exactly column times because there is no label column. With 4
                // headers, i goes from 0 to 3.
                for (int i = 0; i < column; i++) {
                    TextView txtFour = new TextView(context);
                    String valueOne = table.getHeader().get(i).getValue();
                    valueOne = Utility.NullString(valueOne);
                    txtFour.setText(valueOne);
                    txtFour.setTextColor(context.getResources().getColor(R.color.night));
                    if (narrowLayout) {
                        txtFour.setPadding(20, 30, 20, 30);
                    } else {
                        txtFour.setPadding(50, 30, 50, 30);
                    }
                    txtFour.setGravity(Gravity.CENTER);
                    txtFour.setTypeface(Typeface.DEFAULT_BOLD);
                    row1.setShowDividers(TableRow.SHOW_DIVIDER_MIDDLE);
                    row1.addView(txtFour);
                }
                row1.setBackgroundResource(R.drawable.row_bottom_border);
                holder.mTableLayout.addView(row1);
                // The second row repeats the headers in the same order, showing their names on
                // their colour, so each name sits under its value from row1.
                TableRow row2 = new TableRow(context);
                TableRow.LayoutParams lp1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
                row2.setLayoutParams(lp1);
                row2.setDividerDrawable(context.getResources().getDrawable(R.drawable.table_divider));
                for (int i = 0; i < column; i++) {
                    TextView txtFive = new TextView(context);
                    txtFive.setText(Utility.NullString(table.getHeader().get(i).getName()));
                    txtFive.setTextColor(context.getResources().getColor(R.color.night));
                    txtFive.setTextSize(16);
                    txtFive.setTextColor(context.getResources().getColor(R.color.night));
                    txtFive.setGravity(Gravity.CENTER);
                    txtFive.setBackgroundColor(Color.parseColor(Utility.ValidColor(table.getHeader().get(i).getColor())));
                    if (narrowLayout) {
                        txtFive.setPadding(20, 30, 20, 30);
                    } else {
                        txtFive.setPadding(50, 30, 50, 30);
                    }
                    txtFive.setTypeface(Typeface.DEFAULT_BOLD);
                    row2.setShowDividers(TableRow.SHOW_DIVIDER_MIDDLE);
                    row2.addView(txtFive);
                }
                row2.setBackgroundResource(R.drawable.row_border);
                holder.mTableLayout.addView(row2);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Formats epoch milliseconds with a 12-hour clock and an AM/PM marker, using the default
     * locale and time zone, for example "dd/MM/yyyy hh:mm:ss aa".
     */
    public String convertTime(long time) {
        Date date = new Date(time);
        Format format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");
        return format.format(date);
    }

    /**
     * The list parameter holds the table headers and shadows the adapter field, so the item itself
     * is read through this.list.
     */
    private void initLayoutThree(final PollIndiaViewHolder holder, final int listPosition, List<Header> list) {
        Datum datum = this.list.get(listPosition);

        // Any code containing "National" is routed here, and the body binds every such code.
        if (datum.getTable().getCode().contains("National")) {
            holder.mTxtIndia.setText(Utility.NullString(datum.getTable().getName()));
            // The link is captured once for the click listener below, so a click opens the URL
            // from this bind.
            final String link = Utility.NullString(datum.getLink());
            if (Utility.NullString(datum.getText()) != null && !Utility.NullString(datum.getText()).equalsIgnoreCase("")) {
                holder.newsIndaView.setVisibility(View.VISIBLE);
                holder.newsIndaView.setText(Utility.NullString(datum.getText()));
            } else {
                holder.newsIndaView.setVisibility(View.GONE);
            }
            if (Utility.NullString(datum.getLink()) != null && !Utility.NullString(datum.getLink()).equalsIgnoreCase("") && link.contains("http")) {
                holder.mMpViewIndia.setVisibility(View.VISIBLE);
                holder.imageMapView.setVisibility(View.VISIBLE);

            } else {
                holder.mMpViewIndia.setVisibility(View.GONE);
                holder.imageMapView.setVisibility(View.GONE);

            }
            holder.mImageShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.itemClicked(listPosition, holder.itemView);
                }
            });
            // The click listener is attached whether or not the link row is visible. It opens any
            // non-empty link, but the view is shown only when the link contains "http".
            holder.mMpViewIndia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (link != null && !link.equalsIgnoreCase("")) {
                        sendToWeb(link);
                    }

                }
            });
            setTime(datum.getSendTime(), holder.mTime,true);

            // Headers 0 to 4 fill five fixed slots by position. With fewer than five, none of
            // these ten views is written, so they keep their text and colour from the layout or
            // from an earlier bind. Headers after the fifth are not shown.
            if (list.size() >= 5) {
                holder.mBjpCount.setText(Utility.NullString(list.get(0).getValue()));
                holder.mIncCount.setText(Utility.NullString(list.get(1).getValue()));
                holder.mSpCount.setText(Utility.NullString(list.get(2).getValue()));
                holder.mLeftCount.setText(Utility.NullString(list.get(3).getValue()));
                holder.mOthCount.setText(Utility.NullString(list.get(4).getValue()));
                holder.mBjpNationalView.setText(Utility.NullString(list.get(0).getName()));
                holder.mIncNationalView.setText(Utility.NullString(list.get(1).getName()));
                holder.mSpNationalView.setText(Utility.NullString(list.get(2).getName()));
                holder.mLeftNationalView.setText(Utility.NullString(list.get(3).getName()));
                holder.mOtherNationalView.setText(Utility.NullString(list.get(4).getName()));
                holder.mBjpNationalView.setBackgroundColor(Color.parseColor(Utility.ValidColor(list.get(0).getColor())));
                holder.mIncNationalView.setBackgroundColor(Color.parseColor(Utility.ValidColor(list.get(1).getColor())));
                holder.mSpNationalView.setBackgroundColor(Color.parseColor(Utility.ValidColor(list.get(2).getColor())));
                holder.mLeftNationalView.setBackgroundColor(Color.parseColor(Utility.ValidColor(list.get(3).getColor())));
                holder.mOtherNationalView.setBackgroundColor(Color.parseColor(Utility.ValidColor(list.get(4).getColor())));
            }
        }
    }

    /**
     * As in initLayoutThree, list holds the headers and this.list holds the items. This card has
     * three fixed slots and an optional fourth.
     */
    private void initLayoutTwo(final PollViewHolder holder, final int listPosition, List<Header> list) {
        Datum datum = this.list.get(listPosition);
        final String link = Utility.NullString(datum.getLink());
        if (Utility.NullString(datum.getText()) != null && !Utility.NullString(datum.getText()).equalsIgnoreCase("")) {
            holder.newsKerala_single.setVisibility(View.VISIBLE);
            holder.newsKerala_single.setText(Utility.NullString(datum.getText()));
        } else {
            holder.newsKerala_single.setVisibility(View.GONE);
        }
        // Unlike the other texts, the table name is set without Utility.NullString.
        holder.mTxtKerala.setText(datum.getTable().getName());
        if (Utility.NullString(datum.getLink()) != null && !Utility.NullString(datum.getLink()).equalsIgnoreCase("") && link.contains("http")) {
            holder.mMpViewKerala.setVisibility(View.VISIBLE);
            holder.imageViewMap.setVisibility(View.VISIBLE);
        } else {
            holder.mMpViewKerala.setVisibility(View.GONE);
            holder.imageViewMap.setVisibility(View.GONE);
        }

        // Attached on every bind, even when the link row is hidden. Only a non-empty link is
        // opened.
        holder.mMpViewKerala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (link != null && !link.equalsIgnoreCase("")) {
                    sendToWeb(link);
                }
            }
        });
        setTime(datum.getSendTime(), holder.mTime,true);

        // Counts and the share click are bound for every code containing "Kerala", as routed here.
        if (datum.getTable().getCode().contains("Kerala")) {
            // At least three headers are needed to fill any slot. With two, all slots keep their
            // earlier contents.
            if (list.size() >= 3) {
                holder.mLdfTextCount.setText(Utility.NullString(list.get(0).getValue()));
                holder.mUdfTextCount.setText(Utility.NullString(list.get(1).getValue()));
                holder.mNdaTextCount.setText(Utility.NullString(list.get(2).getValue()));
                holder.mLdfTextView.setText(Utility.NullString(list.get(0).getName()));
                holder.mUdfTextView.setText(Utility.NullString(list.get(1).getName()));
                holder.mNdaTextView.setText(Utility.NullString(list.get(2).getName()));
                String colorOne = list.get(0).getColor();
                String colorTwo = list.get(1).getColor();
                String colorThree = list.get(2).getColor();
                holder.mLdfTextView.setBackgroundColor(Color.parseColor(Utility.ValidColor(colorOne)));
                holder.mUdfTextView.setBackgroundColor(Color.parseColor(Utility.ValidColor(colorTwo)));
                holder.mNdaTextView.setBackgroundColor(Color.parseColor(Utility.ValidColor(colorThree)));
                // The fourth header is optional. With exactly 3 headers the "other" slot is
                // cleared to empty text on a transparent background, so a recycled holder does not
                // show a stale fourth column.
                if (list.size() >= 4) {
                    String colorFour = list.get(3).getColor();
                    holder.mOtherTextView.setBackgroundColor(Color.parseColor(Utility.ValidColor(colorFour)));
                    holder.mOthTextCount.setText(Utility.NullString(list.get(3).getValue()));
                    holder.mOtherTextView.setText(Utility.NullString(list.get(3).getName()));


                } else {
                    holder.mOthTextCount.setText("");
                    holder.mOtherTextView.setText("");
                    holder.mOtherTextView.setBackgroundColor(Color.TRANSPARENT);
                }

            }
            // This share listener is bound only inside the code check, unlike the link and time,
            // which are bound for every item routed here.
            holder.mImageShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.itemClicked(listPosition, holder.itemView);
                }
            });
        }


    }


    /**
     * Binds a news card: an optional image, an HTML title, the update time, and taps that open the
     * item's link.
     */
    private void initLayoutOne(final NewsViewHolder holder, final int listPosition) {
       Datum datum = list.get(listPosition);
        String title = datum.getText();

        String imageLink = list.get(listPosition).getImage();
        final String link = list.get(listPosition).getLink();
        // Only this check requires "http" to show the link row. The image and title taps below
        // open any non-empty link.
        if (Utility.NullString(link) != null && !Utility.NullString(link).equalsIgnoreCase("") && link.contains("http")) {
            holder.mvpNews.setVisibility(View.VISIBLE);
            holder.mvpIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mvpNews.setVisibility(View.GONE);
            holder.mvpIcon.setVisibility(View.GONE);
        }
        holder.mvpNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (link != null && !link.equalsIgnoreCase("")) {
                    sendToWeb(link);
                }
            }
        });
        // The card image appears only when there is an image URL. Glide shows the white colour
        // resource if loading fails.
        if (imageLink != null && !imageLink.isEmpty()) {
            holder.mImageCard.setVisibility(View.VISIBLE);
            holder.mImageCard.setAdjustViewBounds(true);
            try {
                // Any exception thrown while the load is being set up is swallowed, and the image
                // view stays visible.
                Glide.with(context).load(imageLink).error(R.color.white).into(holder.mImageCard);
            } catch (Exception e) {

            }
        } else {
            holder.mImageCard.setVisibility(View.GONE);
        }

        // The title is parsed as HTML, so markup in the text is rendered as formatting rather than
        // shown as raw tags.
        if (title != null && !title.isEmpty()) {
            holder.mTxtTitle.setText(Html.fromHtml(title));
            holder.mTxtTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mTxtTitle.setVisibility(View.GONE);
        }
        try {
            setTime(datum.getSendTime(), holder.mTime,true);
        } catch (Exception e) {

        }

        // All three taps capture listPosition at bind time, so they report the position this card
        // had when it was bound.
        holder.mImageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClicked(listPosition, holder.itemView);
            }
        });
        holder.mImageCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (link != null && !link.isEmpty()) {
                    sendToWeb(link);
                }
            }
        });
        holder.mTxtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (link != null && !link.isEmpty()) {
                    sendToWeb(link);
                }
            }
        });

    }

    // Opens the link in the host app's web activity, looked up at runtime
    private void sendToWeb(String link) {
        // The target activity is looked up by class name at runtime. It receives "type" = "web"
        // and "url" = the link. If the class cannot be found, the stack trace is printed and
        // nothing opens.
        try {
            Intent mIntent = new Intent(context, Class.forName("com.online.androidJalratix.ui.webScreen.SpecialPromoActivity"));
            mIntent.putExtra("type", "web");
            mIntent.putExtra("url", link);
            context.startActivity(mIntent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires the list to be non-null.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Picks the card type from the item's table code. For example, "Kerala_custom" becomes
     * KERALA_COMPARISON, "Kerala2021" becomes TYPE_POLL_KERALA, and "kerala" in lower case, a null
     * code, a null table or a null header list all become TYPE_NEWS.
     */
    @Override
    public int getItemViewType(int position) {

        // Every poll type needs both a table and a header list, and the bind methods read them
        // without checking again.
        if (list.get(position).getTable() != null && list.get(position).getTable().getHeader() != null) {
            // Order matters here. "custom" is tested before "Kerala" and "National", so a code
            // containing more than one of them becomes a comparison table. These tests use
            // case-sensitive contains(), as do initLayoutTwo and initLayoutThree.
            if (list.get(position).getTable() != null && list.get(position).getTable().getCode() != null && list.get(position).getTable().getCode().contains("custom")) {
                return KERALA_COMPARISON;
            } else if (list.get(position).getTable() != null && list.get(position).getTable().getCode() != null && list.get(position).getTable().getCode().contains("Kerala")) {
                return TYPE_POLL_KERALA;
            } else if (list.get(position).getTable() != null && list.get(position).getTable().getCode() != null && list.get(position).getTable().getCode().contains("National")) {
                return TYPE_POLL_INDIA;
            }
        }
        return TYPE_NEWS;
    }

    /**
     * Formats the time as "h:mm a" in English, in the default time zone. For example, 14:05 local
     * time gives "Last Updated Time : 2:05 PM" when fromUpdateTime is true, and just "2:05 PM"
     * when it is false.
     */
    private void setTime(long time, TextView textView, Boolean fromUpdateTime) {
        try {
            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            String currentTimeZone = sdf.format(date);
            // A null fromUpdateTime throws when it is unboxed here, inside the try block, so the
            // text becomes "Just Now".
            if (!fromUpdateTime) {
                textView.setText(currentTimeZone);
            } else {
                textView.setText("Last Updated Time : " + currentTimeZone);
            }
        } catch (Exception e) {
            textView.setText("Just Now");
        }
    }

    /**
     * An inner, non-static class, so its constructor can read the adapter's context and lang. View
     * lookups and the title font happen once per holder and are reused on every rebind.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtTitle;
        private TextView mTime;
        private ImageView mImageShare;
        private ImageView mImageCard;
        private Group mGroup3;
        private TextView mvpNews;
        private ImageView mvpIcon;

        NewsViewHolder(View itemView) {
            super(itemView);
            mTxtTitle = itemView.findViewById(R.id.txtTitle);
            // The serif fallback used when lang is null or empty. The same choice appears in each
            // holder constructor below.
            Typeface mType = FontCache.get("fonts/pt_serif_web_regular.ttf", context);
            mTxtTitle.setTypeface(lang!=null && !lang.isEmpty() ? (lang.equalsIgnoreCase("us")? FontCache.get("fonts/pt_serif_web_regular.ttf",context) : FontCache.get("fonts/PanchariUniN.ttf",context)):mType);
            mTime = itemView.findViewById(R.id.time);
            mImageShare = itemView.findViewById(R.id.imageShare);
            mImageCard = itemView.findViewById(R.id.imageCards);
            mGroup3 = itemView.findViewById(R.id.group3);
            mvpNews = itemView.findViewById(R.id.mpViewNews);
            mvpIcon = itemView.findViewById(R.id.mvpIcon_news);

        }
    }

    /**
     * Holds the three fixed slots and the optional fourth slot that initLayoutTwo fills. Each slot
     * has a count view and a name view.
     */
    public class PollViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtKerala;
        private TextView mMpViewKerala;
        private LinearLayout mCountContainer;
        private TextView mLdfTextCount;
        private TextView mUdfTextCount;
        private TextView mNdaTextCount;
        private TextView mOthTextCount;
        private TextView mTime;
        private TextView mLdfTextView;
        private TextView mUdfTextView;
        private TextView mNdaTextView;
        private TextView mOtherTextView;
        private ImageView mImageShare;
        private TextView newsKerala_single;
        private ImageView imageViewMap;

        PollViewHolder(View itemView) {
            super(itemView);
            mTxtKerala = itemView.findViewById(R.id.txtKerala);
            mMpViewKerala = itemView.findViewById(R.id.mpViewKerala);
            mCountContainer = itemView.findViewById(R.id.CountContainer);
            mLdfTextCount = itemView.findViewById(R.id.ldfTextCount);
            mUdfTextCount = itemView.findViewById(R.id.udfTextCount);
            mNdaTextCount = itemView.findViewById(R.id.ndaTextCount);
            mOthTextCount = itemView.findViewById(R.id.othTextCount);
            mTime = itemView.findViewById(R.id.time);
            mLdfTextView = itemView.findViewById(R.id.ldf_kerala);
            mUdfTextView = itemView.findViewById(R.id.udf_kerala);
            mNdaTextView = itemView.findViewById(R.id.nda_kerala);
            mOtherTextView = itemView.findViewById(R.id.other_kerala);
            mImageShare = itemView.findViewById(R.id.imageShare);
            newsKerala_single = itemView.findViewById(R.id.kerala_textNews_single);
            imageViewMap = itemView.findViewById(R.id.mvpIcon_kerala);

            Typeface mType = FontCache.get("fonts/pt_serif_web_regular.ttf", context);
            // Only the news text gets the language font. The title and the counts keep the font
            // from their layout.
            newsKerala_single.setTypeface(lang!=null && !lang.isEmpty() ? (lang.equalsIgnoreCase("us")? FontCache.get("fonts/pt_serif_web_regular.ttf",context) : FontCache.get("fonts/PanchariUniN.ttf",context)):mType);
        }
    }

    /**
     * Holds the five fixed slots that initLayoutThree fills by header position 0 to 4, each with a
     * count view and a name view.
     */
    public class PollIndiaViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtIndia;
        private TextView mMpViewIndia;
        private LinearLayout mCountContainer;
        private TextView mBjpCount;
        private TextView mIncCount;
        private TextView mSpCount;
        private TextView mLeftCount;
        private TextView mOthCount;
        private TextView mTime;
        private ImageView mImageShare;
        private TextView mBjpNationalView;
        private TextView mIncNationalView;
        private TextView mSpNationalView;
        private TextView mLeftNationalView;
        private TextView mOtherNationalView;
        private TextView newsIndaView;
        private ImageView imageMapView;

        PollIndiaViewHolder(View itemView) {
            super(itemView);
            mTxtIndia = itemView.findViewById(R.id.txtIndiatitle);
            mMpViewIndia = itemView.findViewById(R.id.mpViewIndia);
            mCountContainer = itemView.findViewById(R.id.CountContainer);
            mBjpCount = itemView.findViewById(R.id.bjpCount);
            mIncCount = itemView.findViewById(R.id.incCount);
            mSpCount = itemView.findViewById(R.id.spCount);
            mLeftCount = itemView.findViewById(R.id.leftCount);
            mOthCount = itemView.findViewById(R.id.othCount);
            mTime = itemView.findViewById(R.id.time);
            mImageShare = itemView.findViewById(R.id.imageShare);
            mBjpNationalView = itemView.findViewById(R.id.bjpNationalView);
            mIncNationalView = itemView.findViewById(R.id.incNationalView);
            mSpNationalView = itemView.findViewById(R.id.sp_bspNationalView);
            mLeftNationalView = itemView.findViewById(R.id.leftNationalView);
            mOtherNationalView = itemView.findViewById(R.id.othNationalView);
            newsIndaView = itemView.findViewById(R.id.india_textNews_single);
            imageMapView = itemView.findViewById(R.id.mvpIcon_india);
            Typeface mType = FontCache.get("fonts/pt_serif_web_regular.ttf", context);
            newsIndaView.setTypeface(lang!=null && !lang.isEmpty() ? (lang.equalsIgnoreCase("us")? FontCache.get("fonts/pt_serif_web_regular.ttf",context) : FontCache.get("fonts/PanchariUniN.ttf",context)):mType);
        }
    }

    /**
     * mTableLayout is cleared and refilled by addTable on every bind. The other views are set
     * directly in initLayoutFour.
     */
    public class KeralaComparisonViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtKerala;
        private TextView mMpViewKerala;
        private final ImageView mvpIcon;
        private TableLayout mTableLayout;
        private TextView mTime;
        private ImageView mImageShare;
        private TextView mTxtMultiDescription;

        public KeralaComparisonViewHolder(View itemView) {
            super(itemView);
            mTxtKerala = itemView.findViewById(R.id.txt_multi_title);
            mMpViewKerala = itemView.findViewById(R.id.mpview_txt_multi);
            mvpIcon = itemView.findViewById(R.id.mvpIcon);
            mTableLayout = itemView.findViewById(R.id.tableLayout);
            mTime = itemView.findViewById(R.id.time);
            mImageShare = itemView.findViewById(R.id.imageShare);
            mTxtMultiDescription = itemView.findViewById(R.id.txtMultiDescription);
            Typeface mType = FontCache.get("fonts/pt_serif_web_regular.ttf", context);
            mTxtMultiDescription.setTypeface(lang!=null && !lang.isEmpty() ? (lang.equalsIgnoreCase("us")? FontCache.get("fonts/pt_serif_web_regular.ttf",context) : FontCache.get("fonts/PanchariUniN.ttf",context)):mType);
        }

    }

    /**
     * mAdView and mProgressBar are driven by initLayout5, while mAdLayout is only looked up.
     */
    public class AdSViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mAdLayout;
        private PublisherAdView mAdView;
        private ProgressBar mProgressBar;

        public AdSViewHolder(View itemView) {
            super(itemView);
            // These casts must match the view classes in the inflated ad layout, or a
            // ClassCastException is thrown when the holder is created.
            mAdLayout= (RelativeLayout) itemView.findViewById(R.id.adLayout);
            mAdView=(PublisherAdView) itemView.findViewById(R.id.adView);
            mProgressBar=(ProgressBar) itemView.findViewById(R.id.progressBar);

        }

    }


}
