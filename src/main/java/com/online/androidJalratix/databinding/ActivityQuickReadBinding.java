/*
 * Wraps the inflated activity_quick_read layout. inflate builds the tree from the layout and
 * passes the root to bind. bind finds eight views by id: the toolbar, the home icon, the loader
 * container with its progress bar, the unable container with its refresh button, the view pager
 * and the ad container. Only a tree holding all eight yields a binding; one missing view makes
 * bind throw. The LinearLayout root is kept for getRoot.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.online.androidJalratix.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding for R.layout.activity_quick_read: its root and the views with an id. */
public final class ActivityQuickReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView appHome;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout unableContainer;

  @NonNull
  public final Button refresh;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Called only from bind, once all eight views are known to be non-null.
   */
  private ActivityQuickReadBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView appHome, @NonNull FrameLayout loaderContainer, @NonNull ProgressBar progress, @NonNull LinearLayout unableContainer, @NonNull Button refresh, @NonNull ViewPager2 viewPager, @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.appHome = appHome;
    this.loaderContainer = loaderContainer;
    this.progress = progress;
    this.unableContainer = unableContainer;
    this.refresh = refresh;
    this.viewPager = viewPager;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickReadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout's own root. Attaching
    // happens afterwards through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_quick_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and id is set before each search, so the break reports the first
    // missing id. Example: with loaderContainer present but progress absent, toolbar, appHome and
    // loaderContainer pass, id holds R.id.progress, and the exception message is built from that
    // id's resource name.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.appHome;
      ImageView appHome = ViewBindings.findChildViewById(rootView, id);
      if (appHome == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.unableContainer;
      LinearLayout unableContainer = ViewBindings.findChildViewById(rootView, id);
      if (unableContainer == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityQuickReadBinding((LinearLayout) rootView, toolbar, appHome, loaderContainer, progress, unableContainer, refresh, viewPager, adViewContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
