/*
 * Builds a typed holder for the R.layout.fragment_thank_you view tree. inflate creates the tree
 * and passes its root to bind, which finds each required child by id and hands them all to the
 * private constructor; bind can also be called on a tree inflated elsewhere. If a required child
 * is absent, bind throws rather than returning a partial holder, so every field of a returned
 * object refers to a real view. The root must be a CoordinatorLayout, because it is cast to that
 * type both for getRoot and for winnersRootLayout.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.quizGame.R;

/**
 * Immutable once built: every field is final and is set once by the private constructor, and only
 * bind calls that constructor.
 */
public final class FragmentThankYouBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot; bind stores this same instance in winnersRootLayout as
   * well.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout bottomSheetRootLayout;

  @NonNull
  public final TextView completedIn;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView couponId;

  @NonNull
  public final LinearLayout couponView;

  @NonNull
  public final AppCompatImageView fab;

  @NonNull
  public final TextView giftcodeLabel;

  @NonNull
  public final ShapeableImageView imageViewRound;

  @NonNull
  public final ImageView ivCopyToClipBoard;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView lossCompletedIn;

  @NonNull
  public final TextView lossScore;

  @NonNull
  public final TextView lossViewAnswers;

  @NonNull
  public final TextView lossViewDashBoard;

  @NonNull
  public final ImageView quizIconThankyou;

  @NonNull
  public final LinearLayout r;

  @NonNull
  public final RecyclerView rvWinnersList;

  @NonNull
  public final TextView scoreDetails;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvChallengeFriend;

  @NonNull
  public final View v1;

  @NonNull
  public final CardView viewA;

  @NonNull
  public final TextView viewAnswers;

  @NonNull
  public final TextView viewDashBoard;

  /**
   * Unlike the other public fields, this is never looked up by id; bind fills it by casting the
   * root, so it is the object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout winnersRootLayout;

  /**
   * Reached only from bind after every lookup has returned non-null, so no argument arrives here
   * as null.
   */
  private FragmentThankYouBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView action,
      @NonNull LinearLayout bottomSheetRootLayout, @NonNull TextView completedIn,
      @NonNull TextView couponDescription, @NonNull TextView couponId,
      @NonNull LinearLayout couponView, @NonNull AppCompatImageView fab,
      @NonNull TextView giftcodeLabel, @NonNull ShapeableImageView imageViewRound,
      @NonNull ImageView ivCopyToClipBoard, @NonNull ImageView logo,
      @NonNull TextView lossCompletedIn, @NonNull TextView lossScore,
      @NonNull TextView lossViewAnswers, @NonNull TextView lossViewDashBoard,
      @NonNull ImageView quizIconThankyou, @NonNull LinearLayout r,
      @NonNull RecyclerView rvWinnersList, @NonNull TextView scoreDetails,
      @NonNull ViewSwitcher switcher, @NonNull TextView textViewTitle, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvChallengeFriend, @NonNull View v1,
      @NonNull CardView viewA, @NonNull TextView viewAnswers, @NonNull TextView viewDashBoard,
      @NonNull CoordinatorLayout winnersRootLayout) {
    this.rootView = rootView;
    this.action = action;
    this.bottomSheetRootLayout = bottomSheetRootLayout;
    this.completedIn = completedIn;
    this.couponDescription = couponDescription;
    this.couponId = couponId;
    this.couponView = couponView;
    this.fab = fab;
    this.giftcodeLabel = giftcodeLabel;
    this.imageViewRound = imageViewRound;
    this.ivCopyToClipBoard = ivCopyToClipBoard;
    this.logo = logo;
    this.lossCompletedIn = lossCompletedIn;
    this.lossScore = lossScore;
    this.lossViewAnswers = lossViewAnswers;
    this.lossViewDashBoard = lossViewDashBoard;
    this.quizIconThankyou = quizIconThankyou;
    this.r = r;
    this.rvWinnersList = rvWinnersList;
    this.scoreDetails = scoreDetails;
    this.switcher = switcher;
    this.textViewTitle = textViewTitle;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvChallengeFriend = tvChallengeFriend;
    this.v1 = v1;
    this.viewA = viewA;
    this.viewAnswers = viewAnswers;
    this.viewDashBoard = viewDashBoard;
    this.winnersRootLayout = winnersRootLayout;
  }

  /**
   * Returns the root as a CoordinatorLayout rather than a plain View, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: the parent is null and attachToParent is false, so the root gets
   * no layout params from a parent and is added to nothing.
   */
  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but parent is still passed so that the root gets layout
    // params built by parent; the add is done separately below so that the inflater returns the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_thank_you, parent, false);
    // Precondition: passing attachToParent as true requires a non-null parent, because addView is
    // called on it directly; a null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing, the exception comes only after root has
    // already been placed inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentThankYouBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // view that was not found. Lookups run in the order written, so if several are missing, only
    // the earliest is reported; for example, with completed_in and logo both absent, action and
    // bottomSheetRootLayout are found, id becomes R.id.completed_in, that lookup returns null, and
    // the message names completed_in.
    missingId: {
      id = R.id.action;
      // findChildViewById returns null when no view matches, and that case alone takes the break.
      // The result is assigned to the declared type with no check, so a view that has the right id
      // but a different class fails with ClassCastException instead of the missing-view error.
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.bottomSheetRootLayout;
      LinearLayout bottomSheetRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRootLayout == null) {
        break missingId;
      }

      id = R.id.completed_in;
      TextView completedIn = ViewBindings.findChildViewById(rootView, id);
      if (completedIn == null) {
        break missingId;
      }

      id = R.id.couponDescription;
      TextView couponDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.couponId;
      TextView couponId = ViewBindings.findChildViewById(rootView, id);
      if (couponId == null) {
        break missingId;
      }

      id = R.id.couponView;
      LinearLayout couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.fab;
      AppCompatImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.giftcodeLabel;
      TextView giftcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftcodeLabel == null) {
        break missingId;
      }

      id = R.id.imageViewRound;
      ShapeableImageView imageViewRound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRound == null) {
        break missingId;
      }

      id = R.id.ivCopyToClipBoard;
      ImageView ivCopyToClipBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyToClipBoard == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.loss_completed_in;
      TextView lossCompletedIn = ViewBindings.findChildViewById(rootView, id);
      if (lossCompletedIn == null) {
        break missingId;
      }

      id = R.id.loss_score;
      TextView lossScore = ViewBindings.findChildViewById(rootView, id);
      if (lossScore == null) {
        break missingId;
      }

      id = R.id.loss_view_answers;
      TextView lossViewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (lossViewAnswers == null) {
        break missingId;
      }

      id = R.id.loss_view_dashBoard;
      TextView lossViewDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (lossViewDashBoard == null) {
        break missingId;
      }

      id = R.id.quiz_icon_thankyou;
      ImageView quizIconThankyou = ViewBindings.findChildViewById(rootView, id);
      if (quizIconThankyou == null) {
        break missingId;
      }

      id = R.id.r;
      LinearLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.rvWinnersList;
      RecyclerView rvWinnersList = ViewBindings.findChildViewById(rootView, id);
      if (rvWinnersList == null) {
        break missingId;
      }

      id = R.id.scoreDetails;
      TextView scoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetails == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvChallengeFriend;
      TextView tvChallengeFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeFriend == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.viewA;
      CardView viewA = ViewBindings.findChildViewById(rootView, id);
      if (viewA == null) {
        break missingId;
      }

      id = R.id.view_answers;
      TextView viewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswers == null) {
        break missingId;
      }

      id = R.id.viewDashBoard;
      TextView viewDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (viewDashBoard == null) {
        break missingId;
      }

      // Has no id step and no null check: the root is simply cast, so a root that is not a
      // CoordinatorLayout throws ClassCastException here rather than the missing-view exception.
      CoordinatorLayout winnersRootLayout = (CoordinatorLayout) rootView;

      // Reached only when every lookup above has succeeded. The root is cast again for the
      // rootView argument, so the private root field and winnersRootLayout end up as the same
      // object.
      return new FragmentThankYouBinding((CoordinatorLayout) rootView, action,
          bottomSheetRootLayout, completedIn, couponDescription, couponId, couponView, fab,
          giftcodeLabel, imageViewRound, ivCopyToClipBoard, logo, lossCompletedIn, lossScore,
          lossViewAnswers, lossViewDashBoard, quizIconThankyou, r, rvWinnersList, scoreDetails,
          switcher, textViewTitle, title, titleLayout, tvChallengeFriend, v1, viewA, viewAnswers,
          viewDashBoard, winnersRootLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the message shows a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result, and callers never
    // receive a holder with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
