/*
 * Binds the offline_list_item_child row, a RelativeLayout holding a checkbox and a description
 * text, giving direct references to both. inflate builds the row and calls bind. bind requires
 * offline_mode_checkbox first and refresh_description second, and throws naming whichever it fails
 * to find first.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class OfflineListItemChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox offlineModeCheckbox;

  @NonNull
  public final TextView refreshDescription;

  private OfflineListItemChildBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox offlineModeCheckbox, @NonNull TextView refreshDescription) {
    this.rootView = rootView;
    this.offlineModeCheckbox = offlineModeCheckbox;
    this.refreshDescription = refreshDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineListItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineListItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView rather than by the inflater, so attachToParent can only be
    // true when a non-null parent is passed.
    View root = inflater.inflate(R.layout.offline_list_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineListItemChildBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure message can report it.
    int id;
    missingId: {
      id = R.id.offline_mode_checkbox;
      CheckBox offlineModeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (offlineModeCheckbox == null) {
        break missingId;
      }

      id = R.id.refresh_description;
      TextView refreshDescription = ViewBindings.findChildViewById(rootView, id);
      if (refreshDescription == null) {
        break missingId;
      }

      // The cast requires the row's root to be a RelativeLayout.
      return new OfflineListItemChildBinding((RelativeLayout) rootView, offlineModeCheckbox,
          refreshDescription);
    }
    // If neither child exists, id is R.id.offline_mode_checkbox, since the first failed lookup
    // ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
