/*
 * Injects dependencies into a VideoProgrammesListActivity as soon as its context is available. The
 * constructor adds a listener whose callback runs inject. inject reaches the activity's component
 * through the component holder cast, uses it as the injector and passes this activity to it.
 */
package com.online.androidJalratix.ui.video.programmes;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VideoProgrammesListActivity extends BaseActivity {
  /**
   * Becomes true on the first inject call, before injection runs, so repeated calls inject only
   * once.
   */
  private boolean injected = false;

  Hilt_VideoProgrammesListActivity() {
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
      ((VideoProgrammesListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectVideoProgrammesListActivity(UnsafeCasts.<VideoProgrammesListActivity>unsafeCast(this));
    }
  }
}
