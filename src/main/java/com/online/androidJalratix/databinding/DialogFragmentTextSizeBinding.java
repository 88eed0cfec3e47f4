/*
 * Declares the data-binding class for the text-size dialog: public final fields for eleven views
 * of R.layout.dialog_fragment_text_size plus a bindable TextSizeViewModel reference. The class is
 * abstract, so a concrete instance comes from ViewDataBinding, which inflates or binds the layout
 * and fills the fields through the protected constructor. Every inflate and bind overload ends at
 * that layout id, using either the default component from DataBindingUtil or one the caller gives.
 * The view model reaches the layout only through setViewModel.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.textSize.TextSizeViewModel;

public abstract class DialogFragmentTextSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSave;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout clTextSize;

  @NonNull
  public final AppFixedFontTextView fontsize;

  @NonNull
  public final ImageView langminus;

  @NonNull
  public final ImageView langplus;

  @NonNull
  public final RelativeLayout rlBottomVersion;

  @NonNull
  public final AppFixedFontTextView sampleTextView;

  @NonNull
  public final ScrollView svMiddle;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final WebView web;

  @Bindable
  protected TextSizeViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments arrive already found, so
   * this constructor only stores them.
   */
  protected DialogFragmentTextSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btSave, Button btnCancel, ConstraintLayout clTextSize, AppFixedFontTextView fontsize,
      ImageView langminus, ImageView langplus, RelativeLayout rlBottomVersion,
      AppFixedFontTextView sampleTextView, ScrollView svMiddle, ConstraintLayout topLayout,
      WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.btnCancel = btnCancel;
    this.clTextSize = clTextSize;
    this.fontsize = fontsize;
    this.langminus = langminus;
    this.langplus = langplus;
    this.rlBottomVersion = rlBottomVersion;
    this.sampleTextView = sampleTextView;
    this.svMiddle = svMiddle;
    this.topLayout = topLayout;
    this.web = web;
  }

  /**
   * Abstract, so what setting a model does, including whether mViewModel is updated, is defined by
   * the concrete binding class.
   */
  public abstract void setViewModel(@Nullable TextSizeViewModel viewModel);

  @Nullable
  public TextSizeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, supplying the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into root as attachToRoot directs and returns the
    // binding made for it, typed by the explicit type argument.
    return ViewDataBinding.<DialogFragmentTextSizeBinding>inflateInternal(inflater, R.layout.dialog_fragment_text_size, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view itself.
    return ViewDataBinding.<DialogFragmentTextSizeBinding>inflateInternal(inflater, R.layout.dialog_fragment_text_size, null, false, component);
  }

  public static DialogFragmentTextSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentTextSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the view and layout id; the cast holds
    // only when the view came from this text-size layout.
    return (DialogFragmentTextSizeBinding)bind(component, view, R.layout.dialog_fragment_text_size);
  }
}
