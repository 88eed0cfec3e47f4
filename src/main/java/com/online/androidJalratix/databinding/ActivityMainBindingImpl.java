/*
 * Concrete binding for activity_main. Static tables assign each include and each view id a slot in
 * a 41-element array. The constructor casts those slots into the superclass fields. The remaining
 * methods keep dirty bits for the two nested bindings in mDirtyFlags under the object's monitor,
 * and pass invalidation, pending checks, lifecycle owners and execution on to those bindings.
 * executeBindings reads nothing from the view model.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * For each view that contains an include, records the include's layout name, the slot its
     * binding fills and its layout resource.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 41 is the slot count: 0 and 1 for drawer and navBar, 2 and 3 for the two included
        // bindings, and 4 to 40 for the views in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // The include inside slot 0, the drawer root, fills slot 2 with a content_main binding.
        sIncludes.setIncludes(0, 
            new String[] {"content_main"},
            new int[] {2},
            new int[] {com.online.androidJalratix.R.layout.content_main});
        // The include inside slot 1, navBar, fills slot 3 with a toolbar_sidenav binding.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_sidenav"},
            new int[] {3},
            new int[] {com.online.androidJalratix.R.layout.toolbar_sidenav});
        // Maps view ids to slots. For example, R.id.progress maps to 4, so mapBindings puts that
        // ProgressBar in bindings[4], and the constructor casts it and passes it as progress.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.online.androidJalratix.R.id.progress, 4);
        sViewsWithIds.put(com.online.androidJalratix.R.id.clLanguage, 5);
        sViewsWithIds.put(com.online.androidJalratix.R.id.tvEdition, 6);
        sViewsWithIds.put(com.online.androidJalratix.R.id.ivEnglishSelection, 7);
        sViewsWithIds.put(com.online.androidJalratix.R.id.guideline1, 8);
        sViewsWithIds.put(com.online.androidJalratix.R.id.logo, 9);
        sViewsWithIds.put(com.online.androidJalratix.R.id.tv_english_switch, 10);
        sViewsWithIds.put(com.online.androidJalratix.R.id.ivMalayalamSelection, 11);
        sViewsWithIds.put(com.online.androidJalratix.R.id.guideline2, 12);
        sViewsWithIds.put(com.online.androidJalratix.R.id.logo2, 13);
        sViewsWithIds.put(com.online.androidJalratix.R.id.tv_malayalam_switch, 14);
        sViewsWithIds.put(com.online.androidJalratix.R.id.tempView, 15);
        sViewsWithIds.put(com.online.androidJalratix.R.id.chevRight, 16);
        sViewsWithIds.put(com.online.androidJalratix.R.id.searchView, 17);
        sViewsWithIds.put(com.online.androidJalratix.R.id.clCards, 18);
        sViewsWithIds.put(com.online.androidJalratix.R.id.e_paper_container, 19);
        sViewsWithIds.put(com.online.androidJalratix.R.id.ivEPaper, 20);
        sViewsWithIds.put(com.online.androidJalratix.R.id.v1, 21);
        sViewsWithIds.put(com.online.androidJalratix.R.id.container_podcast, 22);
        sViewsWithIds.put(com.online.androidJalratix.R.id.ivPrivilageCard, 23);
        sViewsWithIds.put(com.online.androidJalratix.R.id.tvPrivilegeCard, 24);
        sViewsWithIds.put(com.online.androidJalratix.R.id.v2, 25);
        sViewsWithIds.put(com.online.androidJalratix.R.id.container_videos, 26);
        sViewsWithIds.put(com.online.androidJalratix.R.id.ivVideos, 27);
        sViewsWithIds.put(com.online.androidJalratix.R.id.v4, 28);
        sViewsWithIds.put(com.online.androidJalratix.R.id.container_games, 29);
        sViewsWithIds.put(com.online.androidJalratix.R.id.ivGame, 30);
        sViewsWithIds.put(com.online.androidJalratix.R.id.electionUpdates, 31);
        sViewsWithIds.put(com.online.androidJalratix.R.id.MenuIcon, 32);
        sViewsWithIds.put(com.online.androidJalratix.R.id.electionUpdatesTxts, 33);
        sViewsWithIds.put(com.online.androidJalratix.R.id.MenuArrow, 34);
        sViewsWithIds.put(com.online.androidJalratix.R.id.vBorder, 35);
        sViewsWithIds.put(com.online.androidJalratix.R.id.rvLeftDrawer, 36);
        sViewsWithIds.put(com.online.androidJalratix.R.id.digital_magazines, 37);
        sViewsWithIds.put(com.online.androidJalratix.R.id.magazineIcon, 38);
        sViewsWithIds.put(com.online.androidJalratix.R.id.magazineText, 39);
        sViewsWithIds.put(com.online.androidJalratix.R.id.magazineRightArrow, 40);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree under root and returns the 41 slots filled according to
        // sIncludes and sViewsWithIds; the array is built inside the this(...) call because
        // nothing may run before it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to the superclass parameter's type, in that parameter's
        // position, so a slot holding another view type fails here with ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.online.androidJalratix.databinding.ContentMainBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.online.androidJalratix.databinding.ToolbarSidenavBinding) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[35]
            );
        // contentMain and iToolbar are registered as contained bindings of this one, and the tags
        // on drawer and navBar are cleared after mapping.
        setContainedBinding(this.contentMain);
        this.drawer.setTag(null);
        setContainedBinding(this.iToolbar);
        this.navBar.setTag(null);
        // setRootTag attaches this binding to the root view so it can be found from that view;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x8 rather than OR-ing, replacing earlier bits; the value is non-zero, so
        // hasPendingBindings reports true until executeBindings clears it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Both nested bindings are invalidated too before requestRebind schedules a pass here.
        contentMain.invalidateAll();
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, then each nested binding is asked, so flags of 0 with
        // contentMain pending still returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentMain.hasPendingBindings()) {
            return true;
        }
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the viewModel id leaves this false, telling the caller the layout has
        // no such variable.
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.online.androidJalratix.ui.main.MainViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.online.androidJalratix.ui.main.MainViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, which fits
        // executeBindings reading nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to both nested bindings.
        super.setLifecycleOwner(lifecycleOwner);
        contentMain.setLifecycleOwner(lifecycleOwner);
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is contentMain and 1 is iToolbar, matching the count of 2 given to the
        // superclass; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContentMain((com.online.androidJalratix.databinding.ContentMainBinding) object, fieldId);
            case 1 :
                return onChangeIToolbar((com.online.androidJalratix.databinding.ToolbarSidenavBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentMain(com.online.androidJalratix.databinding.ContentMainBinding ContentMain, int fieldId) {
        // field id 0 means that all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits already set by iToolbar or invalidateAll; returning true
                    // reports the change as relevant.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.online.androidJalratix.databinding.ToolbarSidenavBinding IToolbar, int fieldId) {
        // Same rule as onChangeContentMain, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested bindings run, so a change
            // reported during the run sets a bit again and is handled on the next pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work within this pass, contentMain first, then
        // iToolbar.
        executeBindingsOn(contentMain);
        executeBindingsOn(iToolbar);
    }
    // dirty flags: 0x1L contentMain, 0x2L iToolbar
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
