/*
 * Abstract data-binding holder for the item_native_ad layout that exposes six child views as
 * public final fields and carries one bindable Advt. The static inflate overloads build the view
 * tree from the layout, and bind wraps an existing tree. The overloads without a component
 * argument supply DataBindingUtil's default component and forward to the deprecated versions,
 * which delegate to ViewDataBinding. How an Advt is written to the views is left to setAd, which a
 * concrete subclass must implement; getAd only reads the stored field.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;
import com.online.commons.data.model.advts.Advt;

public abstract class ItemNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final AppFixedFontTextView tvTitle;

  @NonNull
  public final View view1;

  /**
   * Written only through a subclass's setAd and null until then.
   */
  @Bindable
  protected Advt mAd;

  /**
   * Views arrive already cast by the subclass, in the same order as the fields, which is
   * alphabetical by name.
   */
  protected ItemNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView img, ConstraintLayout innerLayout, ConstraintLayout outerLayout,
      CustomTextView tvDescription, AppFixedFontTextView tvTitle, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.innerLayout = innerLayout;
    this.outerLayout = outerLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  public abstract void setAd(@Nullable Advt ad);

  @Nullable
  public Advt getAd() {
    // Returns the last stored ad, or null, without touching any view.
    return mAd;
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNativeAdBinding>inflateInternal(inflater, R.layout.item_native_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return ViewDataBinding.<ItemNativeAdBinding>inflateInternal(inflater, R.layout.item_native_ad, null, false, component);
  }

  public static ItemNativeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNativeAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNativeAdBinding)bind(component, view, R.layout.item_native_ad);
  }
}
