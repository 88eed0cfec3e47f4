/*
 * Binds the error_view layout, a ConstraintLayout root with seven children looked up by id: bulb,
 * clRetry, desc, guideline8, guideline9, head and refresh. inflate always hands the inflated view
 * to bind, which tries the ids in that order and throws a NullPointerException naming the first
 * one not found. The private constructor is reached only when every view is present. layoutError
 * is not looked up but refers to the root.
 */
package com.online.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.commons.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bulb;

  @NonNull
  public final ConstraintLayout clRetry;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView head;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final ImageView refresh;

  private ErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bulb,
      @NonNull ConstraintLayout clRetry, @NonNull TextView desc, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull TextView head, @NonNull ConstraintLayout layoutError,
      @NonNull ImageView refresh) {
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
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the view itself, and the parent only lends
    // layout parameters. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Breaking out of this labeled block jumps straight to the throw, skipping every later lookup
    // and the constructor.
    missingId: {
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
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // If clRetry is found but guideline8 is not, id is left at R.id.guideline8 and the exception
      // names it.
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
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast instead, and a root of
      // another type throws ClassCastException.
      ConstraintLayout layoutError = (ConstraintLayout) rootView;

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, the same object as layoutError.
      return new ErrorViewBinding((ConstraintLayout) rootView, bulb, clRetry, desc, guideline8,
          guideline9, head, layoutError, refresh);
    }
    // The resource name of the last id tried is appended to the message, giving the package, type
    // and name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
