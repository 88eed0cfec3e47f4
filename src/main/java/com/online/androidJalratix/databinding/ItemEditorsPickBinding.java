/*
 * Exposes the views of the item_editors_pick layout as typed public fields and holds two bindable
 * values, an EditorsPickJson article and an EditorsPickViewModel. Their setters are abstract, so a
 * subclass decides how a new value reaches the views. Callers get an instance in one of two ways:
 * inflate builds the layout from R.layout.item_editors_pick, and bind wraps a view that was
 * already inflated. Both paths hand a binding component to ViewDataBinding, using
 * DataBindingUtil's default when none is given. The getters only return the last values stored in
 * mArticle and mViewModel.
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
import com.online.androidJalratix.data.models.editorspick.EditorsPickJson;
import com.online.androidJalratix.ui.customview.CustomTextView;
import com.online.androidJalratix.ui.editorspick.EditorsPickViewModel;

public abstract class ItemEditorsPickBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final ImageView imageIcon;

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
  public final ImageView videoIcon;

  @NonNull
  public final View view1;

  /**
   * Last article stored through setArticle and returned by getArticle; it is null until a value is
   * set.
   */
  @Bindable
  protected EditorsPickJson mArticle;

  /**
   * Last view model stored through setViewModel and returned by getViewModel; it is null until a
   * value is set.
   */
  @Bindable
  protected EditorsPickViewModel mViewModel;

  /**
   * Receives views that the subclass has already located and stores them unchanged;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemEditorsPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dynamicLayout, ImageView imageIcon, ShapeableImageView img,
      ConstraintLayout innerLayout, ConstraintLayout outerLayout, TextView textPremium,
      CustomTextView title, ImageView videoIcon, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicLayout = dynamicLayout;
    this.imageIcon = imageIcon;
    this.img = img;
    this.innerLayout = innerLayout;
    this.outerLayout = outerLayout;
    this.textPremium = textPremium;
    this.title = title;
    this.videoIcon = videoIcon;
    this.view1 = view1;
  }

  public abstract void setArticle(@Nullable EditorsPickJson article);

  @Nullable
  public EditorsPickJson getArticle() {
    return mArticle;
  }

  public abstract void setViewModel(@Nullable EditorsPickViewModel viewModel);

  @Nullable
  public EditorsPickViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form, supplying DataBindingUtil's default component.
   */
  @NonNull
  public static ItemEditorsPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorsPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so inflateInternal builds the binding that matches item_editors_pick.
    return ViewDataBinding.<ItemEditorsPickBinding>inflateInternal(inflater, R.layout.item_editors_pick, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static ItemEditorsPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorsPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditorsPickBinding>inflateInternal(inflater, R.layout.item_editors_pick, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere from item_editors_pick, using the default component.
   */
  public static ItemEditorsPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorsPickBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for the view; the result is
    // cast to this type.
    return (ItemEditorsPickBinding)bind(component, view, R.layout.item_editors_pick);
  }
}
