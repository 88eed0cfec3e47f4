/*
 * Ties the messaging service to a Hilt service component. onCreate calls inject() ahead of
 * super.onCreate(), and inject() fetches the component through componentManager(), which is built
 * lazily on first use. Subclasses can override createComponentManager() to supply another manager.
 */
package com.online.androidJalratix.firebase;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for JalratixFirebaseMessagingService. Fields are injected in onCreate, before the
 * service handles a token or a message.
 */
public abstract class Hilt_JalratixFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so that a manager published inside the lock by one thread is seen fully
   * built by threads that read it outside the lock.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The flag is set before the injector call, so any later inject() call finds it true and does
   * nothing.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once a manager exists, and the inner
    // check stops two threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((JalratixFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectJalratixFirebaseMessagingService(UnsafeCasts.<JalratixFirebaseMessagingService>unsafeCast(this));
    }
  }
}
