/*
 * Holds typed handles for four views of the fragment_intro_image layout: ivThumb, tvTitle, tvDesc
 * and vDivider. The class declares no bindable variable, so it only exposes views. Every inflate
 * and bind overload resolves to R.layout.fragment_intro_image. The short forms supply
 * DataBindingUtil's default component and delegate to the deprecated forms that take it.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.commons.customView.FixedFontTextView;

public abstract class FragmentIntroImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final FixedFontTextView tvDesc;

  @NonNull
  public final FixedFontTextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * The views are stored once here and never reassigned. _localFieldCount is passed through for
   * the subclass to use.
   */
  protected FragmentIntroImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb, FixedFontTextView tvDesc, FixedFontTextView tvTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @NonNull
  public static FragmentIntroImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller adds the root to the parent; the parent still supplies
    // the root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and creates the binding for it through the component.
    return ViewDataBinding.<FragmentIntroImageBinding>inflateInternal(inflater, R.layout.fragment_intro_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the root's layout attributes are not resolved against a
    // container.
    return ViewDataBinding.<FragmentIntroImageBinding>inflateInternal(inflater, R.layout.fragment_intro_image, null, false, component);
  }

  public static FragmentIntroImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, which is why the result can be cast to this type.
    return (FragmentIntroImageBinding)bind(component, view, R.layout.fragment_intro_image);
  }
}
