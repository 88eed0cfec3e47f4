/*
 * Gives typed access to a page layout whose RelativeLayout root contains one RecyclerView, found
 * by id in bind. Both inflate paths inflate the layout detached, may then add it to the given
 * parent, and hand it to bind. bind throws a NullPointerException naming the id if the list is
 * absent.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class CongratsPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView congratsList;

  private CongratsPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView congratsList) {
    this.rootView = rootView;
    this.congratsList = congratsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CongratsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CongratsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.congrats_page, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CongratsPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.congrats_list;
      RecyclerView congratsList = ViewBindings.findChildViewById(rootView, id);
      if (congratsList == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed; a root of any other
      // type throws ClassCastException.
      return new CongratsPageBinding((RelativeLayout) rootView, congratsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
