package com.oblatro.lines.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LibraryFragmentViewModel_HiltModules {
  private LibraryFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map key must match the string in KeyModule.provide. A class rename must update both.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.home.LibraryFragmentViewModel")
    public abstract ViewModel binds(LibraryFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to a set of view model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.home.LibraryFragmentViewModel";
    }
  }
}
