/*
 * Registers MemoryEclipseFragmentViewModel with Hilt's view model maps through two Dagger modules
 * that share one lazy class key.
 */
package com.oblatro.lines.memory_eclipse;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MemoryEclipseFragmentViewModel_HiltModules {
  private MemoryEclipseFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding that puts the Dagger-supplied view model into the ViewModel map under its
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MemoryEclipseFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MemoryEclipseFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true to the key set under the same class key, marking the class as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MemoryEclipseFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
