/*
 * Wraps the item_thankyou_winner_list layout, a ConstraintLayout root with three required
 * TextViews and a plain View named v. Both inflate overloads build the tree and pass it to bind.
 * bind resolves the four ids in order and throws with the name of the first missing one, skipping
 * any after it.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class ItemThankyouWinnerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View v;

  private ItemThankyouWinnerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvSchoolName, @NonNull TextView tvScore,
      @NonNull View v) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSchoolName = tvSchoolName;
    this.tvScore = tvScore;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThankyouWinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout size attributes are not turned into
    // LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThankyouWinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. The optional attach is
    // a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_thankyou_winner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThankyouWinnerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step records the id first so that a null result can be reported by name from the code
      // after the labeled block.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // v is declared as a plain View, so any widget type with this id passes the check. Only its
      // absence causes the exception.
      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The root cast comes after all four lookups. A wrong root type therefore shows up as
      // ClassCastException, not as a missing view.
      return new ItemThankyouWinnerListBinding((ConstraintLayout) rootView, tvName, tvSchoolName,
          tvScore, v);
    }
    // The failing id is turned into its resource name for the message. For example, if tvScore is
    // missing, the text names tvScore and v is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
