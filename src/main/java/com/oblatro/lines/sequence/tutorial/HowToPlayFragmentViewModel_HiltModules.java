package com.oblatro.lines.sequence.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HowToPlayFragmentViewModel_HiltModules {
  private HowToPlayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.sequence.tutorial.HowToPlayFragmentViewModel")
    public abstract ViewModel binds(HowToPlayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.sequence.tutorial.HowToPlayFragmentViewModel";
    }
  }
}
