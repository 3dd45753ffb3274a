package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RateAppDialogFragmentViewModel_HiltModules {
  private RateAppDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string that KeyModule returns. If they differ, a lookup by class
     * name will not find the binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.RateAppDialogFragmentViewModel")
    public abstract ViewModel binds(RateAppDialogFragmentViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the set of keys that marks this view model as injectable.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.RateAppDialogFragmentViewModel";
    }
  }
}
