/*
 * Base of DetailPagerActivity that injects its fields once a context is available. The constructor
 * registers a context-available listener that calls inject. inject casts this activity to
 * GeneratedComponentManagerHolder, casts its component to DetailPagerActivity_GeneratedInjector
 * and injects this activity.
 */
package com.online.androidJalratix.ui.main.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DetailPagerActivity extends BaseActivity {
  /**
   * Prevents a second injection: the flag is set before the component call, so any later call to
   * inject returns at once.
   */
  private boolean injected = false;

  Hilt_DetailPagerActivity() {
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
      injected = true;
      ((DetailPagerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDetailPagerActivity(UnsafeCasts.<DetailPagerActivity>unsafeCast(this));
    }
  }
}
