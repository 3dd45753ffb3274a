/*
 * Performs method injection on PuzzleFragment. injectMembers takes one GameplayFragmentProvider
 * from the stored provider and hands it to the fragment's setGameplayFragmentProvider through the
 * static injectSetGameplayFragmentProvider helper. The create overloads accept either a Dagger
 * provider or a javax.inject provider, wrapping the latter.
 */
package com.oblatro.lines.gamecontainer;

import com.oblatro.lines.game.base.GameplayFragmentProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PuzzleFragment_MembersInjector implements MembersInjector<PuzzleFragment> {
  /**
   * Resolved on each injectMembers call, not at construction.
   */
  private final Provider<GameplayFragmentProvider> gameplayFragmentProviderProvider;

  public PuzzleFragment_MembersInjector(
      Provider<GameplayFragmentProvider> gameplayFragmentProviderProvider) {
    this.gameplayFragmentProviderProvider = gameplayFragmentProviderProvider;
  }

  public static MembersInjector<PuzzleFragment> create(
      Provider<GameplayFragmentProvider> gameplayFragmentProviderProvider) {
    return new PuzzleFragment_MembersInjector(gameplayFragmentProviderProvider);
  }

  public static MembersInjector<PuzzleFragment> create(
      javax.inject.Provider<GameplayFragmentProvider> gameplayFragmentProviderProvider) {
    return new PuzzleFragment_MembersInjector(Providers.asDaggerProvider(gameplayFragmentProviderProvider));
  }

  @Override
  public void injectMembers(PuzzleFragment instance) {
    // Calling injectMembers again on the same fragment calls the setter again with a newly
    // requested value.
    injectSetGameplayFragmentProvider(instance, gameplayFragmentProviderProvider.get());
  }

  public static void injectSetGameplayFragmentProvider(PuzzleFragment instance,
      GameplayFragmentProvider setGameplayFragmentProvider) {
    instance.setGameplayFragmentProvider(setGameplayFragmentProvider);
  }
}
