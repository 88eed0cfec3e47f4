/*
 * Binds the premium_layout view, a ConstraintLayout with a border image, a ShapeableImageView, a
 * text view and three Guideline views. inflate builds the tree and calls bind. bind finds six
 * children by id in field order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing id.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;

public final class PremiumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borderImageView;

  /**
   * Guidelines are views in the hierarchy, so they are bound and required like the visible
   * children; a layout without guide1 fails bind.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  private PremiumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView borderImageView, @NonNull Guideline guide1, @NonNull Guideline guide2,
      @NonNull Guideline guide3, @NonNull TextView premiumText,
      @NonNull ShapeableImageView shapeableImageView) {
    this.rootView = rootView;
    this.borderImageView = borderImageView;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.premiumText = premiumText;
    this.shapeableImageView = shapeableImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater; addView below attaches instead, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.premium_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup; on failure it holds the id that returned null.
    int id;
    missingId: {
      id = R.id.borderImageView;
      ImageView borderImageView = ViewBindings.findChildViewById(rootView, id);
      if (borderImageView == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide3;
      Guideline guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.premiumText;
      TextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      // The cast makes a root other than a ConstraintLayout fail with ClassCastException.
      return new PremiumLayoutBinding((ConstraintLayout) rootView, borderImageView, guide1, guide2,
          guide3, premiumText, shapeableImageView);
    }
    // Example: if guide2 is absent after borderImageView and guide1 were found, id is R.id.guide2
    // and guide3 onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
