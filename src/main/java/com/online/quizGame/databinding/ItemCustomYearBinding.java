/*
 * Wraps the item_custom_year layout, whose root is a CardView holding one required TextView,
 * textViewYear. Both inflate overloads build the view tree and then call bind. bind can also be
 * called directly on a view inflated elsewhere. bind resolves the child once, so callers read the
 * field instead of searching the tree again.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class ItemCustomYearBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewYear;

  private ItemCustomYearBinding(@NonNull CardView rootView, @NonNull TextView textViewYear) {
    this.rootView = rootView;
    this.textViewYear = textViewYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomYearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's own
    // layout width and height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. attachToRoot stays false
    // and the view is added by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomYearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the search so that, if the search fails, the code after the labeled block
      // knows which view was missing.
      id = R.id.textViewYear;
      TextView textViewYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewYear == null) {
        break missingId;
      }

      return new ItemCustomYearBinding((CardView) rootView, textViewYear);
    }
    // This is reached only through a break. id still holds the failed lookup, and its resource
    // name replaces the raw integer in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
