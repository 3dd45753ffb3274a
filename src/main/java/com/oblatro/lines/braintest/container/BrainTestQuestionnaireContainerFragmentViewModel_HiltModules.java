/*
 * Registers BrainTestQuestionnaireContainerFragmentViewModel with Hilt through two map entries
 * sharing one lazy class key. BindsModule places the view model in the ViewModel map. KeyModule
 * records the class in the key set Hilt checks to know which view models it can supply.
 */
package com.oblatro.lines.braintest.container;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BrainTestQuestionnaireContainerFragmentViewModel_HiltModules {
  /**
   * Private so this outer holder is never instantiated.
   */
  private BrainTestQuestionnaireContainerFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BrainTestQuestionnaireContainerFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BrainTestQuestionnaireContainerFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is a fixed true; only the key's presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BrainTestQuestionnaireContainerFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
