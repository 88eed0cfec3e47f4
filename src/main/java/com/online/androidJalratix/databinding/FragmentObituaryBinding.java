/*
 * Binds the fragment_obituary layout: a SwipeRefreshLayout root around a ProgressConstraintLayout
 * and the obituary RecyclerView. Both inflate overloads delegate to bind, which finds the two
 * children by id, takes swipeLayout from the root itself, and throws if either child is missing.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.commons.customView.ProgressConstraintLayout;

public final class FragmentObituaryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final RecyclerView rvObituary;

  /**
   * The same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentObituaryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressConstraintLayout pclItem, @NonNull RecyclerView rvObituary,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.pclItem = pclItem;
    this.rvObituary = rvObituary;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObituaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObituaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides the root's layout params. If attachToParent is true, parent must not be
    // null, because the root is added to it by hand next.
    View root = inflater.inflate(R.layout.fragment_obituary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObituaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the two lookups, so a break carries the failing id to the message
    // after the block.
    missingId: {
      id = R.id.pclItem;
      ProgressConstraintLayout pclItem = ViewBindings.findChildViewById(rootView, id);
      if (pclItem == null) {
        break missingId;
      }

      id = R.id.rvObituary;
      RecyclerView rvObituary = ViewBindings.findChildViewById(rootView, id);
      if (rvObituary == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root of another type throws
      // ClassCastException rather than the missing-view error.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new FragmentObituaryBinding((SwipeRefreshLayout) rootView, pclItem, rvObituary,
          swipeLayout);
    }
    // For example, if pclItem is absent, id stays R.id.pclItem, and rvObituary is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
