/*
 * Binds a list row to an article object and a view model. setVariable routes each recognized
 * numeric id to setArticle or setViewModel. Each setter stores its value, ORs in its own dirty
 * bit, announces the change and requests a rebind. invalidateAll instead replaces the flags with
 * bit 0x4. executeBindings clears the flags under the lock and then writes the article's title, or
 * null when no article is set, into the title view. It does this whichever bits were set, and no
 * view here reads the view model.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

/**
 * Data-binding implementation of item_editors_pick: each view is found by its id; the variables are kept for the
 * adapters and screens that read them.
 */
public class ItemEditorsPickBindingImpl extends ItemEditorsPickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the nine views are found by id alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values 1 to 9 are indexes in the bindings array, and index 0 is the root.
        sViewsWithIds.put(R.id.dynamicLayout, 1);
        sViewsWithIds.put(R.id.imageIcon, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.innerLayout, 4);
        sViewsWithIds.put(R.id.outerLayout, 5);
        sViewsWithIds.put(R.id.textPremium, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.videoIcon, 8);
        sViewsWithIds.put(R.id.view1, 9);
    }

    public ItemEditorsPickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemEditorsPickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's type for that id. For example, index 3 must be a
        // ShapeableImageView and index 7 a CustomTextView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The setters use bits 0x1 and 0x2, and a full invalidation uses 0x4. Plain
                // assignment drops any pending setter bits, but executeBindings never reads
                // individual bits, so the result is the same.
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 6 are the same numbers the two setters pass to notifyPropertyChanged.
        if (2 == variableId) {
            setArticle((com.online.androidJalratix.data.models.editorspick.EditorsPickJson) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.online.androidJalratix.ui.editorspick.EditorsPickViewModel) variable);
        }
        else {
            // Any other id is ignored and reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable com.online.androidJalratix.data.models.editorspick.EditorsPickJson Article) {
        this.mArticle = Article;
        synchronized(this) {
            // The OR keeps other pending bits. For example, setArticle followed by setViewModel
            // leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding are told that property 2 changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it right away.
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.online.androidJalratix.ui.editorspick.EditorsPickViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the view model's own bit while keeping the article bit.
            mDirtyFlags |= 0x2L;
        }
        // Announces property 6, the id that setVariable maps to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the article is read. A setter that runs after this
            // point sets a bit again and causes another pass.
            mDirtyFlags = 0;
        }
        // The row shows its article's title.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mArticle != null ? mArticle.getTitle() : null);
    }
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = -1L;
}
