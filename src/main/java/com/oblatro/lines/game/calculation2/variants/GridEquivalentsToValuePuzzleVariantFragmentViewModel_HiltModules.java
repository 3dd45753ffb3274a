/*
 * Registers the grid equivalents-to-value view model with Hilt's view model lookup through two
 * modules under the same lazy class key. One module binds the key to the view model, and the other
 * adds the key to the key set.
 */
package com.oblatro.lines.game.calculation2.variants;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridEquivalentsToValuePuzzleVariantFragmentViewModel_HiltModules {
  // The constructor is private, so only this class could create the outer holder; it only groups
  // the two modules.
  private GridEquivalentsToValuePuzzleVariantFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel; its class key must match KeyModule's.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GridEquivalentsToValuePuzzleVariantFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GridEquivalentsToValuePuzzleVariantFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true carries nothing; the entry only records the key in the set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GridEquivalentsToValuePuzzleVariantFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
