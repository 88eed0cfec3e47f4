/*
 * Exposes the views of the item_feed_editor_header layout as typed fields and holds one bindable
 * EditorsPickJson, whose abstract setter a subclass implements. An instance comes from inflate,
 * which builds R.layout.item_feed_editor_header, or from bind, which wraps an existing view. Every
 * overload reaches ViewDataBinding with a binding component, defaulting to DataBindingUtil's. The
 * view fields are final and set once in the constructor; only the article changes afterwards.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.editorspick.EditorsPickJson;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;

public abstract class ItemFeedEditorHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View dummy;

  @NonNull
  public final LinearLayout iconsContainer;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView textPremium;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final AppFixedFontTextView tvSlugName;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final View view1;

  /**
   * Article last passed to setArticle and returned by getArticle; null until set.
   */
  @Bindable
  protected EditorsPickJson mArticle;

  /**
   * Stores the views exactly as the subclass located them; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemFeedEditorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View dummy, LinearLayout iconsContainer, ImageView imageIcon,
      ShapeableImageView img, ConstraintLayout outerLayout, ConstraintLayout textContainer,
      TextView textPremium, CustomTextView title, AppFixedFontTextView tvSlugName,
      ImageView videoIcon, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.dummy = dummy;
    this.iconsContainer = iconsContainer;
    this.imageIcon = imageIcon;
    this.img = img;
    this.outerLayout = outerLayout;
    this.textContainer = textContainer;
    this.textPremium = textPremium;
    this.title = title;
    this.tvSlugName = tvSlugName;
    this.videoIcon = videoIcon;
    this.view1 = view1;
  }

  /**
   * Implementations decide when the new article reaches the views.
   */
  public abstract void setArticle(@Nullable EditorsPickJson article);

  @Nullable
  public EditorsPickJson getArticle() {
    return mArticle;
  }

  /**
   * Supplies DataBindingUtil's default component and forwards root and attachToRoot unchanged.
   */
  @NonNull
  public static ItemFeedEditorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedEditorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout inflateInternal builds and binds.
    return ViewDataBinding.<ItemFeedEditorHeaderBinding>inflateInternal(inflater, R.layout.item_feed_editor_header, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must add the returned root to a container.
   */
  @NonNull
  public static ItemFeedEditorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedEditorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedEditorHeaderBinding>inflateInternal(inflater, R.layout.item_feed_editor_header, null, false, component);
  }

  /**
   * Wraps an existing item_feed_editor_header view, using the default component.
   */
  public static ItemFeedEditorHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedEditorHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type.
    return (ItemFeedEditorHeaderBinding)bind(component, view, R.layout.item_feed_editor_header);
  }
}
