package com.oblatro.lines.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GameResultFragmentViewModel_HiltModules {
  private GameResultFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.onboarding.GameResultFragmentViewModel")
    public abstract ViewModel binds(GameResultFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this view model's name to the string set that sits next to the BindsModule map
     * entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.onboarding.GameResultFragmentViewModel";
    }
  }
}
