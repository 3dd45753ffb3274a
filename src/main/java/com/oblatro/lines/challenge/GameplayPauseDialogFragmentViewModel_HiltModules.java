package com.oblatro.lines.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Two registrations are keyed by the same fully qualified class name; the map key and the set
 * entry must stay identical.
 */
public final class GameplayPauseDialogFragmentViewModel_HiltModules {
  private GameplayPauseDialogFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.challenge.GameplayPauseDialogFragmentViewModel")
    public abstract ViewModel binds(GameplayPauseDialogFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.challenge.GameplayPauseDialogFragmentViewModel";
    }
  }
}
