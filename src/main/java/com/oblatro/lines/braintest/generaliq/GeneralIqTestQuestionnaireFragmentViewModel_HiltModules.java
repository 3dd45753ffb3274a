/*
 * Registers GeneralIqTestQuestionnaireFragmentViewModel with Hilt's view model maps through two
 * modules. KeyModule adds the class to the key set. BindsModule binds the view model as a
 * ViewModel under the same class key. Both use LazyClassKey, so the map key is the view model
 * class.
 */
package com.oblatro.lines.braintest.generaliq;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GeneralIqTestQuestionnaireFragmentViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two modules.
   */
  private GeneralIqTestQuestionnaireFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GeneralIqTestQuestionnaireFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks presence; the map key carries the meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GeneralIqTestQuestionnaireFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GeneralIqTestQuestionnaireFragmentViewModel vm);
  }
}
