/*
 * Binds the tag cloud layout, exposing a LinearLayout container, a ProgressConstraintLayout and a
 * plain Toolbar as final fields. The inflate overloads and bind follow one path. The layout is
 * inflated and optionally attached, then bind resolves the three children by id before building
 * the instance around the ConstraintLayout root.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.commons.customView.ProgressConstraintLayout;

public final class ActivityTagCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTagCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ProgressConstraintLayout pclItem,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.pclItem = pclItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the parent only supplies layout params; attaching happens in
    // the next step when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tag_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagCloudBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pclItem;
      ProgressConstraintLayout pclItem = ViewBindings.findChildViewById(rootView, id);
      if (pclItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Unlike the layouts that include a toolbar binding, this toolbar is used directly as an
      // androidx Toolbar, with no nested bind call that could fail on inner views.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTagCloudBinding((ConstraintLayout) rootView, container, pclItem, toolbar);
    }
    // getResourceName returns the full package:type/entry name of the missing id, so the message
    // identifies the view without the caller mapping integers back to names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
