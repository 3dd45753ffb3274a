package com.oblatro.lines.game.rings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A generated module to help @{@link androidx.lifecycle.ViewModel} inject in Hilt.
 */
public final class RingsGameplayFragmentViewModel_HiltModules {
  private RingsGameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the ViewModel into Hilt's ViewModel map under its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.rings.RingsGameplayFragmentViewModel")
    public abstract ViewModel binds(RingsGameplayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This key must match the StringKey above character for character, or the ViewModel cannot be
     * looked up.
     */
    @Provides
    @IntoSet
    public static String provide(
    ) {
      return "com.oblatro.lines.game.rings.RingsGameplayFragmentViewModel";
    }
  }
}
