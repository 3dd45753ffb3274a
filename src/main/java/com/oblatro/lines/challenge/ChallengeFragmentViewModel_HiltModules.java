/*
 * Registers ChallengeFragmentViewModel with Hilt through two Dagger modules. BindsModule enters
 * the view model into the ViewModel map under its class, and KeyModule adds that class key to the
 * key set.
 */
package com.oblatro.lines.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChallengeFragmentViewModel_HiltModules {
  /**
   * The private constructor blocks instances, because the class only holds the nested modules.
   */
  private ChallengeFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChallengeFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChallengeFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChallengeFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
