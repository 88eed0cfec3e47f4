/*
 * Declares the single method a component uses to inject a NotificationHubFragment.
 */
package com.online.androidJalratix.ui.notificationHub;

public interface NotificationHubFragment_GeneratedInjector {
  void injectNotificationHubFragment(NotificationHubFragment notificationHubFragment);
}
