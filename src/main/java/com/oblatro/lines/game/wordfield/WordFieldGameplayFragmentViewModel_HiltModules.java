/*
 * Registers WordFieldGameplayFragmentViewModel with Hilt's view model maps under one lazy class
 * key. BindsModule puts the view model into the ViewModel map, and KeyModule puts an entry into
 * the key set, so both must use the same key.
 */
package com.oblatro.lines.game.wordfield;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WordFieldGameplayFragmentViewModel_HiltModules {
  private WordFieldGameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WordFieldGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WordFieldGameplayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WordFieldGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is present.
      return true;
    }
  }
}
