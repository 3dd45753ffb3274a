package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CoinsAddedFeedbackDialogFragmentViewModel_HiltModules {
  private CoinsAddedFeedbackDialogFragmentViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on binds below exactly, or the key set and the view model map
      // fall out of step.
      return "com.oblatro.lines.CoinsAddedFeedbackDialogFragmentViewModel";
    }
  }

  /**
   * Adds the binding between the {@link CoinsAddedFeedbackDialogFragmentViewModel} and its
   * {@link androidx.lifecycle.ViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Each view model needs a unique key, because two entries with the same key would be rejected.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.CoinsAddedFeedbackDialogFragmentViewModel")
    public abstract ViewModel binds(CoinsAddedFeedbackDialogFragmentViewModel vm);
  }
}
