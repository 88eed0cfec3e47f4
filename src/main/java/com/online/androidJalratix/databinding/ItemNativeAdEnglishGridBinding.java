/*
 * Holds the views of the item_native_ad_english_grid layout and the Advt they show, and offers
 * static inflate and bind entry points for that layout. The inflate overloads without a component
 * use DataBindingUtil's default component and delegate to the overloads that take one. Those
 * inflate R.layout.item_native_ad_english_grid through ViewDataBinding.inflateInternal, and bind
 * wraps a view that is already inflated. setAd is abstract and is implemented by the subclass,
 * while getAd only returns the stored field.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public abstract class ItemNativeAdEnglishGridBinding extends ViewDataBinding {
    /**
     * The five view fields are final and are set once in the constructor from the subclass's
     * lookup.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView img;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout outerLayout;
    @NonNull
    public final com.online.androidJalratix.ui.customview.CustomTextView title;
    @NonNull
    public final com.online.androidJalratix.ui.customview.AppFixedFontTextView tvSlugName;
    /**
     * Null until setAd runs, and read back by getAd.
     */
    @Bindable
    protected com.online.commons.data.model.advts.Advt mAd;
    /**
     * The order of the arguments must match the order of the subclass's casts, or views end up in
     * the wrong fields. _localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemNativeAdEnglishGridBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView img
        , androidx.constraintlayout.widget.ConstraintLayout innerLayout, androidx.constraintlayout.widget.ConstraintLayout outerLayout
        , com.online.androidJalratix.ui.customview.CustomTextView title, com.online.androidJalratix.ui.customview.AppFixedFontTextView tvSlugName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.innerLayout = innerLayout;
        this.outerLayout = outerLayout;
        this.title = title;
        this.tvSlugName = tvSlugName;
    }
    public abstract void setAd(@Nullable com.online.commons.data.model.advts.Advt Ad);
    @Nullable
    public com.online.commons.data.model.advts.Advt getAd() {
        return mAd;
    }

    @NonNull
    public static ItemNativeAdEnglishGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNativeAdEnglishGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemNativeAdEnglishGridBinding>inflateInternal(inflater, R.layout.item_native_ad_english_grid, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNativeAdEnglishGridBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNativeAdEnglishGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemNativeAdEnglishGridBinding>inflateInternal(inflater, R.layout.item_native_ad_english_grid, null, false, component);
    }
    @NonNull
    public static ItemNativeAdEnglishGridBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNativeAdEnglishGridBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast depends on the view having come from item_native_ad_english_grid.
        return (ItemNativeAdEnglishGridBinding)bind(component, view, R.layout.item_native_ad_english_grid);
    }
}
