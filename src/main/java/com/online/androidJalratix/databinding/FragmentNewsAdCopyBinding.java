/*
 * Binds the views of the fragment_news_ad_copy layout to typed fields. inflate builds the view
 * tree, attaches it to the parent if asked, and hands the root to bind. bind looks up each
 * required child by id and wraps the loader child in its own LoadingViewBinding. It then returns a
 * binding holding them all, or throws naming the first id it could not find.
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
import com.online.commons.databinding.LoadingViewBinding;

public final class FragmentNewsAdCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingViewBinding loader;

  @NonNull
  public final ConstraintLayout pclItem;

  @NonNull
  public final ViewStub viewStubProgress;

  @NonNull
  public final WebView webview;

  @NonNull
  public final LinearLayout webviewLayout;

  private FragmentNewsAdCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewBinding loader, @NonNull ConstraintLayout pclItem,
      @NonNull ViewStub viewStubProgress, @NonNull WebView webview,
      @NonNull LinearLayout webviewLayout) {
    this.rootView = rootView;
    this.loader = loader;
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
  public static FragmentNewsAdCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsAdCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent; the parent
    // still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_news_ad_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsAdCopyBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.loader;
      View loader;
      loader = ViewBindings.findChildViewById(rootView, R.id.loader);
      if (loader == null) {
        break missingId;
      }
      LoadingViewBinding binding_loader = LoadingViewBinding.bind(loader);

      // pclItem is the root view itself, not a child, so it and getRoot() refer to the same
      // ConstraintLayout; a root of any other type fails here with a ClassCastException.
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

      return new FragmentNewsAdCopyBinding((ConstraintLayout) rootView, binding_loader, pclItem,
          viewStubProgress, webview, webviewLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
