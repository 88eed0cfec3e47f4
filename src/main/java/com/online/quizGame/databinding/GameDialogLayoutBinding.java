/*
 * Binds the R.layout.game_dialog_layout tree, a RelativeLayout root holding a message TextView and
 * a Button, to a small typed holder. The tree is built by inflate or supplied to bind, which must
 * find both children or throw.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class GameDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogMsgText;

  @NonNull
  public final Button verify;

  private GameDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogMsgText, @NonNull Button verify) {
    this.rootView = rootView;
    this.dialogMsgText = dialogMsgText;
    this.verify = verify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; parent is passed with attachToRoot false so
   * it supplies layout params, and the add is done by hand.
   */
  @NonNull
  public static GameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // dialog_msg_text is checked before verify, so if both are missing, the exception names
    // dialog_msg_text.
    missingId: {
      id = R.id.dialog_msg_text;
      TextView dialogMsgText = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsgText == null) {
        break missingId;
      }

      id = R.id.verify;
      Button verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new GameDialogLayoutBinding((RelativeLayout) rootView, dialogMsgText, verify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
