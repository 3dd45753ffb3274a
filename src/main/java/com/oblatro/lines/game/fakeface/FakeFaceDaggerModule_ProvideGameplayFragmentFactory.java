/*
 * Supplies the gameplay Fragment from FakeFaceDaggerModule.INSTANCE, with no dependencies and a
 * null check on the result.
 */
package com.oblatro.lines.game.fakeface;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FakeFaceDaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    return provideGameplayFragment();
  }

  public static FakeFaceDaggerModule_ProvideGameplayFragmentFactory create() {
    // Returns a single shared factory, held by a lazily initialized holder class.
    return InstanceHolder.INSTANCE;
  }

  public static Fragment provideGameplayFragment() {
    // Each call asks the module for a Fragment, and a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FakeFaceDaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    private static final FakeFaceDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new FakeFaceDaggerModule_ProvideGameplayFragmentFactory();
  }
}
