/*
 * Binds the offlinechannelselection_fragment layout, a ConstraintLayout with an ExpandableListView
 * of channels, an image, report and save buttons, heading and description text, and two
 * LinearLayout containers. Callers inflate it through either overload, both of which pass the new
 * root to bind. bind checks eight required ids one after another and returns a populated instance
 * only if all are found. On the first absent id it stops and throws a NullPointerException whose
 * message carries that id's resource name.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.online.androidJalratix.R;

public final class OfflinechannelselectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Unlike the RecyclerView field of the same name in OffflinechannelselectBinding, this one is an
   * ExpandableListView, so adapters written for one do not fit the other.
   */
  @NonNull
  public final ExpandableListView channelList;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final MaterialButton report;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialTextView setupOfflineDescription;

  @NonNull
  public final LinearLayout setupofflineLin;

  @NonNull
  public final MaterialTextView setupofflinreading;

  private OfflinechannelselectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ExpandableListView channelList,
      @NonNull AppCompatImageView imageView2, @NonNull MaterialButton report,
      @NonNull MaterialButton save, @NonNull MaterialTextView setupOfflineDescription,
      @NonNull LinearLayout setupofflineLin, @NonNull MaterialTextView setupofflinreading) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.channelList = channelList;
    this.imageView2 = imageView2;
    this.report = report;
    this.save = save;
    this.setupOfflineDescription = setupOfflineDescription;
    this.setupofflineLin = setupofflineLin;
    this.setupofflinreading = setupofflinreading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflinechannelselectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflinechannelselectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView below attaches instead and
    // expects a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.offlinechannelselection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflinechannelselectionFragmentBinding bind(@NonNull View rootView) {
    // Last id attempted; read only on the failure path.
    int id;
    // Lookups run in the order of the fields, and a null from any of them jumps past the return to
    // the exception.
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.channelList;
      ExpandableListView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      // This is the third lookup, so its absence is reported only when bottomBar and channelList
      // were both found.
      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.report;
      MaterialButton report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.setup_offline_description;
      MaterialTextView setupOfflineDescription = ViewBindings.findChildViewById(rootView, id);
      if (setupOfflineDescription == null) {
        break missingId;
      }

      id = R.id.setupoffline_lin;
      LinearLayout setupofflineLin = ViewBindings.findChildViewById(rootView, id);
      if (setupofflineLin == null) {
        break missingId;
      }

      id = R.id.setupofflinreading;
      MaterialTextView setupofflinreading = ViewBindings.findChildViewById(rootView, id);
      if (setupofflinreading == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException for a root that is not a ConstraintLayout.
      return new OfflinechannelselectionFragmentBinding((ConstraintLayout) rootView, bottomBar,
          channelList, imageView2, report, save, setupOfflineDescription, setupofflineLin,
          setupofflinreading);
    }
    // For a layout missing both report and save, id is R.id.report here, because report is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
