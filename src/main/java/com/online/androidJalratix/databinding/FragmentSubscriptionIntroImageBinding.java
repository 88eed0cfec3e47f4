/*
 * Declares the views of the fragment_subscription_intro_image layout: a thumbnail image, several
 * FixedFontTextView texts, a divider, a subscribe button and a ConstraintLayout. It also holds the
 * factories that create the binding. Factories without a component use
 * DataBindingUtil.getDefaultComponent() and route into inflateInternal or the base bind with
 * R.layout.fragment_subscription_intro_image, leaving the choice of concrete subclass to the data
 * binding runtime. There are no included layouts or stubs here, so every field is a plain view.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.commons.customView.FixedFontTextView;

public abstract class FragmentSubscriptionIntroImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubscribe3;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final FixedFontTextView tvCreateAccount;

  @NonNull
  public final FixedFontTextView tvDesc;

  @NonNull
  public final FixedFontTextView tvIfDontHaveAccount;

  @NonNull
  public final FixedFontTextView tvKeepReading;

  @NonNull
  public final FixedFontTextView tvTitle;

  /**
   * Typed as a plain View, so only the generic View methods are available without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * Subclasses pass the views in this fixed parameter order; swapping two of the same type, such
   * as the FixedFontTextView ones, would still compile but wire the wrong views to the fields.
   */
  protected FragmentSubscriptionIntroImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubscribe3, ImageView ivThumb,
      ConstraintLayout llItem, FixedFontTextView tvCreateAccount, FixedFontTextView tvDesc,
      FixedFontTextView tvIfDontHaveAccount, FixedFontTextView tvKeepReading,
      FixedFontTextView tvTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe3 = btnSubscribe3;
    this.ivThumb = ivThumb;
    this.llItem = llItem;
    this.tvCreateAccount = tvCreateAccount;
    this.tvDesc = tvDesc;
    this.tvIfDontHaveAccount = tvIfDontHaveAccount;
    this.tvKeepReading = tvKeepReading;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @NonNull
  public static FragmentSubscriptionIntroImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionIntroImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root for layout parameters
    // only.
    return ViewDataBinding.<FragmentSubscriptionIntroImageBinding>inflateInternal(inflater, R.layout.fragment_subscription_intro_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionIntroImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionIntroImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters stay unresolved until the caller adds the root to a
    // container.
    return ViewDataBinding.<FragmentSubscriptionIntroImageBinding>inflateInternal(inflater, R.layout.fragment_subscription_intro_image, null, false, component);
  }

  public static FragmentSubscriptionIntroImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionIntroImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the base class can match the view to its binding before the cast.
    return (FragmentSubscriptionIntroImageBinding)bind(component, view, R.layout.fragment_subscription_intro_image);
  }
}
