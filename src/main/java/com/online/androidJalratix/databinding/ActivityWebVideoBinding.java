/*
 * Wraps the inflated activity_web_video layout, whose FrameLayout root must contain a
 * RelativeLayout with id videoLayout. inflate builds the tree, and bind finds that view and builds
 * the binding, or throws when it is missing.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.online.androidJalratix.R;

public final class ActivityWebVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout videoLayout;

  private ActivityWebVideoBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout's own root. addView then attaches it, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebVideoBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a missing videoLayout is the only way to reach the throw, and the
    // message carries that id's resource name.
    missingId: {
      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityWebVideoBinding((FrameLayout) rootView, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
