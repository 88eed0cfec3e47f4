/*
 * Binds the video list layout: an ad container, a ProgressConstraintLayout, two RecyclerViews and
 * an included general toolbar. Both inflate overloads funnel into bind, which checks the five
 * required views in order and stops at the first missing one. When all are present it builds the
 * instance around the ConstraintLayout root, and that instance holds only view references.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.commons.customView.ProgressConstraintLayout;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView selectionlist;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  private ActivityVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ProgressConstraintLayout pclItem,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView selectionlist,
      @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.pclItem = pclItem;
    this.recyclerView = recyclerView;
    this.selectionlist = selectionlist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params without
    // adding it; the addView call attaches it afterwards when asked, so a null parent there fails.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the view that was
    // not found, which the lines after the block report.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.pclItem;
      ProgressConstraintLayout pclItem = ViewBindings.findChildViewById(rootView, id);
      if (pclItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // selectionlist is a second RecyclerView with its own id. It is looked up separately, so
      // either list can be reported by name when missing.
      id = R.id.selectionlist;
      RecyclerView selectionlist = ViewBindings.findChildViewById(rootView, id);
      if (selectionlist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws a
      // ClassCastException here instead.
      return new ActivityVideoListBinding((ConstraintLayout) rootView, adViewContainer, pclItem,
          recyclerView, selectionlist, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
