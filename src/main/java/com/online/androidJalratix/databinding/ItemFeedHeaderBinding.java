/*
 * Holds typed references to the views of the item_feed_header layout and an Article for a concrete
 * subclass to bind through setArticle. Among those views are a premium label, a video icon, an
 * icon container and a slug text view. The static inflate and bind methods go through the data
 * binding runtime; the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channelfeed.Article;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;

public abstract class ItemFeedHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View dummy;

  @NonNull
  public final LinearLayout iconsContainer;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView textPremium;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final AppFixedFontTextView tvSlugName;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final View view1;

  @Bindable
  protected Article mArticle;

  /**
   * Each argument is stored in the field of the same name, once. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected ItemFeedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View dummy, LinearLayout iconsContainer, ImageView imageIcon,
      ShapeableImageView img, ConstraintLayout outerLayout, ConstraintLayout textContainer,
      TextView textPremium, CustomTextView title, AppFixedFontTextView tvSlugName,
      ImageView videoIcon, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.dummy = dummy;
    this.iconsContainer = iconsContainer;
    this.imageIcon = imageIcon;
    this.img = img;
    this.outerLayout = outerLayout;
    this.textContainer = textContainer;
    this.textPremium = textPremium;
    this.title = title;
    this.tvSlugName = tvSlugName;
    this.videoIcon = videoIcon;
    this.view1 = view1;
  }

  /**
   * Abstract, so the concrete binding decides how the Article is stored and applied to the views.
   */
  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  /**
   * root provides the layout parameters. When attachToRoot is true, the inflated header is also
   * added to it.
   */
  @NonNull
  public static ItemFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed to the runtime as an Object, unchanged; the non-deprecated overloads
   * pass the default component here.
   */
  @NonNull
  @Deprecated
  public static ItemFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedHeaderBinding>inflateInternal(inflater, R.layout.item_feed_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the header is neither attached nor given a container's layout
   * parameters.
   */
  @NonNull
  public static ItemFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedHeaderBinding>inflateInternal(inflater, R.layout.item_feed_header, null, false, component);
  }

  /**
   * For a view already inflated from item_feed_header. The runtime's result is cast to this type.
   */
  public static ItemFeedHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedHeaderBinding)bind(component, view, R.layout.item_feed_header);
  }
}
