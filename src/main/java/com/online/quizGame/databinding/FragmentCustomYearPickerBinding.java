/*
 * Binds a picker layout whose RelativeLayout root holds two nested RelativeLayouts, a RecyclerView
 * and three TextViews, each exposed as a final field. Inflation is always done detached; the root
 * may then be added to a supplied parent before bind runs. bind checks the six ids in the order
 * bView, recycler, relativeLayout, textViewOK, textViewTitle, textViewcancel. A binding is
 * returned only when every lookup succeeds; otherwise a NullPointerException names the first
 * absent id.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class FragmentCustomYearPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewOK;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewcancel;

  private FragmentCustomYearPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bView, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textViewOK,
      @NonNull TextView textViewTitle, @NonNull TextView textViewcancel) {
    this.rootView = rootView;
    this.bView = bView;
    this.recycler = recycler;
    this.relativeLayout = relativeLayout;
    this.textViewOK = textViewOK;
    this.textViewTitle = textViewTitle;
    this.textViewcancel = textViewcancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller adds
    // getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root instead of the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_custom_year_picker, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomYearPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bView;
      RelativeLayout bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textViewOK;
      TextView textViewOK = ViewBindings.findChildViewById(rootView, id);
      if (textViewOK == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewcancel;
      TextView textViewcancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewcancel == null) {
        break missingId;
      }

      // rootView is cast, not searched, so it must itself be a RelativeLayout; a root of another
      // type throws ClassCastException.
      return new FragmentCustomYearPickerBinding((RelativeLayout) rootView, bView, recycler,
          relativeLayout, textViewOK, textViewTitle, textViewcancel);
    }
    // For example, if the layout lacks textViewOK, the first three lookups succeed, id holds
    // R.id.textViewOK at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
