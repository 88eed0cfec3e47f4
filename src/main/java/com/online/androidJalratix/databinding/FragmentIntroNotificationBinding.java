/*
 * Declares typed handles for the views of the fragment_intro_notification layout and a nullable,
 * bindable IntroNotificationViewModel slot. Assigning the model is left to the abstract
 * setViewModel, which a subclass implements. Every inflate and bind overload resolves to
 * R.layout.fragment_intro_notification. The short forms supply DataBindingUtil's default component
 * and delegate to the deprecated overloads that take it. tvMalayalam is typed as a plain TextView,
 * while the other text views use FixedFontTextView.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.intro.IntroNotificationViewModel;
import com.online.commons.customView.FixedFontTextView;

public abstract class FragmentIntroNotificationBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvEnableAlerts;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatRadioButton rbEnglish;

  @NonNull
  public final AppCompatRadioButton rbMalayalam;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final SwitchCompat svEnableAlerts;

  @NonNull
  public final SwitchCompat svEnableAllCategories;

  @NonNull
  public final FixedFontTextView tvEnableAlerts;

  @NonNull
  public final FixedFontTextView tvEnableAllCategories;

  @NonNull
  public final FixedFontTextView tvEnglish;

  @NonNull
  public final FixedFontTextView tvInterestCategories;

  @NonNull
  public final FixedFontTextView tvInterestCategoriesDesc;

  @NonNull
  public final TextView tvMalayalam;

  @NonNull
  public final FixedFontTextView tvSelectlanguage;

  @NonNull
  public final View vBorder;

  /**
   * This is null until setViewModel runs and may be set back to null. getViewModel returns it, and
   * a subclass reads it when binding.
   */
  @Bindable
  protected IntroNotificationViewModel mViewModel;

  /**
   * Each view is stored once and the fields are final, so the handles cannot change for the life
   * of the binding. _localFieldCount tells the base class how many observable fields will be
   * registered.
   */
  protected FragmentIntroNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvEnableAlerts, ProgressBar progress,
      AppCompatRadioButton rbEnglish, AppCompatRadioButton rbMalayalam,
      RecyclerView rvCategories, SwitchCompat svEnableAlerts, SwitchCompat svEnableAllCategories,
      FixedFontTextView tvEnableAlerts, FixedFontTextView tvEnableAllCategories,
      FixedFontTextView tvEnglish, FixedFontTextView tvInterestCategories,
      FixedFontTextView tvInterestCategoriesDesc, TextView tvMalayalam,
      FixedFontTextView tvSelectlanguage, View vBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvEnableAlerts = cvEnableAlerts;
    this.progress = progress;
    this.rbEnglish = rbEnglish;
    this.rbMalayalam = rbMalayalam;
    this.rvCategories = rvCategories;
    this.svEnableAlerts = svEnableAlerts;
    this.svEnableAllCategories = svEnableAllCategories;
    this.tvEnableAlerts = tvEnableAlerts;
    this.tvEnableAllCategories = tvEnableAllCategories;
    this.tvEnglish = tvEnglish;
    this.tvInterestCategories = tvInterestCategories;
    this.tvInterestCategoriesDesc = tvInterestCategoriesDesc;
    this.tvMalayalam = tvMalayalam;
    this.tvSelectlanguage = tvSelectlanguage;
    this.vBorder = vBorder;
  }

  /**
   * An implementation must assign mViewModel and schedule a rebind, because this class only reads
   * the field.
   */
  public abstract void setViewModel(@Nullable IntroNotificationViewModel viewModel);

  @Nullable
  public IntroNotificationViewModel getViewModel() {
    // This returns the reference most recently passed to setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentIntroNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, container, false) gives a root sized by container but not yet
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds its binding through the given
    // component.
    return ViewDataBinding.<FragmentIntroNotificationBinding>inflateInternal(inflater, R.layout.fragment_intro_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // This form is for callers without a parent view. It is equivalent to passing a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout attributes are not applied against any container.
    return ViewDataBinding.<FragmentIntroNotificationBinding>inflateInternal(inflater, R.layout.fragment_intro_notification, null, false, component);
  }

  public static FragmentIntroNotificationBinding bind(@NonNull View view) {
    // This binds a view that is already inflated from fragment_intro_notification, rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, which is why the result can be cast to this type.
    return (FragmentIntroNotificationBinding)bind(component, view, R.layout.fragment_intro_notification);
  }
}
