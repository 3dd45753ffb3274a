/*
 * Registers ChallengeGameDescriptionFragmentViewModel with Hilt's view-model lookup: BindsModule
 * puts the instance into the HiltViewModelMap map under its class key, and KeyModule puts the same
 * class key into the KeySet map.
 */
package com.oblatro.lines.challenge.gamedescription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChallengeGameDescriptionFragmentViewModel_HiltModules {
  private ChallengeGameDescriptionFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChallengeGameDescriptionFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChallengeGameDescriptionFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChallengeGameDescriptionFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key carries meaning in this entry; the value is always true.
      return true;
    }
  }
}
