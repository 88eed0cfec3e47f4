/*
 * Injects IntroActivity's members at most once. The constructor registers a context-available
 * listener that calls inject(), which casts this object to a component holder, gets its component
 * and hands the activity to that component's injector.
 */
package com.online.androidJalratix.ui.intro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** A generated base class to be extended by the {@link IntroActivity}. */
public abstract class Hilt_IntroActivity extends BaseActivity {
  /**
   * Flipped to true before the injector runs, so repeat calls return at once.
   */
  private boolean injected = false;

  Hilt_IntroActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Deferring to the listener means injection happens when a Context is attached, not while the
    // constructor is still running.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_IntroActivity.this.inject();
            }
        }
    );
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IntroActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectIntroActivity((IntroActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
