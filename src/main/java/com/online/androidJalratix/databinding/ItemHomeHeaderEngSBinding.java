/*
 * Declares the typed view holder for the item_home_header_eng_s layout. Its view set matches the
 * item_home_header_eng holder, except that it has no imgWrapper card. Public final fields hold the
 * located views, and a protected article slot stores the HomeArticle shown. inflate and bind pass
 * this layout resource to the ViewDataBinding base, which creates the concrete subclass and feeds
 * the found views into the constructor; setArticle, implemented there, stores the article and
 * schedules a rebind.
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
public abstract class ItemHomeHeaderEngSBinding extends ViewDataBinding {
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
   * Stays null until setArticle runs. getArticle returns whatever was stored, null included.
   */
  @Bindable
  protected HomeArticle mArticle;

  /**
   * Only stores the views passed in. The parameter order must match the slot order the subclass
   * casts from.
   */
  protected ItemHomeHeaderEngSBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSlugColor, Group groupLiveUpdates, ImageView imageViewImgSlide,
      ImageView imageViewInfographics, ImageView imageViewPlay, ImageView imageViewPodCast,
      ImageView imageViewRound, ShapeableImageView img, RelativeLayout rlLiveContainer,
      TextView textViewSlugName, CustomTextView title, TextView tvLiveUpdates, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSlugColor = cvSlugColor;
    this.groupLiveUpdates = groupLiveUpdates;
    this.imageViewImgSlide = imageViewImgSlide;
    this.imageViewInfographics = imageViewInfographics;
    this.imageViewPlay = imageViewPlay;
    this.imageViewPodCast = imageViewPodCast;
    this.imageViewRound = imageViewRound;
    this.img = img;
    this.rlLiveContainer = rlLiveContainer;
    this.textViewSlugName = textViewSlugName;
    this.title = title;
    this.tvLiveUpdates = tvLiveUpdates;
    this.view = view;
  }

  public abstract void setArticle(@Nullable HomeArticle article);

  @Nullable
  public HomeArticle getArticle() {
    return mArticle;
  }

  @NonNull
  public static ItemHomeHeaderEngSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, giving the same result as calling the four-argument overload
    // with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeHeaderEngSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true the inflated view is added to root; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemHomeHeaderEngSBinding>inflateInternal(inflater, R.layout.item_home_header_eng_s, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeHeaderEngSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeHeaderEngSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied to the root view.
    return ViewDataBinding.<ItemHomeHeaderEngSBinding>inflateInternal(inflater, R.layout.item_home_header_eng_s, null, false, component);
  }

  @NonNull
  public static ItemHomeHeaderEngSBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeHeaderEngSBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout instead of inflating a new one.
    return (ItemHomeHeaderEngSBinding)bind(component, view, R.layout.item_home_header_eng_s);
  }
}
