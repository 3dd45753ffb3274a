package com.oblatro.lines.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GameplayFragmentViewModel_HiltModules {
  private GameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.onboarding.GameplayFragmentViewModel")
    public abstract ViewModel binds(GameplayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the key string to a set so it can be paired with the map binding above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.onboarding.GameplayFragmentViewModel";
    }
  }
}
