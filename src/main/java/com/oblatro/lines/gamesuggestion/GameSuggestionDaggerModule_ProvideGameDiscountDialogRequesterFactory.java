/*
 * Supplies a GameSuggestionDialogRequester by resolving a GameSuggestionCoordinator and handing it
 * to the provideGameDiscountDialogRequester method on GameSuggestionDaggerModule.INSTANCE. The
 * coordinator is fetched from its provider on every get() call.
 */
package com.oblatro.lines.gamesuggestion;

import com.oblatro.lines.game.base.GameSuggestionDialogRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameSuggestionDaggerModule_ProvideGameDiscountDialogRequesterFactory implements Factory<GameSuggestionDialogRequester> {
  private final Provider<GameSuggestionCoordinator> coordinatorProvider;

  public GameSuggestionDaggerModule_ProvideGameDiscountDialogRequesterFactory(
      Provider<GameSuggestionCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public GameSuggestionDialogRequester get() {
    return provideGameDiscountDialogRequester(coordinatorProvider.get());
  }

  public static GameSuggestionDaggerModule_ProvideGameDiscountDialogRequesterFactory create(
      Provider<GameSuggestionCoordinator> coordinatorProvider) {
    return new GameSuggestionDaggerModule_ProvideGameDiscountDialogRequesterFactory(coordinatorProvider);
  }

  public static GameSuggestionDialogRequester provideGameDiscountDialogRequester(
      GameSuggestionCoordinator coordinator) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no caller ever receives a null requester.
    return Preconditions.checkNotNullFromProvides(GameSuggestionDaggerModule.INSTANCE.provideGameDiscountDialogRequester(coordinator));
  }
}
