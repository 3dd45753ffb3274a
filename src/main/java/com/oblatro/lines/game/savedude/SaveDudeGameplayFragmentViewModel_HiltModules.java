/*
 * Hilt modules that register SaveDudeGameplayFragmentViewModel under its class key. KeyModule adds
 * the key to the view-model key set, and BindsModule binds the concrete view model to ViewModel
 * under the same key, so a Hilt view-model factory can find and create it.
 */
package com.oblatro.lines.game.savedude;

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
public final class SaveDudeGameplayFragmentViewModel_HiltModules {
  private SaveDudeGameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map value is always true; only the class key matters, since it marks this view model as
     * present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SaveDudeGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds instead of Provides, so Dagger uses the view model's own injected constructor with no
     * extra method body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SaveDudeGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SaveDudeGameplayFragmentViewModel vm);
  }
}
