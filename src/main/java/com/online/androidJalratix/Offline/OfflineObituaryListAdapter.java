/*
 * Shows a list of strings in a RecyclerView, one text row per entry, with an optional typeface
 * and, when the system-font flag is set, a text size read from resources. Every position reports
 * the same view type, so every row uses obituary_list_item and a ViewHolderTypeNews, and binding
 * casts holders to that class. Null or empty entries are left as blank rows.
 */
package com.online.AndroidJalratix.Offline;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;

import java.util.ArrayList;

public class OfflineObituaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Typeface mTypeface;
    /**
     * Entries shown in order, held by reference; getItemCount and binding index this same list, so
     * changes to it need a matching notify call on the adapter.
     */
    ArrayList<String> mNewsArrayList;
    /**
     * Integer resource values read once in the constructor, so later resource changes need a new
     * adapter.
     */
    int mediumTextSize, largeTextSize;
    boolean mIsSystemFont;
    private Context mContext;

    private static final int TYPE_NEWS = 4;

    // Constructor of the class
    public OfflineObituaryListAdapter(Context context, Typeface typeface, ArrayList<String> newsArrayListLikeWeather, boolean isSystemFont) {
        mContext = context;
        mTypeface = typeface;
        mNewsArrayList = newsArrayListLikeWeather;
        mIsSystemFont = isSystemFont;

        // Reading resources here means the context must be non-null; the values are later passed
        // to setTextSize, which treats them as scaled pixels.
        largeTextSize = context.getResources().getInteger(R.integer.large_text_size_system);
        mediumTextSize = context.getResources().getInteger(R.integer.medium_text_size_system);
    }

    // Returns the viewType of the the position passed in parameter
    @Override
    public int getItemViewType(int position) {
        // TYPE_NEWS for every position, so all rows share one recycling pool.
        return TYPE_NEWS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Both branches inflate the same layout with attachToRoot false, so any view type yields a
        // ViewHolderTypeNews; the cast in onBindViewHolder depends on that.
        switch (viewType) {
            case TYPE_NEWS:
                view = LayoutInflater.from(mContext).inflate(R.layout.obituary_list_item, parent, false);
                holder = new ViewHolderTypeNews(view);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.obituary_list_item, parent, false);
                holder = new ViewHolderTypeNews(view);
                break;
        }
        return holder;
    }

    // This method will place the values from the Adapter to the respective views in the ViewHolder depending on the viewType
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The text is cleared first, so a null or empty entry shows a blank row. A null entry
        // then skips the rest of binding.
        String model = mNewsArrayList.get(position);
        ((ViewHolderTypeNews) holder).newsTextView.setText("");
        if (model != null) {
            try {
                switch (viewType) {
    /* CASE : Type NEWS */
                    case TYPE_NEWS:
                        try {
                            ViewHolderTypeNews viewHolderTypeNews = (ViewHolderTypeNews) holder;
                            if (model != null && !model.equals("")) {
                                viewHolderTypeNews.newsTextView.setText(model);
                                // A null typeface keeps the TextView's current one; since views
                                // are recycled, a row may keep styling from an earlier binding.
                                if (mTypeface != null) {
                                    viewHolderTypeNews.newsTextView.setTypeface(mTypeface);
                                }
                                // With the flag off, the size from the layout or a previous
                                // binding stays; with it on, a resource value of, say, 16 gives
                                // 16sp.
                                if (mIsSystemFont) {
                                    viewHolderTypeNews.newsTextView.setTextSize(mediumTextSize);
                                }
                            }
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                        break;

                    default:
                        try {
                            ViewHolderTypeNews viewHolderTypeNews = (ViewHolderTypeNews) holder;
                            if (model != null && !model.equals("")) {
                                viewHolderTypeNews.newsTextView.setText(model);
                                if (mTypeface != null) {
                                    viewHolderTypeNews.newsTextView.setTypeface(mTypeface);
                                }

                                if (mIsSystemFont) {
                                    viewHolderTypeNews.newsTextView.setTextSize(mediumTextSize);
                                }
                            }
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
            } catch (Throwable e) {

            }
        }
    }

    // returns the size of the feeds list
    @Override
    public int getItemCount() {
        return mNewsArrayList.size();
    }

    /* CLASS : ViewHolder for Textview */
    public class ViewHolderTypeNews extends RecyclerView.ViewHolder {
        // Text view that shows the obituary entry
        public TextView newsTextView;

        /**
         * Looks up R.id.newsTextView once per inflated row; if the layout lacks it the field is
         * null, and the bind step's NullPointerException handler prints the trace.
         */
        public ViewHolderTypeNews(View newsView) {
            super(newsView);
            newsTextView = (TextView) newsView.findViewById(R.id.newsTextView);
        }
    }
}
