/*
 * Holds typed references to the views of the notification item layout, so callers reach each child
 * through a field instead of searching by ID. Either inflate overload builds the view tree from
 * the layout and passes its root to bind. bind looks up every required child in a fixed order and
 * stops at the first one absent. The root ConstraintLayout is kept twice, privately as rootView
 * for getRoot and publicly as clItem. All fields are final and set once in the private
 * constructor, so a binding always refers to the tree it was built from.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * Same object as rootView, filled by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final View dummy;

  @NonNull
  public final LinearLayout premiumLayout;

  @NonNull
  public final AppFixedFontTextView readMore;

  @NonNull
  public final TextView textPremium;

  @NonNull
  public final AppFixedFontTextView tvCategory;

  @NonNull
  public final CustomTextView tvNewsTitle;

  @NonNull
  public final AppFixedFontTextView tvTime;

  @NonNull
  public final View viewHub;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clItem, @NonNull View dummy,
      @NonNull LinearLayout premiumLayout, @NonNull AppFixedFontTextView readMore,
      @NonNull TextView textPremium, @NonNull AppFixedFontTextView tvCategory,
      @NonNull CustomTextView tvNewsTitle, @NonNull AppFixedFontTextView tvTime,
      @NonNull View viewHub) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clData = clData;
    this.clItem = clItem;
    this.dummy = dummy;
    this.premiumLayout = premiumLayout;
    this.readMore = readMore;
    this.textPremium = textPremium;
    this.tvCategory = tvCategory;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
    this.viewHub = viewHub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's layout attributes get no container to
    // turn them into layout params; the caller must add the view and supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent build layout params from
    // the root's layout attributes. Passing true would make inflate return the parent instead of
    // the item root, so the add is done separately below.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was not found. Reaching the return means every view was present.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches only the root's descendants, not the root itself. It returns
      // null when no descendant has the ID or when the root is not a ViewGroup.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clData;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      // clItem is the root itself, so it is taken by cast rather than looked up. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.dummy;
      View dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      LinearLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.readMore;
      AppFixedFontTextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.text_premium;
      TextView textPremium = ViewBindings.findChildViewById(rootView, id);
      if (textPremium == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppFixedFontTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      CustomTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppFixedFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewHub;
      View viewHub = ViewBindings.findChildViewById(rootView, id);
      if (viewHub == null) {
        break missingId;
      }

      return new ItemNotificationBinding((ConstraintLayout) rootView, barrier, clData, clItem,
          dummy, premiumLayout, readMore, textPremium, tvCategory, tvNewsTitle, tvTime, viewHub);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a tree
    // lacking tvTime gives a message ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
