package com.oblatro.lines.classic.puzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Only a holder for the bind and key modules; the private constructor means it is never
 * instantiated.
 */
public final class ClassicLinesPuzzleFragmentViewModel_HiltModules {
  private ClassicLinesPuzzleFragmentViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.classic.puzzle.ClassicLinesPuzzleFragmentViewModel")
    public abstract ViewModel binds(ClassicLinesPuzzleFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.classic.puzzle.ClassicLinesPuzzleFragmentViewModel";
    }
  }
}
