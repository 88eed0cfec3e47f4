/*
 * Binds the item_category layout: a CardView root with a check box, an expand-arrow image and a
 * category text view. inflate creates the tree and forwards it to bind, which resolves the three
 * children in order and throws as soon as one is absent. The fields are final, so a holder keeps
 * the same views for its whole life.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivArrowExpand;

  @NonNull
  public final TextView tvCategory;

  private ItemCategoryBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivArrowExpand, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivArrowExpand = ivArrowExpand;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added with addView only when attachToParent is
    // true; a null parent in that case throws.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this block, so the holder is created only when all three
    // views are present.
    missingId: {
      // Setting id before each search lets the error path report exactly the view that was not
      // found.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_arrow_expand;
      ImageView ivArrowExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowExpand == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemCategoryBinding((CardView) rootView, checkBox, ivArrowExpand, tvCategory);
    }
    // getResourceName converts the id of the missing view into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
