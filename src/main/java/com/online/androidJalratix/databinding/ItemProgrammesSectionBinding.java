/*
 * Binds a programmes section layout that holds a title, a more link, a divider, a guideline and
 * two included programme items. bind resolves each view in declaration order. For item1 and item2
 * it wraps the found view in its own ItemVideoProgrammes1Binding, so callers reach the nested
 * views through those fields. The first view not found ends binding with a NullPointerException
 * naming its ID, and later views are never looked up.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class ItemProgrammesSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline13;

  /**
   * Wraps the included view found under the item1 ID. Its children are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final ItemVideoProgrammes1Binding item1;

  @NonNull
  public final ItemVideoProgrammes1Binding item2;

  @NonNull
  public final AppFixedFontTextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ItemProgrammesSectionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline13, @NonNull ItemVideoProgrammes1Binding item1,
      @NonNull ItemVideoProgrammes1Binding item2, @NonNull AppFixedFontTextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline13 = guideline13;
    this.item1 = item1;
    this.item2 = item2;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgrammesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgrammesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent build layout params for the
    // root. The inflated root, not the parent, is kept as the view to bind.
    View root = inflater.inflate(R.layout.item_programmes_section, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgrammesSectionBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    // A break carries control past the return to the throw, with id left at the lookup that
    // failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.item1;
      // The include is found as a plain View and is handed to the nested bind only after the null
      // check. A missing include is therefore reported with item1's ID.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      ItemVideoProgrammes1Binding binding_item1 = ItemVideoProgrammes1Binding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemVideoProgrammes1Binding binding_item2 = ItemVideoProgrammes1Binding.bind(item2);

      id = R.id.tvMore;
      AppFixedFontTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new ItemProgrammesSectionBinding((ConstraintLayout) rootView, divider, guideline13,
          binding_item1, binding_item2, tvMore, tvTitle);
    }
    // For example, if item2 is absent, id is item2's ID and the message ends with id/item2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
