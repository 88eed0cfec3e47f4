/*
 * Gives CompleteGameRegistrationActivity field injection. The constructor registers a listener
 * that runs inject() once a context is available. inject() casts this activity to a component
 * holder and asks the component for the activity's injector.
 */
package com.online.quizGame.ui.registeration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.quizGame.GameBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CompleteGameRegistrationActivity extends GameBaseActivity {
  /**
   * inject() overrides GameBaseActivity's method, so it can be reached more than once. This flag
   * turns every call after the first into a no-op.
   */
  private boolean injected = false;

  Hilt_CompleteGameRegistrationActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call made during injection returns
      // immediately.
      injected = true;
      ((CompleteGameRegistrationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCompleteGameRegistrationActivity(UnsafeCasts.<CompleteGameRegistrationActivity>unsafeCast(this));
    }
  }
}
