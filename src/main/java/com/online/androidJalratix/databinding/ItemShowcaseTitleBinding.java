/*
 * Binds the showcase title row, a RelativeLayout root holding a separator view and a title text.
 * bind checks linesep, takes rlItem from the root by cast, and then checks tvTitle. At the first
 * absent view it throws a NullPointerException carrying that view's resource name.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class ItemShowcaseTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View linesep;

  /**
   * Same object as rootView, filled by casting the root rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final AppFixedFontTextView tvTitle;

  private ItemShowcaseTitleBinding(@NonNull RelativeLayout rootView, @NonNull View linesep,
      @NonNull RelativeLayout rlItem, @NonNull AppFixedFontTextView tvTitle) {
    this.rootView = rootView;
    this.linesep = linesep;
    this.rlItem = rlItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowcaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowcaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Attaching happens afterwards, so bind
    // receives the row root.
    View root = inflater.inflate(R.layout.item_showcase_title, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowcaseTitleBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.linesep;
      View linesep = ViewBindings.findChildViewById(rootView, id);
      if (linesep == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a RelativeLayout therefore fails
      // with ClassCastException only after linesep was found.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      AppFixedFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemShowcaseTitleBinding((RelativeLayout) rootView, linesep, rlItem, tvTitle);
    }
    // id holds whichever of linesep or tvTitle was missing. For example, the tvTitle ID gives a
    // message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
