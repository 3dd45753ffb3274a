/*
 * Sets two fields on a MainActivity that already exists, instead of passing them to a constructor.
 * injectMembers resolves one value from each stored provider and hands it to a static method that
 * assigns the field directly, which requires the fields to be visible from this package. The
 * static methods also work alone, setting one field with a value the caller supplies.
 */
package com.oblatro.lines;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NotificationCoordinator> notificationCoordinatorProvider;

  /**
   * The field name says legacy while the type is OpenCoinShopDialogRequestCoordinator;
   * MainActivityViewModel receives CoinShopDialogRequestCoordinator from the purchase package
   * instead.
   */
  private final Provider<OpenCoinShopDialogRequestCoordinator> legacyCoinShopDialogRequestCoordinatorProvider;

  public MainActivity_MembersInjector(
      Provider<NotificationCoordinator> notificationCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> legacyCoinShopDialogRequestCoordinatorProvider) {
    this.notificationCoordinatorProvider = notificationCoordinatorProvider;
    this.legacyCoinShopDialogRequestCoordinatorProvider = legacyCoinShopDialogRequestCoordinatorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NotificationCoordinator> notificationCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> legacyCoinShopDialogRequestCoordinatorProvider) {
    return new MainActivity_MembersInjector(notificationCoordinatorProvider, legacyCoinShopDialogRequestCoordinatorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The notification coordinator is resolved and assigned first; if its provider throws, the
    // coin shop field stays unset.
    injectNotificationCoordinator(instance, notificationCoordinatorProvider.get());
    injectLegacyCoinShopDialogRequestCoordinator(instance, legacyCoinShopDialogRequestCoordinatorProvider.get());
  }

  public static void injectNotificationCoordinator(MainActivity instance,
      NotificationCoordinator notificationCoordinator) {
    instance.notificationCoordinator = notificationCoordinator;
  }

  public static void injectLegacyCoinShopDialogRequestCoordinator(MainActivity instance,
      OpenCoinShopDialogRequestCoordinator legacyCoinShopDialogRequestCoordinator) {
    instance.legacyCoinShopDialogRequestCoordinator = legacyCoinShopDialogRequestCoordinator;
  }
}
