package com.oblatro.lines.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChallengeHomeFragmentViewModel_HiltModules {
  private ChallengeHomeFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must equal the string from KeyModule.provide(). A mismatch leaves this view model
     * unreachable when looked up by name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.challenge.ChallengeHomeFragmentViewModel")
    public abstract ViewModel binds(ChallengeHomeFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Fully qualified class name. Renaming or moving the class means updating this literal and
      // the map key together.
      return "com.oblatro.lines.challenge.ChallengeHomeFragmentViewModel";
    }
  }
}
