/*
 * Binds the activity_timer_quiz_intro layout with the same slot numbering and the same three
 * visibility bindings as ActivityTimerQuizIntroBindingImpl, so either class can stand behind
 * ActivityTimerQuizIntroBinding. Building it fills a 38-slot array from the view tree, passes the
 * views up, clears the marker tags on slots 0 to 3, and schedules a first pass. Changes are
 * recorded as bits in mDirtyFlags under the object lock; executeBindings consumes them, reads the
 * three flags from the view model when there is one, converts each with ConverterUtil.isBFalse and
 * BindingConverters.booleanToVisibility, and sets errorRelative, mboundView1 and
 * progressBarRelative.
 */
package com.online.quizGame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.quizGame.BR;
import com.online.quizGame.R;

public class ActivityTimerQuizIntroBindingSw600dpImpl extends ActivityTimerQuizIntroBinding {

    /**
     * The layout includes no sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup from view id to array slot, used only for views found by id; slots 0 to 3 are found
     * through binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // A slot number changed here must also change in the matching bindings[] index below, or a
        // view is cast to the wrong type; R.id.cvPrizeInfo, for instance, fills slot 32, read as a
        // CardView.
        sViewsWithIds.put(R.id.nestedScrlView, 4);
        sViewsWithIds.put(R.id.linear, 5);
        sViewsWithIds.put(R.id.clGameSponsor, 6);
        sViewsWithIds.put(R.id.ivQuizSponsor, 7);
        sViewsWithIds.put(R.id.bvvVideo, 8);
        sViewsWithIds.put(R.id.brightcoveProgress, 9);
        sViewsWithIds.put(R.id.brightcoveText, 10);
        sViewsWithIds.put(R.id.textViewLets, 11);
        sViewsWithIds.put(R.id.clTimerDetails, 12);
        sViewsWithIds.put(R.id.imageViewRound, 13);
        sViewsWithIds.put(R.id.howtoPlayTimer, 14);
        sViewsWithIds.put(R.id.prizeInfoText, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.tvGamesStartsIn, 17);
        sViewsWithIds.put(R.id.clTimer, 18);
        sViewsWithIds.put(R.id.tvHour, 19);
        sViewsWithIds.put(R.id.txtHour, 20);
        sViewsWithIds.put(R.id.tvMinute, 21);
        sViewsWithIds.put(R.id.txtMinute, 22);
        sViewsWithIds.put(R.id.tvSeconds, 23);
        sViewsWithIds.put(R.id.joinGame, 24);
        sViewsWithIds.put(R.id.loginNow, 25);
        sViewsWithIds.put(R.id.ivAddToCalander, 26);
        sViewsWithIds.put(R.id.ivShare, 27);
        sViewsWithIds.put(R.id.clDashboard, 28);
        sViewsWithIds.put(R.id.tvLoggedInUser, 29);
        sViewsWithIds.put(R.id.btnDashBoard, 30);
        sViewsWithIds.put(R.id.btnGameRules, 31);
        sViewsWithIds.put(R.id.cvPrizeInfo, 32);
        sViewsWithIds.put(R.id.GiftImageIntro, 33);
        sViewsWithIds.put(R.id.animation_view, 34);
        sViewsWithIds.put(R.id.error_text, 35);
        sViewsWithIds.put(R.id.finalanimText, 36);
        sViewsWithIds.put(R.id.dummy, 37);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 0 is the root ConstraintLayout and slot 1 this LinearLayout; both stay private, and
     * only slot 1 has its visibility set in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityTimerQuizIntroBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 38 covers slots 0 to 37, the highest slot listed above being 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityTimerQuizIntroBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[33]
            , (com.airbnb.lottie.LottieAnimationView) bindings[34]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.brightcove.player.view.BrightcoveExoPlayerVideoView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.view.View) bindings[37]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            );
        // mapBindings found slots 0 to 3 through their tags; resetting them to null leaves the
        // tags unused.
        this.errorRelative.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBarRelative.setTag(null);
        // Attaches this binding to the root view so rebinding the same view can find it.
        setRootTag(root);
        // Runs the first pass through requestRebind, so the visibilities are set even before any
        // view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were pending; executeBindings checks all of them through
                // the 0x3L mask, so a full pass follows.
                mDirtyFlags = 0x2L;
        }
        // The rebind is deferred, so repeated calls before the next frame lead to a single
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean work is still queued, including the all-ones value set at
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than BR.viewModel leave state untouched and return false; a value of the wrong
        // class throws at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel ViewModel) {
        // Stored before the dirty bit is set, so the scheduled pass sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x1L bit is ORed in so that an outstanding 0x2L request survives.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the viewModel property are told first, then a rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, every notification returns false and causes no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock keeps a concurrent setViewModel from being
        // dropped; its bits simply start another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model all three stay false and still pass through the converters, so every
        // bound view gets a visibility.
        boolean viewModelShowProgress = false;
        boolean viewModelShowError = false;
        boolean viewModelShowVideoLoader = false;
        boolean isBFalseViewModelShowProgress = false;
        boolean isBFalseViewModelShowError = false;
        boolean isBFalseViewModelShowVideoLoader = false;
        // The pass works on this one reference even if setViewModel runs meanwhile.
        com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel viewModel = mViewModel;

        // For example, a fresh setViewModel leaves 0x1L, and 0x1L & 0x3L is 1, so the model is
        // read; a bare invalidateAll leaves 0x2L with the same outcome.
        if ((dirtyFlags & 0x3L) != 0) {

                // The getters run once per pass; a later change inside the model is not seen until
                // a flag is marked again.
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                    // read viewModel.showError
                    viewModelShowError = viewModel.getShowError();
                    // read viewModel.showVideoLoader
                    viewModelShowVideoLoader = viewModel.getShowVideoLoader();
                }

                // Visibility depends on what isBFalse returns for each flag, not on the getter
                // value itself.
                isBFalseViewModelShowProgress = com.online.commons.utils.ConverterUtil.isBFalse(viewModelShowProgress);
                isBFalseViewModelShowError = com.online.commons.utils.ConverterUtil.isBFalse(viewModelShowError);
                isBFalseViewModelShowVideoLoader = com.online.commons.utils.ConverterUtil.isBFalse(viewModelShowVideoLoader);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // errorRelative follows showError, the slot 1 LinearLayout follows showVideoLoader,
            // and progressBarRelative follows showProgress.
            this.errorRelative.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(isBFalseViewModelShowError));
            this.mboundView1.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(isBFalseViewModelShowVideoLoader));
            this.progressBarRelative.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(isBFalseViewModelShowProgress));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
