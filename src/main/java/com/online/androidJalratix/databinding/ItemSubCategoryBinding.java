/*
 * Declares the data-binding class for the sub-category item. It exposes rlItem and text1 and a
 * bindable Channel held in mChannel. Every inflate and bind overload ends in the ViewDataBinding
 * helpers with the item_sub_category layout, using the default binding component from
 * DataBindingUtil when none is passed. setChannel is abstract, so a concrete subclass decides how
 * the channel reaches the views. getChannel only returns mChannel, which stays null until
 * something assigns it.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channel.Channel;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public abstract class ItemSubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final AppFixedFontTextView text1;

  @Bindable
  protected Channel mChannel;

  /**
   * Passes the component, root and local field count to ViewDataBinding before storing the two
   * child views.
   */
  protected ItemSubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlItem, AppFixedFontTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItem = rlItem;
    this.text1 = text1;
  }

  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal, which handles attaching to root. Nothing is
    // added here by hand.
    return ViewDataBinding.<ItemSubCategoryBinding>inflateInternal(inflater, R.layout.item_sub_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ItemSubCategoryBinding>inflateInternal(inflater, R.layout.item_sub_category, null, false, component);
  }

  public static ItemSubCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through ViewDataBinding's static bind with this layout's ID. The cast assumes the
    // view was inflated from item_sub_category.
    return (ItemSubCategoryBinding)bind(component, view, R.layout.item_sub_category);
  }
}
