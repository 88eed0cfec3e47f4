/*
 * Holds the views of the item_banner_ad layout, the image, the outer ConstraintLayout and view1,
 * together with one bindable Article variable. Each static inflate and bind factory ends in
 * ViewDataBinding, which builds the concrete subclass for R.layout.item_banner_ad. Callers then
 * hand the article to setArticle, which the subclass implements and which writes mArticle.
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
import com.online.androidJalratix.data.models.channelfeed.Article;

public abstract class ItemBannerAdBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final View view1;

  /**
   * Backing field of the article variable; only a subclass writes it, so getArticle returns null
   * until setArticle has been called.
   */
  @Bindable
  protected Article mArticle;

  protected ItemBannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView img, ConstraintLayout outerLayout, View view1) {
    // The parent must be built first; the view references are then stored once and never change
    // for the life of this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.outerLayout = outerLayout;
    this.view1 = view1;
  }

  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  @NonNull
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_banner_ad into root and adds the result to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemBannerAdBinding>inflateInternal(inflater, R.layout.item_banner_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that carries no layout params
    // from any parent.
    return ViewDataBinding.<ItemBannerAdBinding>inflateInternal(inflater, R.layout.item_banner_ad, null, false, component);
  }

  public static ItemBannerAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_banner_ad layout, since the cast assumes the
    // binding found for it is of this type.
    return (ItemBannerAdBinding)bind(component, view, R.layout.item_banner_ad);
  }
}
