/*
 * Base class for ParticipationMoreActivity that performs Hilt injection once: the constructor
 * registers a listener, and when the activity's context becomes available the listener calls
 * inject(), which hands this activity to its component's injector.
 */
package com.online.quizGame.ui.participation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.quizGame.GameBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ParticipationMoreActivity extends GameBaseActivity {
  private boolean injected = false;

  Hilt_ParticipationMoreActivity() {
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
    if (!injected) {
      // The flag is set before injecting, so both later and re-entrant calls return early; the
      // casts below require this object to be a GeneratedComponentManagerHolder and a
      // ParticipationMoreActivity, otherwise a ClassCastException is thrown.
      injected = true;
      ((ParticipationMoreActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectParticipationMoreActivity((ParticipationMoreActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
