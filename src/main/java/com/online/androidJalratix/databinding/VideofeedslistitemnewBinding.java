/*
 * Binds the videofeedslistitemnew layout, rooted at a ConstraintLayout, to six typed child views:
 * a card, a play image, a ShapeableImageView, a rating bar, a date TextView and a CustomTextView
 * title. The inflate overloads build the tree and defer to bind. bind requires every child, checks
 * them in the order the fields are declared and throws when one cannot be found. The view names
 * match part of VideoItemEngBinding's set, with a plain CardView and TextView where that class
 * uses Material types.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.CustomTextView;

public final class VideofeedslistitemnewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, unlike the MaterialCardView of the same name in VideoItemEngBinding, so
   * Material-only card methods are not reachable through this field.
   */
  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final ShapeableImageView imageViewVideo1;

  @NonNull
  public final RatingBar rating1;

  /**
   * A plain TextView here, whereas the title uses the app's CustomTextView.
   */
  @NonNull
  public final TextView txtVideoitemDate;

  @NonNull
  public final CustomTextView txtVideoitemTitle;

  private VideofeedslistitemnewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull ImageView imageViewPlay,
      @NonNull ShapeableImageView imageViewVideo1, @NonNull RatingBar rating1,
      @NonNull TextView txtVideoitemDate, @NonNull CustomTextView txtVideoitemTitle) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.imageViewPlay = imageViewPlay;
    this.imageViewVideo1 = imageViewVideo1;
    this.rating1 = rating1;
    this.txtVideoitemDate = txtVideoitemDate;
    this.txtVideoitemTitle = txtVideoitemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideofeedslistitemnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideofeedslistitemnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment, if requested, is done by addView so that
    // bind still gets the layout root.
    View root = inflater.inflate(R.layout.videofeedslistitemnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideofeedslistitemnewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's id.
    int id;
    // Lookups follow field order, so for a layout lacking both rating1 and the date view, the
    // message names rating1 because it is checked first.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.imageViewVideo1;
      ShapeableImageView imageViewVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideo1 == null) {
        break missingId;
      }

      id = R.id.rating1;
      RatingBar rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.txtVideoitemDate;
      TextView txtVideoitemDate = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoitemDate == null) {
        break missingId;
      }

      id = R.id.txtVideoitemTitle;
      CustomTextView txtVideoitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoitemTitle == null) {
        break missingId;
      }

      return new VideofeedslistitemnewBinding((ConstraintLayout) rootView, cardView3, imageViewPlay,
          imageViewVideo1, rating1, txtVideoitemDate, txtVideoitemTitle);
    }
    // id still holds the failing lookup's id because the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
