/*
 * Declares the data-binding fields and factory methods for the zoomable image pager layout: two
 * image buttons, an image view and a ViewPager. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_image_zoomable_pager; the overloads without a component supply
 * DataBindingUtil's default. Both bind overloads attach to an existing view in the same way. A
 * subclass passes the views into the protected constructor, which stores them.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.online.androidJalratix.R;

public abstract class FragmentImageZoomablePagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final AppCompatImageButton btnPrev;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager vpGallery;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch.
   */
  protected FragmentImageZoomablePagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnNext, AppCompatImageButton btnPrev,
      ImageView ivClose, ViewPager vpGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.ivClose = ivClose;
    this.vpGallery = vpGallery;
  }

  @NonNull
  public static FragmentImageZoomablePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageZoomablePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentImageZoomablePagerBinding>inflateInternal(inflater, R.layout.fragment_image_zoomable_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageZoomablePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageZoomablePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout params are not applied, and the caller has to attach
    // the returned view itself.
    return ViewDataBinding.<FragmentImageZoomablePagerBinding>inflateInternal(inflater, R.layout.fragment_image_zoomable_pager, null, false, component);
  }

  public static FragmentImageZoomablePagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageZoomablePagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for a view that is already inflated instead of inflating a new one; the
    // cast relies on the layout id belonging to this class.
    return (FragmentImageZoomablePagerBinding)bind(component, view, R.layout.fragment_image_zoomable_pager);
  }
}
