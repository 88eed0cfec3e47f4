/*
 * Wraps the inflated activity_search layout. bind finds the toolbar view and wraps it in its own
 * ToolbarSearchBinding. It then finds the swipe-refresh layout, the ProgressConstraintLayout, the
 * article list and the ad container. The toolbar field therefore holds a nested binding, not a
 * view, and callers reach its inner views through it. All five lookups must succeed or bind
 * throws.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.online.androidJalratix.R;
import com.online.commons.customView.ProgressConstraintLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding for R.layout.activity_search: its root and the views with an id. */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar layout; its root is the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarSearchBinding toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final RecyclerView rvArticleeList;

  @NonNull
  public final FrameLayout adViewContainer;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ToolbarSearchBinding toolbar, @NonNull SwipeRefreshLayout swipeLayout, @NonNull ProgressConstraintLayout pclItem, @NonNull RecyclerView rvArticleeList, @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeLayout = swipeLayout;
    this.pclItem = pclItem;
    this.rvArticleeList = rvArticleeList;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. When attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so the break reports the first missing view. Example: with
    // swipeLayout absent, the message carries the resource name of R.id.swipeLayout.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is made as soon as the toolbar is found. Anything
      // ToolbarSearchBinding.bind throws therefore leaves this method before swipeLayout and the
      // later ids are looked up.
      ToolbarSearchBinding binding_toolbar = ToolbarSearchBinding.bind(toolbar);

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.pclItem;
      ProgressConstraintLayout pclItem = ViewBindings.findChildViewById(rootView, id);
      if (pclItem == null) {
        break missingId;
      }

      id = R.id.rvArticleeList;
      RecyclerView rvArticleeList = ViewBindings.findChildViewById(rootView, id);
      if (rvArticleeList == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException here.
      return new ActivitySearchBinding((LinearLayout) rootView, binding_toolbar, swipeLayout, pclItem, rvArticleeList, adViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
