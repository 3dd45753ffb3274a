/*
 * Adds GenderQuestionFragmentViewModel to Hilt's view model maps keyed lazily by its class.
 * BindsModule binds the injected instance to that key as a plain ViewModel. KeyModule contributes
 * the same key with the value true to the key set. The private constructor means the outer class
 * serves only as a holder for both modules.
 */
package com.oblatro.lines.onboarding.questionnaire;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GenderQuestionFragmentViewModel_HiltModules {
  private GenderQuestionFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GenderQuestionFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GenderQuestionFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GenderQuestionFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
