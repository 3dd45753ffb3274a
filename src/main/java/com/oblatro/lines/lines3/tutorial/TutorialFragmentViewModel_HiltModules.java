package com.oblatro.lines.lines3.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TutorialFragmentViewModel_HiltModules {
  private TutorialFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal both the view model's fully qualified class name and the KeyModule
     * string. Keep all three in step when the class moves.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.lines3.tutorial.TutorialFragmentViewModel")
    public abstract ViewModel binds(TutorialFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.lines3.tutorial.TutorialFragmentViewModel";
    }
  }
}
