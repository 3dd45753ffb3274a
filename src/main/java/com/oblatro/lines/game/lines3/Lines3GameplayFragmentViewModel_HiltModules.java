package com.oblatro.lines.game.lines3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class Lines3GameplayFragmentViewModel_HiltModules {
  private Lines3GameplayFragmentViewModel_HiltModules() {
  }

  /**
   * A Hilt {@link Module} to generate the multi-bindings for the {@link ViewModel} keys.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey below exactly. The key set and the view model map use
      // the same class name, so renaming or moving the class needs both updated.
      return "com.oblatro.lines.game.lines3.Lines3GameplayFragmentViewModel";
    }
  }

  /**
   * A Hilt {@link Module} to generate the multi-bindings for the {@link ViewModel} key values.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.lines3.Lines3GameplayFragmentViewModel")
    public abstract ViewModel binds(Lines3GameplayFragmentViewModel vm);
  }
}
