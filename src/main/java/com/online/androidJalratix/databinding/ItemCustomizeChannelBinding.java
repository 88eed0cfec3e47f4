/*
 * Declares the binding for a customize-channel row: a checkbox, the ConstraintLayout item, a
 * fixed-font text view, and a bindable Channel. Subclasses must implement setChannel. getChannel
 * returns whatever was last stored, or null before any call. The static inflate and bind overloads
 * all resolve the item_customize_channel layout, and those without a component use
 * DataBindingUtil's default.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channel.Channel;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public abstract class ItemCustomizeChannelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbChannel;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppFixedFontTextView tvChannel;

  @Bindable
  protected Channel mChannel;

  protected ItemCustomizeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbChannel, ConstraintLayout clItem, AppFixedFontTextView tvChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChannel = cbChannel;
    this.clItem = clItem;
    this.tvChannel = tvChannel;
  }

  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  @NonNull
  public static ItemCustomizeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomizeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_customize_channel under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ItemCustomizeChannelBinding>inflateInternal(inflater, R.layout.item_customize_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomizeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomizeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, no parent layout parameters are applied.
    return ViewDataBinding.<ItemCustomizeChannelBinding>inflateInternal(inflater, R.layout.item_customize_channel, null, false, component);
  }

  public static ItemCustomizeChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomizeChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the resulting binding to this type.
    return (ItemCustomizeChannelBinding)bind(component, view, R.layout.item_customize_channel);
  }
}
