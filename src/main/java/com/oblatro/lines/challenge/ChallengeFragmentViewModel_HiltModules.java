package com.oblatro.lines.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChallengeFragmentViewModel_HiltModules {
  private ChallengeFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide(). If they differ, the view
     * model cannot be resolved by name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.challenge.ChallengeFragmentViewModel")
    public abstract ViewModel binds(ChallengeFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Fully qualified class name. Renaming or moving the class requires updating both this
      // literal and the map key.
      return "com.oblatro.lines.challenge.ChallengeFragmentViewModel";
    }
  }
}
