/*
 * Exposes the views of the item_feed_english layout as typed fields and holds one bindable
 * Article, whose abstract setter a subclass implements. Among the fields are a ConstraintLayout
 * Group, groupLiveUpdates, alongside the image, text and container views. An instance comes from
 * inflate, which builds R.layout.item_feed_english, or from bind, which wraps a view already
 * inflated. Each overload ends in ViewDataBinding with a binding component, falling back to
 * DataBindingUtil's default when none is passed. The view references are final, so only the
 * article can change after construction.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channelfeed.Article;
import com.online.androidJalratix.ui.customview.CustomTextView;

public abstract class ItemFeedEnglishBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSlugColor;

  @NonNull
  public final LinearLayout dynamicLayout;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references together, so
   * setting it hides or shows all of them at once.
   */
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
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final RelativeLayout rlLiveContainer;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final TextView tvLiveUpdates;

  @NonNull
  public final TextView tvSlugName;

  @NonNull
  public final View view1;

  /**
   * Article last passed to setArticle and returned by getArticle; null until set.
   */
  @Bindable
  protected Article mArticle;

  /**
   * Takes all sixteen views in a fixed order and stores each one; the subclass must pass them in
   * this same order.
   */
  protected ItemFeedEnglishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSlugColor, LinearLayout dynamicLayout, Group groupLiveUpdates,
      ImageView imageViewImgSlide, ImageView imageViewInfographics, ImageView imageViewPlay,
      ImageView imageViewPodCast, ImageView imageViewRound, ShapeableImageView img,
      ConstraintLayout innerLayout, ConstraintLayout outerLayout, RelativeLayout rlLiveContainer,
      CustomTextView title, TextView tvLiveUpdates, TextView tvSlugName, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSlugColor = cvSlugColor;
    this.dynamicLayout = dynamicLayout;
    this.groupLiveUpdates = groupLiveUpdates;
    this.imageViewImgSlide = imageViewImgSlide;
    this.imageViewInfographics = imageViewInfographics;
    this.imageViewPlay = imageViewPlay;
    this.imageViewPodCast = imageViewPodCast;
    this.imageViewRound = imageViewRound;
    this.img = img;
    this.innerLayout = innerLayout;
    this.outerLayout = outerLayout;
    this.rlLiveContainer = rlLiveContainer;
    this.title = title;
    this.tvLiveUpdates = tvLiveUpdates;
    this.tvSlugName = tvSlugName;
    this.view1 = view1;
  }

  /**
   * Implementations decide how and when the new article is applied to the views.
   */
  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  /**
   * Adds DataBindingUtil's default component and forwards root and attachToRoot unchanged.
   */
  @NonNull
  public static ItemFeedEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_feed_english selects the layout that inflateInternal builds and binds.
    return ViewDataBinding.<ItemFeedEnglishBinding>inflateInternal(inflater, R.layout.item_feed_english, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemFeedEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedEnglishBinding>inflateInternal(inflater, R.layout.item_feed_english, null, false, component);
  }

  /**
   * Wraps an existing item_feed_english view, using the default component.
   */
  public static ItemFeedEnglishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedEnglishBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create; the result is cast to this
    // type.
    return (ItemFeedEnglishBinding)bind(component, view, R.layout.item_feed_english);
  }
}
