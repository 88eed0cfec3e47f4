/*
 * Binds the my-account screen layout, a ConstraintLayout root with 34 required child views, to
 * typed final fields. inflate creates the view tree and passes it to bind. bind looks up each
 * child id in a fixed order and builds the object only when all of them are found. Otherwise it
 * throws, naming the first missing id. Once constructed, a binding holds non-null references to
 * the root and every child, and getRoot returns the root.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * The root is kept private. Callers reach it only through getRoot, which returns the same
   * instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view whose id it is named after. The exceptions are
   * progressBarLoading, textViewEmail and textViewName, whose ids are progress_bar_loading,
   * textView_email and textView_name.
   */
  @NonNull
  public final ConstraintLayout AppSettingsLayout;

  @NonNull
  public final ConstraintLayout ChangePassLayout;

  @NonNull
  public final ConstraintLayout ContestLayout;

  @NonNull
  public final ConstraintLayout FaqLayout;

  @NonNull
  public final ConstraintLayout LogoutLayout;

  @NonNull
  public final ImageView arrowCHangePass;

  @NonNull
  public final ImageView arrowContest;

  @NonNull
  public final ImageView arrowFaq;

  @NonNull
  public final ImageView arrowLogout;

  @NonNull
  public final ImageView arrowMyProfile;

  @NonNull
  public final ImageView arrowSettings;

  @NonNull
  public final ImageView arrowSubscription;

  /**
   * The two Guideline fields are layout helpers. bind still requires them, so removing either from
   * the XML breaks binding.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final ImageView imageViewAddress;

  @NonNull
  public final ImageView imageViewChangepass;

  @NonNull
  public final ImageView imageViewContest;

  @NonNull
  public final ImageView imageViewFaq;

  @NonNull
  public final ImageView imageViewLogout;

  @NonNull
  public final ImageView imageViewSettings;

  @NonNull
  public final ImageView imageViewSubscription;

  @NonNull
  public final ConstraintLayout myProfileLayout;

  /**
   * Filled from R.id.progress_bar_loading. The Java name is the camel-case form of that id.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ConstraintLayout subscriptionLayout;

  @NonNull
  public final TextView textViewChangePass;

  /**
   * Comes from R.id.textView_email.
   */
  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewFaq;

  @NonNull
  public final TextView textViewLogout;

  @NonNull
  public final TextView textViewMyProfile;

  /**
   * Comes from R.id.textView_name.
   */
  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSettings;

  @NonNull
  public final TextView textViewSubscription;

  @NonNull
  public final TextView textViewcontest;

  /**
   * v1 is typed as plain View, so bind accepts any view class with that id, and callers get only
   * View methods.
   */
  @NonNull
  public final View v1;

  private FragmentMyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout AppSettingsLayout, @NonNull ConstraintLayout ChangePassLayout,
      @NonNull ConstraintLayout ContestLayout, @NonNull ConstraintLayout FaqLayout,
      @NonNull ConstraintLayout LogoutLayout, @NonNull ImageView arrowCHangePass,
      @NonNull ImageView arrowContest, @NonNull ImageView arrowFaq, @NonNull ImageView arrowLogout,
      @NonNull ImageView arrowMyProfile, @NonNull ImageView arrowSettings,
      @NonNull ImageView arrowSubscription, @NonNull Guideline guideline11,
      @NonNull Guideline guideline12, @NonNull ImageView imageViewAddress,
      @NonNull ImageView imageViewChangepass, @NonNull ImageView imageViewContest,
      @NonNull ImageView imageViewFaq, @NonNull ImageView imageViewLogout,
      @NonNull ImageView imageViewSettings, @NonNull ImageView imageViewSubscription,
      @NonNull ConstraintLayout myProfileLayout, @NonNull ProgressBar progressBarLoading,
      @NonNull ConstraintLayout subscriptionLayout, @NonNull TextView textViewChangePass,
      @NonNull TextView textViewEmail, @NonNull TextView textViewFaq, @NonNull TextView textViewLogout,
      @NonNull TextView textViewMyProfile, @NonNull TextView textViewName,
      @NonNull TextView textViewSettings, @NonNull TextView textViewSubscription,
      @NonNull TextView textViewcontest, @NonNull View v1) {
    // Pure assignment in parameter order. A new view must be added to the field list, this
    // parameter list and the bind call together.
    this.rootView = rootView;
    this.AppSettingsLayout = AppSettingsLayout;
    this.ChangePassLayout = ChangePassLayout;
    this.ContestLayout = ContestLayout;
    this.FaqLayout = FaqLayout;
    this.LogoutLayout = LogoutLayout;
    this.arrowCHangePass = arrowCHangePass;
    this.arrowContest = arrowContest;
    this.arrowFaq = arrowFaq;
    this.arrowLogout = arrowLogout;
    this.arrowMyProfile = arrowMyProfile;
    this.arrowSettings = arrowSettings;
    this.arrowSubscription = arrowSubscription;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.imageViewAddress = imageViewAddress;
    this.imageViewChangepass = imageViewChangepass;
    this.imageViewContest = imageViewContest;
    this.imageViewFaq = imageViewFaq;
    this.imageViewLogout = imageViewLogout;
    this.imageViewSettings = imageViewSettings;
    this.imageViewSubscription = imageViewSubscription;
    this.myProfileLayout = myProfileLayout;
    this.progressBarLoading = progressBarLoading;
    this.subscriptionLayout = subscriptionLayout;
    this.textViewChangePass = textViewChangePass;
    this.textViewEmail = textViewEmail;
    this.textViewFaq = textViewFaq;
    this.textViewLogout = textViewLogout;
    this.textViewMyProfile = textViewMyProfile;
    this.textViewName = textViewName;
    this.textViewSettings = textViewSettings;
    this.textViewSubscription = textViewSubscription;
    this.textViewcontest = textViewcontest;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Having no parent means the root element's own layout_ attributes have nothing to build
    // LayoutParams from, and they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false. With true, LayoutInflater returns the parent rather than the inflated
    // view, and bind would be handed the wrong root. parent is still passed so the root gets
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Holds the most recent id tried, so after a failed lookup the code below the block knows
    // which one was missing.
    int id;
    // A labeled block instead of many throws. Any break skips the return and falls through to the
    // shared error path.
    missingId: {
      // id is assigned before each lookup so the failure message names this exact view.
      id = R.id.AppSettingsLayout;
      // findChildViewById searches below rootView. Its generic result is cast on assignment, so a
      // view with this id but of another class throws ClassCastException here instead of returning
      // null.
      ConstraintLayout AppSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppSettingsLayout == null) {
        break missingId;
      }

      id = R.id.ChangePassLayout;
      ConstraintLayout ChangePassLayout = ViewBindings.findChildViewById(rootView, id);
      if (ChangePassLayout == null) {
        break missingId;
      }

      id = R.id.ContestLayout;
      ConstraintLayout ContestLayout = ViewBindings.findChildViewById(rootView, id);
      if (ContestLayout == null) {
        break missingId;
      }

      id = R.id.FaqLayout;
      ConstraintLayout FaqLayout = ViewBindings.findChildViewById(rootView, id);
      if (FaqLayout == null) {
        break missingId;
      }

      id = R.id.LogoutLayout;
      ConstraintLayout LogoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (LogoutLayout == null) {
        break missingId;
      }

      id = R.id.arrowCHangePass;
      ImageView arrowCHangePass = ViewBindings.findChildViewById(rootView, id);
      if (arrowCHangePass == null) {
        break missingId;
      }

      id = R.id.arrowContest;
      ImageView arrowContest = ViewBindings.findChildViewById(rootView, id);
      if (arrowContest == null) {
        break missingId;
      }

      id = R.id.arrowFaq;
      ImageView arrowFaq = ViewBindings.findChildViewById(rootView, id);
      if (arrowFaq == null) {
        break missingId;
      }

      id = R.id.arrowLogout;
      ImageView arrowLogout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLogout == null) {
        break missingId;
      }

      id = R.id.arrowMyProfile;
      ImageView arrowMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (arrowMyProfile == null) {
        break missingId;
      }

      id = R.id.arrowSettings;
      ImageView arrowSettings = ViewBindings.findChildViewById(rootView, id);
      if (arrowSettings == null) {
        break missingId;
      }

      id = R.id.arrowSubscription;
      ImageView arrowSubscription = ViewBindings.findChildViewById(rootView, id);
      if (arrowSubscription == null) {
        break missingId;
      }

      // Lookups run in declaration order, and the first missing id ends the search. Later views
      // are never examined.
      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.imageViewAddress;
      ImageView imageViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddress == null) {
        break missingId;
      }

      id = R.id.imageViewChangepass;
      ImageView imageViewChangepass = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChangepass == null) {
        break missingId;
      }

      id = R.id.imageViewContest;
      ImageView imageViewContest = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContest == null) {
        break missingId;
      }

      id = R.id.imageViewFaq;
      ImageView imageViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFaq == null) {
        break missingId;
      }

      id = R.id.imageViewLogout;
      ImageView imageViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogout == null) {
        break missingId;
      }

      id = R.id.imageViewSettings;
      ImageView imageViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettings == null) {
        break missingId;
      }

      id = R.id.imageViewSubscription;
      ImageView imageViewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSubscription == null) {
        break missingId;
      }

      id = R.id.myProfileLayout;
      ConstraintLayout myProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (myProfileLayout == null) {
        break missingId;
      }

      // The id uses snake case, which is why it differs from the field name.
      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.subscriptionLayout;
      ConstraintLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.textViewChangePass;
      TextView textViewChangePass = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangePass == null) {
        break missingId;
      }

      // The id is textView_email, with an underscore.
      id = R.id.textView_email;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textViewFaq;
      TextView textViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaq == null) {
        break missingId;
      }

      id = R.id.textViewLogout;
      TextView textViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogout == null) {
        break missingId;
      }

      id = R.id.textViewMyProfile;
      TextView textViewMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyProfile == null) {
        break missingId;
      }

      // The id is textView_name, with an underscore.
      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewSettings;
      TextView textViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettings == null) {
        break missingId;
      }

      id = R.id.textViewSubscription;
      TextView textViewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscription == null) {
        break missingId;
      }

      id = R.id.textViewcontest;
      TextView textViewcontest = ViewBindings.findChildViewById(rootView, id);
      if (textViewcontest == null) {
        break missingId;
      }

      id = R.id.v1;
      // Assigned to View, so any view with id v1 passes. Only its absence fails.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-id exception.
      return new FragmentMyAccountBinding((ConstraintLayout) rootView, AppSettingsLayout,
          ChangePassLayout, ContestLayout, FaqLayout, LogoutLayout, arrowCHangePass, arrowContest,
          arrowFaq, arrowLogout, arrowMyProfile, arrowSettings, arrowSubscription, guideline11,
          guideline12, imageViewAddress, imageViewChangepass, imageViewContest, imageViewFaq,
          imageViewLogout, imageViewSettings, imageViewSubscription, myProfileLayout,
          progressBarLoading, subscriptionLayout, textViewChangePass, textViewEmail, textViewFaq,
          textViewLogout, textViewMyProfile, textViewName, textViewSettings, textViewSubscription,
          textViewcontest, v1);
    }
    // Turns the numeric id into a full resource name of the form package:id/entry. For example, if
    // FaqLayout were absent, every lookup before it would pass, id would equal R.id.FaqLayout, and
    // the message would end in id/FaqLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. The message carries the resolved name,
    // not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
