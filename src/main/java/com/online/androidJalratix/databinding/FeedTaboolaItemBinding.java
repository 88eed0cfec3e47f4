/*
 * View binding for feed_taboola_item, a layout whose root LinearLayout is itself the feedItem
 * view, so both fields refer to one object. Inflating a new layout and wrapping an existing view
 * both end in the same bind step.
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

public final class FeedTaboolaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedItem;

  private FeedTaboolaItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout feedItem) {
    this.rootView = rootView;
    this.feedItem = feedItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTaboolaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTaboolaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, and the root is added by hand afterwards, so the parent only
    // supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.feed_taboola_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTaboolaItemBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null argument is rejected here with
    // the argument's name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done. The root must be a LinearLayout, or this cast throws
    // ClassCastException.
    LinearLayout feedItem = (LinearLayout) rootView;

    return new FeedTaboolaItemBinding((LinearLayout) rootView, feedItem);
  }
}
