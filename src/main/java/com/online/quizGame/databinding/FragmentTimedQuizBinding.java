/*
 * Wraps the R.layout.fragment_timed_quiz tree in a holder of typed view references. inflate builds
 * the tree and passes its root to bind, which finds each required child by id in a fixed order and
 * builds the object through the private constructor; bind also works on a tree inflated elsewhere.
 * A missing child aborts with an exception naming it, so a returned holder never has an unset
 * field, and the root must be a ConstraintLayout for the final cast to succeed.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class FragmentTimedQuizBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the public fields, it is never looked up by id, only cast from the
   * view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnErrClose;

  @NonNull
  public final Button btnErrWinnerList;

  @NonNull
  public final ConstraintLayout clErrorRelativeQuiz;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ProgressBar gameProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final ImageView ivGameSponsorView;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView tvErrorCause;

  @NonNull
  public final TextView tvErrorCauseSub;

  @NonNull
  public final TextView tvErrorSubtitle;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvQuestionNo;

  @NonNull
  public final TextView tvQuestionNoloading;

  /**
   * Private so that bind, after its null checks, is the only way an instance gets built.
   */
  private FragmentTimedQuizBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnErrClose,
      @NonNull Button btnErrWinnerList, @NonNull ConstraintLayout clErrorRelativeQuiz,
      @NonNull ConstraintLayout clProgress, @NonNull ProgressBar gameProgress,
      @NonNull ImageView ivBack, @NonNull ImageView ivErrorImage, @NonNull ImageView ivGameSponsorView,
      @NonNull ProgressBar pbLoader, @NonNull TextView tvErrorCause, @NonNull TextView tvErrorCauseSub,
      @NonNull TextView tvErrorSubtitle, @NonNull TextView tvErrorTitle,
      @NonNull TextView tvPoweredBy, @NonNull TextView tvQuestionNo,
      @NonNull TextView tvQuestionNoloading) {
    this.rootView = rootView;
    this.btnErrClose = btnErrClose;
    this.btnErrWinnerList = btnErrWinnerList;
    this.clErrorRelativeQuiz = clErrorRelativeQuiz;
    this.clProgress = clProgress;
    this.gameProgress = gameProgress;
    this.ivBack = ivBack;
    this.ivErrorImage = ivErrorImage;
    this.ivGameSponsorView = ivGameSponsorView;
    this.pbLoader = pbLoader;
    this.tvErrorCause = tvErrorCause;
    this.tvErrorCauseSub = tvErrorCauseSub;
    this.tvErrorSubtitle = tvErrorSubtitle;
    this.tvErrorTitle = tvErrorTitle;
    this.tvPoweredBy = tvPoweredBy;
    this.tvQuestionNo = tvQuestionNo;
    this.tvQuestionNoloading = tvQuestionNoloading;
  }

  /**
   * Typed as ConstraintLayout so that callers of getRoot need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate with a null parent and false, so the root is neither given parent
   * layout params nor attached anywhere.
   */
  @NonNull
  public static FragmentTimedQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimedQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root; parent is passed only to
    // supply the root's layout params.
    View root = inflater.inflate(R.layout.fragment_timed_quiz, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it without a
    // check; the add also happens before bind, so a missing view is reported after root is already
    // in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimedQuizBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id holds the id of the view currently being looked up, so on a break it names the missing
    // one. Order decides which one is reported: if pbLoader and tvPoweredBy are both absent, the
    // lookups stop at pbLoader and the message names pbLoader.
    missingId: {
      id = R.id.btnErrClose;
      // A null result alone triggers the break; a view with this id but of another class fails the
      // unchecked assignment with ClassCastException instead.
      Button btnErrClose = ViewBindings.findChildViewById(rootView, id);
      if (btnErrClose == null) {
        break missingId;
      }

      id = R.id.btnErrWinnerList;
      Button btnErrWinnerList = ViewBindings.findChildViewById(rootView, id);
      if (btnErrWinnerList == null) {
        break missingId;
      }

      id = R.id.clErrorRelativeQuiz;
      ConstraintLayout clErrorRelativeQuiz = ViewBindings.findChildViewById(rootView, id);
      if (clErrorRelativeQuiz == null) {
        break missingId;
      }

      id = R.id.clProgress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.gameProgress;
      ProgressBar gameProgress = ViewBindings.findChildViewById(rootView, id);
      if (gameProgress == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivErrorImage;
      ImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.ivGameSponsorView;
      ImageView ivGameSponsorView = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSponsorView == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tvErrorCause;
      TextView tvErrorCause = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCause == null) {
        break missingId;
      }

      id = R.id.tvErrorCauseSub;
      TextView tvErrorCauseSub = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCauseSub == null) {
        break missingId;
      }

      id = R.id.tvErrorSubtitle;
      TextView tvErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tvQuestionNo;
      TextView tvQuestionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNo == null) {
        break missingId;
      }

      id = R.id.tvQuestionNoloading;
      TextView tvQuestionNoloading = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNoloading == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups pass, so a root that is not a
      // ConstraintLayout but has every child present throws ClassCastException here.
      return new FragmentTimedQuizBinding((ConstraintLayout) rootView, btnErrClose,
          btnErrWinnerList, clErrorRelativeQuiz, clProgress, gameProgress, ivBack, ivErrorImage,
          ivGameSponsorView, pbLoader, tvErrorCause, tvErrorCauseSub, tvErrorSubtitle, tvErrorTitle,
          tvPoweredBy, tvQuestionNo, tvQuestionNoloading);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that bind never returns null or a holder with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
