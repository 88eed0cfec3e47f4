/*
 * Wraps the inflated activity_zoomable2 layout. inflate builds the tree, and bind finds a text
 * view, an image view and a progress bar by id under a ConstraintLayout root. The binding is built
 * only once all three are found, so its fields never hold null.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

/**
 * View binding for activity_zoomable2, a full-screen image with its caption.
 */
public final class ActivityZoomable2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after all three lookups have passed.
   */
  private ActivityZoomable2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView desc, @NonNull ImageView ivThumb, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.desc = desc;
    this.ivThumb = ivThumb;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomable2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomable2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the layout's own root. The root is added
    // with addView afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zoomable2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomable2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break reports the first missing view. Example: with
    // desc present and ivThumb absent, the message is built from R.id.ivThumb's resource name and
    // progressBar is never searched.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityZoomable2Binding((ConstraintLayout) rootView, desc, ivThumb, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
