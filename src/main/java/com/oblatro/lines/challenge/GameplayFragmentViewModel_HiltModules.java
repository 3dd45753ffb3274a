package com.oblatro.lines.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GameplayFragmentViewModel_HiltModules {
  private GameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model is registered under its fully qualified class name; KeyModule.provide must
     * return the identical string.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.challenge.GameplayFragmentViewModel")
    public abstract ViewModel binds(GameplayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.challenge.GameplayFragmentViewModel";
    }
  }
}
