/*
 * Binds the item_footer layout without data binding; the root ConstraintLayout also serves as
 * outerContainer, and swipeLabel is found by id. inflate always inflates without attaching, adds
 * the view itself if asked, and then hands the root to bind. bind throws a NullPointerException
 * naming the id when swipeLabel is absent.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout outerContainer;

  @NonNull
  public final AppFixedFontTextView swipeLabel;

  private ItemFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout outerContainer, @NonNull AppFixedFontTextView swipeLabel) {
    this.rootView = rootView;
    this.outerContainer = outerContainer;
    this.swipeLabel = swipeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the root returned is always the inflated
    // view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still holding the missing view's id, which
    // the code after the block reports.
    missingId: {
      // The root view must itself be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout outerContainer = (ConstraintLayout) rootView;

      id = R.id.swipeLabel;
      AppFixedFontTextView swipeLabel = ViewBindings.findChildViewById(rootView, id);
      if (swipeLabel == null) {
        break missingId;
      }

      return new ItemFooterBinding((ConstraintLayout) rootView, outerContainer, swipeLabel);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
