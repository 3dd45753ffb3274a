/*
 * Registers WebIqTestReportFragmentViewModel in two maps keyed by its class. BindsModule adds the
 * view model itself to the ViewModel map, and KeyModule adds a matching entry to the key set, so
 * both maps carry the same class key.
 */
package com.oblatro.lines.webtoweb.iqtestreport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WebIqTestReportFragmentViewModel_HiltModules {
  private WebIqTestReportFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel entry in the map, using a lazy class key rather than a
     * loaded Class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WebIqTestReportFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WebIqTestReportFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WebIqTestReportFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so the entry records only that this class key is present.
      return true;
    }
  }
}
