/*
 * Declares typed handles for the views of the fragment_intro_help layout plus one nullable,
 * bindable view-model slot. setViewModel is left abstract so that the subclass can store the model
 * and schedule the rebind. Every inflate and bind overload resolves to
 * R.layout.fragment_intro_help. The short forms supply DataBindingUtil's default component and
 * delegate to the deprecated forms that take a component explicitly. The view handles are final
 * and set once in the constructor; only mViewModel changes after construction.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.intro.IntroHelpViewModel;
import com.online.commons.customView.FixedFontTextView;

public abstract class FragmentIntroHelpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTextSize;

  @NonNull
  public final ConstraintLayout containerQr;

  @NonNull
  public final CardView cvEnglish;

  @NonNull
  public final CardView cvMalayalam;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ConstraintLayout fontContainer;

  @NonNull
  public final FixedFontTextView fontsize;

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
  public final SwitchCompat svEnableQuickRead;

  @NonNull
  public final FixedFontTextView tvEnableQuickRead;

  @NonNull
  public final FixedFontTextView tvEnglish;

  @NonNull
  public final FixedFontTextView tvIquickreadDesc;

  @NonNull
  public final FixedFontTextView tvMalayalam;

  @NonNull
  public final FixedFontTextView tvSetDefaultEdition;

  @NonNull
  public final WebView web;

  /**
   * This stays null until setViewModel is called, and it can be set back to null. getViewModel
   * returns it, and the subclass reads it when binding and when handling callbacks.
   */
  @Bindable
  protected IntroHelpViewModel mViewModel;

  /**
   * Every view argument is stored unchanged. _localFieldCount tells the base class how many
   * observable fields the subclass will register.
   */
  protected FragmentIntroHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTextSize, ConstraintLayout containerQr, CardView cvEnglish,
      CardView cvMalayalam, ImageView divider, ConstraintLayout fontContainer,
      FixedFontTextView fontsize, ImageView ivEngLogo, ImageView ivEnglish, ImageView ivMalLogo,
      ImageView ivMalayalam, ImageView langminus, ImageView langplus, SwitchCompat svEnableQuickRead,
      FixedFontTextView tvEnableQuickRead, FixedFontTextView tvEnglish,
      FixedFontTextView tvIquickreadDesc, FixedFontTextView tvMalayalam,
      FixedFontTextView tvSetDefaultEdition, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTextSize = clTextSize;
    this.containerQr = containerQr;
    this.cvEnglish = cvEnglish;
    this.cvMalayalam = cvMalayalam;
    this.divider = divider;
    this.fontContainer = fontContainer;
    this.fontsize = fontsize;
    this.ivEngLogo = ivEngLogo;
    this.ivEnglish = ivEnglish;
    this.ivMalLogo = ivMalLogo;
    this.ivMalayalam = ivMalayalam;
    this.langminus = langminus;
    this.langplus = langplus;
    this.svEnableQuickRead = svEnableQuickRead;
    this.tvEnableQuickRead = tvEnableQuickRead;
    this.tvEnglish = tvEnglish;
    this.tvIquickreadDesc = tvIquickreadDesc;
    this.tvMalayalam = tvMalayalam;
    this.tvSetDefaultEdition = tvSetDefaultEdition;
    this.web = web;
  }

  /**
   * An implementation must assign mViewModel and request a rebind, because this class only reads
   * the field.
   */
  public abstract void setViewModel(@Nullable IntroHelpViewModel viewModel);

  @Nullable
  public IntroHelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentIntroHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Typical use is inflate(inflater, container, false) in a fragment's view creation. The root
    // then gets layout parameters from container but is not yet attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds the matching binding through the
    // given component.
    return ViewDataBinding.<FragmentIntroHelpBinding>inflateInternal(inflater, R.layout.fragment_intro_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and attachToRoot false. The root's layout attributes are therefore not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIntroHelpBinding>inflateInternal(inflater, R.layout.fragment_intro_help, null, false, component);
  }

  public static FragmentIntroHelpBinding bind(@NonNull View view) {
    // This binds a view that has already been inflated from fragment_intro_help, rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, which is why the result can be cast to this type.
    return (FragmentIntroHelpBinding)bind(component, view, R.layout.fragment_intro_help);
  }
}
