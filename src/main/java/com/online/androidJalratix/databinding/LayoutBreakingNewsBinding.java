/*
 * Inflates or wraps the breaking news section and finds its tab indicator, stories container,
 * ViewPager2, latest-news title and a plain view by ID. The lookups run in that order, and the
 * first one that returns null ends bind with a NullPointerException naming that ID. outerLayout is
 * not looked up: it is the root LinearLayout itself, so it and getRoot refer to the same object.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.online.androidJalratix.R;

@SuppressWarnings("unused")
public final class LayoutBreakingNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout breakingIndicator;

  @NonNull
  public final ConstraintLayout breakingStoriesContainer;

  @NonNull
  public final ViewPager2 breakingViewPager;

  @NonNull
  public final TextView latestNewsTitle;

  @NonNull
  public final LinearLayout outerLayout;

  @NonNull
  public final View view1;

  private LayoutBreakingNewsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout breakingIndicator,
      @NonNull ConstraintLayout breakingStoriesContainer,
      @NonNull ViewPager2 breakingViewPager, @NonNull TextView latestNewsTitle,
      @NonNull LinearLayout outerLayout, @NonNull View view1) {
    this.rootView = rootView;
    this.breakingIndicator = breakingIndicator;
    this.breakingStoriesContainer = breakingStoriesContainer;
    this.breakingViewPager = breakingViewPager;
    this.latestNewsTitle = latestNewsTitle;
    this.outerLayout = outerLayout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBreakingNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBreakingNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The section is inflated unattached so the parent supplies only layout params; addView
    // attaches it below only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_breaking_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBreakingNewsBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup, so a break leaves it pointing at the missing child. For
    // example, a missing pager leaves id = R.id.breaking_viewPager.
    missingId: {
      id = R.id.breaking_indicator;
      TabLayout breakingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (breakingIndicator == null) {
        break missingId;
      }

      id = R.id.breaking_stories_container;
      // Each lookup casts the found view to its declared field type, so an ID used on a view of
      // another type fails with ClassCastException rather than returning null.
      ConstraintLayout breakingStoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (breakingStoriesContainer == null) {
        break missingId;
      }

      id = R.id.breaking_viewPager;
      ViewPager2 breakingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (breakingViewPager == null) {
        break missingId;
      }

      id = R.id.latest_news_title;
      TextView latestNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (latestNewsTitle == null) {
        break missingId;
      }

      // outerLayout reuses the root instead of searching for it, so it can never be the missing
      // ID.
      LinearLayout outerLayout = (LinearLayout) rootView;

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast and the one above to succeed.
      return new LayoutBreakingNewsBinding((LinearLayout) rootView, breakingIndicator,
          breakingStoriesContainer, breakingViewPager, latestNewsTitle, outerLayout, view1);
    }
    // The integer ID is turned into its resource name so the failure names the child view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
