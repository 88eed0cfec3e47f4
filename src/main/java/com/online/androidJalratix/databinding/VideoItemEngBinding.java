/*
 * Binds the video_item_eng layout, a ConstraintLayout root, to sixteen typed references: two card
 * views, play and video images, two rating bars and several text views, including the app's
 * CustomTextView. Many views come in numbered variants such as imageViewVideo1 and
 * imageViewVideo2, and the variants are not always of the same class. inflate creates the tree and
 * passes the root to bind, which requires all sixteen children and fails on the first absent one.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.CustomTextView;

public final class VideoItemEngBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain CardView, while cardView3 is a MaterialCardView, so code that styles both must use the
   * CardView API they share.
   */
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final MaterialCardView cardView3;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final ImageView imageViewPlay2;

  /**
   * Only the first video image is a ShapeableImageView; imageViewVideo2 is a plain ImageView, so
   * shape appearance can be set only on this one.
   */
  @NonNull
  public final ShapeableImageView imageViewVideo1;

  @NonNull
  public final ImageView imageViewVideo2;

  /**
   * Nothing in this class sets the rating bars' range or step; they keep whatever the layout gives
   * them.
   */
  @NonNull
  public final RatingBar rating1;

  @NonNull
  public final RatingBar rating2;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView textView5;

  @NonNull
  public final MaterialTextView txtMainTitle;

  @NonNull
  public final MaterialTextView txtVideoViewAll;

  @NonNull
  public final MaterialTextView txtVideoitemDate;

  @NonNull
  public final MaterialTextView txtVideoitemDate2;

  /**
   * The titles use the app's CustomTextView, while the dates and other labels use
   * MaterialTextView.
   */
  @NonNull
  public final CustomTextView txtVideoitemTitle;

  @NonNull
  public final CustomTextView txtVideoitemTitle2;

  /**
   * Private: the sole caller is bind, which passes the cast root and the sixteen children in
   * declaration order.
   */
  private VideoItemEngBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView2,
      @NonNull MaterialCardView cardView3, @NonNull ImageView imageViewPlay,
      @NonNull ImageView imageViewPlay2, @NonNull ShapeableImageView imageViewVideo1,
      @NonNull ImageView imageViewVideo2, @NonNull RatingBar rating1, @NonNull RatingBar rating2,
      @NonNull MaterialTextView textView2, @NonNull MaterialTextView textView5,
      @NonNull MaterialTextView txtMainTitle, @NonNull MaterialTextView txtVideoViewAll,
      @NonNull MaterialTextView txtVideoitemDate, @NonNull MaterialTextView txtVideoitemDate2,
      @NonNull CustomTextView txtVideoitemTitle, @NonNull CustomTextView txtVideoitemTitle2) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.imageViewPlay = imageViewPlay;
    this.imageViewPlay2 = imageViewPlay2;
    this.imageViewVideo1 = imageViewVideo1;
    this.imageViewVideo2 = imageViewVideo2;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.txtMainTitle = txtMainTitle;
    this.txtVideoViewAll = txtVideoViewAll;
    this.txtVideoitemDate = txtVideoitemDate;
    this.txtVideoitemDate2 = txtVideoitemDate2;
    this.txtVideoitemTitle = txtVideoitemTitle;
    this.txtVideoitemTitle2 = txtVideoitemTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which is the ConstraintLayout that the inflate overloads
    // create.
    return rootView;
  }

  @NonNull
  public static VideoItemEngBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, for callers that add the root to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemEngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attachToParent is true, so the returned view is
    // this layout's root and can be passed to bind. A true flag then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.video_item_eng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemEngBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's id.
    int id;
    // Sixteen lookups run in field order and each one overwrites id before searching, so at a
    // break id always holds the id that failed. For example, a missing rating2 leaves id at
    // R.id.rating2 after seven successful lookups.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      MaterialCardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.imageViewPlay2;
      ImageView imageViewPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay2 == null) {
        break missingId;
      }

      id = R.id.imageViewVideo1;
      // The declared type drives the cast of the found view, so a view with this id of another
      // class throws ClassCastException instead of breaking out.
      ShapeableImageView imageViewVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideo1 == null) {
        break missingId;
      }

      id = R.id.imageViewVideo2;
      ImageView imageViewVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideo2 == null) {
        break missingId;
      }

      id = R.id.rating1;
      RatingBar rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating2;
      RatingBar rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtMainTitle;
      MaterialTextView txtMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMainTitle == null) {
        break missingId;
      }

      id = R.id.txtVideoViewAll;
      MaterialTextView txtVideoViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoViewAll == null) {
        break missingId;
      }

      id = R.id.txtVideoitemDate;
      MaterialTextView txtVideoitemDate = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoitemDate == null) {
        break missingId;
      }

      id = R.id.txtVideoitemDate2;
      MaterialTextView txtVideoitemDate2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoitemDate2 == null) {
        break missingId;
      }

      id = R.id.txtVideoitemTitle;
      CustomTextView txtVideoitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoitemTitle == null) {
        break missingId;
      }

      id = R.id.txtVideoitemTitle2;
      CustomTextView txtVideoitemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoitemTitle2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root must itself be a
      // ConstraintLayout or the cast throws.
      return new VideoItemEngBinding((ConstraintLayout) rootView, cardView2, cardView3, imageViewPlay,
          imageViewPlay2, imageViewVideo1, imageViewVideo2, rating1, rating2, textView2, textView5,
          txtMainTitle, txtVideoViewAll, txtVideoitemDate, txtVideoitemDate2, txtVideoitemTitle,
          txtVideoitemTitle2);
    }
    // getResourceName maps the failing id to package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
