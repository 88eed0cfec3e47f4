/*
 * Declares the data binding type for the English video feed listing layout. It holds an ad
 * container, an error frame, a feed RecyclerView, a ProgressConstraintLayout, a SwipeRefreshLayout
 * and an included video feeds toolbar binding. Unlike the plain view bindings, it extends
 * ViewDataBinding, and instances come from ViewDataBinding's inflateInternal and bind helpers
 * keyed by the layout id rather than from a constructor call here. Each overload without a
 * component fills in DataBindingUtil's default component and delegates to the matching overload
 * that takes one.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.online.androidJalratix.R;
import com.online.commons.customView.ProgressConstraintLayout;

public abstract class ActivityVideofeedListingEnglishBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ToolbarVideoFeedsBinding toolbar;

  /**
   * The binding component, the root view and the local field count go to ViewDataBinding; the
   * remaining arguments are stored as the view fields.
   */
  protected ActivityVideofeedListingEnglishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adViewContainer, FrameLayout errorFrame,
      RecyclerView feedRecyclerView, ProgressConstraintLayout pclItem,
      SwipeRefreshLayout swipeLayout, ToolbarVideoFeedsBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.errorFrame = errorFrame;
    this.feedRecyclerView = feedRecyclerView;
    this.pclItem = pclItem;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityVideofeedListingEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this overload behaves like the four-argument one called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVideofeedListingEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideofeedListingEnglishBinding>inflateInternal(inflater, R.layout.activity_videofeed_listing_english, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideofeedListingEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVideofeedListingEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal is called here with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityVideofeedListingEnglishBinding>inflateInternal(inflater, R.layout.activity_videofeed_listing_english, null, false, component);
  }

  @NonNull
  public static ActivityVideofeedListingEnglishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @Deprecated
  public static ActivityVideofeedListingEnglishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class's bind is run with this layout id, and its result is cast to this type.
    return (ActivityVideofeedListingEnglishBinding)bind(component, view, R.layout.activity_videofeed_listing_english);
  }
}
