/*
 * Binds the obituary item layout, whose ConstraintLayout root has a single required child, the
 * text view tvText. inflate builds the tree and hands its root to bind. bind looks up tvText and
 * throws a NullPointerException naming that ID if it is missing.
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
import com.online.androidJalratix.ui.customview.CustomTextView;

public final class ItemObituaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvText;

  private ItemObituaryBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObituaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObituaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so that layout params are built. The add happens separately so
    // that bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_obituary, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObituaryBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvText;
      CustomTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException before a binding is returned.
      return new ItemObituaryBinding((ConstraintLayout) rootView, tvText);
    }
    // For example, a tree without tvText gives a message ending in id/tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
