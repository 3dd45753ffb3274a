/*
 * Exposes the module's gameplay-fragment entry, a pair of a string and a javax.inject
 * Provider<Fragment>, through a single shared factory instance. Each get calls
 * ChemicalSortDaggerModule.provideGameplayFragment and fails with a NullPointerException if the
 * pair is null.
 */
package com.oblatro.lines.game.chemicalsort;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class ChemicalSortDaggerModule_ProvideGameplayFragmentFactory implements Factory<Pair<String, Provider<Fragment>>> {
  @Override
  public Pair<String, Provider<Fragment>> get() {
    return provideGameplayFragment();
  }

  public static ChemicalSortDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Pair<String, Provider<Fragment>> provideGameplayFragment() {
    return Preconditions.checkNotNullFromProvides(ChemicalSortDaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    static final ChemicalSortDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new ChemicalSortDaggerModule_ProvideGameplayFragmentFactory();
  }
}
