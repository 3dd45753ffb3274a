/*
 * Supplies a pair of a string key and a javax.inject Provider of Fragment, taken from the
 * provideGameplayFragment method of the Calculation2DaggerModule singleton and checked to be
 * non-null. The factory has no dependencies and keeps no state, so create hands back one shared
 * instance.
 */
package com.oblatro.lines.game.calculation2;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class Calculation2DaggerModule_ProvideGameplayFragmentFactory implements Factory<Pair<String, Provider<Fragment>>> {
  @Override
  public Pair<String, Provider<Fragment>> get() {
    // Each get calls the module method again rather than reusing an earlier pair.
    return provideGameplayFragment();
  }

  public static Calculation2DaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Pair<String, Provider<Fragment>> provideGameplayFragment() {
    return Preconditions.checkNotNullFromProvides(Calculation2DaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    static final Calculation2DaggerModule_ProvideGameplayFragmentFactory INSTANCE = new Calculation2DaggerModule_ProvideGameplayFragmentFactory();
  }
}
