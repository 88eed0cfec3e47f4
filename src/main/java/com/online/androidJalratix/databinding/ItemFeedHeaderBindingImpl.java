/*
 * Binds one Article to the views of a feed header item: a premium marker view, an extra-images
 * icon, a video icon, the image, the premium text, the title and a slug tag. The constructor maps
 * the view tree into a 12-slot array, hands the views to the superclass, clears their tags and
 * marks everything dirty. setArticle and invalidateAll set bits in mDirtyFlags under a lock on
 * this and schedule a rebind. executeBindings later takes and clears those bits, reads the article
 * once and pushes the derived values into the views.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public class ItemFeedHeaderBindingImpl extends ItemFeedHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed in slots 8 to 11 of the
        // bindings array; these slot numbers must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.icons_container, 9);
        sViewsWithIds.put(R.id.text_container, 10);
        sViewsWithIds.put(R.id.barrier, 11);
    }

    public ItemFeedHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, so the valid slots are 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemFeedHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false; the array slots are passed in the order of the
        // superclass constructor parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[7]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that the mapping step read, then setRootTag links this binding to the
        // root view.
        this.dummy.setTag(null);
        this.imageIcon.setTag(null);
        this.img.setTag(null);
        this.outerLayout.setTag(null);
        this.textPremium.setTag(null);
        this.title.setTag(null);
        this.tvSlugName.setTag(null);
        this.videoIcon.setTag(null);
        setRootTag(root);
        // Forces a first binding pass while mArticle is still null, so every view starts from the
        // null-article defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; plain assignment is enough because 0x2 alone
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the -1 that mDirtyFlags starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the article variable, the same id passed to notifyPropertyChanged; any
        // other id is left unhandled and reported by returning false.
        if (2 == variableId) {
            setArticle((com.online.androidJalratix.data.models.channelfeed.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the article, marks bit 0x1 and notifies listeners of property 2. requestRebind
     * schedules executeBindings instead of binding at once, so several setter calls can share one
     * pass.
     */
    public void setArticle(@Nullable com.online.androidJalratix.data.models.channelfeed.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags inside the lock means a setArticle call that arrives
        // during binding sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleVideo = null;
        boolean articleVideoEqualsTrue = false;
        int videoIconVideoIconVisible = 0;
        boolean articleIsPremium = false;
        int imageIconVisibilityIcon = 0;
        java.lang.String articleTitle = null;
        java.lang.String articleOtherImages = null;
        int dummyVisibilityInt = 0;
        // The article is read into a local once, so the whole pass works on the same reference
        // even if setArticle runs concurrently.
        com.online.androidJalratix.data.models.channelfeed.Article article = mArticle;
        boolean articleOtherImagesEqual0 = false;
        java.lang.String articleWebExclusive = null;
        boolean dummyIsPremiumIsVisibleBoolean = false;

        // 0x3 covers both the article bit 0x1 and the invalidate-all bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null article every string stays null and articleIsPremium stays false.
                // The result is that videoIcon becomes GONE and imageIcon VISIBLE, because the
                // equality checks below stay false.
                if (article != null) {
                    // read article.getVideo()
                    articleVideo = article.getVideo();
                    // read article.getTitle()
                    articleTitle = article.getTitle();
                    // read article.getOtherImages()
                    articleOtherImages = article.getOtherImages();
                    // read article.getWebExclusive()
                    articleWebExclusive = article.getWebExclusive();
                    // read article.isPremium()
                    articleIsPremium = article.isPremium();
                }


                // The comparison is exact and case-sensitive: "true" shows the video icon, while
                // "True", "1" or null hide it.
                if (articleVideo != null) {
                    // read article.getVideo().equals("true")
                    articleVideoEqualsTrue = articleVideo.equals("true");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(articleVideoEqualsTrue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Only the exact string "0" hides imageIcon; any other value, null included,
                // leaves it VISIBLE.
                if (articleOtherImages != null) {
                    // read article.getOtherImages().equals("0")
                    articleOtherImagesEqual0 = articleOtherImages.equals("0");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(articleOtherImagesEqual0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read com.online.commons.utils.ConverterUtil.isBFalse(article.isPremium())
                dummyIsPremiumIsVisibleBoolean = com.online.commons.utils.ConverterUtil.isBFalse(articleIsPremium);
                // read (article.getVideo()).equals("true") ? View.VISIBLE : View.GONE
                videoIconVideoIconVisible = ((articleVideoEqualsTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read com.online.commons.utils.BindingConverters.booleanToVisibility(com.online.commons.utils.ConverterUtil.isBFalse(article.isPremium()))
                dummyVisibilityInt = com.online.commons.utils.BindingConverters.booleanToVisibility(dummyIsPremiumIsVisibleBoolean);

            // read (article.getOtherImages()).equals("0") ? View.GONE : View.VISIBLE
            imageIconVisibilityIcon = ((articleOtherImagesEqual0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // img receives the whole article, which may be null, and imgspan receives the premium
        // flag; the remaining views get the strings and visibilities computed above.
        if ((dirtyFlags & 0x3L) != 0) {

            this.dummy.setVisibility(dummyVisibilityInt);
            this.imageIcon.setVisibility(imageIconVisibilityIcon);
            com.online.androidJalratix.utils.BindingAdapters.img(this.img, article);
            com.online.androidJalratix.utils.BindingAdapters.imgspan(this.textPremium, articleIsPremium);
            com.online.androidJalratix.utils.BindingAdapters.text(this.title, articleTitle);
            com.online.androidJalratix.utils.BindingAdapters.tag(this.tvSlugName, articleWebExclusive);
            this.videoIcon.setVisibility(videoIconVideoIconVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
