/*
 * Exposes KeyModule's NotificationHubSubViewModel key string as a Dagger Factory. create hands
 * back one shared instance, built lazily through the nested holder class. provide fetches the
 * string from KeyModule.provide and rejects null before returning it, and get delegates to
 * provide.
 */
package com.online.androidJalratix.ui.notificationHub.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationHubSubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationHubSubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method fails here instead of reaching the set.
    return Preconditions.checkNotNullFromProvides(NotificationHubSubViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationHubSubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationHubSubViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
