/*
 * Wraps a layout whose root is a progress layout holding a linear container and a frame layout,
 * using view binding rather than data binding. inflate always inflates detached and then attaches
 * the view itself when asked. bind looks up each required child by id and throws with the missing
 * id's resource name if one is absent. The root is kept twice, as rootView and as pclItem.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.commons.customView.ProgressConstraintLayout;

/**
 * Binds R.layout.fragment_video_detail. The root is the progress layout itself; the video's web
 * view is added to webviewLayout, and the Taboola unit to linearTaboolaContainer.
 */
public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ProgressConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearTaboolaContainer;

  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final FrameLayout webviewLayout;

  /**
   * Private: instances come only from bind, after every required view has been found.
   */
  private FragmentVideoDetailBinding(@NonNull ProgressConstraintLayout rootView,
      @NonNull LinearLayout linearTaboolaContainer, @NonNull ProgressConstraintLayout pclItem,
      @NonNull FrameLayout webviewLayout) {
    this.rootView = rootView;
    this.linearTaboolaContainer = linearTaboolaContainer;
    this.pclItem = pclItem;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public ProgressConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so root is always the inflated view
    // itself. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break reports the id of the first missing
    // view.
    missingId: {
      id = R.id.linearTaboolaContainer;
      LinearLayout linearTaboolaContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTaboolaContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws a
      // ClassCastException here.
      ProgressConstraintLayout pclItem = (ProgressConstraintLayout) rootView;

      id = R.id.webviewLayout;
      FrameLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // pclItem and the root are the same object.
      return new FragmentVideoDetailBinding((ProgressConstraintLayout) rootView,
          linearTaboolaContainer, pclItem, webviewLayout);
    }
    // For example, if webviewLayout is absent, id still holds R.id.webviewLayout, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
