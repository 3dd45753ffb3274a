/*
 * Supplies GameDiscountDialogRequester objects by passing a GameDiscountCoordinator from its
 * provider to GameDiscountDaggerModule.INSTANCE.provideContainerGameDiscountDialogRequester.
 */
package com.oblatro.lines.gamediscount;

import com.oblatro.lines.gamecontainer.GameDiscountDialogRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the container's GameDiscountDialogRequester from GameDiscountDaggerModule.
 */
public final class GameDiscountDaggerModule_ProvideContainerGameDiscountDialogRequesterFactory implements Factory<GameDiscountDialogRequester> {
  private final Provider<GameDiscountCoordinator> coordinatorProvider;

  public GameDiscountDaggerModule_ProvideContainerGameDiscountDialogRequesterFactory(
      Provider<GameDiscountCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public GameDiscountDialogRequester get() {
    // A fresh coordinator lookup happens on every get(). This factory keeps no result of its own.
    return provideContainerGameDiscountDialogRequester(coordinatorProvider.get());
  }

  /**
   * The static entry point a component calls to wire the coordinator provider.
   */
  public static GameDiscountDaggerModule_ProvideContainerGameDiscountDialogRequesterFactory create(
      Provider<GameDiscountCoordinator> coordinatorProvider) {
    return new GameDiscountDaggerModule_ProvideContainerGameDiscountDialogRequesterFactory(coordinatorProvider);
  }

  public static GameDiscountDialogRequester provideContainerGameDiscountDialogRequester(
      GameDiscountCoordinator coordinator) {
    // Throws if the module method returns null, so callers never receive a null requester.
    return Preconditions.checkNotNullFromProvides(GameDiscountDaggerModule.INSTANCE.provideContainerGameDiscountDialogRequester(coordinator));
  }
}
