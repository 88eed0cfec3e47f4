/*
 * Binds the offflinechannelselect layout, whose ConstraintLayout root holds a RecyclerView channel
 * list, report and save buttons, a heading and description text, and two LinearLayout containers.
 * The inflate overloads build the tree and defer to bind. bind looks up seven required children by
 * id in a fixed sequence and stops at the first one absent, turning that id into the text of a
 * NullPointerException. A successful bind yields an instance whose public final fields refer
 * straight to those views.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.online.androidJalratix.R;

public final class OffflinechannelselectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView channelList;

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

  private OffflinechannelselectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull RecyclerView channelList,
      @NonNull MaterialButton report, @NonNull MaterialButton save,
      @NonNull MaterialTextView setupOfflineDescription, @NonNull LinearLayout setupofflineLin,
      @NonNull MaterialTextView setupofflinreading) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.channelList = channelList;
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
  public static OffflinechannelselectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root carries no parent-derived layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffflinechannelselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent still lets the inflater create matching layout
    // params. The explicit addView below does the attaching, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.offflinechannelselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffflinechannelselectBinding bind(@NonNull View rootView) {
    // Keeps the most recent id tried; it is read only after a break out of the labelled block.
    int id;
    // Every lookup that returns null breaks out of this block, skipping the constructor and
    // reaching the exception code.
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.channelList;
      RecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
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

      // The root is cast rather than looked up, so bind throws ClassCastException when given a
      // view that is not a ConstraintLayout.
      return new OffflinechannelselectBinding((ConstraintLayout) rootView, bottomBar, channelList,
          report, save, setupOfflineDescription, setupofflineLin, setupofflinreading);
    }
    // With all ids but setupofflinreading present, id equals R.id.setupofflinreading at this point
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
