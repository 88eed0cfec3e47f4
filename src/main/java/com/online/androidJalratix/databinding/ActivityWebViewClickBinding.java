/*
 * Wraps the inflated activity_web_view_click layout. bind finds the toolbar view and wraps it in a
 * ToolbarSubscriptionBinding. It then finds the progress bar, the WebView and a LinearLayout
 * container, and builds the binding around the LinearLayout root. Fields are final and set once,
 * so a binding always refers to the views of the tree it was bound to. A missing view makes bind
 * throw instead of returning.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.online.androidJalratix.R;
import com.online.androidJalratix.databinding.ToolbarSubscriptionBinding;

public final class ActivityWebViewClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the toolbar's layout, reached through its own fields rather than as a
   * plain view.
   */
  @NonNull
  public final ToolbarSubscriptionBinding toolbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webviewLayout;

  @NonNull
  public final LinearLayout linearTaboolaContainer;

  private ActivityWebViewClickBinding(@NonNull LinearLayout rootView, @NonNull ToolbarSubscriptionBinding toolbar, @NonNull ProgressBar progress, @NonNull WebView webviewLayout, @NonNull LinearLayout linearTaboolaContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progress = progress;
    this.webviewLayout = webviewLayout;
    this.linearTaboolaContainer = linearTaboolaContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always sees the layout root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewClickBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so the break reports the first absent view. Example: a
    // layout without webviewLayout fails with that id's resource name after toolbar and progress
    // were found.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the later lookups, so whatever ToolbarSubscriptionBinding.bind throws leaves
      // this method first.
      ToolbarSubscriptionBinding binding_toolbar = ToolbarSubscriptionBinding.bind(toolbar);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webviewLayout;
      WebView webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      id = R.id.linearTaboolaContainer;
      LinearLayout linearTaboolaContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTaboolaContainer == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityWebViewClickBinding((LinearLayout) rootView, binding_toolbar, progress, webviewLayout, linearTaboolaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
