/*
 * Binds the delete_confirmation_fragment layout, a RelativeLayout root holding four text views
 * named title, desc, btnNegative and btnPositive. bind looks up those four children by id, takes
 * outerContainer from the root itself, and throws a NullPointerException naming the first id it
 * cannot find. inflate creates the layout detached, optionally attaches it, and delegates to bind.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;

public final class DeleteConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView desc;

  /**
   * Holds the same object as rootView, since bind assigns both from the root view.
   */
  @NonNull
  public final RelativeLayout outerContainer;

  @NonNull
  public final TextView title;

  private DeleteConfirmationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull TextView desc,
      @NonNull RelativeLayout outerContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.desc = desc;
    this.outerContainer = outerContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout itself for bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.delete_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteConfirmationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnNegative, btnPositive, desc, then title; if desc is missing, id stays
    // R.id.desc after the break and the message names desc.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The root gets no lookup of its own, so a break never leaves id on outerContainer; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout outerContainer = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast a second time and stored
      // both as rootView and as outerContainer.
      return new DeleteConfirmationFragmentBinding((RelativeLayout) rootView, btnNegative,
          btnPositive, desc, outerContainer, title);
    }
    // Resolves the id left by the break to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
