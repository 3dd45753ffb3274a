package com.oblatro.lines.lines3.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HowToPlayFragmentViewModel_HiltModules {
  private HowToPlayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule string must both equal the view model's fully qualified class
     * name. A rename or package move must update both places.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.lines3.tutorial.HowToPlayFragmentViewModel")
    public abstract ViewModel binds(HowToPlayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.lines3.tutorial.HowToPlayFragmentViewModel";
    }
  }
}
