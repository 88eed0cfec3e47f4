/*
 * Binds the progressdialog layout, a LinearLayout holding the dialogprogress ProgressBar. Either
 * inflate overload creates the view and calls bind, which returns a binding when that bar is found
 * and throws a NullPointerException with its resource name otherwise.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class ProgressdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dialogprogress;

  private ProgressdialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dialogprogress) {
    this.rootView = rootView;
    this.dialogprogress = dialogprogress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.progressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressdialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogprogress;
      ProgressBar dialogprogress = ViewBindings.findChildViewById(rootView, id);
      if (dialogprogress == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type fails this cast.
      return new ProgressdialogBinding((LinearLayout) rootView, dialogprogress);
    }
    // With a single lookup, id here is always R.id.dialogprogress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
