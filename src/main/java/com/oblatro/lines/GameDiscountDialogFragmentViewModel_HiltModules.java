package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GameDiscountDialogFragmentViewModel_HiltModules {
  private GameDiscountDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.GameDiscountDialogFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the key to the view model type without a hand-written factory method.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.GameDiscountDialogFragmentViewModel")
    public abstract ViewModel binds(GameDiscountDialogFragmentViewModel vm);
  }
}
