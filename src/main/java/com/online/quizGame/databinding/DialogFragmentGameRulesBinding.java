/*
 * Binds a dialog layout whose root is a ScrollView to four TextViews. Both inflate overloads
 * funnel into bind, which resolves btnRules, btnhelp, tv_game_help and tv_game_rules in that
 * order. bind throws a NullPointerException naming the first id that is absent.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class DialogFragmentGameRulesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnRules;

  @NonNull
  public final TextView btnhelp;

  @NonNull
  public final TextView tvGameHelp;

  @NonNull
  public final TextView tvGameRules;

  private DialogFragmentGameRulesBinding(@NonNull ScrollView rootView, @NonNull TextView btnRules,
      @NonNull TextView btnhelp, @NonNull TextView tvGameHelp, @NonNull TextView tvGameRules) {
    this.rootView = rootView;
    this.btnRules = btnRules;
    this.btnhelp = btnhelp;
    this.tvGameHelp = tvGameHelp;
    this.tvGameRules = tvGameRules;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGameRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the returned root is unattached and its XML layout params are
    // not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGameRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout root itself, which bind needs; the parent is added to afterwards.
    View root = inflater.inflate(R.layout.dialog_fragment_game_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGameRulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnRules;
      TextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.btnhelp;
      TextView btnhelp = ViewBindings.findChildViewById(rootView, id);
      if (btnhelp == null) {
        break missingId;
      }

      id = R.id.tv_game_help;
      TextView tvGameHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvGameHelp == null) {
        break missingId;
      }

      id = R.id.tv_game_rules;
      TextView tvGameRules = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRules == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; any other root type throws
      // ClassCastException.
      return new DialogFragmentGameRulesBinding((ScrollView) rootView, btnRules, btnhelp,
          tvGameHelp, tvGameRules);
    }
    // id still holds the value set just before the failed lookup; for example, if btnhelp is
    // absent after btnRules was found, the message names btnhelp's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
