package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManageSubscriptionDialogFragmentViewModel_HiltModules {
  private ManageSubscriptionDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string from KeyModule.provide() must both equal the class's full name.
     * Otherwise the view model cannot be looked up by key.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.ManageSubscriptionDialogFragmentViewModel")
    public abstract ViewModel binds(ManageSubscriptionDialogFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.ManageSubscriptionDialogFragmentViewModel";
    }
  }
}
