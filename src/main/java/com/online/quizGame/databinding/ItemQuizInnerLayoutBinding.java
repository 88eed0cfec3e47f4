/*
 * Wraps the item_quiz_inner_layout layout, a ConstraintLayout root with eight required children.
 * These are a Button, the app's own CirclePercentageView, a LinearLayout, a CardView and four
 * TextViews. inflate builds the tree without attaching it, optionally adds it to the parent, and
 * then calls bind. bind checks each id in order and throws naming the first one it cannot find.
 * All eight fields and the root are fixed once the constructor returns.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;
import com.online.quizGame.views.CirclePercentageView;

public final class ItemQuizInnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CirclePercentageView circularPercView;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final CardView questionLayout;

  @NonNull
  public final TextView tvQuestionHint;

  @NonNull
  public final TextView tvQuestionNumber;

  @NonNull
  public final TextView tvQuestionTv;

  @NonNull
  public final TextView tvTimer;

  private ItemQuizInnerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull CirclePercentageView circularPercView, @NonNull LinearLayout llTimer,
      @NonNull CardView questionLayout, @NonNull TextView tvQuestionHint,
      @NonNull TextView tvQuestionNumber, @NonNull TextView tvQuestionTv,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.circularPercView = circularPercView;
    this.llTimer = llTimer;
    this.questionLayout = questionLayout;
    this.tvQuestionHint = tvQuestionHint;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvQuestionTv = tvQuestionTv;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizInnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no LayoutParams from a container until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always gets the layout's own root. A true attachToParent with
    // a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.item_quiz_inner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizInnerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each search is what lets the shared failure path name the exact missing
      // view.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.circular_perc_view;
      // The lookup is generic and its result is cast on assignment. A view with this id that is
      // not a CirclePercentageView raises ClassCastException, not the missing-view exception.
      CirclePercentageView circularPercView = ViewBindings.findChildViewById(rootView, id);
      if (circularPercView == null) {
        break missingId;
      }

      // The LinearLayout llTimer and the TextView tvTimer are looked up separately. Both must
      // exist even though they are found independently of each other.
      id = R.id.llTimer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      CardView questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.tvQuestionHint;
      TextView tvQuestionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHint == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvQuestionTv;
      TextView tvQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTv == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root cast is done only after all eight lookups succeed. A non-ConstraintLayout root
      // fails here with ClassCastException.
      return new ItemQuizInnerLayoutBinding((ConstraintLayout) rootView, btnSubmit,
          circularPercView, llTimer, questionLayout, tvQuestionHint, tvQuestionNumber, tvQuestionTv,
          tvTimer);
    }
    // id holds the lookup that failed. For example, if tvQuestionHint is present but
    // tvQuestionNumber is not, the message names tvQuestionNumber and tvQuestionTv and tvTimer are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
