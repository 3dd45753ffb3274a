/*
 * Sets the analytics and notification coordinator fields on a NotificationBroadcastReceiver after
 * it exists. injectMembers resolves each provider once, analytics first, and assigns through
 * static helpers that write the fields directly. Those helpers can also be called alone with a
 * value the caller supplies.
 */
package com.oblatro.lines;

import com.oblatro.lines.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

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

  @Override
  public void injectMembers(NotificationBroadcastReceiver instance) {
    // Analytics is assigned before the coordinator is resolved, so a coordinator provider that
    // throws leaves only the analytics field set.
    injectAnalytics(instance, analyticsProvider.get());
    injectNotificationCoordinator(instance, notificationCoordinatorProvider.get());
  }

  public static void injectAnalytics(NotificationBroadcastReceiver instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNotificationCoordinator(NotificationBroadcastReceiver instance,
      NotificationCoordinator notificationCoordinator) {
    instance.notificationCoordinator = notificationCoordinator;
  }
}
