/*
 * Injects ElectionActivity's fields through the activity's component. The constructor registers a
 * listener, and when the context becomes available the listener calls inject. Inject treats the
 * activity as a component holder, casts its component to the injector and passes itself in.
 */
package com.online.androidJalratix.ui.election;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for ElectionActivity. Fields are injected once, from a listener that runs when the
 * activity's context becomes available.
 */
public abstract class Hilt_ElectionActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ElectionActivity() {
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
      // The flag is set before the injector call, so a repeat or nested call does nothing.
      injected = true;
      ((ElectionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectElectionActivity(UnsafeCasts.<ElectionActivity>unsafeCast(this));
    }
  }
}
