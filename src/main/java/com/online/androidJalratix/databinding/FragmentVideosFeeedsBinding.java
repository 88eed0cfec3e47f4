/*
 * Declares the typed view fields for the videos feed layout and the static entry points that
 * produce them. Every inflate overload ends in inflateInternal with fragment_videos_feeeds. Every
 * bind overload hands an existing view to the base bind with that same layout. Overloads without a
 * component argument pass the library's default binding component. A subclass supplies the views
 * through the protected constructor, and because the fields are final they are set once and never
 * reassigned.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.online.androidJalratix.R;
import com.online.commons.databinding.EmptyViewBinding;
import com.online.commons.databinding.ErrorViewBinding;
import com.online.commons.databinding.LoadingViewBinding;

public abstract class FragmentVideosFeeedsBinding extends ViewDataBinding {
  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final LoadingViewBinding loader;

  @NonNull
  public final ConstraintLayout pclItem;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Wraps a ViewStub; the stub's inflated view and binding exist only after it has been inflated.
   */
  @NonNull
  public final ViewStubProxy viewStubProgress;

  protected FragmentVideosFeeedsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewBinding empty, ErrorViewBinding error, FrameLayout errorFrame,
      RecyclerView feedRecyclerView, LoadingViewBinding loader, ConstraintLayout pclItem,
      SwipeRefreshLayout swipeLayout, ViewStubProxy viewStubProgress) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.error = error;
    this.errorFrame = errorFrame;
    this.feedRecyclerView = feedRecyclerView;
    this.loader = loader;
    this.pclItem = pclItem;
    this.swipeLayout = swipeLayout;
    this.viewStubProgress = viewStubProgress;
  }

  @NonNull
  public static FragmentVideosFeeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only provides layout params for the root; with true,
    // the root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideosFeeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideosFeeedsBinding>inflateInternal(inflater, R.layout.fragment_videos_feeeds, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentVideosFeeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideosFeeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideosFeeedsBinding>inflateInternal(inflater, R.layout.fragment_videos_feeeds, null, false, component);
  }

  @NonNull
  public static FragmentVideosFeeedsBinding bind(@NonNull View view) {
    // The view is expected to be the root of a fragment_videos_feeeds layout; the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideosFeeedsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideosFeeedsBinding)bind(component, view, R.layout.fragment_videos_feeeds);
  }
}
