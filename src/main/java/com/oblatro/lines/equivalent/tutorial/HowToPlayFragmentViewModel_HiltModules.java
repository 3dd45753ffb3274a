package com.oblatro.lines.equivalent.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the two Hilt modules; the private constructor blocks instantiation.
 */
public final class HowToPlayFragmentViewModel_HiltModules {
  private HowToPlayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the fully qualified class name and must equal the KeyModule string; a rename or
     * move needs both changed.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.equivalent.tutorial.HowToPlayFragmentViewModel")
    public abstract ViewModel binds(HowToPlayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same name to the string set that registers this view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.equivalent.tutorial.HowToPlayFragmentViewModel";
    }
  }
}
