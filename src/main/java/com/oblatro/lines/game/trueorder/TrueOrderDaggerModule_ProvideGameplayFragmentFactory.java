/*
 * Supplies the Fragment used for true-order gameplay by calling
 * TrueOrderDaggerModule.INSTANCE.provideGameplayFragment, which takes no inputs, and rejecting a
 * null result. Each get() calls the module method again, so whether a request gets a new Fragment
 * depends on that method. create hands out one shared factory kept in a holder class.
 */
package com.oblatro.lines.game.trueorder;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueOrderDaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    return provideGameplayFragment();
  }

  public static TrueOrderDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fragment provideGameplayFragment() {
    return Preconditions.checkNotNullFromProvides(TrueOrderDaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    private static final TrueOrderDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new TrueOrderDaggerModule_ProvideGameplayFragmentFactory();
  }
}
