/*
 * View binding for the activity_game_intro layout that looks up each required child by id once and
 * holds it in a final field. The root ConstraintLayout is exposed both by getRoot and as
 * gameIntroMainLayout. inflate inflates the layout and can attach it to a parent, then hands the
 * root to bind. bind checks every child in a fixed order and throws on the first one missing, so a
 * returned binding has no null fields. The topbar child is wrapped in its own
 * NavigationToolbarGameLayoutBinding.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.online.quizGame.R;

public final class ActivityGameIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartGame;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHowToPlay;

  @NonNull
  public final ConstraintLayout clRules;

  @NonNull
  public final TextView gameDlgText;

  @NonNull
  public final CardView gameDlgView;

  /**
   * Taken from the root itself rather than found as a child.
   */
  @NonNull
  public final ConstraintLayout gameIntroMainLayout;

  @NonNull
  public final MaterialTextView howToPlayArrow;

  @NonNull
  public final ImageView ivGameSponsor;

  @NonNull
  public final ImageView ivGameTheme;

  @NonNull
  public final ImageView ivHowToPlay;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final MaterialTextView rulesArrow;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding over the topbar view, not the view itself.
   */
  @NonNull
  public final NavigationToolbarGameLayoutBinding topbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MaterialTextView tvError;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityGameIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartGame, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clHowToPlay, @NonNull ConstraintLayout clRules,
      @NonNull TextView gameDlgText, @NonNull CardView gameDlgView,
      @NonNull ConstraintLayout gameIntroMainLayout, @NonNull MaterialTextView howToPlayArrow,
      @NonNull ImageView ivGameSponsor, @NonNull ImageView ivGameTheme,
      @NonNull ImageView ivHowToPlay, @NonNull ImageView ivRules,
      @NonNull RelativeLayout progressBar, @NonNull MaterialTextView rulesArrow,
      @NonNull ScrollView scrollView, @NonNull NavigationToolbarGameLayoutBinding topbar,
      @NonNull TextView tvDesc, @NonNull MaterialTextView tvError) {
    this.rootView = rootView;
    this.btnStartGame = btnStartGame;
    this.clContent = clContent;
    this.clHowToPlay = clHowToPlay;
    this.clRules = clRules;
    this.gameDlgText = gameDlgText;
    this.gameDlgView = gameDlgView;
    this.gameIntroMainLayout = gameIntroMainLayout;
    this.howToPlayArrow = howToPlayArrow;
    this.ivGameSponsor = ivGameSponsor;
    this.ivGameTheme = ivGameTheme;
    this.ivHowToPlay = ivHowToPlay;
    this.ivRules = ivRules;
    this.progressBar = progressBar;
    this.rulesArrow = rulesArrow;
    this.scrollView = scrollView;
    this.topbar = topbar;
    this.tvDesc = tvDesc;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is false, so the returned view is the layout's own
    // root and not the parent. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_game_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameIntroBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Code after this block runs only through a break, so returning from inside the block means
    // every lookup succeeded.
    missingId: {
      id = R.id.btnStartGame;
      // findChildViewById searches below rootView, so the root itself is never matched here.
      MaterialButton btnStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGame == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clHowToPlay;
      ConstraintLayout clHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (clHowToPlay == null) {
        break missingId;
      }

      id = R.id.clRules;
      ConstraintLayout clRules = ViewBindings.findChildViewById(rootView, id);
      if (clRules == null) {
        break missingId;
      }

      id = R.id.game_dlg_text;
      TextView gameDlgText = ViewBindings.findChildViewById(rootView, id);
      if (gameDlgText == null) {
        break missingId;
      }

      id = R.id.game_dlg_view;
      CardView gameDlgView = ViewBindings.findChildViewById(rootView, id);
      if (gameDlgView == null) {
        break missingId;
      }

      // The root is cast instead of searched, so it needs no null check; a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout gameIntroMainLayout = (ConstraintLayout) rootView;

      id = R.id.how_to_play_arrow;
      MaterialTextView howToPlayArrow = ViewBindings.findChildViewById(rootView, id);
      if (howToPlayArrow == null) {
        break missingId;
      }

      id = R.id.ivGameSponsor;
      ImageView ivGameSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSponsor == null) {
        break missingId;
      }

      id = R.id.ivGameTheme;
      ImageView ivGameTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTheme == null) {
        break missingId;
      }

      id = R.id.ivHowToPlay;
      ImageView ivHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToPlay == null) {
        break missingId;
      }

      id = R.id.ivRules;
      ImageView ivRules = ViewBindings.findChildViewById(rootView, id);
      if (ivRules == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rules_arrow;
      MaterialTextView rulesArrow = ViewBindings.findChildViewById(rootView, id);
      if (rulesArrow == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up as a plain View because its typed fields are resolved by the nested binding
      // below.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      NavigationToolbarGameLayoutBinding binding_topbar = NavigationToolbarGameLayoutBinding.bind(topbar);

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvError;
      MaterialTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ActivityGameIntroBinding((ConstraintLayout) rootView, btnStartGame, clContent,
          clHowToPlay, clRules, gameDlgText, gameDlgView, gameIntroMainLayout, howToPlayArrow,
          ivGameSponsor, ivGameTheme, ivHowToPlay, ivRules, progressBar, rulesArrow, scrollView,
          binding_topbar, tvDesc, tvError);
    }
    // The message uses the resource name of the first missing id. For example, if tvError is
    // absent, the name ends in id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
