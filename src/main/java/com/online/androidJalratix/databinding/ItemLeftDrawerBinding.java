/*
 * Abstract data-binding holder for the item_left_drawer layout that exposes twelve child views as
 * public final fields and carries one bindable Channel. The static inflate overloads create the
 * view tree from the layout, and bind wraps an existing one. The overloads without a component
 * argument supply DataBindingUtil's default component and forward to the deprecated versions,
 * which hand off to ViewDataBinding. Writing the channel is left to the abstract setChannel, so a
 * concrete subclass decides how the value reaches the views, while getChannel simply reads back
 * the stored field.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channel.Channel;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public abstract class ItemLeftDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAdIcon;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppFixedFontTextView newp;

  @NonNull
  public final TextView textViewWithBadge;

  @NonNull
  public final AppFixedFontTextView tvAdName;

  @NonNull
  public final AppFixedFontTextView tvName;

  @NonNull
  public final View vAdBorder;

  @NonNull
  public final View vBorder;

  @Bindable
  protected Channel mChannel;

  /**
   * Subclasses pass views already cast to these types, in this parameter order, which follows the
   * field names alphabetically.
   */
  protected ItemLeftDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAd, ConstraintLayout clItem, ImageView ivAdIcon, ImageView ivAdImage,
      ImageView ivForward, ImageView ivIcon, AppFixedFontTextView newp, TextView textViewWithBadge,
      AppFixedFontTextView tvAdName, AppFixedFontTextView tvName, View vAdBorder, View vBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAd = clAd;
    this.clItem = clItem;
    this.ivAdIcon = ivAdIcon;
    this.ivAdImage = ivAdImage;
    this.ivForward = ivForward;
    this.ivIcon = ivIcon;
    this.newp = newp;
    this.textViewWithBadge = textViewWithBadge;
    this.tvAdName = tvAdName;
    this.tvName = tvName;
    this.vAdBorder = vAdBorder;
    this.vBorder = vBorder;
  }

  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    // Returns whatever was last stored, including null, without triggering a rebind.
    return mChannel;
  }

  @NonNull
  public static ItemLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeftDrawerBinding>inflateInternal(inflater, R.layout.item_left_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLeftDrawerBinding>inflateInternal(inflater, R.layout.item_left_drawer, null, false, component);
  }

  public static ItemLeftDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeftDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLeftDrawerBinding)bind(component, view, R.layout.item_left_drawer);
  }
}
