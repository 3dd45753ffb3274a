package com.oblatro.lines.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GameResultFragmentViewModel_HiltModules {
  private GameResultFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide below; renaming the class means
     * updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.challenge.GameResultFragmentViewModel")
    public abstract ViewModel binds(GameResultFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.challenge.GameResultFragmentViewModel";
    }
  }
}
