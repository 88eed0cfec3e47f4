/*
 * Holds the views of the item_native_ad_grid layout and the Advt they show, with static inflate
 * and bind entry points for that layout. The inflate calls without a component supply
 * DataBindingUtil's default component and forward to the overloads that take one. Those inflate
 * R.layout.item_native_ad_grid through ViewDataBinding.inflateInternal, and bind attaches to a
 * view that is already inflated. setAd is left abstract so the subclass can store the ad and
 * schedule a rebind, while getAd only returns the field.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public abstract class ItemNativeAdGridBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once by the constructor, so callers can hold these
     * references for the life of the binding.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView img;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout outerLayout;
    @NonNull
    public final com.online.androidJalratix.ui.customview.AppFixedFontTextView textTag;
    @NonNull
    public final com.online.androidJalratix.ui.customview.CustomTextView title;
    /**
     * Set by the subclass's setAd and null until then.
     */
    @Bindable
    protected com.online.commons.data.model.advts.Advt mAd;
    /**
     * The argument order, with textTag before title, must match the subclass's casts.
     */
    protected ItemNativeAdGridBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView img
        , androidx.constraintlayout.widget.ConstraintLayout innerLayout, androidx.constraintlayout.widget.ConstraintLayout outerLayout
        , com.online.androidJalratix.ui.customview.AppFixedFontTextView textTag
        , com.online.androidJalratix.ui.customview.CustomTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.innerLayout = innerLayout;
        this.outerLayout = outerLayout;
        this.textTag = textTag;
        this.title = title;
    }
    public abstract void setAd(@Nullable com.online.commons.data.model.advts.Advt Ad);
    @Nullable
    public com.online.commons.data.model.advts.Advt getAd() {
        return mAd;
    }

    @NonNull
    public static ItemNativeAdGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNativeAdGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemNativeAdGridBinding>inflateInternal(inflater, R.layout.item_native_ad_grid, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNativeAdGridBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNativeAdGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemNativeAdGridBinding>inflateInternal(inflater, R.layout.item_native_ad_grid, null, false, component);
    }
    @NonNull
    public static ItemNativeAdGridBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNativeAdGridBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast depends on the view having come from item_native_ad_grid.
        return (ItemNativeAdGridBinding)bind(component, view, R.layout.item_native_ad_grid);
    }
}
