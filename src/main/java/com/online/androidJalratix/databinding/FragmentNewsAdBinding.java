/*
 * Wraps the fragment_news_ad layout so callers get typed references to its root, a progress
 * ViewStub, a WebView and the LinearLayout that holds it, with no repeated view lookups. Both
 * inflate overloads end in bind, and callers with an already inflated view can call bind directly.
 * bind resolves each child by id and throws if one is absent. The binding keeps no state beyond
 * the view references fixed at construction.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class FragmentNewsAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself instead of searching for a child, so
   * both fields reach one layout.
   */
  @NonNull
  public final ConstraintLayout pclItem;

  @NonNull
  public final ViewStub viewStubProgress;

  @NonNull
  public final WebView webview;

  @NonNull
  public final LinearLayout webviewLayout;

  private FragmentNewsAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pclItem, @NonNull ViewStub viewStubProgress,
      @NonNull WebView webview, @NonNull LinearLayout webviewLayout) {
    this.rootView = rootView;
    this.pclItem = pclItem;
    this.viewStubProgress = viewStubProgress;
    this.webview = webview;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so parent must be non-null whenever attachToParent is true, or
    // addView is called on null.
    View root = inflater.inflate(R.layout.fragment_news_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsAdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. On any break out of this labelled block, id still
    // names the first view that was not found, and later ids are never checked.
    missingId: {
      ConstraintLayout pclItem = (ConstraintLayout) rootView;

      id = R.id.view_stub_progress;
      ViewStub viewStubProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStubProgress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_layout;
      LinearLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but the earlier
      // cast to pclItem would already have failed.
      return new FragmentNewsAdBinding((ConstraintLayout) rootView, pclItem, viewStubProgress,
          webview, webviewLayout);
    }
    // For example, if the WebView lookup fails, id still holds R.id.webview, and getResourceName
    // turns it into a name in package:type/entry form ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
