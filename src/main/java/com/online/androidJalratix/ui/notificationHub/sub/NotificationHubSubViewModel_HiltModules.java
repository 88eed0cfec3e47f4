/*
 * Registers NotificationHubSubViewModel through two Dagger modules. BindsModule inserts the view
 * model into a multibound ViewModel map, and KeyModule adds a string to a multibound set. Both
 * hold the class's fully qualified name as a literal, so relocating or renaming the class requires
 * editing both.
 */
package com.online.androidJalratix.ui.notificationHub.sub;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationHubSubViewModel_HiltModules {
  private NotificationHubSubViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.notificationHub.sub.NotificationHubSubViewModel")
    public abstract ViewModel binds(NotificationHubSubViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.notificationHub.sub.NotificationHubSubViewModel";
    }
  }
}
