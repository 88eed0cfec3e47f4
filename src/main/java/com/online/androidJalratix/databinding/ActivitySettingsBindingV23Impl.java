/*
 * Keeps a settings screen's views in step with a SettingsViewModel. The constructor looks up every
 * view in the inflated layout. invalidateAll and setViewModel mark work as pending, and
 * executeBindings later reads the view model's LiveData and pushes the values into check boxes,
 * visibilities and the start and end time texts. Each of the 15 observed LiveData owns one bit of
 * mDirtyFlags (bits 0 to 14), the view model itself owns bit 15, and a full refresh owns bit 16.
 * onFieldChange sets the matching bit when an observed value changes, and executeBindings takes
 * and clears those bits under the object's lock, so only views whose inputs changed are touched.
 * The single click listener on the clear-cache text forwards to the view model's
 * onClearCacheClicked through _internalCallbackOnClick.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.online.androidJalratix.R;
import com.online.androidJalratix.generated.callback.OnClickListener;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.settings.SettingsViewModel;

/**
 * Implements OnClickListener.Listener so that the listener object created in the constructor can
 * call back into _internalCallbackOnClick with its source id.
 */
public class ActivitySettingsBindingV23Impl extends ActivitySettingsBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared through this table, so it stays null; the campaign include
     * at slot 22 is instead wrapped by hand in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to fixed slots in the array that mapBindings fills; this table supplies
     * slots 22 through 108, and slots 0 through 21 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an id with a slot number, and that number must match the index the
        // private constructor reads; otherwise a view would be cast to the wrong type or handed to
        // the wrong field.
        sViewsWithIds = new SparseIntArray();
        // Slot 22 holds the included campaign layout, which the constructor wraps with
        // SettingsCampaignBinding.bind instead of casting it to a view type.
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
        // Slot 108 is the highest in the table, which is why the public constructor asks
        // mapBindings for an array of 109 entries.
        sViewsWithIds.put(R.id.tvContactUs, 108);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Together with mboundView0, this layout is kept only so its tag can be cleared in the
     * constructor; executeBindings never writes to either of them.
     */
    private final ConstraintLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback5;

    /**
     * Builds the slot array from the root view and passes it to the private constructor; the size
     * 109 covers slots 0 to 108.
     */
    public ActivitySettingsBindingV23Impl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 109, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and hands each view to the base class in the order its
     * constructor expects, so the order of the casts below must stay in step with that parameter
     * list.
     */
    private ActivitySettingsBindingV23Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of LiveData fields this binding observes, matching local field ids 0 to
        // 14 in onFieldChange. Slot 22 may be null when that view is absent, so the campaign
        // binding is created only when the view exists.
        super(bindingComponent, root, 15
            , (MaterialButton) bindings[65]
            , (Button) bindings[24]
            , (ConstraintLayout) bindings[45]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[41]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[49]
            , (ConstraintLayout) bindings[81]
            , (ConstraintLayout) bindings[84]
            , (ConstraintLayout) bindings[75]
            , (ConstraintLayout) bindings[58]
            , (ConstraintLayout) bindings[54]
            , (ConstraintLayout) bindings[32]
            , (ConstraintLayout) bindings[38]
            , (ImageView) bindings[27]
            , (CardView) bindings[2]
            , (AppCompatCheckBox) bindings[8]
            , (AppCompatCheckBox) bindings[6]
            , (AppCompatCheckBox) bindings[16]
            , (AppCompatCheckBox) bindings[20]
            , (AppCompatCheckBox) bindings[19]
            , (AppCompatCheckBox) bindings[9]
            , (AppCompatCheckBox) bindings[15]
            , (ImageView) bindings[101]
            , (ImageView) bindings[44]
            , (ImageView) bindings[88]
            , (ImageView) bindings[107]
            , (ImageView) bindings[4]
            , (ImageView) bindings[48]
            , (ImageView) bindings[72]
            , (ImageView) bindings[93]
            , (ImageView) bindings[91]
            , (ImageView) bindings[68]
            , (ImageView) bindings[80]
            , (ImageView) bindings[83]
            , (ImageView) bindings[74]
            , (ImageView) bindings[105]
            , (ImageView) bindings[57]
            , (ImageView) bindings[53]
            , (ImageView) bindings[95]
            , (ImageView) bindings[31]
            , (ImageView) bindings[97]
            , (ImageView) bindings[103]
            , (ImageView) bindings[37]
            , (ImageView) bindings[70]
            , (ImageView) bindings[63]
            , bindings[22] != null ? SettingsCampaignBinding.bind((View) bindings[22]) : null
            , (ProgressBar) bindings[7]
            , (ProgressBar) bindings[50]
            , (ProgressBar) bindings[3]
            , (Spinner) bindings[36]
            , (Spinner) bindings[13]
            , (Spinner) bindings[14]
            , (Toolbar) bindings[23]
            , (View) bindings[102]
            , (View) bindings[47]
            , (TextView) bindings[61]
            , (View) bindings[42]
            , (View) bindings[43]
            , (View) bindings[21]
            , (View) bindings[108]
            , (View) bindings[29]
            , (View) bindings[35]
            , (TextView) bindings[51]
            , (TextView) bindings[52]
            , (View) bindings[73]
            , (View) bindings[18]
            , (View) bindings[94]
            , (View) bindings[92]
            , (View) bindings[69]
            , (TextView) bindings[64]
            , (View) bindings[82]
            , (View) bindings[85]
            , (View) bindings[76]
            , (View) bindings[77]
            , (TextView) bindings[60]
            , (View) bindings[106]
            , (TextView) bindings[59]
            , (TextView) bindings[56]
            , (TextView) bindings[55]
            , (View) bindings[96]
            , (View) bindings[34]
            , (View) bindings[33]
            , (View) bindings[98]
            , (View) bindings[71]
            , (View) bindings[17]
            , (View) bindings[30]
            , (View) bindings[104]
            , (View) bindings[39]
            , (View) bindings[40]
            , (View) bindings[46]
            , (View) bindings[86]
            , (View) bindings[25]
            , (View) bindings[99]
            , (View) bindings[66]
            , (View) bindings[78]
            , (View) bindings[89]
            , (View) bindings[11]
            , (View) bindings[87]
            , (View) bindings[100]
            , (View) bindings[67]
            , (View) bindings[79]
            , (View) bindings[90]
            , (View) bindings[12]
            , (View) bindings[26]
            , (View) bindings[62]
            );
        // Each view stored from a tagged slot gets a null tag once it has been taken, so later tag
        // reads on these views return null.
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
        // Slots 0 and 1 are not passed to the base class, so they are stored here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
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
        // Attaches this binding to the root view, so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Runs last, after mCallback5 exists, because the first bind pass has bit 16 set and
        // installs that listener on the clear-cache text.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 16 alone. Every mask tested in executeBindings includes
     * 0x10000, so the next pass re-reads every LiveData and rewrites every bound view, and only
     * this kind of pass installs the click listener. Before the constructor calls this, the field
     * initializer leaves every bit set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any bits already pending are dropped because
                // the full pass covers them anyway.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to take and clear the bits, so a
        // snapshot in progress is never seen half-cleared.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 6 is the only id this binding accepts, and its value must be a SettingsViewModel
     * or the cast throws ClassCastException. Any other id leaves the state untouched and returns
     * false, which tells the caller it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 15 and requests a rebind. Bit 15 is in every LiveData mask
     * (0x18000 plus that field's own bit), so the next pass fetches all 15 LiveData from the new
     * model and moves the observer registrations to them. Passing null leaves every check box
     * unchecked, every controlled view gone and both time texts null.
     */
    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Taken under the lock like every other writer, so a concurrent executeBindings snapshot
        // either consumes bit 15 or leaves it for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // 6 is the same id that setVariable accepts, so anything observing this binding's
        // properties learns that the view model changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Routes a change on an observed LiveData, identified by its local field id (0 to 14, the same
     * numbers passed to updateLiveDataRegistration in executeBindings), to the handler that sets
     * its dirty bit. Ids outside that range return false, and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackupProgressVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWeatherVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEnableNightmodeAuto((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayStartTime((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelEnableSound((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDistrictVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDisplayEndTime((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelEnableQuickRead((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelRestoreProgressVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelRestoreVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelEnableNightmode((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelEnableDoNotDisturb((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelCampaignVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelEnableChangeFont((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelEnableSaveSettings((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0 and sets bit 0 (0x1), so the next pass updates only
     * the backup progress bar. Any other fieldId returns false and marks nothing; each handler
     * below follows this same pattern.
     */
    private boolean onChangeViewModelBackupProgressVisibility(MutableLiveData<Boolean> ViewModelBackupProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) controls the visibility of both weather spinners, the weather location text and
     * vWeather at once.
     */
    private boolean onChangeViewModelWeatherVisibility(MutableLiveData<Boolean> ViewModelWeatherVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) controls only the checked state of the automatic night mode box.
     */
    private boolean onChangeViewModelEnableNightmodeAuto(MutableLiveData<Boolean> ViewModelEnableNightmodeAuto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) controls the text of tvStartTime but not its visibility.
     */
    private boolean onChangeViewModelDisplayStartTime(MutableLiveData<String> ViewModelDisplayStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) controls the sound alert check box.
     */
    private boolean onChangeViewModelEnableSound(MutableLiveData<Boolean> ViewModelEnableSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) controls the visibility of the default district layout and its icon together.
     */
    private boolean onChangeViewModelDistrictVisibility(MutableLiveData<Boolean> ViewModelDistrictVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) controls the text of tvEndTime; that view's visibility comes from bit 11
     * instead.
     */
    private boolean onChangeViewModelDisplayEndTime(MutableLiveData<String> ViewModelDisplayEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) controls the quick read check box.
     */
    private boolean onChangeViewModelEnableQuickRead(MutableLiveData<Boolean> ViewModelEnableQuickRead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) controls the visibility of the restore progress bar.
     */
    private boolean onChangeViewModelRestoreProgressVisibility(MutableLiveData<Boolean> ViewModelRestoreProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) controls the visibility of the restore card.
     */
    private boolean onChangeViewModelRestoreVisibility(MutableLiveData<Boolean> ViewModelRestoreVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) controls the manual night mode check box.
     */
    private boolean onChangeViewModelEnableNightmode(MutableLiveData<Boolean> ViewModelEnableNightmode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) controls both the do-not-disturb check box and the visibility of the start
     * and end time texts, because all three come from the same value.
     */
    private boolean onChangeViewModelEnableDoNotDisturb(MutableLiveData<Boolean> ViewModelEnableDoNotDisturb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) controls the visibility of the campaigns layout.
     */
    private boolean onChangeViewModelCampaignVisibility(MutableLiveData<Boolean> ViewModelCampaignVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) controls the change font check box.
     */
    private boolean onChangeViewModelEnableChangeFont(MutableLiveData<Boolean> ViewModelEnableChangeFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) controls the enableBackupSettings check box, fed from the enableSaveSettings
     * LiveData.
     */
    private boolean onChangeViewModelEnableSaveSettings(MutableLiveData<Boolean> ViewModelEnableSaveSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, then works only from the local copy, so a
     * change that lands mid-pass sets a fresh bit and triggers another pass instead of being lost.
     * The first half reads a value for each group whose mask hits, and the second half writes
     * views under the same masks. For example, if only districtVisibility changed, the copy is
     * 0x20, only the 0x18020 tests pass, and just the two district views are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SettingsViewModel viewModel = mViewModel;
        // These defaults stand in for groups that are skipped. Each view write below is guarded by
        // the same mask as its read, so a default is never written to a view.
        boolean enableSoundValue = false;
        int districtVisibilityValue = 0;
        boolean enableQuickReadValue = false;
        boolean enableNightmodeValue = false;
        boolean enableChangeFontValue = false;
        String displayStartTimeValue = null;
        String displayEndTimeValue = null;
        boolean enableNightmodeAutoValue = false;
        int campaignVisibilityValue = 0;
        int doNotDisturbVisibilityValue = 0;
        boolean enableSaveSettingsValue = false;
        int backupProgressVisibilityValue = 0;
        int restoreVisibilityValue = 0;
        boolean enableDoNotDisturbValue = false;
        int restoreProgressVisibilityValue = 0;
        int weatherVisibilityValue = 0;

        // 0x1ffff covers bits 0 to 16; when none of them is set there is nothing to read.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // 0x18001 is bit 0 plus bit 15 (new view model) and bit 16 (full refresh); every group
            // below uses the same 0x18000 base with its own bit.
            if ((dirtyFlags & 0x18001L) != 0) {
                MutableLiveData<Boolean> backupProgressVisibility = null;
                if (viewModel != null) {
                    // read viewModel.backupProgressVisibility
                    backupProgressVisibility = viewModel.getBackupProgressVisibility();
                }
                // Re-registers slot 0 on whatever LiveData the current model returns, and a null
                // unregisters it. After a model swap, changes on the old LiveData no longer reach
                // this binding.
                updateLiveDataRegistration(0, backupProgressVisibility);

                // read safeUnbox(viewModel.backupProgressVisibility.getValue())
                boolean visible = ViewDataBinding.safeUnbox(backupProgressVisibility != null ? backupProgressVisibility.getValue() : null);
                if((dirtyFlags & 0x18001L) != 0) {
                    if(visible) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. A true value shows the bar, while false
                // or a missing value (safeUnbox turns null into false) removes it from the layout.
                backupProgressVisibilityValue = (visible) ? 0 : 8;
            }

            if ((dirtyFlags & 0x18002L) != 0) {
                MutableLiveData<Boolean> weatherVisibility = null;
                if (viewModel != null) {
                    // read viewModel.weatherVisibility
                    weatherVisibility = viewModel.getWeatherVisibility();
                }
                updateLiveDataRegistration(1, weatherVisibility);

                // safeUnbox yields false for a missing view model, a missing LiveData or a
                // LiveData with no value yet, so the weather views start out gone.
                boolean visible = ViewDataBinding.safeUnbox(weatherVisibility != null ? weatherVisibility.getValue() : null);
                if((dirtyFlags & 0x18002L) != 0) {
                    if(visible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                weatherVisibilityValue = (visible) ? 0 : 8;
            }

            if ((dirtyFlags & 0x18004L) != 0) {
                MutableLiveData<Boolean> enableNightmodeAuto = null;
                if (viewModel != null) {
                    // read viewModel.enableNightmodeAuto
                    enableNightmodeAuto = viewModel.getEnableNightmodeAuto();
                }
                updateLiveDataRegistration(2, enableNightmodeAuto);

                // Only the checked state comes from this value; the check box itself is always
                // left visible.
                enableNightmodeAutoValue = ViewDataBinding.safeUnbox(enableNightmodeAuto != null ? enableNightmodeAuto.getValue() : null);
            }

            if ((dirtyFlags & 0x18008L) != 0) {
                MutableLiveData<String> displayStartTime = null;
                if (viewModel != null) {
                    // read viewModel.displayStartTime
                    displayStartTime = viewModel.getDisplayStartTime();
                }
                updateLiveDataRegistration(3, displayStartTime);

                // Text values are not unboxed: with no model, no LiveData or no value set,
                // displayStartTimeValue stays null and tvStartTime receives null.
                if (displayStartTime != null) {
                    displayStartTimeValue = displayStartTime.getValue();
                }
            }

            if ((dirtyFlags & 0x18010L) != 0) {
                MutableLiveData<Boolean> enableSound = null;
                if (viewModel != null) {
                    // read viewModel.enableSound
                    enableSound = viewModel.getEnableSound();
                }
                updateLiveDataRegistration(4, enableSound);

                enableSoundValue = ViewDataBinding.safeUnbox(enableSound != null ? enableSound.getValue() : null);
            }

            if ((dirtyFlags & 0x18020L) != 0) {
                MutableLiveData<Boolean> districtVisibility = null;
                if (viewModel != null) {
                    // read viewModel.districtVisibility
                    districtVisibility = viewModel.getDistrictVisibility();
                }
                updateLiveDataRegistration(5, districtVisibility);

                boolean visible = ViewDataBinding.safeUnbox(districtVisibility != null ? districtVisibility.getValue() : null);
                if((dirtyFlags & 0x18020L) != 0) {
                    if(visible) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // One value feeds two views, so the district layout and its icon always share the
                // same visibility.
                districtVisibilityValue = (visible) ? 0 : 8;
            }

            if ((dirtyFlags & 0x18040L) != 0) {
                MutableLiveData<String> displayEndTime = null;
                if (viewModel != null) {
                    // read viewModel.displayEndTime
                    displayEndTime = viewModel.getDisplayEndTime();
                }
                updateLiveDataRegistration(6, displayEndTime);

                // Same null handling as the start time: a missing LiveData or value leaves
                // displayEndTimeValue null.
                if (displayEndTime != null) {
                    displayEndTimeValue = displayEndTime.getValue();
                }
            }

            if ((dirtyFlags & 0x18080L) != 0) {
                MutableLiveData<Boolean> enableQuickRead = null;
                if (viewModel != null) {
                    // read viewModel.enableQuickRead
                    enableQuickRead = viewModel.getEnableQuickRead();
                }
                updateLiveDataRegistration(7, enableQuickRead);

                enableQuickReadValue = ViewDataBinding.safeUnbox(enableQuickRead != null ? enableQuickRead.getValue() : null);
            }

            if ((dirtyFlags & 0x18100L) != 0) {
                MutableLiveData<Boolean> restoreProgressVisibility = null;
                if (viewModel != null) {
                    // read viewModel.restoreProgressVisibility
                    restoreProgressVisibility = viewModel.getRestoreProgressVisibility();
                }
                updateLiveDataRegistration(8, restoreProgressVisibility);

                boolean visible = ViewDataBinding.safeUnbox(restoreProgressVisibility != null ? restoreProgressVisibility.getValue() : null);
                if((dirtyFlags & 0x18100L) != 0) {
                    if(visible) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // Same mapping as above: true gives 0 (shown) and false or null gives 8 (gone) for
                // the restore progress bar.
                restoreProgressVisibilityValue = (visible) ? 0 : 8;
            }

            if ((dirtyFlags & 0x18200L) != 0) {
                MutableLiveData<Boolean> restoreVisibility = null;
                if (viewModel != null) {
                    // read viewModel.restoreVisibility
                    restoreVisibility = viewModel.getRestoreVisibility();
                }
                updateLiveDataRegistration(9, restoreVisibility);

                boolean visible = ViewDataBinding.safeUnbox(restoreVisibility != null ? restoreVisibility.getValue() : null);
                if((dirtyFlags & 0x18200L) != 0) {
                    if(visible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Visibility of the restore card, derived the same way from the restoreVisibility
                // flag.
                restoreVisibilityValue = (visible) ? 0 : 8;
            }

            if ((dirtyFlags & 0x18400L) != 0) {
                MutableLiveData<Boolean> enableNightmode = null;
                if (viewModel != null) {
                    // read viewModel.enableNightmode
                    enableNightmode = viewModel.getEnableNightmode();
                }
                updateLiveDataRegistration(10, enableNightmode);

                enableNightmodeValue = ViewDataBinding.safeUnbox(enableNightmode != null ? enableNightmode.getValue() : null);
            }

            if ((dirtyFlags & 0x18800L) != 0) {
                MutableLiveData<Boolean> enableDoNotDisturb = null;
                if (viewModel != null) {
                    // read viewModel.enableDoNotDisturb
                    enableDoNotDisturb = viewModel.getEnableDoNotDisturb();
                }
                updateLiveDataRegistration(11, enableDoNotDisturb);

                // Unlike the other flags, this value is used twice: as the check box state and,
                // through the 0/8 mapping below, as the visibility of both time texts. Turning
                // do-not-disturb off therefore hides the times.
                enableDoNotDisturbValue = ViewDataBinding.safeUnbox(enableDoNotDisturb != null ? enableDoNotDisturb.getValue() : null);
                if((dirtyFlags & 0x18800L) != 0) {
                    if(enableDoNotDisturbValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                doNotDisturbVisibilityValue = (enableDoNotDisturbValue) ? 0 : 8;
            }

            // 0x19000 is bit 12 (0x1000) plus the 0x18000 base.
            if ((dirtyFlags & 0x19000L) != 0) {
                MutableLiveData<Boolean> campaignVisibility = null;
                if (viewModel != null) {
                    // read viewModel.campaignVisibility
                    campaignVisibility = viewModel.getCampaignVisibility();
                }
                updateLiveDataRegistration(12, campaignVisibility);

                boolean visible = ViewDataBinding.safeUnbox(campaignVisibility != null ? campaignVisibility.getValue() : null);
                if((dirtyFlags & 0x19000L) != 0) {
                    if(visible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                campaignVisibilityValue = (visible) ? 0 : 8;
            }

            // 0x1a000 is bit 13 (0x2000) plus the 0x18000 base.
            if ((dirtyFlags & 0x1a000L) != 0) {
                MutableLiveData<Boolean> enableChangeFont = null;
                if (viewModel != null) {
                    // read viewModel.enableChangeFont
                    enableChangeFont = viewModel.getEnableChangeFont();
                }
                updateLiveDataRegistration(13, enableChangeFont);

                enableChangeFontValue = ViewDataBinding.safeUnbox(enableChangeFont != null ? enableChangeFont.getValue() : null);
            }

            // 0x1c000 is bit 14 (0x4000) plus the 0x18000 base.
            if ((dirtyFlags & 0x1c000L) != 0) {
                MutableLiveData<Boolean> enableSaveSettings = null;
                if (viewModel != null) {
                    // read viewModel.enableSaveSettings
                    enableSaveSettings = viewModel.getEnableSaveSettings();
                }
                updateLiveDataRegistration(14, enableSaveSettings);

                enableSaveSettingsValue = ViewDataBinding.safeUnbox(enableSaveSettings != null ? enableSaveSettings.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19000L) != 0) {
            // View writes begin here; each one is guarded by the mask that computed its value
            // above.
            this.clCampaigns.setVisibility(campaignVisibilityValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            this.clDefaultDistrict.setVisibility(districtVisibilityValue);
            this.imgDefaultDistrict.setVisibility(districtVisibilityValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            this.cvRestore.setVisibility(restoreVisibilityValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // The adapter compares with the box's current state and calls setChecked only when it
            // differs, so an unchanged value causes no checked-state change.
            CompoundButtonBindingAdapter.setChecked(this.enableBackupSettings, enableSaveSettingsValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enableChangeFont, enableChangeFontValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            // tvEndTime and tvStartTime are held under a more general type than
            // AppFixedFontTextView, so they are cast before visibility and text are set.
            CompoundButtonBindingAdapter.setChecked(this.enableDoNotDisturb, enableDoNotDisturbValue);
            ((AppFixedFontTextView) this.tvEndTime).setVisibility(doNotDisturbVisibilityValue);
            ((AppFixedFontTextView) this.tvStartTime).setVisibility(doNotDisturbVisibilityValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enableNightmode, enableNightmodeValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enableNightmodeAuto, enableNightmodeAutoValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enableQuickRead, enableQuickReadValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enableSoundAlert, enableSoundValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.progressBackup.setVisibility(backupProgressVisibilityValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            this.progressRestore.setVisibility(restoreProgressVisibilityValue);
        }
        // All four weather views share one computed visibility, so they are always shown or hidden
        // together.
        if ((dirtyFlags & 0x18002L) != 0) {
            this.spinnerWeatherMain.setVisibility(weatherVisibilityValue);
            this.spinnerWeatherSub.setVisibility(weatherVisibilityValue);
            ((AppFixedFontTextView) this.txtWeatherLocation).setVisibility(weatherVisibilityValue);
            this.vWeather.setVisibility(weatherVisibilityValue);
        }
        // Only a full pass (bit 16) installs the listener. It reads mViewModel when clicked, so
        // after a later model swap a click still reaches the current model without reinstalling
        // the listener.
        if ((dirtyFlags & 0x10000L) != 0) {
            ((AppFixedFontTextView) this.tvClearCache).setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // The adapter compares the new text with the current text and skips the update when
            // the content is unchanged; null is passed through as is.
            TextViewBindingAdapter.setText((AppFixedFontTextView) this.tvEndTime, displayEndTimeValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindingAdapter.setText((AppFixedFontTextView) this.tvStartTime, displayStartTimeValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SettingsViewModel viewModel = mViewModel;

        // The model is read at click time, so a click before setViewModel, or after it was set to
        // null, does nothing. sourceId is not consulted because mCallback5, created with id 1, is
        // the only listener that routes here.
        if (viewModel != null) {
            // Passes the clicked view straight through to the view model's handler.
            viewModel.onClearCacheClicked(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backupProgressVisibility
        flag 1 (0x2L): viewModel.weatherVisibility
        flag 2 (0x4L): viewModel.enableNightmodeAuto
        flag 3 (0x8L): viewModel.displayStartTime
        flag 4 (0x10L): viewModel.enableSound
        flag 5 (0x20L): viewModel.districtVisibility
        flag 6 (0x40L): viewModel.displayEndTime
        flag 7 (0x80L): viewModel.enableQuickRead
        flag 8 (0x100L): viewModel.restoreProgressVisibility
        flag 9 (0x200L): viewModel.restoreVisibility
        flag 10 (0x400L): viewModel.enableNightmode
        flag 11 (0x800L): viewModel.enableDoNotDisturb
        flag 12 (0x1000L): viewModel.campaignVisibility
        flag 13 (0x2000L): viewModel.enableChangeFont
        flag 14 (0x4000L): viewModel.enableSaveSettings
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
