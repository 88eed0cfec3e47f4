/*
 * Lists notification topics as rows of a checkbox and a name, keeping each Topic's selected flag
 * in step with its checkbox. After a change made through either the name or the checkbox, every
 * topic is checked and the result is posted on the app bus as isallselectednotifications:true or
 * :false, so a select-all control elsewhere can follow. getNotificationsList returns the list the
 * rows edit, and setNotificationsList swaps it and redraws.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.Topic;

import java.util.List;

public class ManageNotificationAdapter extends RecyclerView.Adapter<ManageNotificationAdapter.ViewHolder> {
    Context con;


    List<Topic> mNotifications;

     String category;
     private String categoryId;

    public ManageNotificationAdapter(Context con, List<Topic> mNotifications) {
        this.con = con;

        this.mNotifications = mNotifications;
    }

    @NonNull
    @Override
    public ManageNotificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        // Inflated with a null parent, so the root layout parameters in the XML are not applied to
        // the row.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.manage_notification_item, null);
        ViewHolder mViewHolder = new ViewHolder(v);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

            viewHolder.CheckBox.setChecked(mNotifications.get(i).isSelected());
            // The Topic is stored as the checkbox tag so that the checkbox's click handler can
            // reach the row's model.
            viewHolder.CheckBox.setTag(mNotifications.get(i));
            viewHolder.txtViewListing.setText(mNotifications.get(i).getName());

            // Tapping the name toggles both the checkbox and the Topic, then redraws all rows.
            viewHolder.txtViewListing.setOnClickListener(v -> {
                if (viewHolder.CheckBox.isChecked()) {
                    viewHolder.CheckBox.setChecked(false);
                    mNotifications.get(i).setSelected(false);
                    notifyDataSetChanged();

                } else {
                    viewHolder.CheckBox.setChecked(true);
                    mNotifications.get(i).setSelected(true);
                    notifyDataSetChanged();

                }
                // The check runs over every topic on each tap, so the posted state holds no matter
                // which row changed.
                boolean isAllSelected = true;

                for (int a = 0; a < mNotifications.size(); a++) {
                    if (!mNotifications.get(a).isSelected())
                        isAllSelected = false;

                }
                if (isAllSelected) {
                    MMApp.getBus().post("isallselectednotifications:true");
                } else {
                    MMApp.getBus().post("isallselectednotifications:false");
                }
            });
            // The checkbox has already toggled itself when this runs, so its new state is copied
            // to the tagged Topic and to the list entry at i.
            viewHolder.CheckBox.setOnClickListener(v -> {
                CheckBox cb = (CheckBox) v;
                Topic contact = (Topic) cb.getTag();

                contact.setSelected(cb.isChecked());

                mNotifications.get(i).setSelected(cb.isChecked());
                boolean isAllSelected = true;

                for (int a = 0; a < mNotifications.size(); a++) {
                    if (!mNotifications.get(a).isSelected())
                        isAllSelected = false;

                }

                if (isAllSelected) {
                    MMApp.getBus().post("isallselectednotifications:true");
                } else {
                    MMApp.getBus().post("isallselectednotifications:false");
                }

            });




    }

    /**
     * Returns the list the rows edit, so its Topics carry the current selections.
     */
    public List<Topic> getNotificationsList() {
        return mNotifications;

    }

    public void setNotificationsList(List<Topic>  mFilterData) {

        this.mNotifications = mFilterData;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return mNotifications.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtViewListing;

        public CheckBox CheckBox;


        public ViewHolder(View v) {
            super(v);
            CheckBox = (CheckBox) v
                    .findViewById(R.id.notif_item_checkbox);
            txtViewListing = (TextView) v
                    .findViewById(R.id.notif_item_category_text);


        }

    }
}
