package com.oblatro.lines.sequence;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SequenceFragmentViewModel_HiltModules {
  private SequenceFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string that KeyModule provides, because both identify this view
     * model by its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.sequence.SequenceFragmentViewModel")
    public abstract ViewModel binds(SequenceFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to a set of view model keys. A duplicate entry collapses to one.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.sequence.SequenceFragmentViewModel";
    }
  }
}
