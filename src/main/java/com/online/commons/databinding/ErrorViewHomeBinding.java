/*
 * Binds the error_view_home layout, whose root is a SwipeRefreshLayout rather than a
 * ConstraintLayout. bind looks up bulb, clRetry, desc, guideline8, guideline9, head, layout_error
 * and refresh by id in that order and throws a NullPointerException naming the first one missing.
 * errorSwipe is the root itself, while layoutError here is a ConstraintLayout child found by id.
 * getRoot and errorSwipe return the same view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.commons.R;

public final class ErrorViewHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView bulb;

  @NonNull
  public final ConstraintLayout clRetry;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SwipeRefreshLayout errorSwipe;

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

  private ErrorViewHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView bulb, @NonNull ConstraintLayout clRetry, @NonNull TextView desc,
      @NonNull SwipeRefreshLayout errorSwipe, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull TextView head, @NonNull ConstraintLayout layoutError,
      @NonNull ImageView refresh) {
    this.rootView = rootView;
    this.bulb = bulb;
    this.clRetry = clRetry;
    this.desc = desc;
    this.errorSwipe = errorSwipe;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.head = head;
    this.layoutError = layoutError;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached hands bind the new view itself, while a non-null parent still provides
    // layout parameters. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.error_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewHomeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each null result breaks to the throw after this block, so the constructor runs only once all
    // eight lookups succeed.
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

      // errorSwipe is cast, not looked up, because findChildViewById searches only below the root.
      // A root of any other type throws ClassCastException here.
      SwipeRefreshLayout errorSwipe = (SwipeRefreshLayout) rootView;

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

      // Unlike the root alias, layout_error must exist as a descendant, so when it is absent
      // binding fails with that id in the message.
      id = R.id.layout_error;
      ConstraintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving two fields that refer to the same
      // SwipeRefreshLayout.
      return new ErrorViewHomeBinding((SwipeRefreshLayout) rootView, bulb, clRetry, desc,
          errorSwipe, guideline8, guideline9, head, layoutError, refresh);
    }
    // For instance, when every view is found except refresh, id still equals R.id.refresh and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
