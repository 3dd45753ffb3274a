/*
 * Injects a GameplayFragmentProvider into an existing GameplayFragment by calling its setter.
 * injectMembers fetches a value from the stored provider on every call and hands it to the static
 * helper, which callers can also use directly with a value they already hold.
 */
package com.oblatro.lines.onboarding.challenge;

import com.oblatro.lines.game.base.GameplayFragmentProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GameplayFragment_MembersInjector implements MembersInjector<GameplayFragment> {
  private final Provider<GameplayFragmentProvider> gameplayFragmentProvider;

  public GameplayFragment_MembersInjector(
      Provider<GameplayFragmentProvider> gameplayFragmentProvider) {
    this.gameplayFragmentProvider = gameplayFragmentProvider;
  }

  public static MembersInjector<GameplayFragment> create(
      Provider<GameplayFragmentProvider> gameplayFragmentProvider) {
    return new GameplayFragment_MembersInjector(gameplayFragmentProvider);
  }

  public static MembersInjector<GameplayFragment> create(
      javax.inject.Provider<GameplayFragmentProvider> gameplayFragmentProvider) {
    // The javax.inject overload wraps its argument so the constructor's Dagger Provider type is
    // satisfied.
    return new GameplayFragment_MembersInjector(Providers.asDaggerProvider(gameplayFragmentProvider));
  }

  @Override
  public void injectMembers(GameplayFragment instance) {
    injectSetGameplayFragmentProvider(instance, gameplayFragmentProvider.get());
  }

  public static void injectSetGameplayFragmentProvider(GameplayFragment instance,
      GameplayFragmentProvider gameplayFragmentProvider) {
    instance.setGameplayFragmentProvider(gameplayFragmentProvider);
  }
}
