/*
 * Binds the progress_bar_view_stub_layout view, a ConstraintLayout root holding a ProgressBar.
 * inflate creates it and calls bind. bind takes the root itself as clProgress, looks up loader by
 * id, and throws a NullPointerException naming loader's id when it is absent.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class ProgressBarViewStubLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed under its own name; bind assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ProgressBar loader;

  private ProgressBarViewStubLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarViewStubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarViewStubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_bar_view_stub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarViewStubLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any id is assigned. If this cast fails it throws ClassCastException rather
      // than reaching the missing-id path, so id needs no value yet.
      ConstraintLayout clProgress = (ConstraintLayout) rootView;

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new ProgressBarViewStubLayoutBinding((ConstraintLayout) rootView, clProgress, loader);
    }
    // loader is the only lookup, so id here is always R.id.loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
