/*
 * Base activity for ContestMoreActivity that injects its fields when a Context first becomes
 * available. The constructor registers a listener whose callback calls inject. inject casts the
 * component to ContestMoreActivity_GeneratedInjector and fills the fields.
 */
package com.online.quizGame.ui.contestMore;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.quizGame.GameBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ContestMoreActivity extends GameBaseActivity {
  private boolean injected = false;

  Hilt_ContestMoreActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering here ties injection to the activity's onCreate, so the fields are set before
    // subclass code after super.onCreate runs.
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
      // Setting the flag before injecting means any later inject call does nothing.
      injected = true;
      ((ContestMoreActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectContestMoreActivity(UnsafeCasts.<ContestMoreActivity>unsafeCast(this));
    }
  }
}
