/*
 * Exposes KeyModule.provide as a Factory of Boolean. Every create call returns the one instance
 * held by InstanceHolder, built when that holder class first loads. get returns the boxed true
 * value after a non-null check.
 */
package com.oblatro.lines.dailyreward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyRewardDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DailyRewardDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(DailyRewardDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DailyRewardDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyRewardDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
