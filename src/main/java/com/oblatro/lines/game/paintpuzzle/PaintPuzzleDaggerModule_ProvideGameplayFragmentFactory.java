/*
 * Dagger factory for the paint puzzle gameplay Fragment. It takes no inputs, and each get asks
 * PaintPuzzleDaggerModule.INSTANCE.provideGameplayFragment for the fragment and rejects null.
 */
package com.oblatro.lines.game.paintpuzzle;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaintPuzzleDaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    // The fragment comes straight from the module on every call, so this factory adds no caching
    // of its own.
    return provideGameplayFragment();
  }

  public static PaintPuzzleDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fragment provideGameplayFragment() {
    return Preconditions.checkNotNullFromProvides(PaintPuzzleDaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    private static final PaintPuzzleDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new PaintPuzzleDaggerModule_ProvideGameplayFragmentFactory();
  }
}
