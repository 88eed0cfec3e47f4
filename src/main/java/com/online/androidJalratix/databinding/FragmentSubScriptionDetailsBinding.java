/*
 * View binding for the fragment_sub_scription_details layout. inflate produces the view tree, and
 * bind looks up the progress bar and the web view container under a RelativeLayout root. The
 * lookups run in order, and the first absent view stops binding with a NullPointerException that
 * names its resource. A binding is only returned once both fields have been found.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class FragmentSubScriptionDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final LinearLayoutCompat webviewLayout;

  private FragmentSubScriptionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarLoading, @NonNull LinearLayoutCompat webviewLayout) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubScriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubScriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the parent
    // supplies layout parameters in both cases; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_sub_scription_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubScriptionDetailsBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        // Leaves the labelled block with id still holding the absent view's id, for the message
        // below.
        break missingId;
      }

      id = R.id.webviewLayout;
      LinearLayoutCompat webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type would throw
      // ClassCastException.
      return new FragmentSubScriptionDetailsBinding((RelativeLayout) rootView, progressBarLoading,
          webviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
