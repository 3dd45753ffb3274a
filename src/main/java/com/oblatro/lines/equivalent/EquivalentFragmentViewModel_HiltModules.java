package com.oblatro.lines.equivalent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EquivalentFragmentViewModel_HiltModules {
  private EquivalentFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the @StringKey below, since the two entries are joined on it. A
      // mismatch leaves the view model unresolved at runtime.
      return "com.oblatro.lines.equivalent.EquivalentFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the ViewModel map under the same key that KeyModule contributes.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.equivalent.EquivalentFragmentViewModel")
    public abstract ViewModel binds(EquivalentFragmentViewModel vm);
  }
}
