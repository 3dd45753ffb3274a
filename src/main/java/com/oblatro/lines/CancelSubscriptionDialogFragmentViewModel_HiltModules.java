/*
 * Registers CancelSubscriptionDialogFragmentViewModel with Hilt through two Dagger modules inside
 * an outer class that cannot be instantiated. KeyModule adds the view model's class to the key
 * set, and BindsModule maps that same class key to the view model instance as a ViewModel.
 */
package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CancelSubscriptionDialogFragmentViewModel_HiltModules {
  private CancelSubscriptionDialogFragmentViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The value returned is always true. What this entry contributes is the class key itself,
     * placed in the KeySet map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CancelSubscriptionDialogFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Adds the binding between the {@link CancelSubscriptionDialogFragmentViewModel} and its
   * {@link androidx.lifecycle.ViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CancelSubscriptionDialogFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CancelSubscriptionDialogFragmentViewModel vm);
  }
}
