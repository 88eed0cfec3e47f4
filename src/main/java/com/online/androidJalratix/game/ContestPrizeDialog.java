/*
 * Fetches and shows the prize for a winning entry, identified by the wid passed to newInstance.
 * onCreate reads the wid and registers on the event bus, and onCreateDialog builds the views and
 * then asks MMApp.getContestPrize to load the prize info from a URL carrying that wid. The reply
 * comes back on the bus as GameSuccessEvent or GameErrorEvent, and only events whose sender is
 * this dialog are handled. A successful ModelContestPrize hides the spinner and fills in the
 * coupon code and image. The copy icon puts the coupon code on the clipboard.
 */
package com.online.AndroidJalratix.game;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.joooonho.SelectableRoundedImageView;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.quizGame.data.model.ModelContestPrize;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

public class ContestPrizeDialog extends DialogFragment {

    public static final String DATA_KEY = "data_key";
    private ConstraintLayout codeLayout;
    private TextView textViewGiftCode, textViewOk;
    private SelectableRoundedImageView imageView;
    /**
     * Stays empty if the argument is missing, and the request URL then ends in "?wid=".
     */
    private String wid = "";
    /**
     * Holds the empty string until a response brings a non-empty code, so copying before that puts
     * an empty string on the clipboard.
     */
    private String couponCode = "";
    private ProgressBar progressBarSmall;
    private ImageView imageViewCopy;

    public static ContestPrizeDialog newInstance(String wid) {
        ContestPrizeDialog prizePage = new ContestPrizeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(DATA_KEY, wid);
        prizePage.setArguments(bundle);
        return prizePage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments must be non-null here, which newInstance guarantees by always setting a
        // bundle.
        if (bundle.containsKey(DATA_KEY)) {
            wid = bundle.getString(DATA_KEY);
        }
        // Registration happens here, before onCreateDialog sends the request, so the response
        // event cannot arrive while the dialog is off the bus; onDestroy unregisters it.
        MMApp.getBus().register(this);


    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup nullParent = null;
        View view = inflater.inflate(R.layout.prize_page, nullParent);
        // The views are bound before getPrize runs, so the response handlers find them ready.
        initUi(view);
        dialog.setContentView(view);
        getPrize();
        return dialog;
    }

    private void initUi(View v) {
        textViewGiftCode = (TextView) v.findViewById(R.id.giftCode);
        imageViewCopy = (ImageView) v.findViewById(R.id.copyIconPopup);
        textViewOk = (TextView) v.findViewById(R.id.okpopup);
        imageView = (SelectableRoundedImageView) v.findViewById(R.id.giftImagePopup);
        progressBarSmall = (ProgressBar) v.findViewById(R.id.progressBarSmall);
        codeLayout = (ConstraintLayout) v.findViewById(R.id.codeLayout);



        // OK only dismisses the dialog; the copy icon below is the only way to take the code.
        textViewOk.setOnClickListener(view -> dismiss());
        imageViewCopy.setOnClickListener(view -> {
            // Any exception from the clipboard or the toast is caught and printed, so a failed
            // copy does not crash the dialog.
            try {
                clipdata(couponCode);
                Toast.makeText(getContext(), "gift code copied", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });


    }

    /**
     * The code is placed on the clipboard as plain text under the label "text".
     */
    private void clipdata(String couponCode) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", couponCode);
        clipboard.setPrimaryClip(clip);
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
        // For a 1080 x 1920 display, the window becomes 972 px wide and 1152 px tall (90% and
        // 60%).
        params.width = (int) (metrics.widthPixels * 0.9);
        params.height = (int) (screenHeight * 0.6);
        window.setAttributes(params);
    }

    private void getPrize() {
        // The wid is appended verbatim as the only query parameter.
        String baseUrl = "https://apn.news.example/v4/contest/getprizeinfo";
        baseUrl += "?wid=" + wid;
        // Passing this dialog as the sender lets the bus handlers below match the response to this
        // request.
        MMApp.get().getContestPrize(ContestPrizeDialog.this, baseUrl);
    }

    private void showCodeView() {
        codeLayout.setVisibility(View.VISIBLE);
    }

    private void setData(ModelContestPrize modelContestPrize) {
        // The code area stays hidden unless the response has a non-empty coupon code.
        if (modelContestPrize.getCouponCode() != null && !modelContestPrize.getCouponCode().isEmpty()) {
            couponCode = modelContestPrize.getCouponCode();
            showCodeView();
            textViewGiftCode.setText(couponCode);
        }

        if (modelContestPrize.getCouponImage() != null && !modelContestPrize.getCouponImage().isEmpty()) {
            // The noimage drawable is shown while loading and also if the image fails to load.
            Picasso.get().load(modelContestPrize.getCouponImage()).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(imageView);
        }
    }

    @Subscribe
    public void getResponse(GameSuccessEvent event) {

        // Only responses to this dialog's own request are handled.
        if (event.sender != this) return;
        // A response of another type, even one sent for this dialog, is ignored and leaves the
        // spinner running.
        if (event.mResponse instanceof ModelContestPrize) {
            progressBarSmall.setVisibility(View.GONE);
            setData((ModelContestPrize) event.mResponse);
        }
    }

    @Subscribe
    public void onErrorEvent(GameErrorEvent event) {
        if (event.sender != this) return;
        // On error, only the spinner is hidden: the code area stays hidden and the image is not
        // set.
        progressBarSmall.setVisibility(View.GONE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MMApp.getBus().unregister(this);
    }
}
