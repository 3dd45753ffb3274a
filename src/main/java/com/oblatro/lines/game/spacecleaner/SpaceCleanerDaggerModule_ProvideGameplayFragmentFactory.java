/*
 * Supplies a Pair of a String key and a Provider of Fragment for Space Cleaner, taken from the
 * module singleton and checked to be non-null.
 */
package com.oblatro.lines.game.spacecleaner;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class SpaceCleanerDaggerModule_ProvideGameplayFragmentFactory implements Factory<Pair<String, Provider<Fragment>>> {
  @Override
  public Pair<String, Provider<Fragment>> get() {
    // Each call asks the module again, and the pair is not stored here.
    return provideGameplayFragment();
  }

  public static SpaceCleanerDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Pair<String, Provider<Fragment>> provideGameplayFragment() {
    return Preconditions.checkNotNullFromProvides(SpaceCleanerDaggerModule.INSTANCE.provideGameplayFragment());
  }

  /**
   * The single instance is built when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    static final SpaceCleanerDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new SpaceCleanerDaggerModule_ProvideGameplayFragmentFactory();
  }
}
