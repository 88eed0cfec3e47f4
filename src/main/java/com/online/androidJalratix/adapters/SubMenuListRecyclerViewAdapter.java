/*
 * Lists the sub-menu entries of one channel, chosen by channelPostion from the channel list, and
 * opens a detail screen when one is tapped. Binding reads titles from that channel's Sub list. The
 * click handler picks the target activity from the channel name and from which fields of the
 * tapped Sub are set. Before each launch it stores the whole Sub list in the app object through
 * setTempsubList, while the intent carries only the clicked position, codes and titles. Launches
 * from the non-obituary paths also close the drawer and popup of the hosting MainActivity.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.ShowCasePageDetailListViewpagerEngActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.ObituarylListViewPagerActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.Sub;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SubMenuListRecyclerViewAdapter extends RecyclerView.Adapter<SubMenuListRecyclerViewAdapter.ViewHolder> {

    private static final int CONTENT_VIEW_ID = 10101010;
    private final int channelPostion;
    private final String channelNameAdmob;
    List<Channel> mChannels;
    Typeface font;
    Context context;
    private final TypedValue mTypedValue = new TypedValue();
    private int mBackground;


    public SubMenuListRecyclerViewAdapter(Context context, List<Channel> items, Typeface font, boolean isDistrict, int channelPostion, String channelNameAdmob) throws JSONException {
        // Registers an Android log adapter with Logger so the Logger.d and Logger.e calls below
        // reach logcat.
        Logger.addLogAdapter(new AndroidLogAdapter());
        this.context = context;
        // Resolves the theme's selectable background attribute; with resolveRefs true the
        // TypedValue holds the final resource id, which is kept in mBackground.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
        mBackground = mTypedValue.resourceId;
        this.mChannels = items;
        this.channelPostion = channelPostion;
        this.font = font;
        this.channelNameAdmob = channelNameAdmob;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_item_category, parent, false);
        return new ViewHolder(v);
    }


    private int HOME = 1;
    private int POST = 2;
    private int fromT = 0;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows are the Sub entries of the channel at channelPostion, so position indexes that
        // channel's Sub list, not mChannels.
        String title = mChannels.get(channelPostion).getSub().get(position).getTitle();
        if (title != null) {
            // Html.fromHtml renders any markup in the title instead of showing the tags as text.
            holder.mTextView.setText(Html.fromHtml(title));
            holder.mTextView.setTypeface(font);
            String lang = MMApp.get().lang;
            // Only the "us" language gets 20 pixels of bottom padding.
            if (lang.equals("us")) {
                holder.mTextView.setPadding(0, 0, 0, 20);
            }
        } else {
            // A null title still clears the text, since a recycled holder may hold a previous
            // row's title.
            holder.mTextView.setText("");
        }

        holder.mView.setOnClickListener(view -> {
            Logger.d("clickedmenu");
            try {
                // Without a connection a short toast is shown, and the handler then carries on to
                // the navigation below.
                if (!MMApp.get().isInternetPresent()) {
                    Toast.makeText(context, context.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

                }
                String clickedTitle = mChannels.get(channelPostion).getTitle();
                Logger.d("clickedTitle", clickedTitle);
                String channelName = mChannels.get(channelPostion).getName();
                ArrayList<Sub> sub = mChannels.get(channelPostion).getSub();
                // Obituary channels open the obituary pager with the channel title and the clicked
                // position, and only when the Sub list is non-empty.
                if (channelName.equals("Obituary")) {

                    if (sub != null && !sub.isEmpty()) {
                        MMApp.get().setTempsubList(sub);
                        Intent intent = new Intent(context, ObituarylListViewPagerActivity.class);
                        intent.putExtra("title", clickedTitle);
                        intent.putExtra("clickedPosition", position);
                        context.startActivity(intent);
                    }
                } else {
                    // The size check guards against a position past the end of the current Sub
                    // list.
                    if (sub != null && sub.size() > position) {
                        Sub subPost = sub.get(position);
                        String parentCode = subPost.getParentCode();
                        String tit = subPost.getTitle();
                        String code = subPost.getCode();
                        String path = subPost.getPath();

                        ArrayList<Sub> watchMoreList = sub.get(position).getMultimediaSub();

                        // A non-null multimedia list takes this branch: a non-empty one opens the
                        // showcase pager and an empty one opens nothing. Only a null list falls
                        // through to the code and path checks below.
                        if (watchMoreList != null) {
                            if (!watchMoreList.isEmpty()) {
                                Intent intent = new Intent(context, ShowcasepageDetailListViewPagerActivity.class);
                                intent.putExtra("parentCode", parentCode);
                                intent.putExtra("title", tit);
                                intent.putExtra("channel_title", clickedTitle);
                                intent.putExtra("channel_name", channelName);
                                intent.putExtra("code", code);
                                intent.putExtra("currentPosForAnother", channelPostion);

                                // The shared Sub list is stored right before startActivity so the
                                // new screen finds the list it pages through at clickedPosition.
                                MMApp.get().setTempsubList(sub);
                                intent.putExtra("clickedPosition", position);
                                // After the launch, the context is cast to MainActivity to close
                                // its drawer and popup. Any other context type throws
                                // ClassCastException, which the catch below logs after the
                                // activity has already started.
                                context.startActivity(intent);

                                ((MainActivity) context).mDrawerLayout.closeDrawers();
                                ((MainActivity) context).dismissPopup();
                            }
                        } else {
                            // Entries with parentCode, title and code all set open the showcase
                            // pager by code. Entries missing any of them but having a path open
                            // the English pager by path instead, and entries with neither open
                            // nothing.
                            if (parentCode != null && tit != null && code != null) {
                                Intent intent = new Intent(context, ShowcasepageDetailListViewPagerActivity.class);
                                intent.putExtra("parentCode", parentCode);
                                intent.putExtra("title", tit);
                                intent.putExtra("code", code);
                                intent.putExtra("channel_title", clickedTitle);
                                intent.putExtra("channel_name", channelName);
                                intent.putExtra("currentPosForAnother", channelPostion);

                                MMApp.get().setTempsubList(sub);
                                intent.putExtra("clickedPosition", position);
                                context.startActivity(intent);


                                ((MainActivity) context).mDrawerLayout.closeDrawers();
                                ((MainActivity) context).dismissPopup();
                            } else if (path != null) {
                                Log.e("submenuclicked", String.valueOf(tit));
                                Intent intent = new Intent(context, ShowCasePageDetailListViewpagerEngActivity.class);
                                intent.putExtra("title", tit);
                                intent.putExtra("path", path);
                                intent.putExtra("channel_title", clickedTitle);
                                intent.putExtra("channel_name", channelName);
                                // This path alone sends the path and the is_from_menu flag, and
                                // sends no parentCode or code.
                                intent.putExtra("is_from_menu", true);
                                intent.putExtra("currentPosForAnother", channelPostion);

                                MMApp.get().setTempsubList(sub);
                                intent.putExtra("clickedPosition", position);
                                context.startActivity(intent);


                                ((MainActivity) context).mDrawerLayout.closeDrawers();
                                ((MainActivity) context).dismissPopup();
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // Any exception thrown while handling the click is logged through both Logger and
                // Log and is not rethrown, so a bad entry does not crash the tap.
                Logger.e(e, "exception", "");
                Log.e("exception", e.getMessage(), e);
            }
        });

    }


    @Override
    public int getItemCount() {
        // The count comes from the same channel's Sub list as onBindViewHolder, keeping positions
        // in step with the click handler.
        return mChannels.get(channelPostion).getSub().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTextView;
        public final TextView count;
        public String mCategoryId;
        public String mCategoryName;
        public String countInt;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // The title view uses the framework id android.R.id.text1, which the item layout must
            // declare.
            mTextView = (TextView) view.findViewById(android.R.id.text1);
            count = (TextView) view.findViewById(R.id.count);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mTextView.getText();
        }
    }

}
