package com.oblatro.lines.game.fakeface;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FakeFaceGameplayFragmentViewModel_HiltModules {
  private FakeFaceGameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string in KeyModule must both stay equal to the class's full name.
     * Renaming or moving the class needs both updated.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.fakeface.FakeFaceGameplayFragmentViewModel")
    public abstract ViewModel binds(FakeFaceGameplayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same key to a string set, alongside the map entry above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.game.fakeface.FakeFaceGameplayFragmentViewModel";
    }
  }
}
