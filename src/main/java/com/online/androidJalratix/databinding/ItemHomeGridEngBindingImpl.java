/*
 * Binds one HomeArticle to the English grid card. It sets the title, slug name and live label
 * text. It shows or hides the slug badge, the live-update views and the slideshow, infographics,
 * video and podcast icons from the article's values. setArticle and invalidateAll set dirty bits
 * in mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the
 * object's lock, reads the article once and writes every view. The constructor maps the tree into
 * a 17-slot array, clears binding tags and invalidates, so the first pass runs with no article.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.commons.utils.ConverterUtil;

@SuppressWarnings("unchecked")
public class ItemHomeGridEngBindingImpl extends ItemHomeGridEngBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 12 to 16 are found by id. Slots 0 to 11 come from binding tags, with the CardView root
     * at 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outer_layout, 12);
        sViewsWithIds.put(R.id.view1, 13);
        sViewsWithIds.put(R.id.view2, 14);
        sViewsWithIds.put(R.id.img, 15);
        sViewsWithIds.put(R.id.text_container, 16);
    }

    public ItemHomeGridEngBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one past the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemHomeGridEngBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. The parameters follow the field order of
        // ItemHomeGridEngBinding, so imageViewPlay is slot 1 while cvSlugColor, the second
        // parameter, is slot 9.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Only the twelve tagged views, slots 0 to 11, have their tags cleared; the views in slots
        // 12 to 16 are left as they are.
        this.cardView.setTag(null);
        this.cvSlugColor.setTag(null);
        this.groupLiveUpdates.setTag(null);
        this.imageViewImgSlide.setTag(null);
        this.imageViewInfographics.setTag(null);
        this.imageViewPlay.setTag(null);
        this.imageViewPodCast.setTag(null);
        this.imageViewRound.setTag(null);
        this.rlLiveContainer.setTag(null);
        this.title.setTag(null);
        this.tvLiveUpdates.setTag(null);
        this.tvSlugName.setTag(null);
        setRootTag(root);
        // Marks bit 0x2 so the first pass runs and binds the null-article defaults.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2; a dropped 0x1 bit has no effect, because executeBindings treats
     * both bits alike.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 maps to setArticle; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setArticle((com.online.androidJalratix.data.models.home.HomeArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the article before marking bit 0x1 so the scheduled pass sees it, then notifies
     * listeners of property 2 and requests the rebind.
     */
    public void setArticle(@Nullable com.online.androidJalratix.data.models.home.HomeArticle Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock lets a setArticle call made during this pass
        // mark a new rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String articleSlugname = null;
        java.lang.String articleTitle = null;
        java.lang.String articleInfographics = null;
        java.lang.String articleSlideshowIcon = null;
        java.lang.String articleVideo = null;
        java.lang.String articlePodcast = null;
        com.online.androidJalratix.data.models.home.HomeArticle Article = mArticle;
        java.lang.String articleLiveLabel = null;
        // isLive is read as a String and passed through isFalse like the icon fields.
        java.lang.String articleIsLive = null;

        // null checks
        boolean articleInfographicsBoolean = false;
        // slugname alone goes through isNull; the other five flags come from isFalse.
        boolean articleSlugnameBoolean = false;
        boolean articleSlideshowIconBoolean = false;
        boolean articleVideoBoolean = false;
        boolean articlePodcastBoolean = false;
        boolean articleIsLiveBoolean = false;

        // Runs when either bit is set. For example, the first pass after construction has
        // dirtyFlags 0x2, and 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null article all eight strings stay null, and the converters still run on
                // those nulls.
                if (Article != null) {
                    // read article.slugname
                    articleSlugname = Article.getSlugName();
                    // read article.title
                    articleTitle = Article.getTitle();
                    // read article.infographics
                    articleInfographics = Article.getInfographics();
                    // read article.slideshowIcon
                    articleSlideshowIcon = Article.getSlideshowIcon();
                    // read article.video
                    articleVideo = Article.getVideo();
                    // read article.podcast
                    articlePodcast = Article.getPodcast();
                    // read article.liveLabel
                    articleLiveLabel = Article.getLiveLabel();
                    // read article.isLive
                    articleIsLive = Article.isLive();
                }
                // read isFalse(article.infographics)
                articleInfographicsBoolean = ConverterUtil.isFalse(articleInfographics);
                // read isNull(article.slugname)
                articleSlugnameBoolean = ConverterUtil.isNull(articleSlugname);
                // read isFalse(article.slideshowIcon)
                articleSlideshowIconBoolean = ConverterUtil.isFalse(articleSlideshowIcon);
                // read isFalse(article.video)
                articleVideoBoolean = ConverterUtil.isFalse(articleVideo);
                // read isFalse(article.podcast)
                articlePodcastBoolean = ConverterUtil.isFalse(articlePodcast);
                // read isFalse(article.isLive)
                articleIsLiveBoolean = ConverterUtil.isFalse(articleIsLive);
        }
        // Writes views only in the pass that computed the values above, so defaults never
        // overwrite bound values.
        if ((dirtyFlags & 0x3L) != 0) {

            // Slug badge and slug text share one visibility flag, so they show or hide together.
            this.cvSlugColor.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleSlugnameBoolean));
            // One isLive flag drives the group, the round icon, the live container and the live
            // label.
            this.groupLiveUpdates.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleIsLiveBoolean));
            this.imageViewImgSlide.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleSlideshowIconBoolean));
            this.imageViewInfographics.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleInfographicsBoolean));
            this.imageViewPlay.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleVideoBoolean));
            this.imageViewPodCast.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articlePodcastBoolean));
            this.imageViewRound.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleIsLiveBoolean));
            this.rlLiveContainer.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleIsLiveBoolean));
            // The title goes through the library's TextViewBindingAdapter, while the other texts
            // use the app's BindingAdapters.text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
            this.tvLiveUpdates.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleIsLiveBoolean));
            com.online.androidJalratix.utils.BindingAdapters.text(this.tvLiveUpdates, articleLiveLabel);
            this.tvSlugName.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleSlugnameBoolean));
            com.online.androidJalratix.utils.BindingAdapters.text(this.tvSlugName, articleSlugname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}
