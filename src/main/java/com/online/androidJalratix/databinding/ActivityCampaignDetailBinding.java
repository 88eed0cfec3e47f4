/*
 * Declares typed references to the views of the activity_campaign_detail layout, together with the
 * static entry points that create a binding for it. Each inflate overload and bind reaches,
 * directly or through a deprecated overload, ViewDataBinding's inflateInternal or bind keyed by
 * R.layout.activity_campaign_detail. When the caller gives no component, DataBindingUtil's default
 * component is passed. The class is abstract: a subclass finds the views and hands them to the
 * protected constructor, which stores each one in a public final field that is fixed for the life
 * of the binding.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.online.androidJalratix.R;

public abstract class ActivityCampaignDetailBinding extends ViewDataBinding {
  /**
   * Each field keeps the view class declared in the layout; the constructor sets it once and
   * nothing reassigns it.
   */
  public final MaterialButton btnCancel;

  public final MaterialButton btnContinue;

  public final ConstraintLayout clDisclaimer;

  public final ConstraintLayout clIcons;

  /**
   * divider2 is typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View divider2;

  public final TextInputEditText etCampaignCode;

  public final TextInputEditText etLocations;

  public final TextInputEditText etPhoneNum;

  public final Guideline glCenter;

  public final Guideline glEndVertical;

  public final Guideline glStartVertical;

  public final AppCompatImageView ivBackground;

  public final AppCompatImageView ivDisclaimer;

  public final AppCompatImageView ivLocationCampaign;

  public final AppCompatImageView ivMobileCampaign;

  public final LinearLayoutCompat llCountryCodes;

  public final ProgressBar progressBarLoading;

  public final TextInputLayout tlCampaignCode;

  public final TextInputLayout tlLocations;

  /**
   * Unlike the other tl fields, tlPhoneNum is a LinearLayoutCompat rather than a TextInputLayout,
   * so TextInputLayout methods such as setError are not available on it.
   */
  public final LinearLayoutCompat tlPhoneNum;

  public final Toolbar toolbar;

  public final TextView tvCountryCode;

  public final TextView tvDisclaimer;

  public final TextView tvLabelContact;

  public final TextView tvLocValidation;

  public final TextView tvLocation;

  public final TextView tvPhoneNum;

  public final TextView tvPhoneNumValidation;

  public final TextView tvRedeemCode;

  public final TextView tvRedeemCodeValidation;

  public final AppCompatImageView viewLine;

  public final AppCompatImageView viewTop;

  /**
   * The parameters come in the same order as the fields are declared, and a subclass must pass
   * each view in its exact position: several parameters share a type, so a swap would still
   * compile. _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected ActivityCampaignDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnContinue, ConstraintLayout clDisclaimer,
      ConstraintLayout clIcons, View divider2, TextInputEditText etCampaignCode,
      TextInputEditText etLocations, TextInputEditText etPhoneNum, Guideline glCenter,
      Guideline glEndVertical, Guideline glStartVertical, AppCompatImageView ivBackground,
      AppCompatImageView ivDisclaimer, AppCompatImageView ivLocationCampaign,
      AppCompatImageView ivMobileCampaign, LinearLayoutCompat llCountryCodes,
      ProgressBar progressBarLoading, TextInputLayout tlCampaignCode, TextInputLayout tlLocations,
      LinearLayoutCompat tlPhoneNum, Toolbar toolbar, TextView tvCountryCode, TextView tvDisclaimer,
      TextView tvLabelContact, TextView tvLocValidation, TextView tvLocation, TextView tvPhoneNum,
      TextView tvPhoneNumValidation, TextView tvRedeemCode, TextView tvRedeemCodeValidation,
      AppCompatImageView viewLine, AppCompatImageView viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.clDisclaimer = clDisclaimer;
    this.clIcons = clIcons;
    this.divider2 = divider2;
    this.etCampaignCode = etCampaignCode;
    this.etLocations = etLocations;
    this.etPhoneNum = etPhoneNum;
    this.glCenter = glCenter;
    this.glEndVertical = glEndVertical;
    this.glStartVertical = glStartVertical;
    this.ivBackground = ivBackground;
    this.ivDisclaimer = ivDisclaimer;
    this.ivLocationCampaign = ivLocationCampaign;
    this.ivMobileCampaign = ivMobileCampaign;
    this.llCountryCodes = llCountryCodes;
    this.progressBarLoading = progressBarLoading;
    this.tlCampaignCode = tlCampaignCode;
    this.tlLocations = tlLocations;
    this.tlPhoneNum = tlPhoneNum;
    this.toolbar = toolbar;
    this.tvCountryCode = tvCountryCode;
    this.tvDisclaimer = tvDisclaimer;
    this.tvLabelContact = tvLabelContact;
    this.tvLocValidation = tvLocValidation;
    this.tvLocation = tvLocation;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoneNumValidation = tvPhoneNumValidation;
    this.tvRedeemCode = tvRedeemCode;
    this.tvRedeemCodeValidation = tvRedeemCodeValidation;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true, the inflated layout is
   * added to root.
   */
  public static ActivityCampaignDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCampaignDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_campaign_detail through ViewDataBinding, which creates the concrete
    // binding for that layout and receives the given component for use by binding adapters.
    return ViewDataBinding.<ActivityCampaignDetailBinding>inflateInternal(inflater, R.layout.activity_campaign_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached and the layout parameters on the
   * layout's root element are not resolved against any parent.
   */
  public static ActivityCampaignDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCampaignDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityCampaignDetailBinding>inflateInternal(inflater, R.layout.activity_campaign_detail, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated. The lookup is keyed by
   * R.layout.activity_campaign_detail, so the view should be the root of that layout.
   */
  public static ActivityCampaignDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCampaignDetailBinding bind(View view, Object component) {
    return (ActivityCampaignDetailBinding)bind(component, view, R.layout.activity_campaign_detail);
  }
}
