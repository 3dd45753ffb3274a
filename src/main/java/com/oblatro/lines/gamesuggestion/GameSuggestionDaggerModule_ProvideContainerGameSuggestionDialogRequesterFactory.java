/*
 * Supplies GameSuggestionDialogRequester objects by passing a GameSuggestionCoordinator from its
 * provider to GameSuggestionDaggerModule.INSTANCE.provideContainerGameSuggestionDialogRequester.
 */
package com.oblatro.lines.gamesuggestion;

import com.oblatro.lines.gamecontainer.GameSuggestionDialogRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the container's GameSuggestionDialogRequester from GameSuggestionDaggerModule.
 */
public final class GameSuggestionDaggerModule_ProvideContainerGameSuggestionDialogRequesterFactory implements Factory<GameSuggestionDialogRequester> {
  /**
   * Resolved on every get(), so each call gets whatever coordinator this provider returns.
   */
  private final Provider<GameSuggestionCoordinator> coordinatorProvider;

  public GameSuggestionDaggerModule_ProvideContainerGameSuggestionDialogRequesterFactory(
      Provider<GameSuggestionCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public GameSuggestionDialogRequester get() {
    return provideContainerGameSuggestionDialogRequester(coordinatorProvider.get());
  }

  /**
   * The static creator a component uses to connect the coordinator provider.
   */
  public static GameSuggestionDaggerModule_ProvideContainerGameSuggestionDialogRequesterFactory create(
      Provider<GameSuggestionCoordinator> coordinatorProvider) {
    return new GameSuggestionDaggerModule_ProvideContainerGameSuggestionDialogRequesterFactory(coordinatorProvider);
  }

  public static GameSuggestionDialogRequester provideContainerGameSuggestionDialogRequester(
      GameSuggestionCoordinator coordinator) {
    // Fails on a null return from the module method, so get() never hands out a null requester.
    return Preconditions.checkNotNullFromProvides(GameSuggestionDaggerModule.INSTANCE.provideContainerGameSuggestionDialogRequester(coordinator));
  }
}
