/*
 * Supplies the gameplay Fragment for one-line-dots. It takes no inputs, so create() hands back one
 * shared factory, while every get() asks the module again and the module decides which Fragment
 * comes back.
 */
package com.oblatro.lines.game.onelinedots;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneLineDotsDaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    return provideGameplayFragment();
  }

  public static OneLineDotsDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fragment provideGameplayFragment() {
    return Preconditions.checkNotNullFromProvides(OneLineDotsDaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    private static final OneLineDotsDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new OneLineDotsDaggerModule_ProvideGameplayFragmentFactory();
  }
}
