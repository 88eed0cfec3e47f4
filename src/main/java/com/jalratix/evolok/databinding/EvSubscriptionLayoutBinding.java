/*
 * Holds the views of ev_subscription_layout, whose root is a LinearLayout, together with two
 * AppCompatButtons, a RecyclerView, a ConstraintLayout and four TextViews. Callers either use one
 * of the two inflate overloads, which both end in bind, or call bind on a view they already have.
 * bind looks up the eight views in declaration order and stops at the first missing one with an
 * exception. Every field is final, so an instance keeps pointing at the same views for as long as
 * it is held.
 */
package com.jalratix.evolok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalratix.evolok.R;

public final class EvSubscriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateFreeAccount;

  @NonNull
  public final AppCompatButton buttonLogin;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvSubscriptionList;

  @NonNull
  public final ConstraintLayout toplayout;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvLoginDesc;

  @NonNull
  public final TextView tvSubscribeDesc;

  @NonNull
  public final TextView tvSubscribeTitle;

  private EvSubscriptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCreateFreeAccount, @NonNull AppCompatButton buttonLogin,
      @NonNull RecyclerView rvSubscriptionList, @NonNull ConstraintLayout toplayout,
      @NonNull TextView tvCreateAccount, @NonNull TextView tvLoginDesc,
      @NonNull TextView tvSubscribeDesc, @NonNull TextView tvSubscribeTitle) {
    this.rootView = rootView;
    this.btnCreateFreeAccount = btnCreateFreeAccount;
    this.buttonLogin = buttonLogin;
    this.rvSubscriptionList = rvSubscriptionList;
    this.toplayout = toplayout;
    this.tvCreateAccount = tvCreateAccount;
    this.tvLoginDesc = tvLoginDesc;
    this.tvSubscribeDesc = tvSubscribeDesc;
    this.tvSubscribeTitle = tvSubscribeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static EvSubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvSubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so the returned view is the layout root
    // even when attaching; the addView call below does the attaching. With parent null and
    // attachToParent true, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ev_subscription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvSubscriptionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCreateFreeAccount;
      // Lookups stop at the first null, so once one view is missing, the later ones are never
      // searched.
      AppCompatButton btnCreateFreeAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateFreeAccount == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      AppCompatButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.rvSubscriptionList;
      RecyclerView rvSubscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionList == null) {
        break missingId;
      }

      id = R.id.toplayout;
      ConstraintLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.tvCreateAccount;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tvLoginDesc;
      TextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      id = R.id.tvSubscribeDesc;
      TextView tvSubscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeDesc == null) {
        break missingId;
      }

      id = R.id.tvSubscribeTitle;
      TextView tvSubscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eight lookups succeed, and it throws
      // ClassCastException if rootView is a different type.
      return new EvSubscriptionLayoutBinding((LinearLayout) rootView, btnCreateFreeAccount,
          buttonLogin, rvSubscriptionList, toplayout, tvCreateAccount, tvLoginDesc, tvSubscribeDesc,
          tvSubscribeTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
