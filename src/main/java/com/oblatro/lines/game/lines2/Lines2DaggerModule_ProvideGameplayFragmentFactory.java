/*
 * Supplies the lines-2 gameplay Fragment through a single shared factory, since the module method
 * takes no arguments.
 */
package com.oblatro.lines.game.lines2;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Lines2DaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    return provideGameplayFragment();
  }

  public static Lines2DaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fragment provideGameplayFragment() {
    // The module is asked on every call, so whether each get() returns a new Fragment depends on
    // provideGameplayFragment. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(Lines2DaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    private static final Lines2DaggerModule_ProvideGameplayFragmentFactory INSTANCE = new Lines2DaggerModule_ProvideGameplayFragmentFactory();
  }
}
