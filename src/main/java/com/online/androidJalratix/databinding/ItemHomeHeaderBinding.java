/*
 * Declares the typed view handles and article variable for the item_home_header layout, plus
 * static inflate and bind entry points. inflate creates a tree from that layout, and bind wraps
 * one already inflated from it. Both go through ViewDataBinding, which returns the concrete
 * implementation that supplies every view to the constructor. setArticle is left to that
 * implementation; getArticle returns mArticle.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.home.HomeArticle;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;

public abstract class ItemHomeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  /**
   * Shown or hidden from the premium flag in each pass.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final ShapeableImageView img;

  /**
   * Root of the header; the implementation passes slot 0.
   */
  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final ConstraintLayout textContainer;

  /**
   * Receives a span built from the raw isPremium value.
   */
  @NonNull
  public final TextView textPremium;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final AppFixedFontTextView tvSlugName;

  @NonNull
  public final View view1;

  /**
   * Shows the view count as text, with visibility from the zero check of the same count.
   */
  @NonNull
  public final AppFixedFontTextView viewCount;

  /**
   * Written by setArticle; null until then.
   */
  @Bindable
  protected HomeArticle mArticle;

  /**
   * _localFieldCount is the number of observable fields tracked; the implementation passes 0.
   */
  protected ItemHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View dummy, ShapeableImageView img, ConstraintLayout outerLayout,
      AppCompatImageView play, ConstraintLayout textContainer, TextView textPremium,
      CustomTextView title, AppFixedFontTextView tvSlugName, View view1,
      AppFixedFontTextView viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.dummy = dummy;
    this.img = img;
    this.outerLayout = outerLayout;
    this.play = play;
    this.textContainer = textContainer;
    this.textPremium = textPremium;
    this.title = title;
    this.tvSlugName = tvSlugName;
    this.view1 = view1;
    this.viewCount = viewCount;
  }

  public abstract void setArticle(@Nullable HomeArticle Article);

  @Nullable
  public HomeArticle getArticle() {
    return mArticle;
  }

  /**
   * Uses the default binding component; root receives the tree only when attachToRoot is true.
   */
  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeHeaderBinding>inflateInternal(inflater, R.layout.item_home_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so no container layout parameters are applied.
   */
  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeHeaderBinding>inflateInternal(inflater, R.layout.item_home_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_home_header, using the default component.
   */
  public static ItemHomeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeHeaderBinding)bind(component, view, R.layout.item_home_header);
  }
}
