/*
 * Performs member injection on an already created PuzzleFragment. injectMembers fetches a
 * GameplayFragmentProvider and passes it through the fragment's setGameplayFragmentProvider
 * method, not a field, so the fragment can run its own logic when the dependency arrives.
 */
package com.oblatro.lines.game.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PuzzleFragment_MembersInjector implements MembersInjector<PuzzleFragment> {
  private final Provider<GameplayFragmentProvider> gameplayFragmentProvider;

  public PuzzleFragment_MembersInjector(
      Provider<GameplayFragmentProvider> gameplayFragmentProvider) {
    this.gameplayFragmentProvider = gameplayFragmentProvider;
  }

  public static MembersInjector<PuzzleFragment> create(
      Provider<GameplayFragmentProvider> gameplayFragmentProvider) {
    return new PuzzleFragment_MembersInjector(gameplayFragmentProvider);
  }

  @Override
  public void injectMembers(PuzzleFragment instance) {
    // One provider call per injection, so each fragment gets whatever the binding yields at that
    // moment.
    injectSetGameplayFragmentProvider(instance, gameplayFragmentProvider.get());
  }

  /**
   * The static form lets a component inject a dependency it already holds. The setter must stay
   * non-private because this class calls it from outside the fragment.
   */
  public static void injectSetGameplayFragmentProvider(PuzzleFragment instance,
      GameplayFragmentProvider gameplayFragmentProvider) {
    instance.setGameplayFragmentProvider(gameplayFragmentProvider);
  }
}
