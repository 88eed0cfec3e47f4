/*
 * Binds the activity_timer_quiz_intro layout and turns three view model flags into view
 * visibility. The constructor collects the views of the inflated tree into a 38-slot array, stores
 * them through the parent constructor, clears the marker tags, and calls invalidateAll to schedule
 * a first pass. setViewModel and invalidateAll each set bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings then takes and clears those bits, reads showProgress,
 * showError and showVideoLoader when a model is present, runs each through ConverterUtil.isBFalse
 * and BindingConverters.booleanToVisibility, and applies the results to errorRelative, mboundView1
 * and progressBarRelative.
 */
package com.online.quizGame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.quizGame.BR;
import com.online.quizGame.R;

public class ActivityTimerQuizIntroBindingImpl extends ActivityTimerQuizIntroBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to array slot; slots 0 to 3 are absent because those views are found by their
     * binding tags, which the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must match the bindings[] index the private constructor reads; for
        // example R.id.bvvVideo goes to slot 8, which is cast to BrightcoveExoPlayerVideoView.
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
     * mboundView0 is the root ConstraintLayout in slot 0 and mboundView1 the LinearLayout in slot
     * 1; neither has a public field, and only mboundView1 is changed in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityTimerQuizIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array length, slots 0 to 37, one past the highest index registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityTimerQuizIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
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
        // Clearing the tags removes the markers mapBindings used to place slots 0 to 3, leaving
        // those tags free for other use.
        this.errorRelative.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBarRelative.setTag(null);
        // Stores this binding on the root so a later bind call on the same view can return it.
        setRootTag(root);
        // Schedules the first pass, so the three visibilities are applied even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits; since executeBindings tests every bit with
                // one 0x3L mask, the result is a full pass either way.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet applied; the initial all-ones value also counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows nothing
        // was set. An object of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel ViewModel) {
        // The field is written before the flag, so the pass that follows reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2L bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so change notifications never trigger a rebind from here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setViewModel that runs during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These false defaults are what reach isBFalse when the view model is null, so the three
        // views still receive a visibility.
        boolean viewModelShowProgress = false;
        boolean viewModelShowError = false;
        boolean viewModelShowVideoLoader = false;
        boolean isBFalseViewModelShowProgress = false;
        boolean isBFalseViewModelShowError = false;
        boolean isBFalseViewModelShowVideoLoader = false;
        // One local copy keeps the whole pass on a single model even if mViewModel is replaced
        // meanwhile.
        com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel viewModel = mViewModel;

        // After invalidateAll, dirtyFlags is 0x2L and 0x2L & 0x3L is 2, so this branch runs; after
        // setViewModel the 0x1L bit passes the same test.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each getter is read once per pass; a later change to these values shows only
                // after setViewModel or invalidateAll marks a flag again.
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                    // read viewModel.showError
                    viewModelShowError = viewModel.getShowError();
                    // read viewModel.showVideoLoader
                    viewModelShowVideoLoader = viewModel.getShowVideoLoader();
                }

                // The result of isBFalse, not the raw getter value, is what booleanToVisibility
                // receives.
                isBFalseViewModelShowProgress = com.online.commons.utils.ConverterUtil.isBFalse(viewModelShowProgress);
                isBFalseViewModelShowError = com.online.commons.utils.ConverterUtil.isBFalse(viewModelShowError);
                isBFalseViewModelShowVideoLoader = com.online.commons.utils.ConverterUtil.isBFalse(viewModelShowVideoLoader);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // showError drives errorRelative, showVideoLoader drives the slot 1 LinearLayout and
            // showProgress drives progressBarRelative.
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
