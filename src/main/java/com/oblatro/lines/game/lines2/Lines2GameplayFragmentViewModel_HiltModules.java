package com.oblatro.lines.game.lines2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class Lines2GameplayFragmentViewModel_HiltModules {
  private Lines2GameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the class's fully qualified name and the string from KeyModule, or the
     * view model cannot be looked up.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.lines2.Lines2GameplayFragmentViewModel")
    public abstract ViewModel binds(Lines2GameplayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to a string set, marking the class as an injectable view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.game.lines2.Lines2GameplayFragmentViewModel";
    }
  }
}
