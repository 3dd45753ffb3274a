/*
 * Supplies the Fragment used as the OddOneOut gameplay screen by calling the module's no-argument
 * provideGameplayFragment. One factory instance serves all callers.
 */
package com.oblatro.lines.game.oddoneout;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OddOneOutDaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    // No caching happens here; each call returns whatever the module method produces.
    return provideGameplayFragment();
  }

  public static OddOneOutDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fragment provideGameplayFragment() {
    return Preconditions.checkNotNullFromProvides(OddOneOutDaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    private static final OddOneOutDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new OddOneOutDaggerModule_ProvideGameplayFragmentFactory();
  }
}
