/*
 * Base class that injects EPaperActivity with Hilt. Its constructor registers a listener, and when
 * a context becomes available the listener calls inject. Inject then asks the activity's generated
 * component for the EPaperActivity injector.
 */
package com.online.androidJalratix.ui.epaper;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EPaperActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_EPaperActivity() {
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
    // Inject overrides a BaseActivity method and may run more than once. Setting the flag first
    // makes every later call do nothing.
    if (!injected) {
      injected = true;
      ((EPaperActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEPaperActivity((EPaperActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
