/*
 * Fills the analytics and notificationCoordinator fields of a NotificationBroadcastReceiver that
 * already exists. injectMembers resolves both providers and hands each value to a static setter,
 * which assigns the field directly. The static setters can also be called on their own with values
 * the caller already holds. The create overloads accept Dagger or javax.inject providers and wrap
 * the latter.
 */
package com.oblatro.lines.notification;

import com.oblatro.lines.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationBroadcastReceiver_MembersInjector implements MembersInjector<NotificationBroadcastReceiver> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationCoordinator> notificationCoordinatorProvider;

  public NotificationBroadcastReceiver_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<NotificationCoordinator> notificationCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.notificationCoordinatorProvider = notificationCoordinatorProvider;
  }

  public static MembersInjector<NotificationBroadcastReceiver> create(
      Provider<Analytics> analyticsProvider,
      Provider<NotificationCoordinator> notificationCoordinatorProvider) {
    return new NotificationBroadcastReceiver_MembersInjector(analyticsProvider, notificationCoordinatorProvider);
  }

  public static MembersInjector<NotificationBroadcastReceiver> create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<NotificationCoordinator> notificationCoordinatorProvider) {
    return new NotificationBroadcastReceiver_MembersInjector(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(notificationCoordinatorProvider));
  }

  @Override
  public void injectMembers(NotificationBroadcastReceiver instance) {
    // Analytics is set before the coordinator. Both providers are resolved on every injectMembers
    // call, so a receiver injected twice gets fresh lookups.
    injectAnalytics(instance, analyticsProvider.get());
    injectNotificationCoordinator(instance, notificationCoordinatorProvider.get());
  }

  /**
   * Writes the field with no null check, so a null analytics value is stored as it is.
   */
  public static void injectAnalytics(NotificationBroadcastReceiver instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNotificationCoordinator(NotificationBroadcastReceiver instance,
      NotificationCoordinator notificationCoordinator) {
    instance.notificationCoordinator = notificationCoordinator;
  }
}
