package com.oblatro.lines.game.lines3;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Lines3DaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    // Each get() asks the module for a fragment. Whether it is new each time is up to the module,
    // and null throws NullPointerException.
    return provideGameplayFragment();
  }

  public static Lines3DaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fragment provideGameplayFragment() {
    return Preconditions.checkNotNullFromProvides(Lines3DaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    private static final Lines3DaggerModule_ProvideGameplayFragmentFactory INSTANCE = new Lines3DaggerModule_ProvideGameplayFragmentFactory();
  }
}
