/*
 * Binds the fragment_no_internet layout: a ConstraintLayout root with title and description text
 * and positive and negative actions, all as TextView. Either inflate overload passes the new view
 * to bind. bind resolves the four ids in order and throws on the first missing one. The references
 * are assigned once and never change.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;

public final class FragmentNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * The negative and positive actions are typed as TextView, so a Button under these ids, being a
   * TextView subclass, also satisfies the lookup.
   */
  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final TextView title;

  private FragmentNoInternetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull TextView negativeBtn, @NonNull TextView positiveBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here. If attachToParent is true, parent must
    // not be null, because addView is called on it without a check.
    View root = inflater.inflate(R.layout.fragment_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first assigns id, so leaving the block early keeps the id that failed, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all four lookups. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentNoInternetBinding((ConstraintLayout) rootView, desc, negativeBtn,
          positiveBtn, title);
    }
    // For example, a layout without positive_btn leaves id at R.id.positive_btn, so title is never
    // looked up and the message names positive_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
