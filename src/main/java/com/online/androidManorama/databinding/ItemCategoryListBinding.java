/*
 * Binds the item_category_list layout: a CardView root holding a Barrier, a check box, a name text
 * view and a plain view. inflate creates the tree and hands it to bind. bind looks up the four
 * children in declaration order and builds the holder only when every one is found; otherwise it
 * throws naming the first missing id.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;

public final class ItemCategoryListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView nameTv;

  /**
   * A plain View whose layout role is not shown; it is held like the other children.
   */
  @NonNull
  public final View view;

  private ItemCategoryListBinding(@NonNull CardView rootView, @NonNull Barrier barrier5,
      @NonNull CheckBox checkBox, @NonNull TextView nameTv, @NonNull View view) {
    this.rootView = rootView;
    this.barrier5 = barrier5;
    this.checkBox = checkBox;
    this.nameTv = nameTv;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that attaching happens below through addView, and only
    // on request.
    View root = inflater.inflate(R.layout.item_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here and skips the constructor; the code after the block then
    // turns the last value of id into an error.
    missingId: {
      // The Barrier is looked up like the other children, so a layout without it fails to bind
      // even though it has no visible content.
      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with a different root type throws here.
      return new ItemCategoryListBinding((CardView) rootView, barrier5, checkBox, nameTv, view);
    }
    // This runs only after a break, with id still holding the id of the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
