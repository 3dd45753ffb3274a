package com.oblatro.lines.game.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchaseGameDialogFragmentViewModel_HiltModules {
  private PurchaseGameDialogFragmentViewModel_HiltModules() {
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
      return "com.oblatro.lines.game.purchase.PurchaseGameDialogFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under the same key that KeyModule adds to the
     * string set. The two strings drifting apart breaks the lookup.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.purchase.PurchaseGameDialogFragmentViewModel")
    public abstract ViewModel binds(PurchaseGameDialogFragmentViewModel vm);
  }
}
