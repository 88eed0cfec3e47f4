/*
 * Binds the settings spinner item layout, a LinearLayout root with one required child, the text
 * view textTitle. inflate builds the tree and passes its root to bind. bind looks up textTitle and
 * throws a NullPointerException naming the ID if it is missing.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class ItemSettingsSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppFixedFontTextView textTitle;

  private ItemSettingsSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull AppFixedFontTextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, so layout params from a parent are not applied until the caller adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params. The later addView keeps the root, not the
    // parent, as the view to bind.
    View root = inflater.inflate(R.layout.item_settings_spinner, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSpinnerBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.textTitle;
      AppFixedFontTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemSettingsSpinnerBinding((LinearLayout) rootView, textTitle);
    }
    // For example, a root lacking the text view gives a message ending in id/textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
