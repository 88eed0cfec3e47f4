/*
 * Injects dependencies into a VideoNewsListActivity once the activity's context becomes available.
 * The constructor registers a listener that calls inject. inject treats this activity as a
 * component holder, uses its component as the activity's injector and passes itself in.
 */
package com.online.androidJalratix.ui.video.news;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VideoNewsListActivity extends BaseActivity {
  /**
   * Set to true before the first injection runs, so any later call to inject does nothing.
   */
  private boolean injected = false;

  Hilt_VideoNewsListActivity() {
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
      ((VideoNewsListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectVideoNewsListActivity(UnsafeCasts.<VideoNewsListActivity>unsafeCast(this));
    }
  }
}
