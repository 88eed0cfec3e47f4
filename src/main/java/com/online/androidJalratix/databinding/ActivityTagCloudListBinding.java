/*
 * Binds the tag cloud list layout: an ad container frame, a ProgressConstraintLayout, a
 * RecyclerView, a SwipeRefreshLayout, and an included general toolbar that gets its own nested
 * binding. Inflation runs through bind, which resolves the five children by id in a fixed order.
 * It stops at the first absent one with a NullPointerException naming it; otherwise it wraps the
 * ConstraintLayout root together with the found views.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.commons.customView.ProgressConstraintLayout;

public final class ActivityTagCloudListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final RecyclerView rvArticleeList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  private ActivityTagCloudListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ProgressConstraintLayout pclItem,
      @NonNull RecyclerView rvArticleeList, @NonNull SwipeRefreshLayout swipe,
      @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.pclItem = pclItem;
    this.rvArticleeList = rvArticleeList;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagCloudListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagCloudListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater only borrows the parent's layout params;
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_tag_cloud_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagCloudListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Leaving this block by break is the only way to reach the error below; a lookup that finds
    // every view returns from inside the block.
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

      id = R.id.rvArticleeList;
      RecyclerView rvArticleeList = ViewBindings.findChildViewById(rootView, id);
      if (rvArticleeList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in ToolbarGeneralBinding. Its bind resolves the toolbar's own
      // children and can fail on its own missing ids before this binding is created.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws a ClassCastException here instead of the missing-view error.
      return new ActivityTagCloudListBinding((ConstraintLayout) rootView, adViewContainer,
          pclItem, rvArticleeList, swipe, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
