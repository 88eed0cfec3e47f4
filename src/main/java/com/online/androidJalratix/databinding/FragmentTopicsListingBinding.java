/*
 * Declares the typed view fields for a listing layout with a progress layout, a swipe-to-refresh
 * container and a recycler view, along with the static methods that create its binding. The
 * inflate overloads call ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads return the binding for a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component. A subclass supplies the views through the
 * protected constructor.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.commons.customView.ProgressConstraintLayout;

/**
 * Data binding base for fragment_topics_listing, a topic's paged article list. It has no
 * variables; FragmentTopicsListingBindingImpl fills the views from the mapped bindings array.
 */
public abstract class FragmentTopicsListingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView topicsRecyclerView;

  /**
   * Only subclasses can create instances, and they pass in the views they found by id.
   */
  protected FragmentTopicsListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressConstraintLayout pclItem, SwipeRefreshLayout swipeLayout, RecyclerView topicsRecyclerView) {
    // The local field count tells the superclass how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.pclItem = pclItem;
    this.swipeLayout = swipeLayout;
    this.topicsRecyclerView = topicsRecyclerView;
  }

  @NonNull
  public static FragmentTopicsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root. When it is false, root only
    // shapes the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_topics_listing and returns the binding created for it.
    return ViewDataBinding.<FragmentTopicsListingBinding>inflateInternal(inflater, R.layout.fragment_topics_listing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached, and its layout params are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentTopicsListingBinding>inflateInternal(inflater, R.layout.fragment_topics_listing, null, false, component);
  }

  public static FragmentTopicsListingBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicsListingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_topics_listing, cast to this
    // type.
    return (FragmentTopicsListingBinding)bind(component, view, R.layout.fragment_topics_listing);
  }
}
