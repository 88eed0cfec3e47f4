/*
 * Declares the single method a component uses to inject a NotificationHubSubFragment.
 */
package com.online.androidJalratix.ui.notificationHub.sub;

public interface NotificationHubSubFragment_GeneratedInjector {
  void injectNotificationHubSubFragment(NotificationHubSubFragment notificationHubSubFragment);
}
