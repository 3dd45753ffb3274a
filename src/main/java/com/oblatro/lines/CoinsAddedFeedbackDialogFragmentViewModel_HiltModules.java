/*
 * Registers CoinsAddedFeedbackDialogFragmentViewModel with Hilt through two Dagger modules inside
 * an outer class that cannot be instantiated. KeyModule puts the view model's class into the key
 * set, and BindsModule maps that class key to the instance, bound as a ViewModel.
 */
package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoinsAddedFeedbackDialogFragmentViewModel_HiltModules {
  private CoinsAddedFeedbackDialogFragmentViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The boolean is always true. The entry matters only for the class key it adds to the KeySet
     * map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CoinsAddedFeedbackDialogFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Adds the binding between the {@link CoinsAddedFeedbackDialogFragmentViewModel} and its
   * {@link androidx.lifecycle.ViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CoinsAddedFeedbackDialogFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CoinsAddedFeedbackDialogFragmentViewModel vm);
  }
}
