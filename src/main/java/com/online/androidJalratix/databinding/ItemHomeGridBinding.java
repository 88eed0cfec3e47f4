/*
 * Holds typed references to the views of the item_home_grid layout and the HomeArticle bound to
 * them, and provides static factories to inflate that layout or attach to a root inflated earlier.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * twins, which call ViewDataBinding with R.layout.item_home_grid. The class is abstract; a
 * subclass implements setArticle and moves article data into the views. The constructor sets the
 * view fields once.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.home.HomeArticle;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;

public abstract class ItemHomeGridBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View dummy;

  /**
   * An AppCompatImageView here, while ItemHomeBinding and ItemHomeEnglishBinding type img as
   * ShapeableImageView, so code shared across these rows cannot treat img as one type.
   */
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView textPremium;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final AppFixedFontTextView tvSlugName;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final AppFixedFontTextView viewCount;

  /**
   * Holds the bound article; it is null until setArticle runs and is returned as is by getArticle.
   */
  @Bindable
  protected HomeArticle mArticle;

  /**
   * The subclass passes the twelve views it has located, in this parameter order, and each is kept
   * in the final field of the same name.
   */
  protected ItemHomeGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View dummy, AppCompatImageView img, ConstraintLayout outerLayout,
      AppCompatImageView play, ConstraintLayout textContainer, TextView textPremium,
      CustomTextView title, AppFixedFontTextView tvSlugName, View view1, View view2,
      AppFixedFontTextView viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.dummy = dummy;
    this.img = img;
    this.outerLayout = outerLayout;
    this.play = play;
    this.textContainer = textContainer;
    this.textPremium = textPremium;
    this.title = title;
    this.tvSlugName = tvSlugName;
    this.view1 = view1;
    this.view2 = view2;
    this.viewCount = viewCount;
  }

  /**
   * Abstract here; the subclass decides how the article reaches the views, and the annotation
   * permits null.
   */
  public abstract void setArticle(@Nullable HomeArticle article);

  @Nullable
  public HomeArticle getArticle() {
    return mArticle;
  }

  @NonNull
  public static ItemHomeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the process-wide default DataBindingComponent, like the other no-component
    // overloads in this class.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use DataBindingUtil.inflate(inflater, com.online.androidJalratix.R.layout.item_home_grid, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal builds R.layout.item_home_grid, optionally under parent, and returns its
    // binding typed as this class.
    return ViewDataBinding.<ItemHomeGridBinding>inflateInternal(inflater, R.layout.item_home_grid, parent, attachToParent, component);
  }

  @NonNull
  public static ItemHomeGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached (parent null, attachToParent false), and the
    // caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use DataBindingUtil.inflate(inflater, com.online.androidJalratix.R.layout.item_home_grid, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeGridBinding>inflateInternal(inflater, R.layout.item_home_grid, null, false, component);
  }

  /**
   * Attaches to a root already inflated from item_home_grid instead of inflating a new one, using
   * the default component.
   */
  public static ItemHomeGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemHomeGridBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is keyed on R.layout.item_home_grid; the cast narrows its general
    // result to this class.
    return (ItemHomeGridBinding)bind(component, view, R.layout.item_home_grid);
  }
}
