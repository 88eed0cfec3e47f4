/*
 * Holds the views of the item_banner_ad_english layout, the image, the outer ConstraintLayout and
 * view1, with one bindable Article variable. It has the same shape as the plain banner binding but
 * is tied to R.layout.item_banner_ad_english. Every factory route builds the concrete subclass
 * through ViewDataBinding, and that subclass then receives the article through setArticle.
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

public abstract class ItemBannerAdEnglishBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final View view1;

  /**
   * Article backing field; it stays null until a subclass's setArticle writes it, and getArticle
   * simply returns it.
   */
  @Bindable
  protected Article mArticle;

  protected ItemBannerAdEnglishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView img, ConstraintLayout outerLayout, View view1) {
    // The parent constructor must run before the final view fields are set; _localFieldCount says
    // how many observable fields the subclass tracks.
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
  public static ItemBannerAdEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerAdEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by its resource id, so passing this inflater any other layout would not
    // produce this type.
    return ViewDataBinding.<ItemBannerAdEnglishBinding>inflateInternal(inflater, R.layout.item_banner_ad_english, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerAdEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerAdEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemBannerAdEnglishBinding>inflateInternal(inflater, R.layout.item_banner_ad_english, null, false, component);
  }

  public static ItemBannerAdEnglishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerAdEnglishBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the view yields; a view not inflated from item_banner_ad_english
    // fails this cast.
    return (ItemBannerAdEnglishBinding)bind(component, view, R.layout.item_banner_ad_english);
  }
}
