/*
 * Wraps the channel-customization dialog, whose ConstraintLayout root holds two buttons and a
 * RecyclerView. The inflate overloads build R.layout.dialog_fragment_customize_channel and pass
 * the new root to bind. bind finds each child by id and, if one is absent, throws with that id's
 * name, so a returned binding has no null field.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class DialogFragmentCustomizeChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * Same object as the root: bind assigns the root view here instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final RecyclerView rvChannelList;

  private DialogFragmentCustomizeChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull ConstraintLayout clItem,
      @NonNull RecyclerView rvChannelList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.clItem = clItem;
    this.rvChannelList = rvChannelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCustomizeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCustomizeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the new root rather than the parent. Attaching is done
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_customize_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCustomizeChannelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // clItem is the root itself, cast without a lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, before rvChannelList is searched.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.rvChannelList;
      RecyclerView rvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelList == null) {
        break missingId;
      }

      return new DialogFragmentCustomizeChannelBinding((ConstraintLayout) rootView, btnCancel,
          btnSave, clItem, rvChannelList);
    }
    // id holds whichever of btnCancel, btnSave or rvChannelList was first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
