package com.oblatro.lines.game.memoryeclipse;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MemoryEclipseGameplayFragmentViewModel_HiltModules {
  private MemoryEclipseGameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must match the one returned by KeyModule below, because the view model map
     * and the key set are matched by this name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.memoryeclipse.MemoryEclipseGameplayFragmentViewModel")
    public abstract ViewModel binds(MemoryEclipseGameplayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this in step with the StringKey above; renaming the class without updating both
      // breaks the match.
      return "com.oblatro.lines.game.memoryeclipse.MemoryEclipseGameplayFragmentViewModel";
    }
  }
}
