package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnlockGameDialogFragmentViewModel_HiltModules {
  private UnlockGameDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must equal KeyModule.provide(), or the view model registered here would not
     * be matched with its key.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.UnlockGameDialogFragmentViewModel")
    public abstract ViewModel binds(UnlockGameDialogFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.UnlockGameDialogFragmentViewModel";
    }
  }
}
