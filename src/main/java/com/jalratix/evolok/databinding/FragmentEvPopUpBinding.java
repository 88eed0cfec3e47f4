/*
 * Holds the views of the fragment_ev_pop_up layout: a LinearLayout root plus ten views found by
 * id. These are three ImageViews, a MaterialButton, a CardView, three MaterialTextViews, one plain
 * TextView and a ConstraintLayout. Both inflate overloads create a detached root and pass it to
 * bind, and the three-argument one may then add it to a parent. bind checks ids in a fixed order
 * and throws naming the first missing one, so a returned instance has every field non-null.
 */
package com.jalratix.evolok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalratix.evolok.R;

public final class FragmentEvPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView borderImageView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewcard;

  @NonNull
  public final ImageView imageViewclose;

  /**
   * A plain TextView here, while the premium_textview id is a MaterialTextView in
   * EvSubscriptionLayoutNewBinding; each binding reads it against its own layout.
   */
  @NonNull
  public final TextView premiumTextview;

  @NonNull
  public final MaterialTextView textViewDescription;

  @NonNull
  public final MaterialTextView textViewSub;

  @NonNull
  public final MaterialTextView textViewTitle;

  @NonNull
  public final ConstraintLayout topCard;

  private FragmentEvPopUpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView borderImageView, @NonNull MaterialButton button,
      @NonNull CardView cardView, @NonNull ImageView imageViewcard,
      @NonNull ImageView imageViewclose, @NonNull TextView premiumTextview,
      @NonNull MaterialTextView textViewDescription, @NonNull MaterialTextView textViewSub,
      @NonNull MaterialTextView textViewTitle, @NonNull ConstraintLayout topCard) {
    this.rootView = rootView;
    this.borderImageView = borderImageView;
    this.button = button;
    this.cardView = cardView;
    this.imageViewcard = imageViewcard;
    this.imageViewclose = imageViewclose;
    this.premiumTextview = premiumTextview;
    this.textViewDescription = textViewDescription;
    this.textViewSub = textViewSub;
    this.textViewTitle = textViewTitle;
    this.topCard = topCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes that need a container are not
   * applied and the view stays detached.
   */
  @NonNull
  public static FragmentEvPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent generate layout params for the root without
    // attaching it; attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ev_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not the parent, so the LinearLayout cast in bind applies to
    // the layout's own root.
    return bind(root);
  }

  @NonNull
  public static FragmentEvPopUpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the order of the field declarations, and only the first missing id is
      // reported, not all of them.
      id = R.id.borderImageView;
      ImageView borderImageView = ViewBindings.findChildViewById(rootView, id);
      if (borderImageView == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageViewcard;
      ImageView imageViewcard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewcard == null) {
        break missingId;
      }

      id = R.id.imageViewclose;
      ImageView imageViewclose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewclose == null) {
        break missingId;
      }

      id = R.id.premium_textview;
      TextView premiumTextview = ViewBindings.findChildViewById(rootView, id);
      if (premiumTextview == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      MaterialTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewSub;
      MaterialTextView textViewSub = ViewBindings.findChildViewById(rootView, id);
      if (textViewSub == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.topCard;
      ConstraintLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; it runs only after
      // every lookup has succeeded.
      return new FragmentEvPopUpBinding((LinearLayout) rootView, borderImageView, button, cardView,
          imageViewcard, imageViewclose, premiumTextview, textViewDescription, textViewSub,
          textViewTitle, topCard);
    }
    // If borderImageView and button were both missing, only borderImageView's name is reported,
    // because the break happens at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
