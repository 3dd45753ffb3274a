package com.oblatro.lines.game.oddoneout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OddOneOutGameplayFragmentViewModel_HiltModules {
  private OddOneOutGameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on binds() below. Together, the set entry and the map
      // key register the view model under its fully qualified class name.
      return "com.oblatro.lines.game.oddoneout.OddOneOutGameplayFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.oddoneout.OddOneOutGameplayFragmentViewModel")
    public abstract ViewModel binds(OddOneOutGameplayFragmentViewModel vm);
  }
}
