/*
 * Supplies a pair of a String and a javax.inject Provider of Fragment, taken from
 * WordFieldDaggerModule.INSTANCE.provideGameplayFragment and checked for null.
 */
package com.oblatro.lines.game.wordfield;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class WordFieldDaggerModule_ProvideGameplayFragmentFactory implements Factory<Pair<String, Provider<Fragment>>> {
  @Override
  public Pair<String, Provider<Fragment>> get() {
    return provideGameplayFragment();
  }

  /**
   * The factory keeps no state, so every call returns the same InstanceHolder instance.
   */
  public static WordFieldDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Pair<String, Provider<Fragment>> provideGameplayFragment() {
    // Each call asks the module again; a Fragment is obtained only when the returned Provider is
    // invoked.
    return Preconditions.checkNotNullFromProvides(WordFieldDaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    static final WordFieldDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new WordFieldDaggerModule_ProvideGameplayFragmentFactory();
  }
}
