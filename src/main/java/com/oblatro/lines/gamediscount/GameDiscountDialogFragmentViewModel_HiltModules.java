package com.oblatro.lines.gamediscount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * KeyModule adds the class name to a string set, and BindsModule maps that same string to the
 * view-model. Both strings must stay identical for the key to find its binding.
 */
public final class GameDiscountDialogFragmentViewModel_HiltModules {
  /**
   * This class only holds the nested modules and is never instantiated.
   */
  private GameDiscountDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.gamediscount.GameDiscountDialogFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.gamediscount.GameDiscountDialogFragmentViewModel")
    public abstract ViewModel binds(GameDiscountDialogFragmentViewModel vm);
  }
}
