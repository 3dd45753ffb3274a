/*
 * Dagger factory for the KeyModule key-set entry. get and provide both forward to
 * KeyModule.provide, which returns true every time. create hands back one shared instance held in
 * a lazily initialized holder class.
 */
package com.oblatro.lines.webtoweb.manage;

import dagger.internal.Factory;

public final class ManageSubscriptionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide is boxed into Boolean here to satisfy Factory<Boolean>.
    return provide();
  }

  public static ManageSubscriptionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManageSubscriptionDialogFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ManageSubscriptionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageSubscriptionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
