/*
 * Base of CompleteGameRegistrationActivityNew that fills in its dependencies once it has a
 * context, by casting itself to the generated component holder and calling that component's
 * injector with itself.
 */
package com.online.quizGame.ui.registeration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.quizGame.GameBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CompleteGameRegistrationActivityNew extends GameBaseActivity {
  Hilt_CompleteGameRegistrationActivityNew() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is run from the context-available callback, not from the constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();}
    });
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // The flag means only the first inject() call does anything, whether it comes from the
    // listener or from a subclass.
    if (!injected) {
      injected = true;
      ((CompleteGameRegistrationActivityNew_GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<Hilt_CompleteGameRegistrationActivityNew>unsafeCast(this))).generatedComponent()).injectCompleteGameRegistrationActivityNew(UnsafeCasts.<CompleteGameRegistrationActivityNew>unsafeCast(this));
    }
  }
}
