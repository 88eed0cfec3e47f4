/*
 * Exposes the item_feed layout's views as typed fields and holds one bindable Article, whose
 * abstract setter ItemFeedBindingImpl implements. An instance comes from inflate, which builds
 * R.layout.item_feed, or from bind, which wraps an existing view. Every overload ends in
 * ViewDataBinding with a binding component, falling back to DataBindingUtil's default when the
 * caller passes none. Views are fixed at construction, so only the article changes over the
 * binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channelfeed.Article;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;

public abstract class ItemFeedBinding extends ViewDataBinding {
  @NonNull
  public final View dumy;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final LinearLayout mrecLayout;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final LinearLayout slugContainer;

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

  /**
   * Article last passed to setArticle, read back by getArticle; null until set.
   */
  @Bindable
  protected Article mArticle;

  /**
   * Stores each view handed in by the subclass; ItemFeedBindingImpl fills these from a 13-slot
   * bindings array.
   */
  protected ItemFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dumy, LinearLayout dynamicLayout, ImageView imageIcon, ShapeableImageView img,
      ConstraintLayout innerLayout, LinearLayout mrecLayout, ConstraintLayout outerLayout,
      LinearLayout slugContainer, TextView textPremium, CustomTextView title,
      AppFixedFontTextView tvSlugName, ImageView videoIcon, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dumy = dumy;
    this.dynamicLayout = dynamicLayout;
    this.imageIcon = imageIcon;
    this.img = img;
    this.innerLayout = innerLayout;
    this.mrecLayout = mrecLayout;
    this.outerLayout = outerLayout;
    this.slugContainer = slugContainer;
    this.textPremium = textPremium;
    this.title = title;
    this.tvSlugName = tvSlugName;
    this.videoIcon = videoIcon;
    this.view1 = view1;
  }

  /**
   * ItemFeedBindingImpl stores the value, marks it dirty with flag 0x1 and requests a rebind, so
   * the views change on the next executeBindings, not during this call.
   */
  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  /**
   * Uses DataBindingUtil's default component and forwards root and attachToRoot unchanged.
   */
  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @NonNull
  @Deprecated
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_feed selects which layout inflateInternal builds and binds.
    return ViewDataBinding.<ItemFeedBinding>inflateInternal(inflater, R.layout.item_feed, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must place the returned root into a container
   * itself.
   */
  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @NonNull
  @Deprecated
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedBinding>inflateInternal(inflater, R.layout.item_feed, null, false, component);
  }

  /**
   * Wraps an already inflated item_feed view, using the default component.
   */
  public static ItemFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  public static ItemFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for item_feed is cast to this type.
    return (ItemFeedBinding)bind(component, view, R.layout.item_feed);
  }
}
