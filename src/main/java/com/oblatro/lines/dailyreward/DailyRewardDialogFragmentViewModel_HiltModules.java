/*
 * Registers DailyRewardDialogFragmentViewModel with Hilt's view-model maps in two parts.
 * BindsModule maps the class key to the view model instance as a ViewModel. KeyModule adds the
 * same class key to the key set, always with the value true.
 */
package com.oblatro.lines.dailyreward;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DailyRewardDialogFragmentViewModel_HiltModules {
  private DailyRewardDialogFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DailyRewardDialogFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DailyRewardDialogFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DailyRewardDialogFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
