package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CancelSubscriptionDialogFragmentViewModel_HiltModules {
  private CancelSubscriptionDialogFragmentViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the @StringKey on binds below character for character, since the
      // key set and the view model map are matched by this name.
      return "com.oblatro.lines.CancelSubscriptionDialogFragmentViewModel";
    }
  }

  /**
   * Adds the binding between the {@link CancelSubscriptionDialogFragmentViewModel} and its
   * {@link androidx.lifecycle.ViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Two map entries with the same key would be rejected, so each view model needs its own name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.CancelSubscriptionDialogFragmentViewModel")
    public abstract ViewModel binds(CancelSubscriptionDialogFragmentViewModel vm);
  }
}
