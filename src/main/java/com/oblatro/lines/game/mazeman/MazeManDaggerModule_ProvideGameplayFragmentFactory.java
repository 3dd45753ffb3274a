/*
 * Supplies the MazeMan gameplay Fragment from MazeManDaggerModule.INSTANCE; the factory takes no
 * inputs and is shared through a single instance created on first use.
 */
package com.oblatro.lines.game.mazeman;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MazeManDaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    return provideGameplayFragment();
  }

  public static MazeManDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fragment provideGameplayFragment() {
    // Each call goes back to the module method, and a null Fragment from it becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(MazeManDaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    private static final MazeManDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new MazeManDaggerModule_ProvideGameplayFragmentFactory();
  }
}
