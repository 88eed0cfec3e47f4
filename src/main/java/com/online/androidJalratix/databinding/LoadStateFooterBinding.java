/*
 * Declares the data-binding type for R.layout.load_state_footer, holding its error text, progress
 * bar, retry button and loading text as final fields. Unlike a plain view binding, it is built
 * through ViewDataBinding: the inflate overloads call inflateInternal with the layout id, and the
 * bind overloads call ViewDataBinding's bind. The object returned is therefore produced by the
 * data-binding runtime for that layout. The overloads without a component argument take
 * DataBindingUtil's default component and delegate to the deprecated Object-typed versions, which
 * do the actual work.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public abstract class LoadStateFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final AppFixedFontTextView tvLoading;

  /**
   * Protected, so only a subclass created by the data-binding runtime supplies the views; the
   * component, root and _localFieldCount are handed to ViewDataBinding unchanged.
   */
  protected LoadStateFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, ProgressBar progressBar, Button retryButton,
      AppFixedFontTextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, if one was set, then takes the
    // deprecated path below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.load_state_footer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one call, and attachToRoot goes straight to the
    // inflater, so the inflater attaches the root itself.
    return ViewDataBinding.<LoadStateFooterBinding>inflateInternal(inflater, R.layout.load_state_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.load_state_footer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<LoadStateFooterBinding>inflateInternal(inflater, R.layout.load_state_footer, null, false, component);
  }

  public static LoadStateFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LoadStateFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree already inflated from load_state_footer; the cast relies on the runtime
    // producing a LoadStateFooterBinding for that layout id.
    return (LoadStateFooterBinding)bind(component, view, R.layout.load_state_footer);
  }
}
