/*
 * Wraps a layout whose root is a ProgressConstraintLayout holding an ad container, a ViewPager2, a
 * TabLayout and an included toolbar. inflate builds the tree and hands it to bind. bind looks up
 * each child by id, stops at the first one it cannot find, and reports that id in a
 * NullPointerException. Otherwise it returns one object holding direct references, so callers can
 * wire the tabs to the pager without further lookups.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.online.androidJalratix.R;
import com.online.commons.customView.ProgressConstraintLayout;

public final class ActivityShowCaseTopicsDetailPagerBinding implements ViewBinding {
  @NonNull
  private final ProgressConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding for the included toolbar layout, not a Toolbar view. Its own fields reach the
   * widgets inside.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityShowCaseTopicsDetailPagerBinding(@NonNull ProgressConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ProgressConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowCaseTopicsDetailPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowCaseTopicsDetailPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned root is the layout root itself and not
    // the parent. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_show_case_topics_detail_pager, parent, false);
    if (attachToParent) {
      // Called on the parent whenever attachToParent is true, so passing true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowCaseTopicsDetailPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is the root of the include. It is then wrapped by
      // ToolbarMainBinding.bind, which does its own lookups and can throw for views missing inside
      // the include.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // Cast throws ClassCastException if bind is given a root that is not a
      // ProgressConstraintLayout.
      return new ActivityShowCaseTopicsDetailPagerBinding((ProgressConstraintLayout) rootView,
          adViewContainer, pager, tabLayout, binding_toolbar);
    }
    // For example, if the pager lookup fails, id still holds R.id.pager. getResourceName then
    // gives a name of the form package:id/pager, which ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
