/*
 * Registers BrainTestAnswerProcessingFragmentViewModel with Hilt's view model support through two
 * map contributions keyed by the same class. The first puts the view model into the ViewModel map.
 * The second marks the class in the key set Hilt reads to decide which view models it can build.
 */
package com.oblatro.lines.braintest.container;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BrainTestAnswerProcessingFragmentViewModel_HiltModules {
  /**
   * Private so the holder cannot be instantiated; only its nested modules matter.
   */
  private BrainTestAnswerProcessingFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BrainTestAnswerProcessingFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BrainTestAnswerProcessingFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is only a marker; the presence of the class key is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BrainTestAnswerProcessingFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
