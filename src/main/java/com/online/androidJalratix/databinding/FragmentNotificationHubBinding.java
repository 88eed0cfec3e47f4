/*
 * Gives typed access to the fragment_notification_hub layout: a TabLayout, a ViewPager2 inside a
 * NestedScrollableHost, a progress ViewStub, and nested bindings for the included empty and error
 * views. Both inflate overloads feed the new view into bind. bind checks the required ids in a
 * fixed order, wraps the two included views in their own binding types, and throws
 * NullPointerException naming the first id it cannot find. The root LinearLayoutCompat is exposed
 * twice, through getRoot and as pclItem. None of the references change after construction.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.NestedScrollableHost;
import com.online.commons.databinding.EmptyViewBinding;
import com.online.commons.databinding.ErrorViewBinding;

public final class FragmentNotificationHubBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the binding object produced from the child found under R.id.empty, not the raw View; the
   * error field is built the same way.
   */
  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final NestedScrollableHost nestedScrollView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The same instance as rootView, because bind casts the root to this type instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayoutCompat pclItem;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewStub viewProgress;

  private FragmentNotificationHubBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EmptyViewBinding empty, @NonNull ErrorViewBinding error,
      @NonNull NestedScrollableHost nestedScrollView, @NonNull ViewPager2 pager,
      @NonNull LinearLayoutCompat pclItem, @NonNull TabLayout tabLayout,
      @NonNull ViewStub viewProgress) {
    this.rootView = rootView;
    this.empty = empty;
    this.error = error;
    this.nestedScrollView = nestedScrollView;
    this.pager = pager;
    this.pclItem = pclItem;
    this.tabLayout = tabLayout;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params for the root. When
    // attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_notification_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationHubBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before each lookup, so when a step breaks out of the block it
    // carries the id that failed into the error message below.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // EmptyViewBinding.bind runs before R.id.error is looked up. If it throws, binding stops
      // there and no later id is checked.
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorViewBinding binding_error = ErrorViewBinding.bind(error);

      id = R.id.nestedScrollView;
      NestedScrollableHost nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast directly. A root of another type throws
      // ClassCastException here instead of the missing-view NullPointerException.
      LinearLayoutCompat pclItem = (LinearLayoutCompat) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_progress;
      ViewStub viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // rootView is cast a second time, so the root and pclItem arguments are the same object.
      return new FragmentNotificationHubBinding((LinearLayoutCompat) rootView, binding_empty,
          binding_error, nestedScrollView, pager, pclItem, tabLayout, viewProgress);
    }
    // For example, if only the TabLayout is absent, id holds R.id.tabLayout, and the message reads
    // "Missing required view with ID: " followed by that resource's package:id/tabLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
