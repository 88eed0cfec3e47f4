/*
 * Binds the loading footer layout, whose only looked-up child is a progress bar. inflate builds
 * the tree from R.layout.loading_footer and passes its root to bind. bind finds
 * load_state_progress among the root's descendants and wraps it together with the root. If the
 * progress bar is missing, bind throws an exception naming its resource id.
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

public final class LoadingFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadStateProgress;

  private LoadingFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadStateProgress) {
    this.rootView = rootView;
    this.loadStateProgress = loadStateProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for that container, while
    // attaching is done separately below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.load_state_progress;
      ProgressBar loadStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadStateProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is any other type
      // throws ClassCastException.
      return new LoadingFooterBinding((ConstraintLayout) rootView, loadStateProgress);
    }
    // getResourceName turns the saved int id back into its readable package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
