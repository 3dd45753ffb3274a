/*
 * Registers WebLoginFormFragmentViewModel with Hilt's ViewModel map through two Dagger modules.
 * BindsModule puts the view model into the map under its class key. KeyModule adds a boolean entry
 * under the same key to the key set. The outer class only groups the modules and has a private
 * constructor.
 */
package com.oblatro.lines.webtoweb.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WebLoginFormFragmentViewModel_HiltModules {
  private WebLoginFormFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WebLoginFormFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WebLoginFormFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry's value is always true; its class key is the part that records
     * WebLoginFormFragmentViewModel in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WebLoginFormFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
