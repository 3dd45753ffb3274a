/*
 * Dagger factory that asks the SaveDudeDaggerModule singleton for the gameplay Fragment. It needs
 * no inputs, so create() always returns one shared factory instance.
 */
package com.oblatro.lines.game.savedude;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveDudeDaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    // Each call goes back to the module method; whether that returns a new Fragment depends on
    // provideGameplayFragment, not on this factory.
    return provideGameplayFragment();
  }

  public static SaveDudeDaggerModule_ProvideGameplayFragmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fragment provideGameplayFragment() {
    return Preconditions.checkNotNullFromProvides(SaveDudeDaggerModule.INSTANCE.provideGameplayFragment());
  }

  private static final class InstanceHolder {
    private static final SaveDudeDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new SaveDudeDaggerModule_ProvideGameplayFragmentFactory();
  }
}
