/*
 * Registers the manage-subscription view model with Hilt through two Dagger modules that share one
 * class key. BindsModule puts the view model instance into the ViewModel map under that key.
 * KeyModule puts a true value for the same key into Hilt's key set.
 */
package com.oblatro.lines.webtoweb.manage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManageSubscriptionDialogFragmentViewModel_HiltModules {
  private ManageSubscriptionDialogFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A binds method has no body; Dagger routes requests for this map entry to the view model's
     * own binding, which uses the coordinator-taking factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ManageSubscriptionDialogFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManageSubscriptionDialogFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManageSubscriptionDialogFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return Boolean.valueOf(true);
    }
  }
}
