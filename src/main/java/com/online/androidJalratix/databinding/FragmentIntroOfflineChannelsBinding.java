/*
 * Declares the view fields and factory methods for the fragment_intro_offline_channels layout and
 * leaves setViewModel to a subclass, which does the binding. Callers get an instance from inflate
 * or bind, use the views it exposes, and supply an IntroHelpViewModel through setViewModel;
 * getViewModel returns whatever was last stored in mViewModel.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.intro.IntroHelpViewModel;

public abstract class FragmentIntroOfflineChannelsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTextSize;

  @NonNull
  public final CardView cvEnglish;

  @NonNull
  public final CardView cvMalayalam;

  @NonNull
  public final AppFixedFontTextView fontsize;

  @NonNull
  public final ImageView ivEngLogo;

  @NonNull
  public final ImageView ivEnglish;

  @NonNull
  public final ImageView ivMalLogo;

  @NonNull
  public final ImageView ivMalayalam;

  @NonNull
  public final ImageView langminus;

  @NonNull
  public final ImageView langplus;

  @NonNull
  public final AppFixedFontTextView sampleTextView;

  @NonNull
  public final AppFixedFontTextView tvEnglish;

  @NonNull
  public final AppFixedFontTextView tvMalayalam;

  @NonNull
  public final AppFixedFontTextView tvSetDefaultEdition;

  @Bindable
  protected IntroHelpViewModel mViewModel;

  /**
   * The subclass passes each view already cast from its bindings array, and _localFieldCount tells
   * the base class how many observable values it will watch.
   */
  protected FragmentIntroOfflineChannelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTextSize, CardView cvEnglish, CardView cvMalayalam,
      AppFixedFontTextView fontsize, ImageView ivEngLogo, ImageView ivEnglish, ImageView ivMalLogo,
      ImageView ivMalayalam, ImageView langminus, ImageView langplus,
      AppFixedFontTextView sampleTextView, AppFixedFontTextView tvEnglish,
      AppFixedFontTextView tvMalayalam, AppFixedFontTextView tvSetDefaultEdition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTextSize = clTextSize;
    this.cvEnglish = cvEnglish;
    this.cvMalayalam = cvMalayalam;
    this.fontsize = fontsize;
    this.ivEngLogo = ivEngLogo;
    this.ivEnglish = ivEnglish;
    this.ivMalLogo = ivMalLogo;
    this.ivMalayalam = ivMalayalam;
    this.langminus = langminus;
    this.langplus = langplus;
    this.sampleTextView = sampleTextView;
    this.tvEnglish = tvEnglish;
    this.tvMalayalam = tvMalayalam;
    this.tvSetDefaultEdition = tvSetDefaultEdition;
  }

  public abstract void setViewModel(@Nullable IntroHelpViewModel viewModel);

  @Nullable
  public IntroHelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentIntroOfflineChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false the new view is not added to
    // root, but root still supplies its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroOfflineChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding that matches it.
    return ViewDataBinding.<FragmentIntroOfflineChannelsBinding>inflateInternal(inflater, R.layout.fragment_intro_offline_channels, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroOfflineChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroOfflineChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<FragmentIntroOfflineChannelsBinding>inflateInternal(inflater, R.layout.fragment_intro_offline_channels, null, false, component);
  }

  @NonNull
  public static FragmentIntroOfflineChannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroOfflineChannelsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks the binding up by the layout id, so view must come from
    // fragment_intro_offline_channels for the cast to hold.
    return (FragmentIntroOfflineChannelsBinding)bind(component, view, R.layout.fragment_intro_offline_channels);
  }
}
