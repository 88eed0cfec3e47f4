/*
 * Binds a layout whose RelativeLayout root holds one EditText, two text views and two buttons.
 * inflate creates the view tree from the layout resource and passes it to bind. bind pulls out the
 * five children by id in a fixed order; a missing child stops the search and raises a
 * NullPointerException naming its resource id. The fields stay tied to the views they were found
 * in.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class OtpverifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * The only editable view in this binding, so any typed input is read from this field.
   */
  @NonNull
  public final EditText number1;

  @NonNull
  public final TextView phonenoOtp;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final Button verify;

  /**
   * Private, so an instance exists only after bind has found all five views.
   */
  private OtpverifyBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull EditText number1, @NonNull TextView phonenoOtp, @NonNull TextView resendOtp,
      @NonNull Button verify) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.number1 = number1;
    this.phonenoOtp = phonenoOtp;
    this.resendOtp = resendOtp;
    this.verify = verify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpverifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout attributes; when attachToParent is true, addView below needs
    // it to be non-null.
    View root = inflater.inflate(R.layout.otpverify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpverifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order cancel, number1, phoneno_otp, resend_otp, verify. For example, a
    // layout missing both phoneno_otp and verify reports only phoneno_otp.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.number1;
      EditText number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.phoneno_otp;
      TextView phonenoOtp = ViewBindings.findChildViewById(rootView, id);
      if (phonenoOtp == null) {
        break missingId;
      }

      id = R.id.resend_otp;
      TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.verify;
      Button verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new OtpverifyBinding((RelativeLayout) rootView, cancel, number1, phonenoOtp, resendOtp,
          verify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
