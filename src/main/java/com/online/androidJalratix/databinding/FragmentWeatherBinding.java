/*
 * Declares the view fields for the weather screen layout, the weather view model it shows, and
 * static inflate and bind entry points. A subclass locates the views and passes them to the
 * protected constructor, which stores each one in a final field. The subclass also implements
 * setViewModel. getViewModel simply returns whatever mViewModel holds, which stays null until
 * something assigns it. Overloads without a component argument use the library's default binding
 * component, and every path resolves against the fragment_weather layout.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.AndroidJalratix.view.SquareImageView;
import com.online.androidJalratix.ui.weather.WeatherViewModel;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
  /**
   * Square image view from a separate package, used as a background image view.
   */
  @NonNull
  public final SquareImageView bgWeather;

  @NonNull
  public final ConstraintLayout clCloud;

  @NonNull
  public final ConstraintLayout clHumidity;

  @NonNull
  public final ConstraintLayout clSpinner;

  @NonNull
  public final ConstraintLayout clVisibility;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View dividerSpinnerHumidity;

  @NonNull
  public final ImageView imageWeather;

  @NonNull
  public final ImageView ivCloudCover;

  @NonNull
  public final ImageView ivHumidity;

  @NonNull
  public final ImageView ivVisibility;

  /**
   * key1 and key2 are AppCompatImageView, not the plain ImageView used by the other icons.
   */
  @NonNull
  public final AppCompatImageView key1;

  @NonNull
  public final AppCompatImageView key2;

  @NonNull
  public final AppFixedFontTextView placeWeather;

  /**
   * Plain ProgressBar in the layout, separate from the progress view stub below.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * The two spinners sit next to each other.
   */
  @NonNull
  public final AppCompatSpinner spinnerMain;

  @NonNull
  public final AppCompatSpinner spinnerSub;

  /**
   * Swipe layout field; the root's type is fixed by the layout file.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppFixedFontTextView textCloudCover;

  @NonNull
  public final AppFixedFontTextView textCloudCoverHeader;

  @NonNull
  public final AppFixedFontTextView textHumidity;

  @NonNull
  public final AppFixedFontTextView textHumidityHeader;

  /**
   * Text fields use AppFixedFontTextView.
   */
  @NonNull
  public final AppFixedFontTextView textTemperature;

  @NonNull
  public final AppFixedFontTextView textType;

  @NonNull
  public final AppFixedFontTextView textVisibility;

  @NonNull
  public final AppFixedFontTextView textVisibilityHeader;

  /**
   * Wraps a ViewStub; its view and binding stay null until the stub inflates.
   */
  @NonNull
  public final ViewStubProxy viewStubProgress;

  @Bindable
  protected WeatherViewModel mViewModel;

  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView bgWeather, ConstraintLayout clCloud, ConstraintLayout clHumidity,
      ConstraintLayout clSpinner, ConstraintLayout clVisibility, View dividerSpinnerHumidity,
      ImageView imageWeather, ImageView ivCloudCover, ImageView ivHumidity, ImageView ivVisibility,
      AppCompatImageView key1, AppCompatImageView key2, AppFixedFontTextView placeWeather,
      ProgressBar progress, AppCompatSpinner spinnerMain, AppCompatSpinner spinnerSub,
      SwipeRefreshLayout swipeLayout, AppFixedFontTextView textCloudCover,
      AppFixedFontTextView textCloudCoverHeader, AppFixedFontTextView textHumidity,
      AppFixedFontTextView textHumidityHeader, AppFixedFontTextView textTemperature,
      AppFixedFontTextView textType, AppFixedFontTextView textVisibility,
      AppFixedFontTextView textVisibilityHeader, ViewStubProxy viewStubProgress) {
    // All views arrive already resolved; the constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgWeather = bgWeather;
    this.clCloud = clCloud;
    this.clHumidity = clHumidity;
    this.clSpinner = clSpinner;
    this.clVisibility = clVisibility;
    this.dividerSpinnerHumidity = dividerSpinnerHumidity;
    this.imageWeather = imageWeather;
    this.ivCloudCover = ivCloudCover;
    this.ivHumidity = ivHumidity;
    this.ivVisibility = ivVisibility;
    this.key1 = key1;
    this.key2 = key2;
    this.placeWeather = placeWeather;
    this.progress = progress;
    this.spinnerMain = spinnerMain;
    this.spinnerSub = spinnerSub;
    this.swipeLayout = swipeLayout;
    this.textCloudCover = textCloudCover;
    this.textCloudCoverHeader = textCloudCoverHeader;
    this.textHumidity = textHumidity;
    this.textHumidityHeader = textHumidityHeader;
    this.textTemperature = textTemperature;
    this.textType = textType;
    this.textVisibility = textVisibility;
    this.textVisibilityHeader = textVisibilityHeader;
    this.viewStubProgress = viewStubProgress;
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable WeatherViewModel viewModel);

  @Nullable
  public WeatherViewModel getViewModel() {
    // Returns null until a model has been stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_weather and returns a binding of this type.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View view) {
    // Expects view to be the root of an inflated fragment_weather layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (FragmentWeatherBinding)bind(component, view, R.layout.fragment_weather);
  }
}
