/*
 * Wraps an inflated item_home_section_english layout in typed fields for its list, title, see-all,
 * top-sections and container views, in the same shape as ItemHomeSectionBinding. The one
 * difference is that topSections is typed as a plain TextView. inflate builds the view tree and
 * passes it to bind. bind resolves each child by id in a fixed order and throws on the first one
 * it cannot find, so any binding it returns has every field filled.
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

public final class ItemHomeSectionEnglishBinding implements ViewBinding {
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

  /**
   * Declared as a plain TextView, as is the lookup in bind, so any TextView or subclass with the
   * top_sections id satisfies it.
   */
  @NonNull
  public final TextView topSections;

  private ItemHomeSectionEnglishBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dynamicLayout, @NonNull RecyclerView list,
      @NonNull ConstraintLayout outerLayout, @NonNull AppFixedFontTextView seeAll,
      @NonNull TextView title, @NonNull TextView topSections) {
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
  public static ItemHomeSectionEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSectionEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The explicit addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_section_english, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSectionEnglishBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the error path can report exactly which view was absent.
    int id;
    // A break from any of the six checks skips the constructor call and falls through to the
    // exception below.
    missingId: {
      id = R.id.dynamicLayout;
      // Looks among the root's descendants. A null result ends binding at once, so the remaining
      // ids are never checked.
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
      TextView topSections = ViewBindings.findChildViewById(rootView, id);
      if (topSections == null) {
        break missingId;
      }

      // The root is cast unchecked, so an inflated root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemHomeSectionEnglishBinding((ConstraintLayout) rootView, dynamicLayout, list,
          outerLayout, seeAll, title, topSections);
    }
    // Turns the numeric id into its full resource name. For example, a missing top_sections view
    // yields a message ending in id/top_sections.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
