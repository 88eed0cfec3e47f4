/*
 * Shows the contests the user has won in a title-less dialog with a transparent background. The
 * arguments carry a serialized List<Congratulation> under DATA_KEY, which onCreate reads.
 * onCreateDialog binds that list through GameCongratsListAdapter into a vertical RecyclerView.
 * onResume sizes the window to 90% of the screen width and wraps its height. The dialog dismisses
 * itself whenever it pauses, and each dismissal notifies MMApp and then the optional Listener.
 */
package com.online.AndroidJalratix.game;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.quizGame.data.model.dashboard.Congratulation;

import java.util.List;

public class ContestCongratsDialog extends DialogFragment {

    public static final String DATA_KEY = "data_key";
    private RecyclerView listView;
    private List<Congratulation> listData;
    private GameCongratsListAdapter gameCongratsListAdapter;
    private Listener listener;

    /**
     * The bundle must hold the congratulation list under DATA_KEY, because onCreate reads the
     * arguments without checking them for null.
     */
    public static ContestCongratsDialog newInstance(Bundle bundle) {
        ContestCongratsDialog participationPage = new ContestCongratsDialog();
        participationPage.setArguments(bundle);
        return participationPage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // If the key is missing, listData is null, and the adapter's getItemCount then reports
        // zero rows.
        listData = (List<Congratulation>) bundle.getSerializable(DATA_KEY);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // The transparent window background lets the inflated layout's own shape and margins show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A null parent inflates the layout without attaching it, so setContentView can then
        // attach it to the dialog.
        ViewGroup nullParent = null;
        View v = inflater.inflate(R.layout.congrats_page, nullParent);
        dialog.setContentView(v);
        listView = dialog.findViewById(R.id.congrats_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        gameCongratsListAdapter = new GameCongratsListAdapter(listData, getActivity());
        listView.setAdapter(gameCongratsListAdapter);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        // Width is 90% of the display width, for example 1080 px gives 972 px; the height wraps
        // the list content.
        params.width = (int) (metrics.widthPixels * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog from staying up after the user leaves the screen;
        // this also runs onDismiss and its callbacks.
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // MMApp is told about the dismissal first, and only then the listener, if one was set.
        MMApp.get().postCongratsViewDialog(this);
        if (listener != null) {
            listener.dismissDialog();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callback for a host that needs to know when the dialog goes away.
     */
    public interface Listener {
        void dismissDialog();
    }
}
