/*
 * Registers SettingsFragmentViewModel with Hilt's ViewModel support through two modules that use
 * the same lazy class key. One binds the class into the ViewModel map; the other adds the key to
 * the key set.
 */
package com.oblatro.lines.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragmentViewModel_HiltModules {
  private SettingsFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingsFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is constant true, so the entry carries meaning through its key alone.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SettingsFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
