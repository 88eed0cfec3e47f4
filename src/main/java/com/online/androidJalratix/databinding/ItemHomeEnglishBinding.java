/*
 * Holds typed references to the views of the item_home_english layout and the HomeArticle bound to
 * them, and offers static factories that inflate that layout or attach to a root inflated earlier.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin, and that twin calls ViewDataBinding with R.layout.item_home_english. This row differs from
 * item_home: it has icon views for several media markers, a live-updates area and a slug colour
 * card, and has no premium or view-count views. A subclass implements setArticle and fills the
 * views.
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
import com.online.androidJalratix.data.models.home.HomeArticle;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;

public abstract class ItemHomeEnglishBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSlugColor;

  @NonNull
  public final LinearLayout dynamicLayout;

  /**
   * A ConstraintLayout Group, so a visibility set on it is applied to the views it references in
   * the layout.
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

  /**
   * ItemHomeEnglishBindingImpl sets this view's visibility from the same live flag as the live
   * container and label.
   */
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
  public final AppFixedFontTextView tvLiveUpdates;

  /**
   * Unlike item_home, where the slug view is an AppFixedFontTextView, this one is a plain
   * TextView.
   */
  @NonNull
  public final TextView tvSlugName;

  @NonNull
  public final View view1;

  /**
   * Article shown by this row; it stays null until setArticle is called, and getArticle returns
   * the same reference.
   */
  @Bindable
  protected HomeArticle mArticle;

  /**
   * The subclass passes the sixteen views it has resolved, in the parameter order shown; each one
   * is stored once in the final field of the same name.
   */
  protected ItemHomeEnglishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSlugColor, LinearLayout dynamicLayout, Group groupLiveUpdates,
      ImageView imageViewImgSlide, ImageView imageViewInfographics, ImageView imageViewPlay,
      ImageView imageViewPodCast, ImageView imageViewRound, ShapeableImageView img,
      ConstraintLayout innerLayout, ConstraintLayout outerLayout, RelativeLayout rlLiveContainer,
      CustomTextView title, AppFixedFontTextView tvLiveUpdates, TextView tvSlugName, View view1) {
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
   * In ItemHomeEnglishBindingImpl this stores the article, marks it dirty and schedules a rebind;
   * the annotation allows null.
   */
  public abstract void setArticle(@Nullable HomeArticle article);

  @Nullable
  public HomeArticle getArticle() {
    return mArticle;
  }

  @NonNull
  public static ItemHomeEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent, the same one the no-component inflate
    // and bind overloads here use.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use DataBindingUtil.inflate(inflater, com.online.androidJalratix.R.layout.item_home_english, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal builds R.layout.item_home_english, optionally under parent, and returns its
    // binding typed as this class.
    return ViewDataBinding.<ItemHomeEnglishBinding>inflateInternal(inflater, R.layout.item_home_english, parent, attachToParent, component);
  }

  @NonNull
  public static ItemHomeEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built detached (parent null, attachToParent false), and the
    // caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use DataBindingUtil.inflate(inflater, com.online.androidJalratix.R.layout.item_home_english, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeEnglishBinding>inflateInternal(inflater, R.layout.item_home_english, null, false, component);
  }

  /**
   * Attaches to a root already inflated from item_home_english instead of inflating a new one.
   */
  public static ItemHomeEnglishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemHomeEnglishBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for R.layout.item_home_english is cast down to this class.
    return (ItemHomeEnglishBinding)bind(component, view, R.layout.item_home_english);
  }
}
