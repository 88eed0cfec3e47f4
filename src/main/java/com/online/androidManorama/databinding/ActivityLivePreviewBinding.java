/*
 * Gives typed access to the activity_live_preview layout: a GraphicOverlay, a CameraSourcePreview
 * and a TextView under a RelativeLayout root. inflate creates the tree and passes it to bind,
 * which looks up the three children by id and builds the binding only when all are found.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;
import com.online.androidManorama.ui.mlkit.CameraSourcePreview;
import com.online.androidManorama.ui.mlkit.GraphicOverlay;

public final class ActivityLivePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GraphicOverlay fireFaceOverlay;

  @NonNull
  public final CameraSourcePreview firePreview;

  @NonNull
  public final TextView text;

  private ActivityLivePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull GraphicOverlay fireFaceOverlay, @NonNull CameraSourcePreview firePreview,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.fireFaceOverlay = fireFaceOverlay;
    this.firePreview = firePreview;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent by hand when asked, so bind always works on
    // the layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after break missingId it names whichever of
    // fireFaceOverlay, firePreview or text was missing first.
    missingId: {
      id = R.id.fireFaceOverlay;
      GraphicOverlay fireFaceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fireFaceOverlay == null) {
        break missingId;
      }

      id = R.id.firePreview;
      CameraSourcePreview firePreview = ViewBindings.findChildViewById(rootView, id);
      if (firePreview == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type throws
      // ClassCastException here.
      return new ActivityLivePreviewBinding((RelativeLayout) rootView, fireFaceOverlay, firePreview,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
