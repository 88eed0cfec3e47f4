/*
 * Declares the typed view fields for a list layout with an error frame, a progress layout, a
 * recycler view and a swipe-to-refresh container, along with the factory methods for its binding.
 * Inflation goes through ViewDataBinding.inflateInternal with this layout id. Binding an existing
 * view goes through the superclass bind. Overloads without a component pass DataBindingUtil's
 * default. The fields are final and set once by the protected constructor.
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

/** Holds the views of fragment_video_news. The layout declares no variable. */
public abstract class FragmentVideoNewsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * FragmentVideoNewsBindingImpl passes its root view as swipeLayout. The other three come from
   * the ids it maps.
   */
  protected FragmentVideoNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout errorFrame, ProgressConstraintLayout pclItem,
      RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    // The local field count is the number of observable fields the superclass tracks, and
    // FragmentVideoNewsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorFrame = errorFrame;
    this.pclItem = pclItem;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentVideoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root only
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_video_news and returns the binding created for it.
    return ViewDataBinding.<FragmentVideoNewsBinding>inflateInternal(inflater, R.layout.fragment_video_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve layout params against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view unattached.
    return ViewDataBinding.<FragmentVideoNewsBinding>inflateInternal(inflater, R.layout.fragment_video_news, null, false, component);
  }

  public static FragmentVideoNewsBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_video_news, cast to this type.
    return (FragmentVideoNewsBinding)bind(component, view, R.layout.fragment_video_news);
  }
}
