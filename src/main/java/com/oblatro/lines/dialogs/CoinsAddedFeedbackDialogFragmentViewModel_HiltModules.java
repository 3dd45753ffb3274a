/*
 * Registers CoinsAddedFeedbackDialogFragmentViewModel with Hilt's view model lookup through two
 * Dagger modules. BindsModule maps the injected instance as a ViewModel under its class key.
 * KeyModule adds the same class key to the key set.
 */
package com.oblatro.lines.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoinsAddedFeedbackDialogFragmentViewModel_HiltModules {
  private CoinsAddedFeedbackDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CoinsAddedFeedbackDialogFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CoinsAddedFeedbackDialogFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CoinsAddedFeedbackDialogFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true matters only as a marker that the key is present.
      return true;
    }
  }
}
