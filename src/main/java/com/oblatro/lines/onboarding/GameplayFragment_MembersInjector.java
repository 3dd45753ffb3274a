/*
 * Fills an existing GameplayFragment with a GameplayFragmentProvider through its setter rather
 * than its constructor. injectMembers fetches a value from the stored provider and hands it to the
 * static injectSetGameplayFragmentProvider. That static method can also be called directly with a
 * value chosen by the caller.
 */
package com.oblatro.lines.onboarding;

import com.oblatro.lines.game.base.GameplayFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameplayFragment_MembersInjector implements MembersInjector<GameplayFragment> {
  private final Provider<GameplayFragmentProvider> gameplayFragmentProviderProvider;

  public GameplayFragment_MembersInjector(
      Provider<GameplayFragmentProvider> gameplayFragmentProviderProvider) {
    this.gameplayFragmentProviderProvider = gameplayFragmentProviderProvider;
  }

  public static MembersInjector<GameplayFragment> create(
      Provider<GameplayFragmentProvider> gameplayFragmentProviderProvider) {
    return new GameplayFragment_MembersInjector(gameplayFragmentProviderProvider);
  }

  @Override
  public void injectMembers(GameplayFragment instance) {
    // A new get runs on every injection, so whether fragments share one GameplayFragmentProvider
    // depends on that provider's scoping.
    injectSetGameplayFragmentProvider(instance, gameplayFragmentProviderProvider.get());
  }

  public static void injectSetGameplayFragmentProvider(GameplayFragment instance,
      GameplayFragmentProvider gameplayFragmentProvider) {
    instance.setGameplayFragmentProvider(gameplayFragmentProvider);
  }
}
