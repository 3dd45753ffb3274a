package com.oblatro.lines.game.purchase;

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
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule; both are the view model's fully
      // qualified class name.
      return "com.oblatro.lines.game.purchase.UnlockGameDialogFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under the key KeyModule also contributes. A
     * mismatch between the two strings breaks the lookup.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.purchase.UnlockGameDialogFragmentViewModel")
    public abstract ViewModel binds(UnlockGameDialogFragmentViewModel vm);
  }
}
