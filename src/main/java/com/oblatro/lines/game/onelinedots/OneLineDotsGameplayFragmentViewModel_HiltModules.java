package com.oblatro.lines.game.onelinedots;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OneLineDotsGameplayFragmentViewModel_HiltModules {
  private OneLineDotsGameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string returned by KeyModule.provide(); if the two differ, the
     * ViewModel is not found under that key.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.onelinedots.OneLineDotsGameplayFragmentViewModel")
    public abstract ViewModel binds(OneLineDotsGameplayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.game.onelinedots.OneLineDotsGameplayFragmentViewModel";
    }
  }
}
