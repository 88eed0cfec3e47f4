/*
 * Wraps the inflated loading layout, whose root is itself a FrameLayout, and exposes its progress
 * bar. Callers either inflate the layout through the static inflate methods or bind a view
 * inflated elsewhere; both paths end in bind, which checks for the required child before building
 * the instance.
 */
package com.online.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.commons.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind casts the root view into both fields.
   */
  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final ProgressBar progressBarLoading;

  private LoadingViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutLoading,
      @NonNull ProgressBar progressBarLoading) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.progressBarLoading = progressBarLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the attach happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    FrameLayout layoutLoading = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      return new LoadingViewBinding((FrameLayout) rootView, layoutLoading, progressBarLoading);
    }
    // Turns the numeric ID into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
