package com.oblatro.lines.game.equivalent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EquivalentGameplayFragmentViewModel_HiltModules {
  private EquivalentGameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule.provide returns. Both are the class's fully
     * qualified name, so a rename has to change both.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.equivalent.EquivalentGameplayFragmentViewModel")
    public abstract ViewModel binds(EquivalentGameplayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the view model's key to a set. The string must match the StringKey used in
     * BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.game.equivalent.EquivalentGameplayFragmentViewModel";
    }
  }
}
