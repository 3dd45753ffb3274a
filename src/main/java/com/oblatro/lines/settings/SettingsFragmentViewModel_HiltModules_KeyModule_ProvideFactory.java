/*
 * Supplies the key module's constant true as a boxed Boolean through the Factory interface,
 * delegating to KeyModule.provide.
 */
package com.oblatro.lines.settings;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingsFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingsFragmentViewModel_HiltModules.KeyModule.provide();
  }

  // The shared instance is created when this holder class is first initialized, which happens on
  // the first create call.
  private static final class InstanceHolder {
    static final SettingsFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
