/*
 * Binds the fragment_notification_hub_sub layout. Its root is a SwipeRefreshLayout holding a
 * notification RecyclerView, a ProgressConstraintLayout, a LinearLayout and an ad card with an
 * image and a text view. Callers use either inflate overload, or pass an existing view to bind.
 * bind looks up six children by id in declaration order and takes the seventh reference,
 * swipeLayout, from the root itself. A missing child ends in a NullPointerException that names its
 * resource. All references are fixed once the constructor returns.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.commons.customView.ProgressConstraintLayout;

public final class FragmentNotificationHubSubBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Found under R.id.adCard. adImage and adTextView are each searched from the root by their own
   * ids, so each is checked on its own and not only inside this card.
   */
  @NonNull
  public final RelativeLayout adCard;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final AppFixedFontTextView adTextView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final RecyclerView rvNotificationList;

  /**
   * The same object as rootView; bind casts the root rather than finding a child with this name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentNotificationHubSubBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout adCard, @NonNull ImageView adImage,
      @NonNull AppFixedFontTextView adTextView, @NonNull LinearLayout linear,
      @NonNull ProgressConstraintLayout pclItem, @NonNull RecyclerView rvNotificationList,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.adImage = adImage;
    this.adTextView = adTextView;
    this.linear = linear;
    this.pclItem = pclItem;
    this.rvNotificationList = rvNotificationList;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationHubSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationHubSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for the root's layout params. When attachToParent is true it must
    // be non-null, because the root is then added to it by hand.
    View root = inflater.inflate(R.layout.fragment_notification_hub_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationHubSubBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so leaving the block early keeps the id of the first
    // missing view for the message below.
    missingId: {
      id = R.id.adCard;
      RelativeLayout adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.adImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adTextView;
      AppFixedFontTextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.pclItem;
      ProgressConstraintLayout pclItem = ViewBindings.findChildViewById(rootView, id);
      if (pclItem == null) {
        break missingId;
      }

      id = R.id.rvNotificationList;
      RecyclerView rvNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationList == null) {
        break missingId;
      }

      // The cast comes after every lookup has succeeded. A root that is not a SwipeRefreshLayout
      // therefore fails with ClassCastException, not the missing-view error.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNotificationHubSubBinding((SwipeRefreshLayout) rootView, adCard, adImage,
          adTextView, linear, pclItem, rvNotificationList, swipeLayout);
    }
    // For example, if the RecyclerView is missing, id is R.id.rvNotificationList. getResourceName
    // resolves it to a package:id/rvNotificationList name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
