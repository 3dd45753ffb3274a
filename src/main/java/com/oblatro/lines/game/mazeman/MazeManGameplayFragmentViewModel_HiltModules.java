/*
 * Registers MazeManGameplayFragmentViewModel with Hilt's view model lookup in two parts.
 * BindsModule puts the view model into a map of ViewModel bindings keyed by its class. KeyModule
 * adds the same class key with the value true to the key set marked HiltViewModelMap.KeySet. Both
 * modules use LazyClassKey, so the two keys match.
 */
package com.oblatro.lines.game.mazeman;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MazeManGameplayFragmentViewModel_HiltModules {
  private MazeManGameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MazeManGameplayFragmentViewModel.class)
    @HiltViewModelMap
    @NonNull
    public abstract ViewModel binds(@NonNull MazeManGameplayFragmentViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MazeManGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    @NonNull
    public static boolean provide() {
      return true;
    }
  }
}
