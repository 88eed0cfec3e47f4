/*
 * Base for DistrictDetailPagerActivity that fills its fields once a context becomes available. The
 * constructor registers a listener that calls inject. inject casts this activity to
 * GeneratedComponentManagerHolder, takes its component as a
 * DistrictDetailPagerActivity_GeneratedInjector, and injects into the activity itself.
 */
package com.online.androidJalratix.ui.chuttuvattom.district;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DistrictDetailPagerActivity extends BaseActivity {
  /**
   * Guards inject so the fields are filled only once, even if inject runs more than once.
   */
  private boolean injected = false;

  Hilt_DistrictDetailPagerActivity() {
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
      // The flag is set before injecting, so a repeat call during or after injection does nothing.
      injected = true;
      ((DistrictDetailPagerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDistrictDetailPagerActivity(((DistrictDetailPagerActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
