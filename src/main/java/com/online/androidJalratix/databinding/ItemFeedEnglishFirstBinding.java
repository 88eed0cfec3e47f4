/*
 * Holds typed references to the views of the item_feed_english_first layout and the Article that
 * layout binds. The subclass ItemFeedEnglishFirstBindingImpl implements setArticle and the
 * rebinding. The static inflate and bind methods go through the data binding runtime, which builds
 * the views from the layout resource and returns the concrete binding typed as this class; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channelfeed.Article;
import com.online.androidJalratix.ui.customview.CustomTextView;

public abstract class ItemFeedEnglishFirstBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor, so callers reach the views without
   * lookups. ItemFeedEnglishFirstBindingImpl binds nothing to card, img or innerLayout; it only
   * holds them.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final CardView cvSlugColor;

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
  public final AppCompatImageView img;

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

  @Bindable
  protected Article mArticle;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields tracked;
   * ItemFeedEnglishFirstBindingImpl passes 0.
   */
  protected ItemFeedEnglishFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardView cvSlugColor, ImageView imageViewImgSlide,
      ImageView imageViewInfographics, ImageView imageViewPlay, ImageView imageViewPodCast,
      ImageView imageViewRound, AppCompatImageView img, ConstraintLayout innerLayout,
      ConstraintLayout outerLayout, RelativeLayout rlLiveContainer, CustomTextView title,
      TextView tvLiveUpdates, TextView tvSlugName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cvSlugColor = cvSlugColor;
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
  }

  /**
   * ItemFeedEnglishFirstBindingImpl stores the article, sets its dirty bit and schedules a rebind.
   * Null is accepted.
   */
  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  /**
   * root supplies the layout parameters. When attachToRoot is true, the inflated row is also added
   * to it.
   */
  @NonNull
  public static ItemFeedEnglishFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and handed to the runtime unchanged; the non-deprecated
   * overloads supply the default component.
   */
  @NonNull
  @Deprecated
  public static ItemFeedEnglishFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedEnglishFirstBinding>inflateInternal(inflater, R.layout.item_feed_english_first, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemFeedEnglishFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedEnglishFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedEnglishFirstBinding>inflateInternal(inflater, R.layout.item_feed_english_first, null, false, component);
  }

  /**
   * For a view already inflated from item_feed_english_first. The result of the runtime bind is
   * cast to this type.
   */
  public static ItemFeedEnglishFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedEnglishFirstBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedEnglishFirstBinding)bind(component, view, R.layout.item_feed_english_first);
  }
}
