/*
 * Wraps the item_dashboard_titles layout: a LinearLayout root containing a CardView,
 * layoutDashboardTitle, and a TextView, titleDashboard, both required. inflate builds the tree and
 * passes it to bind. bind searches for the two ids in order and stops at the first missing one,
 * reporting its resource name.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class ItemDashboardTitlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView layoutDashboardTitle;

  @NonNull
  public final TextView titleDashboard;

  private ItemDashboardTitlesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutDashboardTitle, @NonNull TextView titleDashboard) {
    this.rootView = rootView;
    this.layoutDashboardTitle = layoutDashboardTitle;
    this.titleDashboard = titleDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that bind always receives the layout's own root, not the
    // parent. Attaching, when requested, is done explicitly afterwards.
    View root = inflater.inflate(R.layout.item_dashboard_titles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTitlesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are absent the exception names
      // layoutDashboardTitle and titleDashboard is never searched.
      id = R.id.layoutDashboardTitle;
      CardView layoutDashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardTitle == null) {
        break missingId;
      }

      id = R.id.titleDashboard;
      TextView titleDashboard = ViewBindings.findChildViewById(rootView, id);
      if (titleDashboard == null) {
        break missingId;
      }

      // The root cast happens only after both children are found. If a view that is not a
      // LinearLayout is passed in, bind raises ClassCastException at this point rather than the
      // missing-view exception.
      return new ItemDashboardTitlesBinding((LinearLayout) rootView, layoutDashboardTitle,
          titleDashboard);
    }
    // The id left from the failed step is turned into its resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
