/*
 * Declares the typed view handles and article variable for the item_home_grid_eng card layout,
 * plus static entry points that create them. inflate builds a new view tree from that layout, and
 * bind wraps a tree already inflated from it. Both go through ViewDataBinding, which returns the
 * concrete implementation that fills these final fields in its constructor. setArticle is left to
 * that implementation, which stores the article in mArticle and schedules a rebind; getArticle
 * reads mArticle back.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.home.HomeArticle;
import com.online.androidJalratix.ui.customview.CustomTextView;

/**
 * Each field holds a view found once at construction and never reassigned, so callers reach views
 * without lookups.
 */
public abstract class ItemHomeGridEngBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvSlugColor;

  /**
   * A ConstraintLayout Group whose visibility is set from the same isLive flag as the other
   * live-update views.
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
  public final AppCompatImageView img;

  @NonNull
  public final ConstraintLayout outerLayout;

  /**
   * Container for the live label, shown or hidden along with groupLiveUpdates.
   */
  @NonNull
  public final RelativeLayout rlLiveContainer;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final TextView tvLiveUpdates;

  @NonNull
  public final TextView tvSlugName;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Written by setArticle, which then fires notifyPropertyChanged(2).
   */
  @Bindable
  protected HomeArticle mArticle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0.
   */
  protected ItemHomeGridEngBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cvSlugColor, Group groupLiveUpdates, ImageView imageViewImgSlide,
      ImageView imageViewInfographics, ImageView imageViewPlay, ImageView imageViewPodCast,
      ImageView imageViewRound, AppCompatImageView img, ConstraintLayout outerLayout,
      RelativeLayout rlLiveContainer, ConstraintLayout textContainer, CustomTextView title,
      TextView tvLiveUpdates, TextView tvSlugName, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cvSlugColor = cvSlugColor;
    this.groupLiveUpdates = groupLiveUpdates;
    this.imageViewImgSlide = imageViewImgSlide;
    this.imageViewInfographics = imageViewInfographics;
    this.imageViewPlay = imageViewPlay;
    this.imageViewPodCast = imageViewPodCast;
    this.imageViewRound = imageViewRound;
    this.img = img;
    this.outerLayout = outerLayout;
    this.rlLiveContainer = rlLiveContainer;
    this.textContainer = textContainer;
    this.title = title;
    this.tvLiveUpdates = tvLiveUpdates;
    this.tvSlugName = tvSlugName;
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setArticle(@Nullable HomeArticle Article);

  /**
   * Null until setArticle is called with a value.
   */
  @Nullable
  public HomeArticle getArticle() {
    return mArticle;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemHomeGridEngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with a caller-chosen binding component.
   */
  @NonNull
  @Deprecated
  public static ItemHomeGridEngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeGridEngBinding>inflateInternal(inflater, R.layout.item_home_grid_eng, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemHomeGridEngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeGridEngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeGridEngBinding>inflateInternal(inflater, R.layout.item_home_grid_eng, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_home_grid_eng instead of inflating a new one, using
   * the default component.
   */
  public static ItemHomeGridEngBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeGridEngBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeGridEngBinding)bind(component, view, R.layout.item_home_grid_eng);
  }
}
