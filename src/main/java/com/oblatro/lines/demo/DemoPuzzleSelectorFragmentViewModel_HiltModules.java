package com.oblatro.lines.demo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DemoPuzzleSelectorFragmentViewModel_HiltModules {
  private DemoPuzzleSelectorFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the KeyModule string below and the view model's fully qualified name.
     * Renaming or moving the class means updating both strings.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.demo.DemoPuzzleSelectorFragmentViewModel")
    public abstract ViewModel binds(DemoPuzzleSelectorFragmentViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.demo.DemoPuzzleSelectorFragmentViewModel";
    }
  }
}
