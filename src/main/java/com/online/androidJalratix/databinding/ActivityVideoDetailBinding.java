/*
 * Binds the video detail layout, exposing an ad container, a second frame container, a
 * ProgressConstraintLayout and an included video detail toolbar as final fields. Callers either
 * inflate the layout or bind an existing root, and both routes reach bind. bind finds the four
 * children by id in order and throws a NullPointerException naming the first one that is absent.
 * getRoot returns the ConstraintLayout root that all fields were found under.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.commons.customView.ProgressConstraintLayout;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final ToolbarVideoDetailBinding toolbar;

  private ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FrameLayout fContainer,
      @NonNull ProgressConstraintLayout pclItem, @NonNull ToolbarVideoDetailBinding toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.fContainer = fContainer;
    this.pclItem = pclItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params here; the root is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break from any lookup jumps past the return to the error code, with id left at the failing
    // lookup. For example, a missing fContainer exits with id set to R.id.fContainer.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.fContainer;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      id = R.id.pclItem;
      ProgressConstraintLayout pclItem = ViewBindings.findChildViewById(rootView, id);
      if (pclItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in ToolbarVideoDetailBinding, whose own bind can fail on a
      // child missing inside the toolbar.
      ToolbarVideoDetailBinding binding_toolbar = ToolbarVideoDetailBinding.bind(toolbar);

      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, adViewContainer,
          fContainer, pclItem, binding_toolbar);
    }
    // The numeric id is turned into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
