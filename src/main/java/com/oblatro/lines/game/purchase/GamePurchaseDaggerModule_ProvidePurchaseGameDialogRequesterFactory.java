/*
 * Supplies the PurchaseGameDialogRequester binding by passing a resolved
 * PurchaseGameDialogRequestCoordinator to the provide method on GamePurchaseDaggerModule's single
 * INSTANCE. The requester Dagger hands out is therefore whatever that module method returns for
 * the coordinator, and the coordinator is resolved anew on each get().
 */
package com.oblatro.lines.game.purchase;

import com.oblatro.lines.game.base.PurchaseGameDialogRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamePurchaseDaggerModule_ProvidePurchaseGameDialogRequesterFactory implements Factory<PurchaseGameDialogRequester> {
  private final Provider<PurchaseGameDialogRequestCoordinator> coordinatorProvider;

  public GamePurchaseDaggerModule_ProvidePurchaseGameDialogRequesterFactory(
      Provider<PurchaseGameDialogRequestCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public PurchaseGameDialogRequester get() {
    return providePurchaseGameDialogRequester(coordinatorProvider.get());
  }

  public static GamePurchaseDaggerModule_ProvidePurchaseGameDialogRequesterFactory create(
      Provider<PurchaseGameDialogRequestCoordinator> coordinatorProvider) {
    return new GamePurchaseDaggerModule_ProvidePurchaseGameDialogRequesterFactory(coordinatorProvider);
  }

  public static PurchaseGameDialogRequester providePurchaseGameDialogRequester(
      PurchaseGameDialogRequestCoordinator coordinator) {
    // checkNotNullFromProvides throws if the module method returns null, because a binding not
    // marked nullable must never yield null to its consumers.
    return Preconditions.checkNotNullFromProvides(GamePurchaseDaggerModule.INSTANCE.providePurchaseGameDialogRequester(coordinator));
  }
}
