/*
 * Supplies rows for a RecyclerView menu: each string in the list becomes one row showing that text
 * in the given typeface beside an icon. The constructor picks one of two label-to-drawable tables
 * by the language code. onBindViewHolder looks each label up in that table and falls back to a
 * default drawable when the label has no entry. Clicks go to a single OnItemClickListener along
 * with the row's position, so SetOnItemClickListener must be called before the user can tap a row.
 */
package com.online.AndroidJalratix.Offline;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineNavigationDrawerAdapter extends RecyclerView.Adapter<OfflineNavigationDrawerAdapter.ViewHolder> {
    /**
     * Row labels, held by reference; they are both the shown text and the keys into the icon map,
     * so getItemCount, getValueAt and binding all read this same list.
     */
    private List<String> mValues;
    private OnItemClickListener mItemClickListener;
    Typeface mTypeface;
    /**
     * Holds whichever of the two tables the constructor loaded, keyed by exact label text.
     */
    private Map<String, Integer> sliderIconsEN;
    private String language;


    /**
     * Turns a position, such as the one a click handler receives, back into its label; an index
     * outside the list throws as List.get does.
     */
    public String getValueAt(int position) {
        return mValues.get(position);
    }

    public OfflineNavigationDrawerAdapter(Context context, List<String> items, Typeface typeface, String mlanguage) {
        mValues = items;
        mTypeface = typeface;
        language = mlanguage;

        // A null language throws here; only the exact code "cy" selects loadMalayalamMenuIcons,
        // and every other value gets loadEnglisMenuIcons.
        if (language.equals("cy")) {
            loadMalayalamMenuIcons();
        } else {
            loadEnglisMenuIcons();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offline_navigationdrawer_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mBoundString = mValues.get(position);
        holder.mTextView.setText(mValues.get(position));
        holder.mTextView.setTypeface(mTypeface);
        // Lookup needs an exact match, case and spaces included: with the English table "Sports"
        // gets R.drawable.sports, while "sports" or an unlisted label such as "Weather" gets the
        // default drawable.
        if (sliderIconsEN.containsKey(mValues.get(position))) {
            holder.mMenuIcon.setImageResource(sliderIconsEN.get(mValues.get(position)));
        } else {
            holder.mMenuIcon.setImageResource(R.drawable.default_icon_rio_editorspick);
        }
        // The listener field is read at click time, not bind time, so it may be set after binding,
        // but a click before any listener is set throws a NullPointerException.
        holder.mView.setOnClickListener(view -> mItemClickListener.onItemClick(view, position));
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the row's views so binding does not search the layout each time; the layout must hold
     * a TextView with android.R.id.text1 and an ImageView with R.id.MenuIcon, or these fields are
     * null and binding throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTextView;
        public final ImageView mMenuIcon;
        public String mBoundString;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTextView = (TextView) view.findViewById(android.R.id.text1);
            mMenuIcon = (ImageView) view.findViewById(R.id.MenuIcon);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mTextView.getText();
        }
    }

    /**
     * Receives the clicked row view and the position captured when that row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Builds a fresh map; "Life Style" and "Lifestyle" both point at life_style so either label
     * gets that icon, and several labels share default_icon_rio_editorspick.
     */
    private void loadEnglisMenuIcons() {
        sliderIconsEN = new HashMap<>();
        sliderIconsEN.put("Notification hub", R.drawable.notification_hub);
        sliderIconsEN.put("Saved news", R.drawable.saved_news);
        sliderIconsEN.put("Currency", R.drawable.vinimaya);
        sliderIconsEN.put("Columns", R.drawable.columns);
        sliderIconsEN.put("Entertainment", R.drawable.default_icon_rio_editorspick);
        sliderIconsEN.put("Life Style", R.drawable.life_style);
        sliderIconsEN.put("Lifestyle", R.drawable.life_style);
        sliderIconsEN.put("In Depth", R.drawable.in_depth);
        sliderIconsEN.put("Business", R.drawable.business);
        sliderIconsEN.put("Sports", R.drawable.sports);
        sliderIconsEN.put("News", R.drawable.news);
        sliderIconsEN.put("Just In", R.drawable.just_in);
        sliderIconsEN.put("Wellness", R.drawable.wellness);
        sliderIconsEN.put("Editor's Pick", R.drawable.default_icon_rio_editorspick);
        sliderIconsEN.put("Rio Olympics", R.drawable.default_icon_rio_editorspick);
        sliderIconsEN.put("Music", R.drawable.musi);
    }

    private void loadMalayalamMenuIcons() {

        // Keys are Unicode escapes that must equal the list's labels exactly, including the
        // trailing space some of them carry; a label that differs in any character shows the
        // default icon.
        sliderIconsEN = new HashMap<>();
        sliderIconsEN.put("\u0d28\u0d4b\u0d1f\u0d4d\u0d1f\u0d3f\u0d2b\u0d3f\u0d15\u0d4d\u0d15\u0d47\u0d37\u0d7b \u0d39\u0d2c\u0d4d", R.drawable.notifica);
        sliderIconsEN.put("\u0d15\u0d3e\u0d32\u0d3e\u0d35\u0d38\u0d4d\u0d25", R.drawable.kalavastha);
        sliderIconsEN.put("\u0d35\u0d3f\u0d28\u0d3f\u0d2e\u0d2f \u0d28\u0d3f\u0d30\u0d15\u0d4d\u0d15\u0d4d", R.drawable.vinimaya);
        sliderIconsEN.put("\u0d2e\u0d7e\u0d1f\u0d4d\u0d1f\u0d3f\u0d2e\u0d40\u0d21\u0d3f\u0d2f", R.drawable.multy);
        sliderIconsEN.put("\u0d35\u0d3f\u0d21\u0d3f\u0d2f\u0d4b\u0d38\u0d4d", R.drawable.video);
        sliderIconsEN.put("\u0d15\u0d7c\u0d37\u0d15\u0d36\u0d4d\u0d30\u0d40", R.drawable.karshakashree);
        sliderIconsEN.put("\u0d35\u0d3f\u0d26\u0d4d\u0d2f\u0d3e\u0d2d\u0d4d\u0d2f\u0d3e\u0d38\u0d02", R.drawable.vidyabhyasam);
        sliderIconsEN.put("\u0d2a\u0d30\u0d3f\u0d38\u0d4d\u0d25\u0d3f\u0d24\u0d3f", R.drawable.paristhithi);
        sliderIconsEN.put("\u0d38\u0d47\u0d35\u0d4d\u0d21\u0d4d \u0d28\u0d4d\u0d2f\u0d42\u0d38\u0d4d", R.drawable.saved_news);
        sliderIconsEN.put("\u0d38\u0d3e\u0d39\u0d3f\u0d24\u0d4d\u0d2f\u0d02", R.drawable.sahithyam);
        sliderIconsEN.put("\u0d35\u0d40\u0d1f\u0d4d ", R.drawable.veedu);
        sliderIconsEN.put("\u0d1a\u0d3f\u0d7d\u0d21\u0d4d\u0d30\u0d7b", R.drawable.children);
        sliderIconsEN.put("\u0d38\u0d2e\u0d17\u0d4d\u0d30\u0d1a\u0d3f\u0d24\u0d4d\u0d30\u0d02", R.drawable.in_depth);
        sliderIconsEN.put("\u0d35\u0d28\u0d3f\u0d24 ", R.drawable.vanitha);
        sliderIconsEN.put("\u0d06\u0d30\u0d4b\u0d17\u0d4d\u0d2f\u0d02", R.drawable.health);
        sliderIconsEN.put("\u0d1c\u0d4d\u0d2f\u0d4b\u0d24\u0d3f\u0d37\u0d02 ", R.drawable.astro);
        sliderIconsEN.put("\u0d32\u0d48\u0d2b\u0d4d\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d48\u0d7d ", R.drawable.life_style);
        sliderIconsEN.put("\u0d2e\u0d4d\u0d2f\u0d42\u0d38\u0d3f\u0d15\u0d4d ", R.drawable.musi);
        sliderIconsEN.put("\u0d2b\u0d3e\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d4d\u0d1f\u0d4d\u0d30\u0d3e\u0d15\u0d4d\u0d15\u0d4d", R.drawable.fasttrack);
        sliderIconsEN.put("\u0d38\u0d4d\u0d2a\u0d4b\u0d1f\u0d4d\u0d38\u0d4d", R.drawable.sports);
        sliderIconsEN.put("\u0d1f\u0d46\u0d15\u0d4d\u0d28\u0d4b\u0d33\u0d1c\u0d3f", R.drawable.tech);
        sliderIconsEN.put("\u0d38\u0d3f\u0d28\u0d3f\u0d2e", R.drawable.cinema);
        sliderIconsEN.put("\u0d2a\u0d4d\u0d30\u0d35\u0d3e\u0d38\u0d3f", R.drawable.pravasi);
        sliderIconsEN.put("\u0d1c\u0d3f\u0d32\u0d4d\u0d32\u0d3e \u0d35\u0d3e\u0d7c\u0d24\u0d4d\u0d24", R.drawable.distri_news);
        sliderIconsEN.put("\u0d35\u0d3e\u0d7c\u0d24\u0d4d\u0d24", R.drawable.news);
        sliderIconsEN.put("\u0d1f\u0d4b\u0d2a\u0d4d \u0d28\u0d4d\u0d2f\u0d42\u0d38\u0d4d", R.drawable.just_in);
        sliderIconsEN.put("\u0d35\u0d3e\u0d7c\u0d24\u0d4d\u0d24", R.drawable.news);
        sliderIconsEN.put("\u0d1f\u0d4b\u0d2a\u0d4d \u0d28\u0d4d\u0d2f\u0d42\u0d38\u0d4d", R.drawable.just_in);
        // This key is plain text and maps to the same drawable as in the English table.
        sliderIconsEN.put("Editor's Pick", R.drawable.default_icon_rio_editorspick);
        sliderIconsEN.put("\u0d31\u0d3f\u0d2f\u0d4b 2016", R.drawable.default_icon_rio_editorspick);
    }
}
