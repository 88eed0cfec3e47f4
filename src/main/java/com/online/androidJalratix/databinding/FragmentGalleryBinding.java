/*
 * Declares the fields and factory methods of the data binding for R.layout.fragment_gallery: a
 * constraint layout, a recycler view, a swipe-refresh layout, an included loading view and three
 * stub proxies. The inflate overloads that take no component pass DataBindingUtil's default
 * component to the overloads that do, and those hand the layout id to inflateInternal. The bind
 * overloads follow the same path for a view that already exists. A subclass supplies the views
 * through the protected constructor, which only stores them.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.online.androidJalratix.R;
import com.online.commons.databinding.LoadingViewBinding;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  /**
   * Wraps a ViewStub; its inflated view and binding are available only after the stub has been
   * inflated.
   */
  @NonNull
  public final ViewStubProxy emptyStub;

  @NonNull
  public final ViewStubProxy errorStub;

  /**
   * Binding of the included loading layout, built by the subclass from the view it finds for that
   * id.
   */
  @NonNull
  public final LoadingViewBinding loader;

  @NonNull
  public final ConstraintLayout pclItem;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ViewStubProxy viewStubProgress;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes 0.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy emptyStub, ViewStubProxy errorStub, LoadingViewBinding loader,
      ConstraintLayout pclItem, RecyclerView rvGallery, SwipeRefreshLayout swipeLayout,
      ViewStubProxy viewStubProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStub = emptyStub;
    this.errorStub = errorStub;
    this.loader = loader;
    this.pclItem = pclItem;
    this.rvGallery = rvGallery;
    this.swipeLayout = swipeLayout;
    this.viewStubProgress = viewStubProgress;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the process-wide default component held by DataBindingUtil, which is null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class mapped to it, so the type
    // argument must match R.layout.fragment_gallery.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller has to add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and attaches it to the given existing view instead
    // of inflating a new one.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
