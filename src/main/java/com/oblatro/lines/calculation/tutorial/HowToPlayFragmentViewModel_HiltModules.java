package com.oblatro.lines.calculation.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HowToPlayFragmentViewModel_HiltModules {
  private HowToPlayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Key is the view model's fully qualified class name. It must stay equal to
     * KeyModule.provide(), and both change together on a rename or move.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.calculation.tutorial.HowToPlayFragmentViewModel")
    public abstract ViewModel binds(HowToPlayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name key to a set of strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.calculation.tutorial.HowToPlayFragmentViewModel";
    }
  }
}
