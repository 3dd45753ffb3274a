/*
 * Registers WebPageViewerFragmentViewModel with Hilt's view-model maps under a lazy class key,
 * using two modules: one for the instance and one for the key.
 */
package com.oblatro.lines.webpageviewer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WebPageViewerFragmentViewModel_HiltModules {
  private WebPageViewerFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the map of ViewModel bindings keyed by its class, so it can be
     * looked up by that key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WebPageViewerFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WebPageViewerFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to the key set; the true value only marks the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WebPageViewerFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
