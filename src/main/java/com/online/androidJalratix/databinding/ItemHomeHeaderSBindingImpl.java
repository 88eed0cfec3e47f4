/*
 * Binds a HomeArticle to the card layout of a home header item using Android data binding. The
 * constructor maps the inflated views into an 11-slot array, hands them to the base class, clears
 * their binding tags and schedules a first pass through invalidateAll. setArticle or setVariable
 * store the article, set a dirty bit and request a rebind. executeBindings then reads the
 * article's video, channel, title, premium and views values and pushes them into text adapters and
 * visibility converters. The bits in mDirtyFlags, guarded by synchronizing on this, decide whether
 * a pass does any work.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public class ItemHomeHeaderSBindingImpl extends ItemHomeHeaderSBinding  {

    /**
     * No included layouts, so mapBindings gets null here and resolves only views of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to fixed slots 7 to 10 of the bindings array.
     * Slots 0 to 6 are the views the layout tags for bindings, so these indices and the
     * constructor's casts must stay in step.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.outer_layout, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.text_container, 9);
        sViewsWithIds.put(R.id.barrier, 10);
    }
    /**
     * The root CardView from slot 0. The base class is given no field for it, and the code here
     * only clears its tag.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemHomeHeaderSBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: one past the highest index, 10, used in sViewsWithIds and in the
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHomeHeaderSBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange watching
        // nothing. Each array position passed here must match the slot assigned in sViewsWithIds
        // or by the layout's tags.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.view.View) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[6]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[5]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[2]
            );
        // mapBindings located these views through their binding tags. Each tag is reset to null
        // once its view is held in a field.
        this.dummy.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.play.setTag(null);
        this.textPremium.setTag(null);
        this.title.setTag(null);
        this.tvSlugName.setTag(null);
        this.viewCount.setTag(null);
        // Tags the root with this binding so the data binding library can find the binding from
        // the view later.
        setRootTag(root);
        // Sets the invalidate bit so the first pass applies values even if no article has been set
        // yet. In that case every value falls back to the null-article defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Assigning it replaces the all-ones start value
                // of mDirtyFlags and any pending 0x1, and the 0x3 mask in executeBindings still
                // catches it.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, either an article change (0x1) or a full invalidate (0x2), means a pass
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the article's id. Any other id returns false and leaves the
        // binding untouched.
        boolean variableSet = true;
        // 2 is the binding id of the "article" variable
        if (2 == variableId) {
            setArticle((com.online.androidJalratix.data.models.home.HomeArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.online.androidJalratix.data.models.home.HomeArticle Article) {
        // executeBindings copies this field into a local once, so a single pass works on one
        // article throughout.
        this.mArticle = Article;
        synchronized(this) {
            // Bit 0x1 marks the article as changed. For example, flags of 0x0 become 0x1, which
            // passes the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 2, the same id setVariable accepts for the article.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setArticle that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the article is null: no title or channel, not video, not
        // premium, zero views. They still flow through the converters and adapters below, so a
        // null article overwrites whatever the views showed before.
        java.lang.String articleTitle = null;
        boolean isBFalseArticleIsVideo = false;
        boolean isBFalseArticlePremium = false;
        boolean isNullArticleGetChannel = false;
        java.lang.String articleGetChannel = null;
        boolean isZeroViews = false;
        boolean isVideo = false;
        boolean premium = false;
        int views = 0;
        com.online.androidJalratix.data.models.home.HomeArticle article = mArticle;

        // 0x3 covers both the article bit and the invalidate bit, so either cause recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
            if (article != null) {
                // read article.video
                isVideo = article.isVideo();
                // read article.channel
                articleGetChannel = article.getChannel();
                // read article.title
                articleTitle = article.getTitle();
                // read article.premium
                premium = article.isPremium();
                // read article.views
                views = article.getViews();
            }

            // Each raw value goes through a ConverterUtil check, and the result feeds
            // booleanToVisibility below. The raw premium, title, channel and views values are kept
            // as well for the adapters.
            isBFalseArticleIsVideo = com.online.commons.utils.ConverterUtil.isBFalse(isVideo);
            isNullArticleGetChannel = com.online.commons.utils.ConverterUtil.isNull(articleGetChannel);
            isBFalseArticlePremium = com.online.commons.utils.ConverterUtil.isBFalse(premium);
            isZeroViews = com.online.commons.utils.ConverterUtil.isZero(views);
        }
        // Uses the same mask as above, so values computed there are applied in the same pass. With
        // neither bit set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.dummy.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(isBFalseArticlePremium));
            this.play.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(isBFalseArticleIsVideo));
            // The raw premium flag goes to the imgspan adapter, while dummy's visibility uses the
            // converted premium check.
            com.online.androidJalratix.utils.BindingAdapters.imgspan(this.textPremium, premium);
            com.online.androidJalratix.utils.BindingAdapters.text(this.title, articleTitle);
            com.online.androidJalratix.utils.BindingAdapters.text(this.tvSlugName, articleGetChannel);
            this.tvSlugName.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(isNullArticleGetChannel));
            // views drives both the count text and, through isZeroViews, the visibility of the
            // count.
            com.online.androidJalratix.utils.BindingAdapters.views(this.viewCount, views);
            this.viewCount.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(isZeroViews));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
