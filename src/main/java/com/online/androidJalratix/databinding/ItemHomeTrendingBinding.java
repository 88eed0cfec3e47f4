/*
 * Wraps an inflated item_home_trending layout, exposing its root as outerlayout together with a
 * topic text view and a view named view1. inflate builds the tree and passes it to bind. bind
 * takes the root itself as outerlayout and then looks up the two children by id, throwing with the
 * missing view's resource name if either is absent.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class ItemHomeTrendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root and passes it for both.
   */
  @NonNull
  public final ConstraintLayout outerlayout;

  @NonNull
  public final AppFixedFontTextView topic;

  @NonNull
  public final View view1;

  private ItemHomeTrendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout outerlayout, @NonNull AppFixedFontTextView topic,
      @NonNull View view1) {
    this.rootView = rootView;
    this.outerlayout = outerlayout;
    this.topic = topic;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrendingBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so it is always set when a break reaches the error path.
    int id;
    missingId: {
      // The root itself serves as outerlayout, so this view needs no lookup or id. A root that is
      // not a ConstraintLayout throws ClassCastException here before any child is checked.
      ConstraintLayout outerlayout = (ConstraintLayout) rootView;

      id = R.id.topic;
      // A null result means no topic view exists below the root, and the binding stops here
      // without checking view1.
      AppFixedFontTextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ItemHomeTrendingBinding((ConstraintLayout) rootView, outerlayout, topic, view1);
    }
    // For example, if view1 is missing, id holds R.id.view1, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
