package com.oblatro.lines.game.trueorder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrueOrderGameplayFragmentViewModel_HiltModules {
  private TrueOrderGameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule.provide() returns. Both spell out the
     * fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.trueorder.TrueOrderGameplayFragmentViewModel")
    public abstract ViewModel binds(TrueOrderGameplayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds character for character.
      return "com.oblatro.lines.game.trueorder.TrueOrderGameplayFragmentViewModel";
    }
  }
}
