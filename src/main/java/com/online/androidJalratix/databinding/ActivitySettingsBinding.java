/*
 * Holds typed references to the views of the settings screen's layout, plus the SettingsViewModel
 * that the layout's binding expressions read. Callers get an instance from one of the inflate
 * overloads, which inflate R.layout.activity_settings, or from bind on a view tree already
 * inflated from that layout. Every route ends in ViewDataBinding, which finds the views and passes
 * them to the constructor. The view fields are final and set once. Only the view model changes
 * afterward: setViewModel writes it and getViewModel reads it back.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.settings.SettingsViewModel;

/**
 * Abstract, so the object that inflate and bind return is a concrete subclass that implements
 * setViewModel. Code should hold it through this type and not depend on the subclass.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Typed as MaterialButton rather than Button, so Material-only setters such as icon or stroke
   * styling can be called on it without a cast.
   */
  @NonNull
  public final MaterialButton btnRegister;

  /**
   * A plain Button, unlike btnRegister, so only the framework Button API is reachable through this
   * field.
   */
  @NonNull
  public final Button btnRestore;

  /**
   * Row containers. Hiding one with setVisibility hides every child inside it, and a click
   * listener set here covers the whole row rather than a single label or icon.
   */
  @NonNull
  public final ConstraintLayout clBackupSettings;

  @NonNull
  public final ConstraintLayout clCampaigns;

  @NonNull
  public final ConstraintLayout clChangeFont;

  @NonNull
  public final ConstraintLayout clCusomtize;

  @NonNull
  public final ConstraintLayout clDefaultDistrict;

  @NonNull
  public final ConstraintLayout clDeleteAccount;

  @NonNull
  public final ConstraintLayout clNightModeAuto;

  @NonNull
  public final ConstraintLayout clNightModeNow;

  @NonNull
  public final ConstraintLayout clNotRecievingAlerts;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clQuickRead;

  @NonNull
  public final ConstraintLayout clResetCusomtize;

  @NonNull
  public final ConstraintLayout clTextSize;

  @NonNull
  public final ImageView customizeIcon;

  @NonNull
  public final CardView cvRestore;

  /**
   * Checkbox toggles. Calling setChecked from code fires any OnCheckedChangeListener already
   * attached, so if listeners are attached before saved values are restored, those listeners will
   * also see the restores.
   */
  @NonNull
  public final AppCompatCheckBox enableBackupSettings;

  @NonNull
  public final AppCompatCheckBox enableChangeFont;

  @NonNull
  public final AppCompatCheckBox enableDoNotDisturb;

  @NonNull
  public final AppCompatCheckBox enableNightmode;

  @NonNull
  public final AppCompatCheckBox enableNightmodeAuto;

  @NonNull
  public final AppCompatCheckBox enableQuickRead;

  @NonNull
  public final AppCompatCheckBox enableSoundAlert;

  /**
   * Icons shown beside the rows. Each field exposes the ImageView API, such as setImageResource
   * and setColorFilter, directly.
   */
  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final ImageView imgBackupSettings;

  @NonNull
  public final ImageView imgClearCache;

  @NonNull
  public final ImageView imgContactUs;

  @NonNull
  public final ImageView imgDefaultDistrict;

  @NonNull
  public final ImageView imgDeleteAccount;

  @NonNull
  public final ImageView imgDoNotDisturb;

  @NonNull
  public final ImageView imgFeedbackOrReport;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgNewsAlertSettings;

  @NonNull
  public final ImageView imgNightModeAuto;

  @NonNull
  public final ImageView imgNightModeNow;

  @NonNull
  public final ImageView imgNotRecievingAlerts;

  @NonNull
  public final ImageView imgPrivacyPolicy;

  @NonNull
  public final ImageView imgPrivacySettings;

  @NonNull
  public final ImageView imgQuickRead;

  @NonNull
  public final ImageView imgRateApp;

  @NonNull
  public final ImageView imgResetCusomtize;

  @NonNull
  public final ImageView imgShareApp;

  @NonNull
  public final ImageView imgTermsAndCondition;

  @NonNull
  public final ImageView imgTextSize;

  @NonNull
  public final ImageView imgenableSoundAlert;

  @NonNull
  public final ImageView ivCampaignSettings;

  /**
   * Binding object for an included layout, not a view. Its own fields reach the views inside the
   * include, and its root sits within this binding's view tree.
   */
  @NonNull
  public final SettingsCampaignBinding layoutCampaign;

  /**
   * Progress indicators. Their visibility is independent of the buttons and rows near them, so
   * code that shows one during an operation must also hide it again on both success and failure.
   */
  @NonNull
  public final ProgressBar progressBackup;

  @NonNull
  public final ProgressBar progressDelete;

  @NonNull
  public final ProgressBar progressRestore;

  /**
   * getSelectedItemPosition on these spinners returns AdapterView.INVALID_POSITION, which is -1,
   * while no item is selected, for example when the adapter is empty. Check for -1 before indexing
   * into any list with it.
   */
  @NonNull
  public final Spinner spinnerDefaultDistrict;

  @NonNull
  public final Spinner spinnerWeatherMain;

  @NonNull
  public final Spinner spinnerWeatherSub;

  /**
   * An androidx Toolbar, so it can be passed to AppCompatActivity.setSupportActionBar. The
   * framework toolbar class would not fit that method.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View even though the name reads like text. Calling setText needs a cast to the
   * real widget class from the layout, and a wrong cast throws ClassCastException at runtime.
   */
  @NonNull
  public final View tvAboutRenvoFen;

  @NonNull
  public final View tvBackupSettingsDesc;

  /**
   * A real TextView reference, unlike the View-typed labels around it, so its text can be set
   * directly.
   */
  @NonNull
  public final TextView tvCampaign;

  @NonNull
  public final View tvChangeFont;

  @NonNull
  public final View tvChangeFontDesc;

  @NonNull
  public final View tvClearCache;

  @NonNull
  public final View tvContactUs;

  @NonNull
  public final View tvCustomizeSections;

  @NonNull
  public final View tvDefaultDistrict;

  /**
   * TextView fields are grouped here around account deletion. Their text and color can be changed
   * without casts.
   */
  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvDeleteAccountDesc;

  @NonNull
  public final View tvDoNotDisturb;

  @NonNull
  public final View tvEndTime;

  @NonNull
  public final View tvFeedbackOrReport;

  @NonNull
  public final View tvHelp;

  @NonNull
  public final View tvManageNewsAlert;

  @NonNull
  public final TextView tvRenvoFenCampaign;

  @NonNull
  public final View tvNightModeAuto;

  @NonNull
  public final View tvNightModeAutoNow;

  @NonNull
  public final View tvNotRecievingAlerts;

  @NonNull
  public final View tvNotRecievingAlertsDesc;

  @NonNull
  public final TextView tvPrivacyDesc;

  @NonNull
  public final View tvPrivacyPolicy;

  @NonNull
  public final TextView tvPrivacySettings;

  @NonNull
  public final TextView tvQuickReadDesc;

  @NonNull
  public final TextView tvQuickReadHead;

  @NonNull
  public final View tvRateApp;

  @NonNull
  public final View tvResetSectionDesc;

  @NonNull
  public final View tvResetSections;

  @NonNull
  public final View tvShareApp;

  @NonNull
  public final View tvSoundAlerts;

  @NonNull
  public final View tvStartTime;

  @NonNull
  public final View tvSutomizeSectionDesc;

  @NonNull
  public final View tvTermsAndCondition;

  @NonNull
  public final View tvTextSize;

  @NonNull
  public final View tvTextSizeDesc;

  @NonNull
  public final View tvbackUpSettings;

  @NonNull
  public final View txtCacheSettings;

  @NonNull
  public final View txtGeneralSettings;

  @NonNull
  public final View txtInfo;

  @NonNull
  public final View txtNewsAlertSettings;

  @NonNull
  public final View txtNightModeSettings;

  @NonNull
  public final View txtOther;

  @NonNull
  public final View txtWeatherLocation;

  /**
   * Plain View references, typed only as View, which supports visibility, background and layout
   * changes.
   */
  @NonNull
  public final View vCache;

  @NonNull
  public final View vInfo;

  @NonNull
  public final View vNewsAlerts;

  @NonNull
  public final View vNightMode;

  @NonNull
  public final View vOther;

  @NonNull
  public final View vWeather;

  @NonNull
  public final View vgeneral;

  @NonNull
  public final View viewCampDividere;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Receives views already found in the inflated tree. _localFieldCount tells ViewDataBinding how
   * many observable objects the layout expressions track. Each argument position must line up with
   * the field of the same name, since the body copies them straight across.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRegister, Button btnRestore, ConstraintLayout clBackupSettings,
      ConstraintLayout clCampaigns, ConstraintLayout clChangeFont, ConstraintLayout clCusomtize,
      ConstraintLayout clDefaultDistrict, ConstraintLayout clDeleteAccount,
      ConstraintLayout clNightModeAuto, ConstraintLayout clNightModeNow,
      ConstraintLayout clNotRecievingAlerts, ConstraintLayout clPrivacy,
      ConstraintLayout clQuickRead, ConstraintLayout clResetCusomtize, ConstraintLayout clTextSize,
      ImageView customizeIcon, CardView cvRestore, AppCompatCheckBox enableBackupSettings,
      AppCompatCheckBox enableChangeFont, AppCompatCheckBox enableDoNotDisturb,
      AppCompatCheckBox enableNightmode, AppCompatCheckBox enableNightmodeAuto,
      AppCompatCheckBox enableQuickRead, AppCompatCheckBox enableSoundAlert, ImageView imgAbout,
      ImageView imgBackupSettings, ImageView imgClearCache, ImageView imgContactUs,
      ImageView imgDefaultDistrict, ImageView imgDeleteAccount, ImageView imgDoNotDisturb,
      ImageView imgFeedbackOrReport, ImageView imgHelp, ImageView imgNewsAlertSettings,
      ImageView imgNightModeAuto, ImageView imgNightModeNow, ImageView imgNotRecievingAlerts,
      ImageView imgPrivacyPolicy, ImageView imgPrivacySettings, ImageView imgQuickRead,
      ImageView imgRateApp, ImageView imgResetCusomtize, ImageView imgShareApp,
      ImageView imgTermsAndCondition, ImageView imgTextSize, ImageView imgenableSoundAlert,
      ImageView ivCampaignSettings, SettingsCampaignBinding layoutCampaign,
      ProgressBar progressBackup, ProgressBar progressDelete, ProgressBar progressRestore,
      Spinner spinnerDefaultDistrict, Spinner spinnerWeatherMain, Spinner spinnerWeatherSub,
      Toolbar toolbar, View tvAboutRenvoFen, View tvBackupSettingsDesc, TextView tvCampaign,
      View tvChangeFont, View tvChangeFontDesc, View tvClearCache, View tvContactUs,
      View tvCustomizeSections, View tvDefaultDistrict, TextView tvDeleteAccount,
      TextView tvDeleteAccountDesc, View tvDoNotDisturb, View tvEndTime, View tvFeedbackOrReport,
      View tvHelp, View tvManageNewsAlert, TextView tvRenvoFenCampaign,
      View tvNightModeAuto, View tvNightModeAutoNow, View tvNotRecievingAlerts,
      View tvNotRecievingAlertsDesc, TextView tvPrivacyDesc, View tvPrivacyPolicy,
      TextView tvPrivacySettings, TextView tvQuickReadDesc, TextView tvQuickReadHead,
      View tvRateApp, View tvResetSectionDesc, View tvResetSections, View tvShareApp,
      View tvSoundAlerts, View tvStartTime, View tvSutomizeSectionDesc, View tvTermsAndCondition,
      View tvTextSize, View tvTextSizeDesc, View tvbackUpSettings, View txtCacheSettings,
      View txtGeneralSettings, View txtInfo, View txtNewsAlertSettings, View txtNightModeSettings,
      View txtOther, View txtWeatherLocation, View vCache, View vInfo, View vNewsAlerts,
      View vNightMode, View vOther, View vWeather, View vgeneral, View viewCampDividere) {
    // Must run first, as Java requires. The base class records the binding component and root view
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.btnRestore = btnRestore;
    this.clBackupSettings = clBackupSettings;
    this.clCampaigns = clCampaigns;
    this.clChangeFont = clChangeFont;
    this.clCusomtize = clCusomtize;
    this.clDefaultDistrict = clDefaultDistrict;
    this.clDeleteAccount = clDeleteAccount;
    this.clNightModeAuto = clNightModeAuto;
    this.clNightModeNow = clNightModeNow;
    this.clNotRecievingAlerts = clNotRecievingAlerts;
    this.clPrivacy = clPrivacy;
    this.clQuickRead = clQuickRead;
    this.clResetCusomtize = clResetCusomtize;
    this.clTextSize = clTextSize;
    this.customizeIcon = customizeIcon;
    this.cvRestore = cvRestore;
    this.enableBackupSettings = enableBackupSettings;
    this.enableChangeFont = enableChangeFont;
    this.enableDoNotDisturb = enableDoNotDisturb;
    this.enableNightmode = enableNightmode;
    this.enableNightmodeAuto = enableNightmodeAuto;
    this.enableQuickRead = enableQuickRead;
    this.enableSoundAlert = enableSoundAlert;
    this.imgAbout = imgAbout;
    this.imgBackupSettings = imgBackupSettings;
    this.imgClearCache = imgClearCache;
    this.imgContactUs = imgContactUs;
    this.imgDefaultDistrict = imgDefaultDistrict;
    this.imgDeleteAccount = imgDeleteAccount;
    this.imgDoNotDisturb = imgDoNotDisturb;
    this.imgFeedbackOrReport = imgFeedbackOrReport;
    this.imgHelp = imgHelp;
    this.imgNewsAlertSettings = imgNewsAlertSettings;
    this.imgNightModeAuto = imgNightModeAuto;
    this.imgNightModeNow = imgNightModeNow;
    this.imgNotRecievingAlerts = imgNotRecievingAlerts;
    this.imgPrivacyPolicy = imgPrivacyPolicy;
    this.imgPrivacySettings = imgPrivacySettings;
    this.imgQuickRead = imgQuickRead;
    this.imgRateApp = imgRateApp;
    this.imgResetCusomtize = imgResetCusomtize;
    this.imgShareApp = imgShareApp;
    this.imgTermsAndCondition = imgTermsAndCondition;
    this.imgTextSize = imgTextSize;
    this.imgenableSoundAlert = imgenableSoundAlert;
    this.ivCampaignSettings = ivCampaignSettings;
    this.layoutCampaign = layoutCampaign;
    this.progressBackup = progressBackup;
    this.progressDelete = progressDelete;
    this.progressRestore = progressRestore;
    this.spinnerDefaultDistrict = spinnerDefaultDistrict;
    this.spinnerWeatherMain = spinnerWeatherMain;
    this.spinnerWeatherSub = spinnerWeatherSub;
    this.toolbar = toolbar;
    this.tvAboutRenvoFen = tvAboutRenvoFen;
    this.tvBackupSettingsDesc = tvBackupSettingsDesc;
    this.tvCampaign = tvCampaign;
    this.tvChangeFont = tvChangeFont;
    this.tvChangeFontDesc = tvChangeFontDesc;
    this.tvClearCache = tvClearCache;
    this.tvContactUs = tvContactUs;
    this.tvCustomizeSections = tvCustomizeSections;
    this.tvDefaultDistrict = tvDefaultDistrict;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDeleteAccountDesc = tvDeleteAccountDesc;
    this.tvDoNotDisturb = tvDoNotDisturb;
    this.tvEndTime = tvEndTime;
    this.tvFeedbackOrReport = tvFeedbackOrReport;
    this.tvHelp = tvHelp;
    this.tvManageNewsAlert = tvManageNewsAlert;
    this.tvRenvoFenCampaign = tvRenvoFenCampaign;
    this.tvNightModeAuto = tvNightModeAuto;
    this.tvNightModeAutoNow = tvNightModeAutoNow;
    this.tvNotRecievingAlerts = tvNotRecievingAlerts;
    this.tvNotRecievingAlertsDesc = tvNotRecievingAlertsDesc;
    this.tvPrivacyDesc = tvPrivacyDesc;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPrivacySettings = tvPrivacySettings;
    this.tvQuickReadDesc = tvQuickReadDesc;
    this.tvQuickReadHead = tvQuickReadHead;
    this.tvRateApp = tvRateApp;
    this.tvResetSectionDesc = tvResetSectionDesc;
    this.tvResetSections = tvResetSections;
    this.tvShareApp = tvShareApp;
    this.tvSoundAlerts = tvSoundAlerts;
    this.tvStartTime = tvStartTime;
    this.tvSutomizeSectionDesc = tvSutomizeSectionDesc;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvTextSize = tvTextSize;
    this.tvTextSizeDesc = tvTextSizeDesc;
    this.tvbackUpSettings = tvbackUpSettings;
    this.txtCacheSettings = txtCacheSettings;
    this.txtGeneralSettings = txtGeneralSettings;
    this.txtInfo = txtInfo;
    this.txtNewsAlertSettings = txtNewsAlertSettings;
    this.txtNightModeSettings = txtNightModeSettings;
    this.txtOther = txtOther;
    this.txtWeatherLocation = txtWeatherLocation;
    this.vCache = vCache;
    this.vInfo = vInfo;
    this.vNewsAlerts = vNewsAlerts;
    this.vNightMode = vNightMode;
    this.vOther = vOther;
    this.vWeather = vWeather;
    this.vgeneral = vgeneral;
    this.viewCampDividere = viewCampDividere;
  }

  /**
   * Implemented by the concrete class. Passing null is allowed by the annotation, and expressions
   * that read the model then see null.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  /**
   * Returns whatever the last setViewModel call stored, or null if none has run.
   */
  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters to the inflated tree. With attachToRoot false, the caller must
   * add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide component registered through DataBindingUtil.setDefaultComponent,
    // which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_settings and builds the binding in one step. The generic type
    // argument fixes the static return type, so no cast is needed here.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_ attributes from the XML have nothing to resolve
   * against and are not applied. The caller sets layout parameters when attaching the view.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflateInternal path as above, with the parent fixed to null and attach fixed to false.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from R.layout.activity_settings, because the lookup
   * is keyed to that layout id.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
