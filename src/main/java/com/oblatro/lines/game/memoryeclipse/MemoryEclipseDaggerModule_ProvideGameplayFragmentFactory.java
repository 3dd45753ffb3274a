/*
 * Supplies the gameplay Fragment from MemoryEclipseDaggerModule; with no inputs the factory is
 * stateless, and create() shares it through InstanceHolder.
 */
package com.oblatro.lines.game.memoryeclipse;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemoryEclipseDaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    return provideGameplayFragment();
  }

  public static MemoryEclipseDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * get() calls this each time, so whether a fresh fragment comes back depends entirely on the
   * module method.
   */
  public static Fragment provideGameplayFragment() {
    return Preconditions.checkNotNullFromProvides(MemoryEclipseDaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    private static final MemoryEclipseDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new MemoryEclipseDaggerModule_ProvideGameplayFragmentFactory();
  }
}
