package com.oblatro.lines;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NotificationCoordinator> notificationCoordinatorProvider;

  public MainActivity_MembersInjector(
      Provider<NotificationCoordinator> notificationCoordinatorProvider) {
    this.notificationCoordinatorProvider = notificationCoordinatorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NotificationCoordinator> notificationCoordinatorProvider) {
    return new MainActivity_MembersInjector(notificationCoordinatorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fetches a NotificationCoordinator on every call and overwrites whatever the field held.
    injectNotificationCoordinator(instance, notificationCoordinatorProvider.get());
  }

  /**
   * Assigns the field directly, so notificationCoordinator in MainActivity must not be private.
   */
  public static void injectNotificationCoordinator(MainActivity instance,
      NotificationCoordinator notificationCoordinator) {
    instance.notificationCoordinator = notificationCoordinator;
  }
}
