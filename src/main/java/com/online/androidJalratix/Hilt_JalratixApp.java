/*
 * Injects the application once, from the singleton component, at the start of onCreate. The
 * component is built from the supplier below, with the application as its context.
 */
package com.online.androidJalratix;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for JalratixApp. It builds the singleton component on first use and injects the
 * application in onCreate, before JalratixApp's own onCreate body runs.
 */
public abstract class Hilt_JalratixApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier only builds the component when generatedComponent() is first called.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerJalratixApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_JalratixApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate means the subclass's fields are set before any onCreate code
    // that follows it.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // Set before the injection call, so a second call does nothing.
    if (!injected) {
      injected = true;
      ((JalratixApp_GeneratedInjector) generatedComponent()).injectJalratixApp(UnsafeCasts.<JalratixApp>unsafeCast(this));
    }
  }
}
