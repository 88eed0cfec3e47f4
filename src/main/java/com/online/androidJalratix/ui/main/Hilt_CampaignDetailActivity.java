/*
 * Injects CampaignDetailActivity's fields through Hilt. The constructor only registers a listener.
 * When the activity gets its context, the listener calls inject(), which casts the activity to its
 * component holder and hands it to CampaignDetailActivity_GeneratedInjector.
 */
package com.online.androidJalratix.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CampaignDetailActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CampaignDetailActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for this callback because the constructor runs before the activity has any
    // context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any repeated or nested call to inject() does nothing.
    if (!injected) {
      injected = true;
      ((CampaignDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectCampaignDetailActivity(UnsafeCasts.<CampaignDetailActivity>unsafeCast(this));
    }
  }
}
