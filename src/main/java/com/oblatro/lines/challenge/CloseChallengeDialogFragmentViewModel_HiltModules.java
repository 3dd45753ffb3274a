package com.oblatro.lines.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers the view model twice under its fully qualified class name, once as a map entry and
 * once as a set key; both strings must match exactly.
 */
public final class CloseChallengeDialogFragmentViewModel_HiltModules {
  private CloseChallengeDialogFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.challenge.CloseChallengeDialogFragmentViewModel")
    public abstract ViewModel binds(CloseChallengeDialogFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.challenge.CloseChallengeDialogFragmentViewModel";
    }
  }
}
