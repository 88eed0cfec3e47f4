/*
 * Wraps the item_monthly_titles layout, a LinearLayout root holding a CardView, layoutMonthTitle,
 * and a TextView, titleMonth. It follows the same path as the other item bindings: inflate creates
 * the tree without attaching it, optionally adds it to the parent, then bind resolves both
 * required children or throws.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class ItemMonthlyTitlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView layoutMonthTitle;

  @NonNull
  public final TextView titleMonth;

  private ItemMonthlyTitlesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutMonthTitle, @NonNull TextView titleMonth) {
    this.rootView = rootView;
    this.layoutMonthTitle = layoutMonthTitle;
    this.titleMonth = titleMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthlyTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create LayoutParams for the root. The view is only
    // attached by the explicit addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_monthly_titles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyTitlesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // layoutMonthTitle is checked first, so if both ids are missing the error reports this one.
      id = R.id.layoutMonthTitle;
      CardView layoutMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthTitle == null) {
        break missingId;
      }

      id = R.id.titleMonth;
      TextView titleMonth = ViewBindings.findChildViewById(rootView, id);
      if (titleMonth == null) {
        break missingId;
      }

      // The cast to LinearLayout is done only after both lookups succeed. A different root type
      // therefore fails with ClassCastException here, not with the missing-view exception.
      return new ItemMonthlyTitlesBinding((LinearLayout) rootView, layoutMonthTitle, titleMonth);
    }
    // Control arrives here only via break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
