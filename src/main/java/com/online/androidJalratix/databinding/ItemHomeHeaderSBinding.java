/*
 * Declares the typed view holder for the item_home_header_s layout. Its views differ from the eng
 * header holders: a Barrier, a dummy view, two ConstraintLayouts, a play icon, a premium label,
 * and AppFixedFontTextView fields for the slug name and a view count. Public final fields expose
 * the views after inflation, and a protected article slot holds the HomeArticle to display.
 * inflate and bind give this layout resource to the ViewDataBinding base, which builds the
 * concrete subclass and passes the located views to the constructor; setArticle is left abstract
 * for that subclass.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.home.HomeArticle;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;

@SuppressWarnings("unchecked")
public abstract class ItemHomeHeaderSBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View dummy;

  @NonNull
  public final ShapeableImageView img;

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
  public final AppFixedFontTextView viewCount;

  /**
   * getArticle returns this field as is, null included.
   */
  @Bindable
  protected HomeArticle mArticle;

  /**
   * Only assigns the views handed in, in parameter order; nothing is looked up here.
   */
  protected ItemHomeHeaderSBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View dummy, ShapeableImageView img, ConstraintLayout outerLayout,
      AppCompatImageView play, ConstraintLayout textContainer, TextView textPremium,
      CustomTextView title, AppFixedFontTextView tvSlugName, AppFixedFontTextView viewCount) {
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
    this.viewCount = viewCount;
  }

  public abstract void setArticle(@Nullable HomeArticle article);

  @Nullable
  public HomeArticle getArticle() {
    return mArticle;
  }

  @NonNull
  public static ItemHomeHeaderSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it matches the four-argument overload given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeHeaderSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the view is also
    // added to it.
    return ViewDataBinding.<ItemHomeHeaderSBinding>inflateInternal(inflater, R.layout.item_home_header_s, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeHeaderSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeHeaderSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view receives no container layout parameters.
    return ViewDataBinding.<ItemHomeHeaderSBinding>inflateInternal(inflater, R.layout.item_home_header_s, null, false, component);
  }

  @NonNull
  public static ItemHomeHeaderSBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeHeaderSBinding bind(@NonNull View view, @Nullable Object component) {
    // Produces a binding for an existing view inflated from item_home_header_s instead of
    // inflating a new one.
    return (ItemHomeHeaderSBinding)bind(component, view, R.layout.item_home_header_s);
  }
}
