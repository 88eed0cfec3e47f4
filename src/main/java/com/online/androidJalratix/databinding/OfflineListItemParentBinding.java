/*
 * Binds the offline_list_item_parent row: a RelativeLayout with a group indicator image, a label
 * text and a checkbox. Both inflate overloads end in bind. bind looks up group_indicator,
 * list_item_text_view and offline_mode_checkbox in that order and throws a NullPointerException
 * naming the first one missing. The row root itself is taken without a lookup.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class OfflineListItemParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView groupIndicator;

  /**
   * Refers to the same RelativeLayout as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final TextView listItemTextView;

  @NonNull
  public final CheckBox offlineModeCheckbox;

  private OfflineListItemParentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView groupIndicator, @NonNull RelativeLayout listItem,
      @NonNull TextView listItemTextView, @NonNull CheckBox offlineModeCheckbox) {
    this.rootView = rootView;
    this.groupIndicator = groupIndicator;
    this.listItem = listItem;
    this.listItemTextView = listItemTextView;
    this.offlineModeCheckbox = offlineModeCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineListItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits the parent, so the row is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineListItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, so attachToParent true requires a
    // parent.
    View root = inflater.inflate(R.layout.offline_list_item_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineListItemParentBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so a break leaves the missing one in place.
    int id;
    missingId: {
      id = R.id.group_indicator;
      ImageView groupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicator == null) {
        break missingId;
      }

      // No lookup is done for this field, so it cannot trigger the missing-id path, but the cast
      // fails with ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.list_item_text_view;
      TextView listItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextView == null) {
        break missingId;
      }

      id = R.id.offline_mode_checkbox;
      CheckBox offlineModeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (offlineModeCheckbox == null) {
        break missingId;
      }

      return new OfflineListItemParentBinding((RelativeLayout) rootView, groupIndicator, listItem,
          listItemTextView, offlineModeCheckbox);
    }
    // Example: a layout lacking list_item_text_view leaves id as R.id.list_item_text_view and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
