package com.oblatro.lines.lines2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules that register Lines2FragmentViewModel. The private constructor stops this
 * outer class from being instantiated.
 */
public final class Lines2FragmentViewModel_HiltModules {
  private Lines2FragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule exactly. A mismatch would split the set entry
      // from its map entry.
      return "com.oblatro.lines.lines2.Lines2FragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.lines2.Lines2FragmentViewModel")
    public abstract ViewModel binds(Lines2FragmentViewModel vm);
  }
}
