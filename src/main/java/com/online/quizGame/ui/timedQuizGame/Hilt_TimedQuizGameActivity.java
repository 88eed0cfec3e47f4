/*
 * Base class for TimedQuizGameActivity that runs Hilt field injection once the activity's context
 * becomes available. The constructor registers a listener, the listener calls inject(), and
 * inject() asks the activity's component for its injector and hands it this activity.
 */
package com.online.quizGame.ui.timedQuizGame;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.quizGame.GameBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TimedQuizGameActivity extends GameBaseActivity {
  private boolean injected = false;

  Hilt_TimedQuizGameActivity() {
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
    // The injected flag makes any call after the first one do nothing, so fields are filled only
    // once per activity object.
    if (!injected) {
      injected = true;
      ((TimedQuizGameActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTimedQuizGameActivity(UnsafeCasts.<TimedQuizGameActivity>unsafeCast(this));
    }
  }
}
