package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebPageViewerFragmentViewModel_HiltModules {
  private WebPageViewerFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string returned by KeyModule.provide(). If they differ, the view
     * model cannot be found by name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.WebPageViewerFragmentViewModel")
    public abstract ViewModel binds(WebPageViewerFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Fully qualified class name. Update it together with BindsModule's key if the class is
      // renamed or moved.
      return "com.oblatro.lines.WebPageViewerFragmentViewModel";
    }
  }
}
