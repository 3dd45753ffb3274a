package com.oblatro.lines.game.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PuzzleFeedbackDialogFragmentViewModel_HiltModules {
  private PuzzleFeedbackDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule provides and the ViewModel's fully qualified class
     * name. A rename or move needs both literals updated.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.base.PuzzleFeedbackDialogFragmentViewModel")
    public abstract ViewModel binds(PuzzleFeedbackDialogFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the key set that matches the map entry in BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.game.base.PuzzleFeedbackDialogFragmentViewModel";
    }
  }
}
