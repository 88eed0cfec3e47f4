/*
 * Holds direct references to one section row: a title text, a "view all" text and a RecyclerView,
 * all inside a ConstraintLayout root. Each inflate overload ends in bind. bind resolves each
 * required child by id and either builds the immutable holder or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

/**
 * View binding for row_showcase_main_view, one topic section with its title, "view all" and article list.
 */
public final class RowShowcaseMainViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView topicsMainList;

  @NonNull
  public final TextView txtMainTitle;

  @NonNull
  public final TextView txtVideoViewAll;

  private RowShowcaseMainViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView topicsMainList, @NonNull TextView txtMainTitle, @NonNull TextView txtVideoViewAll) {
    this.rootView = rootView;
    this.topicsMainList = topicsMainList;
    this.txtMainTitle = txtMainTitle;
    this.txtVideoViewAll = txtVideoViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShowcaseMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShowcaseMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent can still supply layout params; the view is
    // attached by hand below when asked.
    View root = inflater.inflate(R.layout.row_showcase_main_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShowcaseMainViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id holds exactly the missing view's id.
    // Lookups stop at the first failure, in the order list, title, "view all".
    missingId: {
      id = R.id.topicsMainList;
      RecyclerView topicsMainList = ViewBindings.findChildViewById(rootView, id);
      if (topicsMainList == null) {
        break missingId;
      }

      id = R.id.txtMainTitle;
      TextView txtMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMainTitle == null) {
        break missingId;
      }

      id = R.id.txtVideoViewAll;
      TextView txtVideoViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoViewAll == null) {
        break missingId;
      }

      // The cast assumes this layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new RowShowcaseMainViewBinding((ConstraintLayout) rootView, topicsMainList, txtMainTitle, txtVideoViewAll);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
