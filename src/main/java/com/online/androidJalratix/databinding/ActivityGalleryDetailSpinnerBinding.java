/*
 * Gives typed fields for three views of the activity_gallery_detail_spinner layout through Android
 * data binding. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its deprecated twin, which hands the layout id to
 * ViewDataBinding's inflateInternal or bind; these build the concrete subclass, whose constructor
 * fills the fields once.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.online.androidJalratix.R;

/**
 * Holds the views of activity_gallery_detail_spinner: the toolbar that carries the article spinner,
 * the container of GalleryDetailFragment and the banner ad container.
 */
public abstract class ActivityGalleryDetailSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FragmentContainerView galleryDetailFragment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a subclass can call this; the views go into final fields, so a binding keeps the same
   * views for its whole life.
   */
  protected ActivityGalleryDetailSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, FragmentContainerView galleryDetailFragment, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.galleryDetailFragment = galleryDetailFragment;
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root, so root must then be non-null.
   */
  @NonNull
  public static ActivityGalleryDetailSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryDetailSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryDetailSpinnerBinding>inflateInternal(inflater, R.layout.activity_gallery_detail_spinner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, the same as passing a null root and false to the
   * three-argument overload.
   */
  @NonNull
  public static ActivityGalleryDetailSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryDetailSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryDetailSpinnerBinding>inflateInternal(inflater, R.layout.activity_gallery_detail_spinner, null, false, component);
  }

  /**
   * For a view inflated elsewhere; like the inflate overloads, it uses the default component.
   */
  public static ActivityGalleryDetailSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other component overloads; callers normally go through the one-argument
   * bind.
   */
  @Deprecated
  public static ActivityGalleryDetailSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_gallery_detail_spinner layout.
    return (ActivityGalleryDetailSpinnerBinding)bind(component, view, R.layout.activity_gallery_detail_spinner);
  }
}
