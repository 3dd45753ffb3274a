/*
 * Dagger members injector for GameplayFragment that injects through a setter: it keeps one
 * Provider of GameplayFragmentProvider and, in injectMembers, resolves it and passes the value to
 * setGameplayFragmentProvider. The static helper performs that setter call with a value already in
 * hand.
 */
package com.oblatro.lines.challenge;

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
    // The provider is queried on every injection, so each fragment gets whatever the binding
    // yields at that moment.
    injectSetGameplayFragmentProvider(instance, gameplayFragmentProviderProvider.get());
  }

  public static void injectSetGameplayFragmentProvider(GameplayFragment instance,
      GameplayFragmentProvider setGameplayFragmentProvider) {
    instance.setGameplayFragmentProvider(setGameplayFragmentProvider);
  }
}
