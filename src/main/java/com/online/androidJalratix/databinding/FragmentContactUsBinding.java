/*
 * Gives typed, final references to the fourteen views of the contact-us layout, plus static
 * factories that inflate or bind that layout through the data binding library. Every inflate and
 * bind overload funnels into ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_contact_us, so the library, not this class, picks the concrete instance
 * returned. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overload that takes one, so both paths end in the same library call.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

/**
 * Abstract, so only a subclass that has already located the views can construct it.
 */
public abstract class FragmentContactUsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAddress;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivMail;

  @NonNull
  public final AppFixedFontTextView tvAddress;

  @NonNull
  public final AppFixedFontTextView tvAppSupport;

  @NonNull
  public final AppFixedFontTextView tvContactNumber;

  @NonNull
  public final AppFixedFontTextView tvEditorials;

  @NonNull
  public final AppFixedFontTextView tvEmailSubscriptions;

  @NonNull
  public final AppFixedFontTextView tvGeneralEmailAddress;

  @NonNull
  public final AppFixedFontTextView tvLabelContact;

  @NonNull
  public final AppFixedFontTextView tvSubscriptionNumber;

  @NonNull
  public final AppFixedFontTextView txtAddress;

  @NonNull
  public final AppFixedFontTextView txtMail;

  @NonNull
  public final View viewSeperator;

  /**
   * Called only from a subclass, which must pass the views found in the inflated tree in exactly
   * this parameter order. _localFieldCount tells the base class how many observable fields it
   * tracks. The fields are final, so the references cannot change after construction.
   */
  protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAddress, AppCompatImageView ivCall, AppCompatImageView ivMail,
      AppFixedFontTextView tvAddress, AppFixedFontTextView tvAppSupport,
      AppFixedFontTextView tvContactNumber, AppFixedFontTextView tvEditorials,
      AppFixedFontTextView tvEmailSubscriptions, AppFixedFontTextView tvGeneralEmailAddress,
      AppFixedFontTextView tvLabelContact, AppFixedFontTextView tvSubscriptionNumber,
      AppFixedFontTextView txtAddress, AppFixedFontTextView txtMail, View viewSeperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddress = ivAddress;
    this.ivCall = ivCall;
    this.ivMail = ivMail;
    this.tvAddress = tvAddress;
    this.tvAppSupport = tvAppSupport;
    this.tvContactNumber = tvContactNumber;
    this.tvEditorials = tvEditorials;
    this.tvEmailSubscriptions = tvEmailSubscriptions;
    this.tvGeneralEmailAddress = tvGeneralEmailAddress;
    this.tvLabelContact = tvLabelContact;
    this.tvSubscriptionNumber = tvSubscriptionNumber;
    this.txtAddress = txtAddress;
    this.txtMail = txtMail;
    this.viewSeperator = viewSeperator;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless the app registered one with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater rule. When it is true, the view is added to root,
    // which must then be non-null. When it is false, root only supplies layout params.
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back with no parent layout params and
    // stays detached until the caller adds it.
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, null, false, component);
  }

  public static FragmentContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving the view against fragment_contact_us, which yields
    // this type or a subclass.
    return (FragmentContactUsBinding)bind(component, view, R.layout.fragment_contact_us);
  }
}
