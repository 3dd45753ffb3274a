/*
 * Registers Big5TestQuestionnaireFragmentViewModel with Hilt's view model support through two
 * modules. BindsModule puts the view model into the map of ViewModel bindings keyed by its class.
 * KeyModule adds the same class key with the value true to the key set.
 */
package com.oblatro.lines.braintest.big5;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Big5TestQuestionnaireFragmentViewModel_HiltModules {
  /**
   * The outer class only groups the two modules, and the private constructor stops it from being
   * instantiated.
   */
  private Big5TestQuestionnaireFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Big5TestQuestionnaireFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Big5TestQuestionnaireFragmentViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Big5TestQuestionnaireFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
