/*
 * Holds typed references to the views of the item_home layout and the HomeArticle shown in them,
 * and offers static factories that either inflate that layout or attach to a root inflated
 * earlier. Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and that twin calls ViewDataBinding with
 * R.layout.item_home. The class is abstract: a subclass supplies setArticle and the work of
 * pushing the article into the views. The constructor sets the view fields once, and they are
 * final.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.online.androidJalratix.data.models.home.HomeArticle;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;

public abstract class ItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View dumy;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final TextView textPremium;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final AppFixedFontTextView tvSlugName;

  @NonNull
  public final View view1;

  @NonNull
  public final AppFixedFontTextView viewCount;

  @Bindable
  protected HomeArticle mArticle;

  /**
   * The subclass passes the views it has already located, in the parameter order shown;
   * _localFieldCount goes to ViewDataBinding unchanged, and each argument is stored in the field
   * of the same name.
   */
  protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View dumy, LinearLayout dynamicLayout, ShapeableImageView img,
      ConstraintLayout innerLayout, ConstraintLayout outerLayout, TextView textPremium,
      CustomTextView title, AppFixedFontTextView tvSlugName, View view1,
      AppFixedFontTextView viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.dumy = dumy;
    this.dynamicLayout = dynamicLayout;
    this.img = img;
    this.innerLayout = innerLayout;
    this.outerLayout = outerLayout;
    this.textPremium = textPremium;
    this.title = title;
    this.tvSlugName = tvSlugName;
    this.view1 = view1;
    this.viewCount = viewCount;
  }

  /**
   * In ItemHomeBindingImpl this stores the article, marks it dirty, notifies observers and
   * schedules a rebind; the annotation allows null.
   */
  public abstract void setArticle(@Nullable HomeArticle article);

  @Nullable
  public HomeArticle getArticle() {
    return mArticle;
  }

  /**
   * Convenience form that uses the process-wide default DataBindingComponent, so binding adapters
   * resolve the same way as for DataBindingUtil calls that take no component.
   */
  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use DataBindingUtil.inflate(inflater, com.online.androidJalratix.R.layout.item_home, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal builds R.layout.item_home, optionally under parent, and returns its binding;
    // the type argument only fixes the declared return type.
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, parent, attachToParent, component);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached (parent null, attachToParent false), so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use DataBindingUtil.inflate(inflater, com.online.androidJalratix.R.layout.item_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_home instead of building a new one; the default
   * component is used as in inflate.
   */
  public static ItemHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is looked up by R.layout.item_home and returns the general binding
    // type; the cast narrows it to this class.
    return (ItemHomeBinding)bind(component, view, R.layout.item_home);
  }
}
