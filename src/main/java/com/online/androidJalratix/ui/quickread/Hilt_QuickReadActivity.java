/*
 * Base activity that injects QuickReadActivity's dependencies once a context is available. The
 * constructor registers a listener that calls inject. inject treats this object as a
 * GeneratedComponentManagerHolder, takes its component as a QuickReadActivity_GeneratedInjector
 * and passes itself in.
 */
package com.online.androidJalratix.ui.quickread;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuickReadActivity extends BaseActivity {
  Hilt_QuickReadActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_QuickReadActivity.this.inject();
      }
    });
  }

  /**
   * Keeps inject to a single run however many times it is called.
   */
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs; the casts fail with ClassCastException if this
      // object or its component lacks the expected types.
      injected = true;
      ((QuickReadActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectQuickReadActivity(UnsafeCasts.<QuickReadActivity>unsafeCast(this));
    }
  }
}
