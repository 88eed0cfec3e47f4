/*
 * Declares the view references, the bindable article and the static factories for the
 * item_feed_header_eng layout. The concrete subclass supplies setArticle and the binding logic.
 * The inflate overloads without a component fall back to the default component and end in
 * inflateInternal with this layout id. bind attaches a binding to a view that was already inflated
 * from the same layout.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channelfeed.Article;
import com.online.androidJalratix.ui.customview.CustomTextView;

/**
 * Callers use this type; the implementation behind it is chosen from the layout id passed to
 * inflateInternal or bind.
 */
public abstract class ItemFeedHeaderEngBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSlugColor;

  @NonNull
  public final Group groupLiveUpdates;

  @NonNull
  public final ImageView imageViewImgSlide;

  @NonNull
  public final ImageView imageViewInfographics;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final ImageView imageViewPodCast;

  @NonNull
  public final ImageView imageViewRound;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final CardView imgWrapper;

  @NonNull
  public final RelativeLayout rlLiveContainer;

  @NonNull
  public final TextView textViewSlugName;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final TextView tvLiveUpdates;

  @NonNull
  public final View view;

  /**
   * Protected so that the subclass can write it; it holds the last article passed to setArticle
   * and is null until then.
   */
  @Bindable
  protected Article mArticle;

  /**
   * Each view argument is stored in a final field in parameter order, so the subclass must pass
   * its mapped views in exactly this order.
   */
  protected ItemFeedHeaderEngBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSlugColor, Group groupLiveUpdates, ImageView imageViewImgSlide,
      ImageView imageViewInfographics, ImageView imageViewPlay, ImageView imageViewPodCast,
      ImageView imageViewRound, ShapeableImageView img, CardView imgWrapper,
      RelativeLayout rlLiveContainer, TextView textViewSlugName, CustomTextView title,
      TextView tvLiveUpdates, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSlugColor = cvSlugColor;
    this.groupLiveUpdates = groupLiveUpdates;
    this.imageViewImgSlide = imageViewImgSlide;
    this.imageViewInfographics = imageViewInfographics;
    this.imageViewPlay = imageViewPlay;
    this.imageViewPodCast = imageViewPodCast;
    this.imageViewRound = imageViewRound;
    this.img = img;
    this.imgWrapper = imgWrapper;
    this.rlLiveContainer = rlLiveContainer;
    this.textViewSlugName = textViewSlugName;
    this.title = title;
    this.tvLiveUpdates = tvLiveUpdates;
    this.view = view;
  }

  /**
   * Implementations must store the article and schedule a rebind; this class only reads mArticle
   * back.
   */
  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    // Returns the stored reference as it is; no binding pass is triggered.
    return mArticle;
  }

  @NonNull
  public static ItemFeedHeaderEngBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedHeaderEngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is created on its own and the caller adds it to a
    // parent later.
    return ViewDataBinding.<ItemFeedHeaderEngBinding>inflateInternal(inflater, R.layout.item_feed_header_eng, null, false, component);
  }

  @NonNull
  public static ItemFeedHeaderEngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedHeaderEngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemFeedHeaderEngBinding>inflateInternal(inflater, R.layout.item_feed_header_eng, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedHeaderEngBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedHeaderEngBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the matching implementation; the cast assumes that the
    // view was inflated from item_feed_header_eng.
    return (ItemFeedHeaderEngBinding)bind(component, view, R.layout.item_feed_header_eng);
  }
}
