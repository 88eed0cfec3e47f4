/*
 * Binds the editor's-pick header row. The constructor maps the layout's twelve views that have ids
 * into a 13-slot array, passes them to the base class, marks everything dirty and schedules a
 * rebind. setArticle stores the article, sets a dirty bit and schedules another pass.
 * executeBindings clears the flags and writes the article's title into the title view. Each method
 * reads and writes mDirtyFlags under the instance lock, and hasPendingBindings stays true after
 * any change until the next executeBindings.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

/**
 * Data-binding implementation of item_feed_editor_header: each view is found by its id; the variables are kept for the
 * adapters and screens that read them.
 */
public class ItemFeedEditorHeaderBindingImpl extends ItemFeedEditorHeaderBinding {

    /**
     * The layout includes no other layout, so sIncludes stays null and mapBindings gets no include
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids take slots 1 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.dummy, 2);
        sViewsWithIds.put(R.id.iconsContainer, 3);
        sViewsWithIds.put(R.id.imageIcon, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.outerLayout, 6);
        sViewsWithIds.put(R.id.textContainer, 7);
        sViewsWithIds.put(R.id.textPremium, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.tvSlugName, 10);
        sViewsWithIds.put(R.id.videoIcon, 11);
        sViewsWithIds.put(R.id.view1, 12);
    }

    public ItemFeedEditorHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are the root at 0 plus the twelve ids above. mapBindings walks the view tree
        // once and fills each slot from this table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemFeedEditorHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; with none, onFieldChange never has
        // anything to handle. Each cast must match the view's type in the layout, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[9]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Records this binding on the root so a later lookup of the root's binding returns this
        // instance; invalidateAll then forces the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits already set with 0x2L. hasPendingBindings only tests for
                // non-zero and executeBindings ignores which bits are set, so any non-zero value
                // leads to a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id that setArticle reports through
        // notifyPropertyChanged. Any other id returns false, so the caller knows the value was not
        // set, and a value that is not an EditorsPickJson throws ClassCastException.
        if (2 == variableId) {
            setArticle((com.online.androidJalratix.data.models.editorspick.EditorsPickJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable com.online.androidJalratix.data.models.editorspick.EditorsPickJson Article) {
        this.mArticle = Article;
        synchronized(this) {
            // ORs in bit 0x1L without clearing other bits, so a pending invalidateAll stays
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 2 changed, then schedules a pass that will
        // run executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the view is written. A setArticle that arrives during this
            // pass sets them again and schedules one more pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        // The row shows its article's title.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mArticle != null ? mArticle.getTitle() : null);
    }
    /**
     * Starts non-zero; the constructor's invalidateAll replaces the value with 0x2L.
     */
    private  long mDirtyFlags = -1L;
}
