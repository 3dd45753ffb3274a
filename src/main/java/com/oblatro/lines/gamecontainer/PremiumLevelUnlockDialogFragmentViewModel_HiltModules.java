/*
 * Registers PremiumLevelUnlockDialogFragmentViewModel with Hilt's view model support through two
 * Dagger modules keyed by the view model class. BindsModule maps that key to the concrete instance
 * as a ViewModel, and KeyModule puts the same key into the key set.
 */
package com.oblatro.lines.gamecontainer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PremiumLevelUnlockDialogFragmentViewModel_HiltModules {
  private PremiumLevelUnlockDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PremiumLevelUnlockDialogFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PremiumLevelUnlockDialogFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PremiumLevelUnlockDialogFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant marker; only the presence of the key counts.
      return true;
    }
  }
}
