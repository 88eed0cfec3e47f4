/*
 * Holds a view binding for the item_home_mrec_ad_container layout, whose root LinearLayout is also
 * its only bound view, dynamicLayout. The inflate overloads build the view tree and pass it to
 * bind, which rejects a null root and wraps the root view.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.online.androidJalratix.R;

public final class ItemHomeMrecAdContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout dynamicLayout;

  private ItemHomeMrecAdContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dynamicLayout) {
    this.rootView = rootView;
    this.dynamicLayout = dynamicLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMrecAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMrecAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater use parent for layout params.
    // Attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_mrec_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMrecAdContainerBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    LinearLayout dynamicLayout = (LinearLayout) rootView;

    return new ItemHomeMrecAdContainerBinding((LinearLayout) rootView, dynamicLayout);
  }
}
