/*
 * Wraps the inflated activity_webview_click_new layout, which has no views with ids. The binding
 * only holds the FrameLayout root, so bind needs no lookups.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.online.androidJalratix.R;

public final class ActivityWebviewClickNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityWebviewClickNewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewClickNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewClickNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind receives the layout root itself. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview_click_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewClickNewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only checks are this null test and the FrameLayout cast
    // below. The null test throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityWebviewClickNewBinding((FrameLayout) rootView);
  }
}
