/*
 * Declares the typed view holder for the item_home_header_eng layout. Public final fields expose
 * each view found in the inflated hierarchy, and a protected article slot holds the HomeArticle
 * the layout renders. Callers get an instance through inflate or bind, which hand the layout
 * resource to the ViewDataBinding base; the base builds the concrete subclass and passes the
 * located views into the constructor. After that, the subclass's setArticle stores the article and
 * schedules a rebind, and getArticle reads back the same field.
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
import com.online.androidJalratix.data.models.home.HomeArticle;
import com.online.androidJalratix.ui.customview.CustomTextView;

@SuppressWarnings("unchecked")
public abstract class ItemHomeHeaderEngBinding extends ViewDataBinding {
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
   * Holds the article last passed to setArticle. It stays null until then, and getArticle returns
   * it unchanged.
   */
  @Bindable
  protected HomeArticle mArticle;

  /**
   * Receives views the caller has already located and only stores them. The three leading
   * arguments go unchanged to the ViewDataBinding constructor.
   */
  protected ItemHomeHeaderEngBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Left to the concrete binding, which stores the value into mArticle and schedules the view
   * refresh.
   */
  public abstract void setArticle(@Nullable HomeArticle article);

  @Nullable
  public HomeArticle getArticle() {
    return mArticle;
  }

  @NonNull
  public static ItemHomeHeaderEngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this overload gives the same result as the
    // four-argument one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeHeaderEngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemHomeHeaderEngBinding>inflateInternal(inflater, R.layout.item_home_header_eng, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeHeaderEngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeHeaderEngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemHomeHeaderEngBinding>inflateInternal(inflater, R.layout.item_home_header_eng, null, false, component);
  }

  @NonNull
  public static ItemHomeHeaderEngBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeHeaderEngBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one. The cast
    // matches because the layout resource passed is this class's own.
    return (ItemHomeHeaderEngBinding)bind(component, view, R.layout.item_home_header_eng);
  }
}
