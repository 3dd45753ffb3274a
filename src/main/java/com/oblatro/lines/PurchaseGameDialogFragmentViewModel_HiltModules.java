package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Only holds the two modules below; the private constructor stops anyone creating an instance.
 */
public final class PurchaseGameDialogFragmentViewModel_HiltModules {
  private PurchaseGameDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string that KeyModule.provide() returns below.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.PurchaseGameDialogFragmentViewModel")
    public abstract ViewModel binds(PurchaseGameDialogFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on BindsModule.binds exactly.
      return "com.oblatro.lines.PurchaseGameDialogFragmentViewModel";
    }
  }
}
