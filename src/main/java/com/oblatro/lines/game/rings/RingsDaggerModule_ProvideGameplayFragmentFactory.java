package com.oblatro.lines.game.rings;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no dependencies, so the holder's single instance is reused; each get call asks the module
 * for the Fragment.
 */
public final class RingsDaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    return provideGameplayFragment();
  }

  public static RingsDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fragment provideGameplayFragment() {
    return Preconditions.checkNotNullFromProvides(RingsDaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    private static final RingsDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new RingsDaggerModule_ProvideGameplayFragmentFactory();
  }
}
