/*
 * Binds the showcase item layout: a ConstraintLayout root with a title, a more link, a content
 * layout, a footer and four included sub-layouts. bind resolves the views in a fixed order. Each
 * include is found as a plain View and wrapped in its own binding: a HomeInmobiBinding for inmobi
 * and an ItemFeedBinding for each of item1, item2 and item3. Callers then reach the nested views
 * through those binding fields. The first missing view stops binding with a NullPointerException
 * naming its ID.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class ItemShowcaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final LinearLayout footer;

  /**
   * Wraps the included view under the inmobi ID; its fields give access to that layout's children.
   */
  @NonNull
  public final HomeInmobiBinding inmobi;

  /**
   * item1 to item3 are three separate ItemFeedBinding instances, each bound to a different
   * included view.
   */
  @NonNull
  public final ItemFeedBinding item1;

  @NonNull
  public final ItemFeedBinding item2;

  @NonNull
  public final ItemFeedBinding item3;

  @NonNull
  public final AppFixedFontTextView tvMore;

  @NonNull
  public final AppFixedFontTextView tvTitle;

  private ItemShowcaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull LinearLayout footer,
      @NonNull HomeInmobiBinding inmobi, @NonNull ItemFeedBinding item1,
      @NonNull ItemFeedBinding item2, @NonNull ItemFeedBinding item3,
      @NonNull AppFixedFontTextView tvMore, @NonNull AppFixedFontTextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footer = footer;
    this.inmobi = inmobi;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. The manual add keeps the root, not the
    // parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.item_showcase, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowcaseBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each break leaves id at the lookup that failed and jumps to the throw after this block.
    missingId: {
      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.inmobi;
      // Only the include's root is checked here, so a missing include reports the inmobi ID. Its
      // inner views are resolved by HomeInmobiBinding.bind.
      View inmobi = ViewBindings.findChildViewById(rootView, id);
      if (inmobi == null) {
        break missingId;
      }
      HomeInmobiBinding binding_inmobi = HomeInmobiBinding.bind(inmobi);

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Each nested bind runs right after its include is found. The three feed items are therefore
      // bound in order before tvMore and tvTitle are checked.
      ItemFeedBinding binding_item1 = ItemFeedBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemFeedBinding binding_item2 = ItemFeedBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ItemFeedBinding binding_item3 = ItemFeedBinding.bind(item3);

      id = R.id.tvMore;
      AppFixedFontTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppFixedFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException.
      return new ItemShowcaseBinding((ConstraintLayout) rootView, contentLayout, footer,
          binding_inmobi, binding_item1, binding_item2, binding_item3, tvMore, tvTitle);
    }
    // For example, a tree lacking item3 gives a message ending in id/item3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
