/*
 * Registers MemoryEclipseGameplayFragmentViewModel with Hilt's ViewModel map: BindsModule maps its
 * class key to the injected ViewModel, and KeyModule adds the same class key to the key set with a
 * true marker.
 */
package com.oblatro.lines.game.memoryeclipse;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MemoryEclipseGameplayFragmentViewModel_HiltModules {
  private MemoryEclipseGameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MemoryEclipseGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MemoryEclipseGameplayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters here; the value is the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MemoryEclipseGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
