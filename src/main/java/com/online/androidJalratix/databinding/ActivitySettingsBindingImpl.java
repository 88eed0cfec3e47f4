/*
 * Keeps the views of a settings screen in step with the LiveData fields of a SettingsViewModel and
 * sends clicks on the clear-cache text back to that model. The constructor finds every view, hands
 * the views to the superclass and marks everything for a first full bind. Each of the fourteen
 * observed LiveData fields has a local id from 0 to 13 and a dirty bit of 1 shifted left by that
 * id. Bit 0x4000 means the model was replaced and bit 0x8000 means a full invalidation.
 * onFieldChange and setViewModel only set bits and ask for a rebind. executeBindings later takes
 * the bits, re-reads just the affected fields, turns Booleans into visibility or checked state and
 * writes them to the views.
 */
package com.online.androidJalratix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.androidJalratix.BR;
import com.online.androidJalratix.R;

/**
 * Implements the click Listener interface so the single callback object in mCallback6 can hand
 * clicks back to this binding through _internalCallbackOnClick.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements com.online.androidJalratix.generated.callback.OnClickListener.Listener {

    /**
     * Null because no layout is bound through the includes table. The campaign layout in slot 22
     * is instead bound from its own view inside the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that carry an id but no binding tag a fixed slot from 22 to 108 in the array
     * that mapBindings fills. Slots 0 to 21 are the tagged views whose tags the constructor later
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes table, mapBindings relies only on view tags and this id map to fill
        // slots.
        sIncludes = null;
        // Each put pairs a layout id with a slot index. Indexes must stay unique and below the 109
        // that the public constructor passes to mapBindings, or a view would be overwritten or
        // fall outside the array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 22 holds the root of the campaign sub-layout, which the constructor wraps with
        // SettingsCampaignBinding.bind when it is present.
        sViewsWithIds.put(R.id.layout_campaign, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.btnRestore, 24);
        sViewsWithIds.put(R.id.txtGeneralSettings, 25);
        sViewsWithIds.put(R.id.vgeneral, 26);
        sViewsWithIds.put(R.id.customize_icon, 27);
        sViewsWithIds.put(R.id.clCusomtize, 28);
        sViewsWithIds.put(R.id.tvCustomizeSections, 29);
        sViewsWithIds.put(R.id.tvSutomizeSectionDesc, 30);
        sViewsWithIds.put(R.id.imgResetCusomtize, 31);
        sViewsWithIds.put(R.id.clResetCusomtize, 32);
        sViewsWithIds.put(R.id.tvResetSections, 33);
        sViewsWithIds.put(R.id.tvResetSectionDesc, 34);
        sViewsWithIds.put(R.id.tvDefaultDistrict, 35);
        sViewsWithIds.put(R.id.spinnerDefaultDistrict, 36);
        sViewsWithIds.put(R.id.imgTextSize, 37);
        sViewsWithIds.put(R.id.clTextSize, 38);
        sViewsWithIds.put(R.id.tvTextSize, 39);
        sViewsWithIds.put(R.id.tvTextSizeDesc, 40);
        sViewsWithIds.put(R.id.clChangeFont, 41);
        sViewsWithIds.put(R.id.tvChangeFont, 42);
        sViewsWithIds.put(R.id.tvChangeFontDesc, 43);
        sViewsWithIds.put(R.id.imgBackupSettings, 44);
        sViewsWithIds.put(R.id.clBackupSettings, 45);
        sViewsWithIds.put(R.id.tvbackUpSettings, 46);
        sViewsWithIds.put(R.id.tvBackupSettingsDesc, 47);
        sViewsWithIds.put(R.id.imgDeleteAccount, 48);
        sViewsWithIds.put(R.id.clDeleteAccount, 49);
        sViewsWithIds.put(R.id.progress_delete, 50);
        sViewsWithIds.put(R.id.tvDeleteAccount, 51);
        sViewsWithIds.put(R.id.tvDeleteAccountDesc, 52);
        sViewsWithIds.put(R.id.imgQuickRead, 53);
        sViewsWithIds.put(R.id.clQuickRead, 54);
        sViewsWithIds.put(R.id.tvQuickReadHead, 55);
        sViewsWithIds.put(R.id.tvQuickReadDesc, 56);
        sViewsWithIds.put(R.id.imgPrivacySettings, 57);
        sViewsWithIds.put(R.id.clPrivacy, 58);
        sViewsWithIds.put(R.id.tvPrivacySettings, 59);
        sViewsWithIds.put(R.id.tvPrivacyDesc, 60);
        sViewsWithIds.put(R.id.tv_campaign, 61);
        sViewsWithIds.put(R.id.view_camp_dividere, 62);
        sViewsWithIds.put(R.id.iv_campaign_settings, 63);
        sViewsWithIds.put(R.id.tv_jalratix_online_campaign, 64);
        // Slot 65 becomes the first view passed to the superclass constructor, cast there to
        // MaterialButton.
        sViewsWithIds.put(R.id.btn_register, 65);
        sViewsWithIds.put(R.id.txtNewsAlertSettings, 66);
        sViewsWithIds.put(R.id.vNewsAlerts, 67);
        sViewsWithIds.put(R.id.imgNewsAlertSettings, 68);
        sViewsWithIds.put(R.id.tvManageNewsAlert, 69);
        sViewsWithIds.put(R.id.imgenableSoundAlert, 70);
        sViewsWithIds.put(R.id.tvSoundAlerts, 71);
        sViewsWithIds.put(R.id.imgDoNotDisturb, 72);
        sViewsWithIds.put(R.id.tvDoNotDisturb, 73);
        sViewsWithIds.put(R.id.imgNotRecievingAlerts, 74);
        sViewsWithIds.put(R.id.clNotRecievingAlerts, 75);
        sViewsWithIds.put(R.id.tvNotRecievingAlerts, 76);
        sViewsWithIds.put(R.id.tvNotRecievingAlertsDesc, 77);
        sViewsWithIds.put(R.id.txtNightModeSettings, 78);
        sViewsWithIds.put(R.id.vNightMode, 79);
        sViewsWithIds.put(R.id.imgNightModeAuto, 80);
        sViewsWithIds.put(R.id.clNightModeAuto, 81);
        sViewsWithIds.put(R.id.tvNightModeAuto, 82);
        sViewsWithIds.put(R.id.imgNightModeNow, 83);
        sViewsWithIds.put(R.id.clNightModeNow, 84);
        sViewsWithIds.put(R.id.tvNightModeAutoNow, 85);
        sViewsWithIds.put(R.id.txtCacheSettings, 86);
        sViewsWithIds.put(R.id.vCache, 87);
        sViewsWithIds.put(R.id.imgClearCache, 88);
        sViewsWithIds.put(R.id.txtOther, 89);
        sViewsWithIds.put(R.id.vOther, 90);
        sViewsWithIds.put(R.id.imgHelp, 91);
        sViewsWithIds.put(R.id.tvHelp, 92);
        sViewsWithIds.put(R.id.imgFeedbackOrReport, 93);
        sViewsWithIds.put(R.id.tvFeedbackOrReport, 94);
        sViewsWithIds.put(R.id.imgRateApp, 95);
        sViewsWithIds.put(R.id.tvRateApp, 96);
        sViewsWithIds.put(R.id.imgShareApp, 97);
        sViewsWithIds.put(R.id.tvShareApp, 98);
        sViewsWithIds.put(R.id.txtInfo, 99);
        sViewsWithIds.put(R.id.vInfo, 100);
        sViewsWithIds.put(R.id.imgAbout, 101);
        sViewsWithIds.put(R.id.tvAboutRenvoFen, 102);
        sViewsWithIds.put(R.id.imgTermsAndCondition, 103);
        sViewsWithIds.put(R.id.tvTermsAndCondition, 104);
        sViewsWithIds.put(R.id.imgPrivacyPolicy, 105);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 106);
        sViewsWithIds.put(R.id.imgContactUs, 107);
        sViewsWithIds.put(R.id.tvContactUs, 108);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 is a tagged ConstraintLayout with no superclass field, so it is kept here only to
     * clear its tag. Slot 0, above it, is the root layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Created once in the constructor with source id 1. executeBindings attaches it to
     * tvClearCache only when bit 0x8000 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated tree from root and returns a 109-slot array indexed by the
     * slots in sViewsWithIds and the binding tags. Slots with no matching view stay null.
     */
    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be built before the private constructor runs, because that constructor
        // reads it while calling super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 109, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass expects. If a view in the layout changes
     * type, the matching cast throws ClassCastException when the binding is created.
     */
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable local fields, matching ids 0 to 13 in onFieldChange and
        // in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 14
            , (com.google.android.material.button.MaterialButton) bindings[65]
            , (android.widget.Button) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[84]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ImageView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (android.widget.ImageView) bindings[101]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[107]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.ImageView) bindings[103]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[63]
            , bindings[22] != null ? com.online.androidJalratix.databinding.SettingsCampaignBinding.bind((android.view.View) bindings[22]) : null
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[50]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Spinner) bindings[36]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[23]
            , (android.view.View) bindings[102]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[61]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[108]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[94]
            , (android.view.View) bindings[92]
            , (android.view.View) bindings[69]
            , (android.widget.TextView) bindings[64]
            , (android.view.View) bindings[82]
            , (android.view.View) bindings[85]
            , (android.view.View) bindings[76]
            , (android.view.View) bindings[77]
            , (android.widget.TextView) bindings[60]
            , (android.view.View) bindings[106]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.view.View) bindings[96]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[98]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[104]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[86]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[99]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[78]
            , (android.view.View) bindings[89]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[87]
            , (android.view.View) bindings[100]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[79]
            , (android.view.View) bindings[90]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[62]
            );
        // Tagged views have their tags reset to null once they are in the array, so the tags no
        // longer carry binding markers.
        this.clCampaigns.setTag(null);
        this.clDefaultDistrict.setTag(null);
        this.cvRestore.setTag(null);
        this.enableBackupSettings.setTag(null);
        this.enableChangeFont.setTag(null);
        this.enableDoNotDisturb.setTag(null);
        this.enableNightmode.setTag(null);
        this.enableNightmodeAuto.setTag(null);
        this.enableQuickRead.setTag(null);
        this.enableSoundAlert.setTag(null);
        this.imgDefaultDistrict.setTag(null);
        // Slot 0 is the root ConstraintLayout. It and slot 1 are kept in fields of this class
        // rather than of the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBackup.setTag(null);
        this.progressRestore.setTag(null);
        this.spinnerWeatherMain.setTag(null);
        this.spinnerWeatherSub.setTag(null);
        this.tvClearCache.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvStartTime.setTag(null);
        this.txtWeatherLocation.setTag(null);
        this.vWeather.setTag(null);
        // Links the binding to its root view, so the binding can be found again from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.online.androidJalratix.generated.callback.OnClickListener(this, 1);
        // Comes last so every view field and mCallback6 is assigned before a rebind is requested.
        // The first executeBindings then finds bit 0x8000 and binds everything.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any per-field bits set earlier are replaced. They are not
     * needed, because 0x8000 is part of every guard mask in executeBindings (for example 0xc001 =
     * 0x8000 | 0x4000 | 0x1), so all blocks run anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked because onFieldChange and setViewModel may change mDirtyFlags while this
                // assignment runs.
                mDirtyFlags = 0x8000L;
        }
        // Only schedules a pass. The views change when executeBindings runs, not here.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set. The result is false only just after
     * executeBindings has cleared the mask and before any field or model change sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is made under the same lock as every writer, so it never sees a
            // half-written long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point for setting a variable by id. Id 6 is the view model, the same id passed to
     * notifyPropertyChanged in setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing. A non-null object of another type under
        // id 6 throws ClassCastException at the cast.
        if (6 == variableId) {
            setViewModel((com.online.androidJalratix.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets only bit 0x4000, yet every field guard includes 0x4000. The next
     * pass therefore re-reads all fourteen LiveData from the new model and re-registers each one,
     * which moves observation off the old model's LiveData.
     */
    @Override
    public void setViewModel(@Nullable com.online.androidJalratix.ui.settings.SettingsViewModel ViewModel) {
        // The field is written before the bit is set. A pass that takes the mask after this point
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With a null model, the next pass skips every getter, so Booleans unbox to false,
            // views become GONE or unchecked, and both time texts receive null.
            mDirtyFlags |= 0x4000L;
        }
        // Tells anyone observing this binding that property 6 changed, then schedules the rebind
        // that applies bit 0x4000.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData registered under localFieldId changes. A true result makes
     * the binding schedule a rebind. Ids outside 0 to 13 fall through and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must match the id used with updateLiveDataRegistration for the same
        // getter in executeBindings. Otherwise a change would set the bit of the wrong field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackupProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWeatherVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEnableNightmodeAuto((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEnableSound((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDistrictVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDisplayEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelRestoreProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelRestoreVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelEnableNightmode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelEnableDoNotDisturb((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelCampaignVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelEnableChangeFont((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelEnableSaveSettings((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown id leaves the mask untouched and asks for no rebind.
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all. That sets bit 0x1 (1 shifted left by id 0),
     * which re-runs the backup progress block and shows or hides progressBackup.
     */
    private boolean onChangeViewModelBackupProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBackupProgressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets bit 0x2. That bit drives the visibility of the two weather spinners,
     * txtWeatherLocation and vWeather together.
     */
    private boolean onChangeViewModelWeatherVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWeatherVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 sets bit 0x4, which only re-checks or unchecks enableNightmodeAuto.
     */
    private boolean onChangeViewModelEnableNightmodeAuto(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableNightmodeAuto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 sets bit 0x8, which rewrites the text of tvStartTime from the String value.
     */
    private boolean onChangeViewModelDisplayStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayStartTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 sets bit 0x10, which updates the checked state of enableSoundAlert.
     */
    private boolean onChangeViewModelEnableSound(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableSound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 sets bit 0x20. One value drives the visibility of both clDefaultDistrict and
     * imgDefaultDistrict.
     */
    private boolean onChangeViewModelDistrictVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDistrictVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 sets bit 0x40, which rewrites the text of tvEndTime.
     */
    private boolean onChangeViewModelDisplayEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 sets bit 0x80, which shows or hides progressRestore.
     */
    private boolean onChangeViewModelRestoreProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRestoreProgressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 sets bit 0x100, which shows or hides the cvRestore card.
     */
    private boolean onChangeViewModelRestoreVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRestoreVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 sets bit 0x200, which updates the checked state of enableNightmode.
     */
    private boolean onChangeViewModelEnableNightmode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableNightmode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 sets bit 0x400. The same Boolean drives the checked state of enableDoNotDisturb and
     * the visibility of both time texts.
     */
    private boolean onChangeViewModelEnableDoNotDisturb(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableDoNotDisturb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 sets bit 0x800, which shows or hides clCampaigns.
     */
    private boolean onChangeViewModelCampaignVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCampaignVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 sets bit 0x1000, which updates enableChangeFont. Its guard mask is 0xd000, because
     * 0x1000 | 0x4000 | 0x8000 = 0xd000.
     */
    private boolean onChangeViewModelEnableChangeFont(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableChangeFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 sets bit 0x2000, the last field bit. Its guard mask 0xe000 covers two checkboxes,
     * enableBackupSettings and enableQuickRead.
     */
    private boolean onChangeViewModelEnableSaveSettings(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableSaveSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to views. It works on a local copy of the mask, so the guards below
     * test one consistent snapshot.
     */
    @Override
    protected void executeBindings() {
        // The local mask also picks up extra high bits below that record branch choices. Those
        // bits never reach mDirtyFlags.
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock. A change that arrives during the pass sets a
        // fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults only stand in for blocks whose guard fails. Each view write below is
        // guarded by the same mask as the block that computed its value, so a default never
        // reaches a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherVisibility = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBackupProgressVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWeatherVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableNightmodeAuto = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplayStartTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableSound = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDistrictVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplayEndTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRestoreProgressVisibility = null;
        int restoreViewVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRestoreVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableNightmode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableDoNotDisturb = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCampaignVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableChangeFont = null;
        // The model is read once. The whole pass then uses one model even if setViewModel runs
        // meanwhile, and that call sets 0x4000 so a later pass follows.
        com.online.androidJalratix.ui.settings.SettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableSaveSettings = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherVisibilityViewViewGoneViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBackupProgressVisibility = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableDoNotDisturb = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEnableDoNotDisturbViewVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableNightmode = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRestoreProgressVisibility = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRestoreVisibility = false;
        int restoreProgressViewVisibility = 0;
        int viewModelDistrictVisibilityIntGoneViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSaveSettings = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDistrictVisibility = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableChangeFont = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableNightmodeAuto = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSound = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCampaignVisibility = false;
        java.lang.String viewModelDisplayEndTimeJavaLangObjectNull = null;
        int campaignViewVisibilityIntGoneViewVISIBLE = 0;
        int backupViewVisibility = 0;
        java.lang.String viewModelDisplayStartTimeJavaLangObjectNull = null;

        // 0xffff covers the fourteen field bits plus 0x4000 and 0x8000. With none of them set,
        // every block is skipped.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Example: a change to field 0 leaves dirty = 0x1, and 0x1 & 0xc001 = 0x1, which is
            // not zero, so only this block, and not the weather block (0x1 & 0xc002 = 0),
            // recomputes.
            if ((dirtyFlags & 0xc001L) != 0) {

                    // With no model the LiveData stays null, and the registration below then drops
                    // any observer held under id 0.
                    if (viewModel != null) {
                        // read viewModel.backupProgressVisibility
                        viewModelBackupProgressVisibility = viewModel.getBackupProgressVisibility();
                    }
                    // Registers this binding to observe the LiveData under local id 0, replacing
                    // the previous registration for that id. Later changes then reach
                    // onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelBackupProgressVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.backupProgressVisibility)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBackupProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackupProgressVisibility != null ? viewModelBackupProgressVisibility.getValue() : null);
                // Records in the local mask which branch the visibility choice takes: 0x20000000
                // for true and 0x10000000 for false.
                if((dirtyFlags & 0xc001L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelBackupProgressVisibility) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.backupProgressVisibility) ? View.VISIBLE : View.GONE
                    backupViewVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBackupProgressVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // Fires on bit 0x2, on a model swap or on a full invalidation. The one visibility
            // value computed here is applied to four weather views.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weatherVisibility
                        viewModelWeatherVisibility = viewModel.getWeatherVisibility();
                    }
                    // Local id 1 here must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelWeatherVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.weatherVisibility)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWeatherVisibility != null ? viewModelWeatherVisibility.getValue() : null);
                // Notes the branch taken: 0x200000 when weather is visible and 0x100000 when it is
                // hidden.
                if((dirtyFlags & 0xc002L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherVisibility) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.weatherVisibility) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherVisibilityViewViewGoneViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // Only a checked state is needed here, so the Boolean is unboxed without conversion to
            // a visibility. A null value gives false, which unchecks the box.
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableNightmodeAuto
                        viewModelEnableNightmodeAuto = viewModel.getEnableNightmodeAuto();
                    }
                    // Registering under id 2 makes later changes to this LiveData set bit 0x4
                    // through onFieldChange.
                    updateLiveDataRegistration(2, viewModelEnableNightmodeAuto);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableNightmodeAuto)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableNightmodeAuto = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableNightmodeAuto != null ? viewModelEnableNightmodeAuto.getValue() : null);
            }
            // The String is passed on as is. With no model or no value it stays null, and the text
            // adapter then clears tvStartTime.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayStartTime
                        viewModelDisplayStartTime = viewModel.getDisplayStartTime();
                    }
                    // Id 3 must line up with case 3 in onFieldChange.
                    updateLiveDataRegistration(3, viewModelDisplayStartTime);


                    // read viewModel.displayStartTime.getValue()
                    viewModelDisplayStartTimeJavaLangObjectNull = viewModelDisplayStartTime != null ? viewModelDisplayStartTime.getValue() : null;
            }
            // Fires on bit 0x10. A missing model or value unboxes to false and unchecks
            // enableSoundAlert.
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableSound
                        viewModelEnableSound = viewModel.getEnableSound();
                    }
                    // Registration under id 4 matches case 4 in onFieldChange.
                    updateLiveDataRegistration(4, viewModelEnableSound);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableSound)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSound = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableSound != null ? viewModelEnableSound.getValue() : null);
            }
            // Fires on bit 0x20. The one value computed here feeds both district views, so they
            // always share one visibility.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.districtVisibility
                        viewModelDistrictVisibility = viewModel.getDistrictVisibility();
                    }
                    // Id 5 ties this LiveData to case 5 and bit 0x20.
                    updateLiveDataRegistration(5, viewModelDistrictVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.districtVisibility)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDistrictVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDistrictVisibility != null ? viewModelDistrictVisibility.getValue() : null);
                // Notes the branch taken: 0x8000000 for visible and 0x4000000 for gone.
                if((dirtyFlags & 0xc020L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelDistrictVisibility) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.districtVisibility) ? View.VISIBLE : View.GONE
                    viewModelDistrictVisibilityIntGoneViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDistrictVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // Same handling as the start time: a null value reaches the text adapter and clears
            // tvEndTime.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayEndTime
                        viewModelDisplayEndTime = viewModel.getDisplayEndTime();
                    }
                    // Id 6 must match case 6 in onFieldChange.
                    updateLiveDataRegistration(6, viewModelDisplayEndTime);


                    // read viewModel.displayEndTime.getValue()
                    viewModelDisplayEndTimeJavaLangObjectNull = viewModelDisplayEndTime != null ? viewModelDisplayEndTime.getValue() : null;
            }
            // Fires on bit 0x80. It shows or hides the restore progress bar independently of the
            // restore card, which has its own field at id 8.
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.restoreProgressVisibility
                        viewModelRestoreProgressVisibility = viewModel.getRestoreProgressVisibility();
                    }
                    // Id 7 links this LiveData to bit 0x80.
                    updateLiveDataRegistration(7, viewModelRestoreProgressVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.restoreProgressVisibility)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRestoreProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRestoreProgressVisibility != null ? viewModelRestoreProgressVisibility.getValue() : null);
                // Notes the branch taken: 0x2000000 for visible and 0x1000000 for gone.
                if((dirtyFlags & 0xc080L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRestoreProgressVisibility) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.restoreProgressVisibility) ? View.VISIBLE : View.GONE
                    restoreProgressViewVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRestoreProgressVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // Fires on bit 0x100. The result controls only the cvRestore card.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.restoreVisibility
                        viewModelRestoreVisibility = viewModel.getRestoreVisibility();
                    }
                    // Id 8 links this LiveData to bit 0x100.
                    updateLiveDataRegistration(8, viewModelRestoreVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.restoreVisibility)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRestoreVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRestoreVisibility != null ? viewModelRestoreVisibility.getValue() : null);
                // Notes the branch taken: 0x20000 for visible and 0x10000 for gone.
                if((dirtyFlags & 0xc100L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRestoreVisibility) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.restoreVisibility) ? View.VISIBLE : View.GONE
                    restoreViewVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRestoreVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // Fires on bit 0x200. The unboxed value sets the checked state of enableNightmode
            // only.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableNightmode
                        viewModelEnableNightmode = viewModel.getEnableNightmode();
                    }
                    // Id 9 links this LiveData to bit 0x200.
                    updateLiveDataRegistration(9, viewModelEnableNightmode);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableNightmode)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableNightmode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableNightmode != null ? viewModelEnableNightmode.getValue() : null);
            }
            // Computes both results from one Boolean, the checked state and the visibility of the
            // time texts. For example, true checks enableDoNotDisturb and shows tvStartTime and
            // tvEndTime, and false unchecks it and hides both.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableDoNotDisturb
                        viewModelEnableDoNotDisturb = viewModel.getEnableDoNotDisturb();
                    }
                    // Id 10 links this LiveData to bit 0x400.
                    updateLiveDataRegistration(10, viewModelEnableDoNotDisturb);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableDoNotDisturb)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableDoNotDisturb = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableDoNotDisturb != null ? viewModelEnableDoNotDisturb.getValue() : null);
                // Notes the branch taken: 0x80000 for visible and 0x40000 for gone.
                if((dirtyFlags & 0xc400L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableDoNotDisturb) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableDoNotDisturb) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableDoNotDisturbViewVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnableDoNotDisturb) ? (View.VISIBLE) : (View.GONE));
            }
            // Fires on bit 0x800. The result sets the visibility of clCampaigns only.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.campaignVisibility
                        viewModelCampaignVisibility = viewModel.getCampaignVisibility();
                    }
                    // Id 11 links this LiveData to bit 0x800.
                    updateLiveDataRegistration(11, viewModelCampaignVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.campaignVisibility)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCampaignVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCampaignVisibility != null ? viewModelCampaignVisibility.getValue() : null);
                // Notes the branch taken: 0x800000 for visible and 0x400000 for gone.
                if((dirtyFlags & 0xc800L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCampaignVisibility) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.campaignVisibility) ? View.VISIBLE : View.GONE
                    campaignViewVisibilityIntGoneViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCampaignVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // Fires on bit 0x1000, on a model swap or on a full invalidation, since 0xd000 =
            // 0x1000 | 0x4000 | 0x8000.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableChangeFont
                        viewModelEnableChangeFont = viewModel.getEnableChangeFont();
                    }
                    // Id 12 links this LiveData to bit 0x1000.
                    updateLiveDataRegistration(12, viewModelEnableChangeFont);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableChangeFont)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableChangeFont = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableChangeFont != null ? viewModelEnableChangeFont.getValue() : null);
            }
            // The guard is 0xe000 = 0x2000 | 0x4000 | 0x8000. One Boolean feeds two checkboxes
            // below.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableSaveSettings
                        viewModelEnableSaveSettings = viewModel.getEnableSaveSettings();
                    }
                    // Id 13 is the last local field and the reason the superclass is given a count
                    // of 14.
                    updateLiveDataRegistration(13, viewModelEnableSaveSettings);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableSaveSettings)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSaveSettings = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableSaveSettings != null ? viewModelEnableSaveSettings.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc800L) != 0) {

            // Writes are guarded by the same mask as their computation, so clCampaigns only
            // changes when field 11, the model or a full invalidation is dirty.
            this.clCampaigns.setVisibility(campaignViewVisibilityIntGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // Both district views receive the same value in the same pass.
            this.clDefaultDistrict.setVisibility(viewModelDistrictVisibilityIntGoneViewVISIBLE);
            this.imgDefaultDistrict.setVisibility(viewModelDistrictVisibilityIntGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            // Only the restore card is driven by field 8. progressRestore follows field 7 further
            // down.
            this.cvRestore.setVisibility(restoreViewVisibility);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // The adapter skips setChecked when the box already has that state, so unchanged
            // values do not fire its change listener. Both boxes share field 13.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableBackupSettings, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSaveSettings);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableQuickRead, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSaveSettings);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // Follows field 12 under mask 0xd000.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableChangeFont, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableChangeFont);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // The do-not-disturb checkbox and both time texts are updated together, so the texts
            // are never visible while the box is unchecked after a pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableDoNotDisturb, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableDoNotDisturb);
            this.tvEndTime.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableDoNotDisturbViewVisibility);
            this.tvStartTime.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableDoNotDisturbViewVisibility);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            // Follows field 9 under mask 0xc200.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableNightmode, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableNightmode);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // Follows field 2 under mask 0xc004.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableNightmodeAuto, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableNightmodeAuto);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // Follows field 4 under mask 0xc010.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSoundAlert, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSound);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // Follows field 0 under mask 0xc001.
            this.progressBackup.setVisibility(backupViewVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // Follows field 7 under mask 0xc080, independent of the cvRestore card.
            this.progressRestore.setVisibility(restoreProgressViewVisibility);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // All four weather views take one value from field 1, so they show and hide as a
            // group.
            this.spinnerWeatherMain.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherVisibilityViewViewGoneViewVISIBLE);
            this.spinnerWeatherSub.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherVisibilityViewViewGoneViewVISIBLE);
            this.txtWeatherLocation.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherVisibilityViewViewGoneViewVISIBLE);
            this.vWeather.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherVisibilityViewViewGoneViewVISIBLE);
        }
        // Only a full invalidation sets bit 0x8000, so the listener is attached on the first bind
        // and after invalidateAll, not on a model swap. Model swaps still take effect because the
        // callback reads mViewModel at click time.
        if ((dirtyFlags & 0x8000L) != 0) {

            // Clicks on this view go through mCallback6 with source id 1 to
            // _internalCallbackOnClick.
            this.tvClearCache.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged, and a null
            // value clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.tvEndTime, viewModelDisplayEndTimeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // Same adapter for the start time. It runs only when field 3, the model or a full
            // invalidation is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.tvStartTime, viewModelDisplayStartTimeJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.online.androidJalratix.ui.settings.SettingsViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the check and the call use the same object even
        // if setViewModel runs between them. sourceId is not tested, because 1 is the only id this
        // class creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model, the click is ignored. Otherwise the clicked view is passed to
        // onClearCacheClicked.
        if (viewModelJavaLangObjectNull) {


                // read viewModel.onClearCacheClicked(callbackArg_0)
                viewModel.onClearCacheClicked(callbackArg_0);
        }
    }
}
