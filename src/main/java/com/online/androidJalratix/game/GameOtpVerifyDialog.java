/*
 * A dialog that collects an OTP for a phone number and sends verify or resend requests through the
 * app object, passing itself as the sender. Replies arrive later as Otto bus events. The fragment
 * registers with the bus in onCreate and unregisters in onDestroy, so it only handles events while
 * it exists. Success and resend replies are acted on only when their sender is this instance.
 * After a verified success the dialog closes and either pops the back stack (edit mode) or reposts
 * the OtpSuccess on the bus. Error events show the server's message.
 */
package com.online.AndroidJalratix.game;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.OtpSuccess;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameOtpReSendSuccessEvent;
import com.online.AndroidJalratix.game.service.events.GameRegisterError;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class GameOtpVerifyDialog extends DialogFragment {

    /**
     * Argument keys for the bundle built in newInstance and read back in onCreateDialog.
     */
    public static final String IS_EDIT_MODE_KEY = "edit_mode";
    private static final String PHONE = "phone";
    EditText number1;
    TextView textPhoneNo, textReSendOtp;
    Button verify, cancel;
    String strNumber1, phone;
    private boolean isEditMode, isFromTimedQuiz;

    /**
     * The fragment framework needs an empty public constructor to recreate the dialog. Parameters
     * travel only through the arguments bundle.
     */
    public GameOtpVerifyDialog() {
    }

    /**
     * Packing the values into arguments, not fields, lets them survive recreation of the fragment.
     */
    public static GameOtpVerifyDialog newInstance(String phone, boolean isEditMode, boolean isFromTimedQuiz) {
        GameOtpVerifyDialog fragment = new GameOtpVerifyDialog();
        Bundle args = new Bundle();
        args.putString(PHONE, phone);
        args.putBoolean(IS_EDIT_MODE_KEY, isEditMode);
        args.putBoolean("from_timed_quiz", isFromTimedQuiz);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration none of the @Subscribe methods below receive events.
        MMApp.getBus().register(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // requestFeature must run before content is added, so it comes before the later
        // setContentView call.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.otpverify, null);
        number1 = (EditText) v.findViewById(R.id.number1);
        // Missing arguments give an empty phone and false for both flags.
        phone = (getArguments() != null) ? getArguments().getString(PHONE) : "";
        isEditMode = getArguments() != null && getArguments().getBoolean(IS_EDIT_MODE_KEY);
        isFromTimedQuiz = getArguments() != null && getArguments().getBoolean("from_timed_quiz");
        textPhoneNo = v.findViewById(R.id.phoneno_otp);
        textPhoneNo.setText("OTP has been sent to " + phone);
        textReSendOtp = v.findViewById(R.id.resend_otp);
        textReSendOtp.setPaintFlags(textReSendOtp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The dialog is passed as the sender so the resend reply passes the sender check in
        // onOtpResendSuccessEvent.
        textReSendOtp.setOnClickListener(view -> MMApp.get().getReSendOtpRequest(GameOtpVerifyDialog.this, phone));
        verify = (Button) v.findViewById(R.id.verify);
        verify.setOnClickListener(view -> {
            strNumber1 = number1.getText().toString();
            // Only an empty entry is rejected; the text is sent as typed, with no length or digit
            // check.
            if (!strNumber1.equals("")) {
                String mOtp = strNumber1;
                MMApp.get().getOtpVerifyRequest(GameOtpVerifyDialog.this, mOtp);
            } else {
                Toast.makeText(getActivity(), "Please make sure you entered all numbers", Toast.LENGTH_SHORT).show();
            }
        });
        cancel = (Button) v.findViewById(R.id.cancel);
        cancel.setOnClickListener(view -> dismiss());
        dialog.setContentView(v);
        return dialog;
    }


    @Subscribe
    public void onSuccessEvent(GameSuccessEvent<OtpSuccess> event) {
        // Every instance on the bus receives every success event, so only the reply to this
        // dialog's own request is handled.
        if (event.sender.equals(GameOtpVerifyDialog.this)) {
            final OtpSuccess response = event.mResponse;
            if (null != response) {
                try {
                    // A status of "success" in any letter case counts. A null status throws inside
                    // the try, and the catch below swallows it.
                    if (response.getStatus().equalsIgnoreCase("SUCCESS")) {
                        Toast.makeText(getActivity(), "Successfully verified", Toast.LENGTH_SHORT).show();
                        dismiss();
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        // In edit mode the screen beneath is popped. Otherwise the response is
                        // reposted so other bus subscribers can continue the flow.
                        if (isEditMode) {
                            fragmentManager.popBackStack();
                        } else {
                            MMApp.getBus().post(response);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe
    public void onOtpResendSuccessEvent(GameOtpReSendSuccessEvent<OtpSuccess> event) {
        // Same sender filter as onSuccessEvent; a status other than SUCCESS shows nothing.
        if (event.sender.equals(GameOtpVerifyDialog.this)) {
            final OtpSuccess response = event.mResponse;
            if (null != response) {
                try {
                    if (response.getStatus().equalsIgnoreCase("SUCCESS")) {
                        Toast.makeText(getActivity(), "OTP sent to the registered mobile number.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Subscribe
    public void onErrorEvent(final GameErrorEvent event) {
        try {
            // Expects an error body such as {"error":{"message":"..."}} in the raw network bytes.
            // A missing network response or an unexpected shape falls into one of the catches,
            // which all show the same generic toast.
            String responseBody = new String(event.error.networkResponse.data, "utf-8");
            JSONObject jsonObjToFilter = new JSONObject(responseBody);
            JSONObject jerror = jsonObjToFilter.getJSONObject("error");
            String errorMsg = jerror.getString("message");
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
            // GameRegisterError is posted only after the server message was parsed and shown.
            MMApp.getBus().post(new GameRegisterError());
        } catch (JSONException e) {
            Toast.makeText(getActivity(), "Something went wrong, Please try again", Toast.LENGTH_LONG).show();
        } catch (UnsupportedEncodingException e) {
            Toast.makeText(getActivity(), "Something went wrong, Please try again", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Something went wrong, Please try again", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window exists only once the dialog is shown, so sizing happens here. copyFrom keeps
        // the other attributes and changes only full width and content height.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.copyFrom(window.getAttributes());
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed fragment.
        MMApp.getBus().unregister(this);
    }
}
