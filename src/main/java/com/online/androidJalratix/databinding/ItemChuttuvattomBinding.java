/*
 * Holds the views of the item_chuttuvattom layout, a CardView, a CustomTextView and a
 * ShapeableImageView, together with a bindable Channel variable named section. The static
 * factories inflate or bind R.layout.item_chuttuvattom through ViewDataBinding, which returns the
 * concrete subclass. That subclass implements setSection to fill mSection, which getSection reads
 * back.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channel.Channel;
import com.online.androidJalratix.ui.customview.CustomTextView;

public abstract class ItemChuttuvattomBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final CustomTextView gridText;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Section value for this item; it is null until setSection is called and is written only by the
   * subclass.
   */
  @Bindable
  protected Channel mSection;

  protected ItemChuttuvattomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvItem, CustomTextView gridText, ShapeableImageView ivCover) {
    // Calls super first so that the final view fields can then be assigned from the views the
    // subclass has already resolved.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
    this.gridText = gridText;
    this.ivCover = ivCover;
  }

  public abstract void setSection(@Nullable Channel section);

  @Nullable
  public Channel getSection() {
    return mSection;
  }

  @NonNull
  public static ItemChuttuvattomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default DataBindingComponent, which may be null, and forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChuttuvattomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only if attachToRoot is true; a null root with attachToRoot
    // true cannot attach anything.
    return ViewDataBinding.<ItemChuttuvattomBinding>inflateInternal(inflater, R.layout.item_chuttuvattom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChuttuvattomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChuttuvattomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the returned root has no parent and no parent-derived
    // layout params.
    return ViewDataBinding.<ItemChuttuvattomBinding>inflateInternal(inflater, R.layout.item_chuttuvattom, null, false, component);
  }

  public static ItemChuttuvattomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChuttuvattomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is item_chuttuvattom, because bind resolves the
    // binding type from that layout id.
    return (ItemChuttuvattomBinding)bind(component, view, R.layout.item_chuttuvattom);
  }
}
