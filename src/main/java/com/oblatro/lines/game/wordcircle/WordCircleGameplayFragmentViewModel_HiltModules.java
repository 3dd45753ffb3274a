/*
 * Registers WordCircleGameplayFragmentViewModel with Hilt's view model maps. One binding maps the
 * class key to the view model itself, and the other marks that key as present with a true value.
 */
package com.oblatro.lines.game.wordcircle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WordCircleGameplayFragmentViewModel_HiltModules {
  /**
   * Cannot be instantiated; it only groups the two nested modules.
   */
  private WordCircleGameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel under its class key, so Hilt's view model map can
     * produce it on request.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WordCircleGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WordCircleGameplayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WordCircleGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
