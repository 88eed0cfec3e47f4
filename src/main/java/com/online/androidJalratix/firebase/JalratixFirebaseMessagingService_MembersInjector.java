/*
 * Fills three fields of a JalratixFirebaseMessagingService: an AnalyticsDao, a NotificationsDao
 * and UserPreferences. The constructor, or create, keeps one Provider per dependency.
 * injectMembers then asks each provider for a value and hands it to the matching static setter,
 * which writes the field directly. The static setters can also be called on their own with ready
 * values. Nothing here caches values, so whether a field gets a shared or a fresh object depends
 * on the providers passed in.
 */
package com.online.androidJalratix.firebase;

import com.online.androidJalratix.data.database.AnalyticsDao;
import com.online.androidJalratix.data.database.NotificationsDao;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JalratixFirebaseMessagingService_MembersInjector implements MembersInjector<JalratixFirebaseMessagingService> {
  private final Provider<AnalyticsDao> analyticsDaoProvider;

  private final Provider<NotificationsDao> notificationsDaoProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public JalratixFirebaseMessagingService_MembersInjector(
      Provider<AnalyticsDao> analyticsDaoProvider,
      Provider<NotificationsDao> notificationsDaoProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsDaoProvider = analyticsDaoProvider;
    this.notificationsDaoProvider = notificationsDaoProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<JalratixFirebaseMessagingService> create(
      Provider<AnalyticsDao> analyticsDaoProvider,
      Provider<NotificationsDao> notificationsDaoProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new JalratixFirebaseMessagingService_MembersInjector(analyticsDaoProvider, notificationsDaoProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(JalratixFirebaseMessagingService instance) {
    // Fields are set in a fixed order: analytics, then notifications, then preferences. If a
    // provider throws, the fields after it stay unset.
    injectAnalyticsDao(instance, analyticsDaoProvider.get());
    injectNotificationsDao(instance, notificationsDaoProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectAnalyticsDao(JalratixFirebaseMessagingService instance,
      AnalyticsDao analyticsDao) {
    // Writes the field directly, so the field must be visible from this package. No null check is
    // made on the value.
    instance.analyticsDao = analyticsDao;
  }

  public static void injectNotificationsDao(JalratixFirebaseMessagingService instance,
      NotificationsDao notificationsDao) {
    instance.notificationsDao = notificationsDao;
  }

  public static void injectUserPreferences(JalratixFirebaseMessagingService instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
