/*
 * Shows a dialog listing specification entries, each row pairing a title with an HTML table
 * rendered in a WebView. newInstance packs the list into the fragment arguments under SPEC, and
 * onCreateView reads it back and hands it to the inner ReplyAdapter, which inflates rows through a
 * view holder. The close button is the only registered click source and dismisses the dialog.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.FasttrackSpecification;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FastTrackTechSpecificationFragment extends DialogFragment implements View.OnClickListener{

    /**
     * Argument key shared by newInstance, which stores the list, and onCreateView, which reads it;
     * changing it in only one place would leave the dialog empty.
     */
    public static String SPEC = "spec";
    ImageButton closeButton;

    WeakReference<Context> contextWeakReference;
    WeakReference<Activity> activityWeakReference;

    ArrayList<FasttrackSpecification> mFasttrackSpec;


    /**
     * Passing the list through the arguments Bundle lets the framework restore it when the
     * fragment is recreated; putParcelableArrayList requires the elements to be Parcelable.
     */
    public static FastTrackTechSpecificationFragment newInstance(ArrayList<FasttrackSpecification> fasttrackSpec) {
        FastTrackTechSpecificationFragment fragment = new FastTrackTechSpecificationFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(SPEC, fasttrackSpec);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());
        activityWeakReference = new WeakReference<Activity>(getActivity());
        // The style is set in onCreate, before the dialog window is built, so the title bar is
        // removed and the Holo light dialog theme applies.
        setStyle(DialogFragment.STYLE_NO_TITLE,
                android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.fast_track_spec, container,
                false);

        ListView specsList = (ListView) dialog.findViewById(R.id.listView2);
        closeButton = (ImageButton) dialog.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(this);

        // When the key is absent or the stored list is null, no adapter is set and the dialog
        // shows only an empty list and the close button.
        if (getArguments() != null && getArguments().containsKey(SPEC)) {
            mFasttrackSpec = getArguments().getParcelableArrayList(SPEC);
            if (mFasttrackSpec != null ) {
                specsList.setAdapter(new ReplyAdapter(mFasttrackSpec,getActivity()));
            }
        }

        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the close button is wired to this listener, so any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.closeButton:
                dismiss();
                break;
        }
    }

    /**
     * Feeds one row per list element, in list order; the list is held by reference, not copied
     * here.
     */
    public class ReplyAdapter extends BaseAdapter {

        ArrayList<FasttrackSpecification> mFasttrackSpecifications;
        Activity mActivity;

        public ReplyAdapter(ArrayList<FasttrackSpecification> questionList, Activity activity) {
            mFasttrackSpecifications = questionList;
            mActivity = activity;
        }

        @Override
        public int getCount() {
            return mFasttrackSpecifications.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, e.g. the third row has id 2.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            try {
                // A row is inflated and its holder stored as the view tag only when no recycled
                // view is offered; otherwise the holder is read back from the tag, which avoids
                // repeated findViewById calls.
                if (convertView == null) {
                    convertView = mActivity.getLayoutInflater().inflate(R.layout.fasttrack_spec_row, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                FasttrackSpecification fast = mFasttrackSpecifications.get(position);
                String title = fast.getTitle();
                // A style block setting table text to 12px is prepended to the raw table markup,
                // so "<table>…</table>" is rendered as "<style>…</style><table>…</table>".
                String table ="<style> table {font-size:12px}</style>"+ fast.getTable();

                holder.titleTextView.setText(title);
                // loadDataWithBaseURL takes the markup itself, not a URL.
                holder.detailWebView.loadDataWithBaseURL(null, table, "text/html", "UTF-8", null);
            } catch (Exception e) {
                // Any exception while binding is only printed, so the row keeps whatever text and
                // markup it held before.
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Caches the title view and the detail WebView of one row so that recycled rows are
         * rebound without lookups.
         */
        private class ViewHolder {
            public TextView titleTextView;
            public WebView detailWebView;

            public ViewHolder(View base) {
                this.titleTextView = (TextView) base.findViewById(R.id.title);
                this.detailWebView = (WebView) base.findViewById(R.id.detail);
            }
        }
    }
}
