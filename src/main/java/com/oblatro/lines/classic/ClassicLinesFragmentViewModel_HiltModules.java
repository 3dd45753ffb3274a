package com.oblatro.lines.classic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClassicLinesFragmentViewModel_HiltModules {
  private ClassicLinesFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule adds to its set. Renaming or moving the class
     * needs both updated.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.classic.ClassicLinesFragmentViewModel")
    public abstract ViewModel binds(ClassicLinesFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.classic.ClassicLinesFragmentViewModel";
    }
  }
}
