/*
 * Exposes the views of the content_main layout as final fields of a ViewDataBinding, so callers
 * reach the toolbar, pager, ad container, progress bar and floating buttons without looking them
 * up. The static inflate overloads create that layout through ViewDataBinding.inflateInternal, and
 * bind wraps a view that is already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass resolves the views and hands them to
 * the protected constructor, which stores each one once.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.NestedScrollableHost;
import com.online.androidJalratix.utils.view.FabQuickRead;
import com.online.androidJalratix.utils.view.MovableFloatingActionButton;

/**
 * Abstract because the per-view wiring lives in a subclass, so instances come from the static
 * factories below rather than from direct construction.
 */
public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MovableFloatingActionButton fabMoving;

  @NonNull
  public final FabQuickRead fabQuickRead;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollableHost scrollableHost;

  /**
   * Held as the nested binding of the toolbar layout rather than as a bare View, so its own views
   * are reached through toolbar.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final View view1;

  /**
   * The first three arguments go straight to ViewDataBinding, and the subclass passes 0 for
   * _localFieldCount. The views must be resolved before this runs, because the fields are final
   * and cannot be filled in later.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, MovableFloatingActionButton fabMoving,
      FabQuickRead fabQuickRead, RelativeLayout main, ViewPager2 pager, ProgressBar progress,
      NestedScrollableHost scrollableHost, ToolbarMainBinding toolbar, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.fabMoving = fabMoving;
    this.fabQuickRead = fabQuickRead;
    this.main = main;
    this.pager = pager;
    this.progress = progress;
    this.scrollableHost = scrollableHost;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new layout is added to root, so root must not be null in that
    // case.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the result is detached and no parent layout params
    // are applied to it.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks up the binding class by layout id. The cast holds only for a view
    // inflated from content_main.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
