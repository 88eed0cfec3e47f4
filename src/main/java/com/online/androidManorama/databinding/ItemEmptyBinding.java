/*
 * Wraps the item_empty layout as a ViewBinding whose root is a ConstraintLayout, which is also
 * exposed as outerLayout. Both inflate overloads end in bind, which checks for null and casts the
 * view.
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

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because the layout's root view is this layout.
   */
  @NonNull
  public final ConstraintLayout outerLayout;

  private ItemEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout outerLayout) {
    this.rootView = rootView;
    this.outerLayout = outerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the view manually, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null view is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; a root that is not a ConstraintLayout throws ClassCastException
    // here.
    ConstraintLayout outerLayout = (ConstraintLayout) rootView;

    return new ItemEmptyBinding((ConstraintLayout) rootView, outerLayout);
  }
}
