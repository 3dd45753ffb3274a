/*
 * Dagger factory that supplies the gameplay Fragment returned by EquivalentDaggerModule. It has no
 * inputs, so create hands out one shared factory instance, and each get calls the module method
 * anew.
 */
package com.oblatro.lines.game.equivalent;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EquivalentDaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    return provideGameplayFragment();
  }

  public static EquivalentDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fragment provideGameplayFragment() {
    // The returned Fragment is null-checked before it is given to the caller.
    return Preconditions.checkNotNullFromProvides(EquivalentDaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    private static final EquivalentDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new EquivalentDaggerModule_ProvideGameplayFragmentFactory();
  }
}
