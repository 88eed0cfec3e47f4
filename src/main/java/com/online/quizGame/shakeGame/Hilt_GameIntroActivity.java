/*
 * Base activity for GameIntroActivity that injects its fields once a Context becomes available.
 * The constructor registers a listener, and the listener calls inject. inject casts this
 * activity's component to GameIntroActivity_GeneratedInjector to fill the fields, and the injected
 * flag stops any later call from injecting again.
 */
package com.online.quizGame.shakeGame;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.quizGame.GameBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GameIntroActivity extends GameBaseActivity {
  private boolean injected = false;

  Hilt_GameIntroActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Because the listener is added in the constructor, the fields are set during the activity's
    // onCreate, before subclass code after super.onCreate runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so any repeated inject call returns without
      // doing anything.
      injected = true;
      ((GameIntroActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectGameIntroActivity(UnsafeCasts.<GameIntroActivity>unsafeCast(this));
    }
  }
}
