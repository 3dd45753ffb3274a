/*
 * Dagger factory that obtains a PurchaseGameDialogRequestCoordinator and passes it to the module's
 * provider method to get the container's PurchaseGameDialogRequester.
 */
package com.oblatro.lines.game.purchase;

import com.oblatro.lines.gamecontainer.PurchaseGameDialogRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the container's PurchaseGameDialogRequester from GamePurchaseDaggerModule.
 */
public final class GamePurchaseDaggerModule_ProvideContainerPurchaseGameDialogRequesterFactory implements Factory<PurchaseGameDialogRequester> {
  private final Provider<PurchaseGameDialogRequestCoordinator> coordinatorProvider;

  public GamePurchaseDaggerModule_ProvideContainerPurchaseGameDialogRequesterFactory(
      Provider<PurchaseGameDialogRequestCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public PurchaseGameDialogRequester get() {
    // Asks the provider for a coordinator on every call and keeps nothing, so any sharing of
    // instances comes from that provider.
    return provideContainerPurchaseGameDialogRequester(coordinatorProvider.get());
  }

  public static GamePurchaseDaggerModule_ProvideContainerPurchaseGameDialogRequesterFactory create(
      Provider<PurchaseGameDialogRequestCoordinator> coordinatorProvider) {
    return new GamePurchaseDaggerModule_ProvideContainerPurchaseGameDialogRequesterFactory(coordinatorProvider);
  }

  public static PurchaseGameDialogRequester provideContainerPurchaseGameDialogRequester(
      PurchaseGameDialogRequestCoordinator coordinator) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null requester.
    return Preconditions.checkNotNullFromProvides(GamePurchaseDaggerModule.INSTANCE.provideContainerPurchaseGameDialogRequester(coordinator));
  }
}
