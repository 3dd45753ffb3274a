package com.oblatro.lines.memory_eclipse;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MemoryEclipseFragmentViewModel_HiltModules {
  private MemoryEclipseFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the view model's fully qualified name and the string in KeyModule.
     * Renaming the class without updating both breaks lookup.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.memory_eclipse.MemoryEclipseFragmentViewModel")
    public abstract ViewModel binds(MemoryEclipseFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.memory_eclipse.MemoryEclipseFragmentViewModel";
    }
  }
}
