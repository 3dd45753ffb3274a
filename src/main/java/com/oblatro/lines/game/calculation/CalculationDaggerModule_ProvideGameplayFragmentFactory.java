/*
 * Exposes the gameplay Fragment from CalculationDaggerModule as a Provider with no inputs. create
 * returns one shared factory, and every get calls the module again.
 */
package com.oblatro.lines.game.calculation;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationDaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    return provideGameplayFragment();
  }

  public static CalculationDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fragment provideGameplayFragment() {
    return Preconditions.checkNotNullFromProvides(CalculationDaggerModule.INSTANCE.provideGameplayFragment());
  }

  /**
   * Holds the single shared factory, built lazily the first time create runs.
   */
  private static final class InstanceHolder {
    private static final CalculationDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new CalculationDaggerModule_ProvideGameplayFragmentFactory();
  }
}
