/*
 * Wraps a layout whose root is a ProgressConstraintLayout containing a FrameLayout, a WebView and
 * a TextView, and exposes each as a non-null field. inflate builds the tree and passes it to bind,
 * which resolves the children by id in a fixed order and throws, naming the first one it cannot
 * find.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.commons.customView.ProgressConstraintLayout;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ProgressConstraintLayout rootView;

  @NonNull
  public final FrameLayout customViewContainer;

  /**
   * This is the same object as rootView; bind takes it from the root itself.
   */
  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final WebView webviewLayout;

  @NonNull
  public final TextView webviewText;

  private FragmentWebViewBinding(@NonNull ProgressConstraintLayout rootView,
      @NonNull FrameLayout customViewContainer, @NonNull ProgressConstraintLayout pclItem,
      @NonNull WebView webviewLayout, @NonNull TextView webviewText) {
    this.rootView = rootView;
    this.customViewContainer = customViewContainer;
    this.pclItem = pclItem;
    this.webviewLayout = webviewLayout;
    this.webviewText = webviewText;
  }

  @Override
  @NonNull
  public ProgressConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the caller must pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that was looked up last, and that is the one reported.
    missingId: {
      id = R.id.customViewContainer;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      // Needs no lookup and cannot be missing, but a root of another type throws
      // ClassCastException here, before webview_layout is searched.
      ProgressConstraintLayout pclItem = (ProgressConstraintLayout) rootView;

      id = R.id.webview_layout;
      WebView webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      id = R.id.webview_text;
      TextView webviewText = ViewBindings.findChildViewById(rootView, id);
      if (webviewText == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ProgressConstraintLayout) rootView, customViewContainer,
          pclItem, webviewLayout, webviewText);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
