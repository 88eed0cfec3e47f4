/*
 * Declares the view references, the bindable article and the static factories for the item_gallery
 * layout. The concrete subclass supplies setArticle and the binding pass. The inflate overloads
 * without a component use the default component and end in inflateInternal with this layout id.
 * bind wraps a view that was already inflated from the layout.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channelfeed.Article;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public abstract class ItemGalleryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final AppFixedFontTextView gridText;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Written by the subclass's setArticle; it stays null until an article is set.
   */
  @Bindable
  protected Article mArticle;

  /**
   * The views are stored in parameter order, so the subclass must pass cvItem, gridText and
   * ivCover in that order.
   */
  protected ItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvItem, AppFixedFontTextView gridText, ShapeableImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
    this.gridText = gridText;
    this.ivCover = ivCover;
  }

  /**
   * Implementations must store the article and schedule a rebind.
   */
  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and creates the view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is left unattached for the caller to add.
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, null, false, component);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation; the cast assumes that the view was inflated from
    // item_gallery.
    return (ItemGalleryBinding)bind(component, view, R.layout.item_gallery);
  }
}
