/*
 * Holds the views of the item_native_ad_english layout and the Advt they show, and offers static
 * inflate and bind entry points for that layout. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those inflate
 * R.layout.item_native_ad_english through ViewDataBinding.inflateInternal, and bind wraps a view
 * that is already inflated. setAd is abstract, so the subclass both stores the ad and schedules
 * the rebind, while getAd only returns the stored field.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public abstract class ItemNativeAdEnglishBinding extends ViewDataBinding {
    /**
     * The view references are final, set once by the constructor and marked non-null, so they stay
     * fixed for the life of the binding.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView img;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout outerLayout;
    @NonNull
    public final com.online.androidJalratix.ui.customview.CustomTextView tvDescription;
    @NonNull
    public final com.online.androidJalratix.ui.customview.AppFixedFontTextView tvTitle;
    @NonNull
    public final android.view.View view1;
    /**
     * Written by the subclass's setAd and read by getAd. It is null until an ad is set.
     */
    @Bindable
    protected com.online.commons.data.model.advts.Advt mAd;
    /**
     * _localFieldCount is forwarded to ViewDataBinding, and the subclass passes 0. The order of
     * the view arguments must match the subclass's casts.
     */
    protected ItemNativeAdEnglishBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView img
        , androidx.constraintlayout.widget.ConstraintLayout innerLayout, androidx.constraintlayout.widget.ConstraintLayout outerLayout
        , com.online.androidJalratix.ui.customview.CustomTextView tvDescription, com.online.androidJalratix.ui.customview.AppFixedFontTextView tvTitle
        , android.view.View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.innerLayout = innerLayout;
        this.outerLayout = outerLayout;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.view1 = view1;
    }
    public abstract void setAd(@Nullable com.online.commons.data.model.advts.Advt Ad);
    @Nullable
    public com.online.commons.data.model.advts.Advt getAd() {
        return mAd;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view is
     * not added to it.
     */
    @NonNull
    public static ItemNativeAdEnglishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNativeAdEnglishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemNativeAdEnglishBinding>inflateInternal(inflater, R.layout.item_native_ad_english, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNativeAdEnglishBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNativeAdEnglishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemNativeAdEnglishBinding>inflateInternal(inflater, R.layout.item_native_ad_english, null, false, component);
    }
    @NonNull
    public static ItemNativeAdEnglishBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNativeAdEnglishBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast depends on the view having come from item_native_ad_english.
        return (ItemNativeAdEnglishBinding)bind(component, view, R.layout.item_native_ad_english);
    }
}
