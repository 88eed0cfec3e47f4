/*
 * Registers NotificationHubViewModel through two Dagger modules. BindsModule places the view model
 * in a multibound ViewModel map, and KeyModule adds a string to a multibound set. Both use the
 * class's fully qualified name as a literal, so moving or renaming the class means updating both
 * strings.
 */
package com.online.androidJalratix.ui.notificationHub;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationHubViewModel_HiltModules {
  private NotificationHubViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.notificationHub.NotificationHubViewModel")
    public abstract ViewModel binds(NotificationHubViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.notificationHub.NotificationHubViewModel";
    }
  }
}
