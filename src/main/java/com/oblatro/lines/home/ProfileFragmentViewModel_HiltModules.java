package com.oblatro.lines.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileFragmentViewModel_HiltModules {
  private ProfileFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.home.ProfileFragmentViewModel")
    public abstract ViewModel binds(ProfileFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this view model's key to a set of strings, alongside the map entry bound in
     * BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.home.ProfileFragmentViewModel";
    }
  }
}
