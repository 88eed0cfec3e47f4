/*
 * Wraps an inflated item_home_section layout in typed fields for its list, title, see-all,
 * top-sections and container views. inflate builds the tree and hands it to bind, which looks up
 * each required child by id in a fixed order. Any absent child ends the lookup early and bind
 * throws, so a returned binding has every field non-null.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class ItemHomeSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final AppFixedFontTextView seeAll;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppFixedFontTextView topSections;

  private ItemHomeSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dynamicLayout, @NonNull RecyclerView list,
      @NonNull ConstraintLayout outerLayout, @NonNull AppFixedFontTextView seeAll,
      @NonNull TextView title, @NonNull AppFixedFontTextView topSections) {
    this.rootView = rootView;
    this.dynamicLayout = dynamicLayout;
    this.list = list;
    this.outerLayout = outerLayout;
    this.seeAll = seeAll;
    this.title = title;
    this.topSections = topSections;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params.
    // Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSectionBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path. The block returns
    // only if all six views are found.
    missingId: {
      id = R.id.dynamicLayout;
      // findChildViewById searches the descendants of rootView. A null result means the inflated
      // layout has no view with this id and type.
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.outer_layout;
      ConstraintLayout outerLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerLayout == null) {
        break missingId;
      }

      id = R.id.see_all;
      AppFixedFontTextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_sections;
      AppFixedFontTextView topSections = ViewBindings.findChildViewById(rootView, id);
      if (topSections == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here after all lookups have succeeded.
      return new ItemHomeSectionBinding((ConstraintLayout) rootView, dynamicLayout, list,
          outerLayout, seeAll, title, topSections);
    }
    // For example, if see_all is absent, id is R.id.see_all at the break, and getResourceName
    // gives its full package:id/see_all name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
