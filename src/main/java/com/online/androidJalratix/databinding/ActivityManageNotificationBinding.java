/*
 * Gives typed access to the three id'd views of the activity_manage_notification layout, an
 * ImageView, a FragmentContainerView and a Toolbar, under a ConstraintLayout root. inflate builds
 * the tree and hands it to bind, which finds each view by id and throws as soon as one is absent.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class ActivityManageNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgBlue;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivityManageNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgBlue, @NonNull FragmentContainerView navHostFragment,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivBgBlue = ivBgBlue;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind sees the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manage_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivBgBlue, nav_host_fragment, toolbar. The first that returns null
    // breaks out with id still holding its value, so only that first missing view is reported.
    missingId: {
      id = R.id.ivBgBlue;
      ImageView ivBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBlue == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityManageNotificationBinding((ConstraintLayout) rootView, ivBgBlue,
          navHostFragment, toolbar);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/toolbar when the toolbar is missing, and the NullPointerException message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
