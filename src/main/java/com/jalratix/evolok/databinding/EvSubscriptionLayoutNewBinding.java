/*
 * Binds ev_subscription_layout_new, whose views are inflated directly into an existing parent, and
 * holds thirteen of its views: six MaterialTextViews, a MaterialButton, an ImageView, and
 * LinearLayout and ConstraintLayout containers. inflate places the layout's views inside parent
 * and then binds against parent, so getRoot() returns the caller's container, not a new view. bind
 * looks each id up under the given root in a fixed order and throws on the first absent one, so a
 * returned instance has all thirteen fields set. The root is never cast, so bind accepts any View.
 */
package com.jalratix.evolok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalratix.evolok.R;

public final class EvSubscriptionLayoutNewBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate, that is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView DescriptionText;

  @NonNull
  public final MaterialButton LoginButton;

  @NonNull
  public final MaterialTextView TitleText;

  @NonNull
  public final MaterialTextView bottomText1;

  @NonNull
  public final MaterialTextView bottomText2;

  @NonNull
  public final LinearLayout bottomcard;

  @NonNull
  public final ConstraintLayout bottomcardBg;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView loginText;

  @NonNull
  public final MaterialTextView premiumTextview;

  @NonNull
  public final LinearLayout topcard;

  @NonNull
  public final ConstraintLayout topcardBg;

  /**
   * A LinearLayout found by id, whereas the toplayout field in EvSubscriptionLayoutBinding is a
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout toplayout;

  private EvSubscriptionLayoutNewBinding(@NonNull View rootView,
      @NonNull MaterialTextView DescriptionText, @NonNull MaterialButton LoginButton,
      @NonNull MaterialTextView TitleText, @NonNull MaterialTextView bottomText1,
      @NonNull MaterialTextView bottomText2, @NonNull LinearLayout bottomcard,
      @NonNull ConstraintLayout bottomcardBg, @NonNull ImageView imageView,
      @NonNull MaterialTextView loginText, @NonNull MaterialTextView premiumTextview,
      @NonNull LinearLayout topcard, @NonNull ConstraintLayout topcardBg,
      @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.DescriptionText = DescriptionText;
    this.LoginButton = LoginButton;
    this.TitleText = TitleText;
    this.bottomText1 = bottomText1;
    this.bottomText2 = bottomText2;
    this.bottomcard = bottomcard;
    this.bottomcardBg = bottomcardBg;
    this.imageView = imageView;
    this.loginText = loginText;
    this.premiumTextview = premiumTextview;
    this.topcard = topcard;
    this.topcardBg = topcardBg;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout's views are added straight into it, and no other inflate
   * overload exists.
   */
  @NonNull
  public static EvSubscriptionLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at run time, so a null parent fails here with a message naming
    // it, before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so after this call the views are
    // children of parent and bind(parent) can find them.
    inflater.inflate(R.layout.ev_subscription_layout_new, parent);
    return bind(parent);
  }

  @NonNull
  public static EvSubscriptionLayoutNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.DescriptionText;
      MaterialTextView DescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (DescriptionText == null) {
        break missingId;
      }

      id = R.id.LoginButton;
      // If the view with this id is not a MaterialButton, this assignment throws
      // ClassCastException instead of falling through to the missing-id branch.
      MaterialButton LoginButton = ViewBindings.findChildViewById(rootView, id);
      if (LoginButton == null) {
        break missingId;
      }

      id = R.id.TitleText;
      MaterialTextView TitleText = ViewBindings.findChildViewById(rootView, id);
      if (TitleText == null) {
        break missingId;
      }

      id = R.id.bottomText1;
      MaterialTextView bottomText1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText1 == null) {
        break missingId;
      }

      id = R.id.bottomText2;
      MaterialTextView bottomText2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText2 == null) {
        break missingId;
      }

      id = R.id.bottomcard;
      LinearLayout bottomcard = ViewBindings.findChildViewById(rootView, id);
      if (bottomcard == null) {
        break missingId;
      }

      id = R.id.bottomcardBg;
      ConstraintLayout bottomcardBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomcardBg == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loginText;
      MaterialTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The field is named premiumTextview, but the id keeps its underscore as premium_textview,
      // so search for that form in the layout.
      id = R.id.premium_textview;
      MaterialTextView premiumTextview = ViewBindings.findChildViewById(rootView, id);
      if (premiumTextview == null) {
        break missingId;
      }

      id = R.id.topcard;
      LinearLayout topcard = ViewBindings.findChildViewById(rootView, id);
      if (topcard == null) {
        break missingId;
      }

      id = R.id.topcardBg;
      ConstraintLayout topcardBg = ViewBindings.findChildViewById(rootView, id);
      if (topcardBg == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView is stored without a cast.
      return new EvSubscriptionLayoutNewBinding(rootView, DescriptionText, LoginButton, TitleText,
          bottomText1, bottomText2, bottomcard, bottomcardBg, imageView, loginText,
          premiumTextview, topcard, topcardBg, toplayout);
    }
    // id is the first id whose lookup returned null; e.g. if imageView was missing, the message
    // names it and loginText and the views after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
