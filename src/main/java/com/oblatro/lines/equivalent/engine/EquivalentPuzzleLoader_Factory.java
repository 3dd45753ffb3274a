/*
 * Dagger factory for EquivalentPuzzleLoader, whose only dependency is an EquivalentSlabProvider
 * taken from the held provider on each get().
 */
package com.oblatro.lines.equivalent.engine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquivalentPuzzleLoader_Factory implements Factory<EquivalentPuzzleLoader> {
  private final Provider<EquivalentSlabProvider> equivalentSlabProvider;

  public EquivalentPuzzleLoader_Factory(Provider<EquivalentSlabProvider> equivalentSlabProvider) {
    this.equivalentSlabProvider = equivalentSlabProvider;
  }

  @Override
  public EquivalentPuzzleLoader get() {
    return newInstance(equivalentSlabProvider.get());
  }

  public static EquivalentPuzzleLoader_Factory create(
      Provider<EquivalentSlabProvider> equivalentSlabProvider) {
    return new EquivalentPuzzleLoader_Factory(equivalentSlabProvider);
  }

  /**
   * newInstance builds a loader directly from an existing slab provider without the Provider
   * wrapper. get() delegates to it, so both paths share one constructor call.
   */
  public static EquivalentPuzzleLoader newInstance(EquivalentSlabProvider equivalentSlabProvider) {
    return new EquivalentPuzzleLoader(equivalentSlabProvider);
  }
}
