/*
 * Base class for MyAnswersActivity that performs Hilt injection once. The constructor registers a
 * listener, and when the activity's context becomes available the listener calls inject(), which
 * passes this activity to its component's injector.
 */
package com.online.quizGame.ui.myAnswers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.quizGame.GameBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyAnswersActivity extends GameBaseActivity {
  private boolean injected = false;

  Hilt_MyAnswersActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns every later inject() call into a no-op, so members are injected at most once;
    // it is set before injecting, so a re-entrant call also returns early.
    if (!injected) {
      injected = true;
      ((MyAnswersActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMyAnswersActivity((MyAnswersActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
