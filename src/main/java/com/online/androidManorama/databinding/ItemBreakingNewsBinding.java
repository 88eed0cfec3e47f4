/*
 * Binds the item_breaking_news layout, whose root ConstraintLayout has no child views with ids, so
 * the holder keeps only the root. inflate creates the view and bind wraps it after a null check.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.online.androidManorama.R;

public final class ItemBreakingNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBreakingNewsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakingNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakingNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here, and when attachToParent is true the code adds the view itself, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_breaking_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakingNewsBinding bind(@NonNull View rootView) {
    // Fails fast with the message rootView when no view is given.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemBreakingNewsBinding((ConstraintLayout) rootView);
  }
}
