/*
 * Binds the popup_submenu layout, a ConstraintLayout whose only bound child is the rvSubChannels
 * RecyclerView. inflate builds it and calls bind, which returns a binding when that list is found
 * and otherwise throws a NullPointerException naming its id.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class PopupSubmenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSubChannels;

  private PopupSubmenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSubChannels) {
    this.rootView = rootView;
    this.rvSubChannels = rvSubChannels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the popup content is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which requires a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_submenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSubmenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSubChannels;
      RecyclerView rvSubChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvSubChannels == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type fails the cast.
      return new PopupSubmenuBinding((ConstraintLayout) rootView, rvSubChannels);
    }
    // Only one lookup exists, so on this path id is always R.id.rvSubChannels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
