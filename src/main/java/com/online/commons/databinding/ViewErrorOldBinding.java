/*
 * Binds the error layout, a ConstraintLayout root holding a bulb image, heading and description
 * text, two guidelines, a retry container and a refresh image, to typed fields. The inflate
 * methods inflate the layout and pass its root to bind, which checks seven required children in
 * order and throws for the first one absent. layoutError is not looked up by ID; it is the root
 * view cast, so it and getRoot return the same object.
 */
package com.online.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.commons.R;
import com.online.commons.customView.FixedFontTextView;

public final class ViewErrorOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bulb;

  @NonNull
  public final ConstraintLayout clRetry;

  @NonNull
  public final FixedFontTextView desc;

  /**
   * Guidelines are invisible positioning helpers in ConstraintLayout, yet bind still requires both
   * to be present.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final FixedFontTextView head;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final ImageView refresh;

  private ViewErrorOldBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bulb,
      @NonNull ConstraintLayout clRetry, @NonNull FixedFontTextView desc,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull FixedFontTextView head,
      @NonNull ConstraintLayout layoutError, @NonNull ImageView refresh) {
    this.rootView = rootView;
    this.bulb = bulb;
    this.clRetry = clRetry;
    this.desc = desc;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.head = head;
    this.layoutError = layoutError;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; a true attachToParent
    // needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.view_error_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorOldBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several are missing: with both desc
      // and refresh absent, the break happens at desc and the message names desc.
      id = R.id.bulb;
      AppCompatImageView bulb = ViewBindings.findChildViewById(rootView, id);
      if (bulb == null) {
        break missingId;
      }

      id = R.id.clRetry;
      ConstraintLayout clRetry = ViewBindings.findChildViewById(rootView, id);
      if (clRetry == null) {
        break missingId;
      }

      id = R.id.desc;
      FixedFontTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.head;
      FixedFontTextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // Taken from the root rather than by ID, so it never triggers the missing-view path; the
      // cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutError = (ConstraintLayout) rootView;

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new ViewErrorOldBinding((ConstraintLayout) rootView, bulb, clRetry, desc, guideline8,
          guideline9, head, layoutError, refresh);
    }
    // id holds the missing ID because every lookup assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
