/*
 * Binds a toolbar layout whose root view is itself a Toolbar and which holds a back image button
 * and a title text. bind checks the two children in order. It then uses the root for both the
 * toolbar field and getRoot, so the same object is reachable through both.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class NavigationToolbarGameLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton backButtonGame;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final Toolbar toolbar;

  private NavigationToolbarGameLayoutBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton backButtonGame, @NonNull TextView gameTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButtonGame = backButtonGame;
    this.gameTitle = gameTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationToolbarGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationToolbarGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.navigation_toolbar_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationToolbarGameLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_button_game;
      ImageButton backButtonGame = ViewBindings.findChildViewById(rootView, id);
      if (backButtonGame == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      // No lookup is needed for the toolbar because it is the root. Like the cast in the
      // constructor call, this cast fails with ClassCastException only if the root is another view
      // type.
      Toolbar toolbar = (Toolbar) rootView;

      return new NavigationToolbarGameLayoutBinding((Toolbar) rootView, backButtonGame, gameTitle,
          toolbar);
    }
    // Only the back button id or the title id can end up here, since the toolbar itself is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
